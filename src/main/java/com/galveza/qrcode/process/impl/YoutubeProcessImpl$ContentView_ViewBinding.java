/*
 * Binds the YouTube preview's single URL text view onto a ContentView and clears it again on
 * unbind. The lookup is required, so an absent or wrongly typed view fails at bind time.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class YoutubeProcessImpl$ContentView_ViewBinding implements Unbinder {
    private YoutubeProcessImpl.ContentView target;
    @UiThread
    public YoutubeProcessImpl$ContentView_ViewBinding(final YoutubeProcessImpl.ContentView target, View source)
    {
        this.target = target;
        target.tvUrl = Utils.findRequiredViewAsType(source, R.id.l8, "field 'tvUrl'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        YoutubeProcessImpl.ContentView target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind call throw at the check above.
        this.target = null;

        target.tvUrl = null;
    }
}
