/*
 * Connects the phone form's single text field to a CreatePhoneImpl.ContentView and disconnects it
 * again. The constructor finds the view in source by resource id, casts it to EditText and stores
 * it in the target's field. unbind drops the target reference before nulling the field, so a
 * second unbind throws IllegalStateException.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreatePhoneImpl$ContentView_ViewBinding implements Unbinder {
  private CreatePhoneImpl.ContentView target;

  @UiThread
  public CreatePhoneImpl$ContentView_ViewBinding(CreatePhoneImpl.ContentView target,
      View source) {
    this.target = target;

    target.edtText = Utils.findRequiredViewAsType(source, R.id.bz, "field 'edtText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePhoneImpl.ContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtText = null;
  }
}
