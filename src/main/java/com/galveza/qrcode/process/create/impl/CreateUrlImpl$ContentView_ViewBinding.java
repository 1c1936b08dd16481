/*
 * Binds the URL form's edtUrl field to its box by id, and clears it on unbind.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateUrlImpl$ContentView_ViewBinding implements Unbinder {
  private CreateUrlImpl.ContentView target;

  @UiThread
  public CreateUrlImpl$ContentView_ViewBinding(CreateUrlImpl.ContentView target, View source) {
    this.target = target;

    target.edtUrl = Utils.findOptionalViewAsType(source, R.id.c2, "field 'edtUrl'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateUrlImpl.ContentView target = this.target;
    // Because target is nulled before the field, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUrl = null;
  }
}
