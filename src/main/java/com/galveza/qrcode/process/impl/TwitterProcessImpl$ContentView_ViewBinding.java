/*
 * Binds tvUrl of TwitterProcessImpl.ContentView to R.id.tv_url inside source, and unbind nulls
 * tvUrl and the stored target.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class TwitterProcessImpl$ContentView_ViewBinding implements Unbinder {
  private TwitterProcessImpl.ContentView target;

  @UiThread
  public TwitterProcessImpl$ContentView_ViewBinding(TwitterProcessImpl.ContentView target,
      View source) {
    this.target = target;

    // The lookup is required, so a source without tv_url makes construction throw.
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwitterProcessImpl.ContentView target = this.target;
    // Once cleared, the binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
  }
}
