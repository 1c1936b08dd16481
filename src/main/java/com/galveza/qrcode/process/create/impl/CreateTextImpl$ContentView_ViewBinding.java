/*
 * Binds the text form's edtText field to its box by id, and clears it on unbind.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateTextImpl$ContentView_ViewBinding implements Unbinder {
  private CreateTextImpl.ContentView target;

  @UiThread
  public CreateTextImpl$ContentView_ViewBinding(CreateTextImpl.ContentView target, View source) {
    this.target = target;

    target.edtText = Utils.findOptionalViewAsType(source, R.id.bz, "field 'edtText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTextImpl.ContentView target = this.target;
    // Unbinding twice throws: the first call nulls target before clearing the field, so the second
    // call finds it gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtText = null;
  }
}
