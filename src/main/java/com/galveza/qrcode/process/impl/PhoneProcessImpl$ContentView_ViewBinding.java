/*
 * Fills tvTelephone of PhoneProcessImpl.ContentView from R.id.tv_telephone in source when
 * constructed, and unbind nulls that field together with the stored target.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class PhoneProcessImpl$ContentView_ViewBinding implements Unbinder {
  private PhoneProcessImpl.ContentView target;

  @UiThread
  public PhoneProcessImpl$ContentView_ViewBinding(PhoneProcessImpl.ContentView target,
      View source) {
    this.target = target;

    // The required lookup throws, naming "field 'tvTelephone'", when the id is missing, rather
    // than leaving the field null.
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneProcessImpl.ContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTelephone = null;
  }
}
