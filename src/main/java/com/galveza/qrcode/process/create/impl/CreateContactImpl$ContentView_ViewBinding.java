/*
 * Fills the four contact EditText fields of a CreateContactImpl.ContentView from a source view,
 * and sets them back to null on unbind.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateContactImpl$ContentView_ViewBinding implements Unbinder {
  private CreateContactImpl.ContentView target;

  @UiThread
  public CreateContactImpl$ContentView_ViewBinding(CreateContactImpl.ContentView target,
      View source) {
    this.target = target;

    // Optional lookups leave a field null, instead of throwing, when the layout has no view with
    // that id. The quoted name only labels the error if the view has the wrong type.
    target.edtFullName = Utils.findOptionalViewAsType(source, R.id.edt_fullName, "field 'edtFullName'", EditText.class);
    target.edtAddress = Utils.findOptionalViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtPhone = Utils.findOptionalViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmail = Utils.findOptionalViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateContactImpl.ContentView target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFullName = null;
    target.edtAddress = null;
    target.edtPhone = null;
    target.edtEmail = null;
  }
}
