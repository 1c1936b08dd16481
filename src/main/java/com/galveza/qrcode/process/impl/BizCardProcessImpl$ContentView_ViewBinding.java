/*
 * Binds and releases the four TextView fields of a BizCardProcessImpl.ContentView. The constructor
 * looks up each view by id under the source view, fails with an exception naming the field if one
 * is missing or has the wrong type, and stores it on the target. unbind() clears the fields again.
 * ButterKnife.bind(this) in the content view's constructor reaches this class by its name, so
 * binding happens right after the layout is inflated.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class BizCardProcessImpl$ContentView_ViewBinding implements Unbinder {
  private BizCardProcessImpl.ContentView target;

  @UiThread
  public BizCardProcessImpl$ContentView_ViewBinding(BizCardProcessImpl.ContentView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.k6, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.jx, "field 'tvAddress'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.kz, "field 'tvTel'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.k8, "field 'tvEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BizCardProcessImpl.ContentView target = this.target;
    // A second unbind() call throws here, because the first call cleared target before it nulled
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAddress = null;
    target.tvTel = null;
    target.tvEmail = null;
  }
}
