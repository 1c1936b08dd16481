/*
 * Binds the tvTitle and tvContent fields of an ItuneProcessImpl.ContentView by id from the source
 * view, failing with an exception naming the field if either is missing or has the wrong type.
 * unbind() nulls both again. ButterKnife.bind(this) in the content view's constructor reaches this
 * class by name.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class ItuneProcessImpl$ContentView_ViewBinding implements Unbinder {
  private ItuneProcessImpl.ContentView target;

  @UiThread
  public ItuneProcessImpl$ContentView_ViewBinding(ItuneProcessImpl.ContentView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.l6, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.k6, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItuneProcessImpl.ContentView target = this.target;
    // A second unbind() call throws here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
