/*
 * Binds and releases the five TextView fields of an EmailProcessImpl.ContentView. The constructor
 * looks up each view by id under the source view, fails with an exception naming the field if one
 * is missing or has the wrong type, and stores it on the target. unbind() nulls all five again.
 * ButterKnife.bind(this) in the content view's constructor reaches this class by its name.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class EmailProcessImpl$ContentView_ViewBinding implements Unbinder {
  private EmailProcessImpl.ContentView target;

  @UiThread
  public EmailProcessImpl$ContentView_ViewBinding(EmailProcessImpl.ContentView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.k6, "field 'tvContent'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.ky, "field 'tvSubject'", TextView.class);
    target.tvCc = Utils.findRequiredViewAsType(source, R.id.k3, "field 'tvCc'", TextView.class);
    target.tvBcc = Utils.findRequiredViewAsType(source, R.id.k1, "field 'tvBcc'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.k2, "field 'tvBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailProcessImpl.ContentView target = this.target;
    // A second unbind() call throws here, because the first call cleared target before it nulled
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSubject = null;
    target.tvCc = null;
    target.tvBcc = null;
    target.tvBody = null;
  }
}
