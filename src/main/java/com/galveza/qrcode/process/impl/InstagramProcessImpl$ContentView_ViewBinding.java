/*
 * Binds the single tvUrl field of the matching ContentView by id from the source view, failing
 * with an exception that names the field if the view is missing. unbind() clears the field again.
 * ButterKnife.bind(this) in the content view's constructor reaches this class by name.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class InstagramProcessImpl$ContentView_ViewBinding implements Unbinder {
  private InstagramProcessImpl.ContentView target;

  @UiThread
  public InstagramProcessImpl$ContentView_ViewBinding(InstagramProcessImpl.ContentView target,
      View source) {
    this.target = target;

    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.l8, "field 'tvUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstagramProcessImpl.ContentView target = this.target;
    // A second unbind() call throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
  }
}
