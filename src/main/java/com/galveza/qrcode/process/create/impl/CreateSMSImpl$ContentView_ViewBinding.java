/*
 * Binds the two boxes of the SMS form view to its edtTo and edtContent fields by id, and clears
 * them again on unbind.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateSMSImpl$ContentView_ViewBinding implements Unbinder {
  private CreateSMSImpl.ContentView target;

  @UiThread
  public CreateSMSImpl$ContentView_ViewBinding(CreateSMSImpl.ContentView target, View source) {
    this.target = target;

    target.edtTo = Utils.findOptionalViewAsType(source, R.id.c1, "field 'edtTo'", EditText.class);
    target.edtContent = Utils.findOptionalViewAsType(source, R.id.bp, "field 'edtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateSMSImpl.ContentView target = this.target;
    // A second unbind finds target already null and throws, because this.target is cleared before
    // the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTo = null;
    target.edtContent = null;
  }
}
