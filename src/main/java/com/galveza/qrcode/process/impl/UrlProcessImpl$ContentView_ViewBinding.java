/*
 * Binds tvUrl of UrlProcessImpl.ContentView to the R.id.tv_url view inside source, and unbind
 * clears that field and the stored target once.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class UrlProcessImpl$ContentView_ViewBinding implements Unbinder {
  private UrlProcessImpl.ContentView target;

  @UiThread
  public UrlProcessImpl$ContentView_ViewBinding(UrlProcessImpl.ContentView target, View source) {
    this.target = target;

    // A missing tv_url view makes this required lookup throw instead of leaving tvUrl null.
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlProcessImpl.ContentView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUrl = null;
  }
}
