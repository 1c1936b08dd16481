/*
 * Fills the five email EditText fields of a CreateEmailImpl.ContentView from a source view, and
 * sets them back to null on unbind.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateEmailImpl$ContentView_ViewBinding implements Unbinder {
  private CreateEmailImpl.ContentView target;

  @UiThread
  public CreateEmailImpl$ContentView_ViewBinding(CreateEmailImpl.ContentView target, View source) {
    this.target = target;

    // Each lookup is optional: a missing id leaves the field null instead of throwing. The quoted
    // name appears only in a wrong-type error.
    target.edtTo = Utils.findOptionalViewAsType(source, R.id.edt_to, "field 'edtTo'", EditText.class);
    target.edtCc = Utils.findOptionalViewAsType(source, R.id.edt_cc, "field 'edtCc'", EditText.class);
    target.edtBcc = Utils.findOptionalViewAsType(source, R.id.edt_bcc, "field 'edtBcc'", EditText.class);
    target.edtSubject = Utils.findOptionalViewAsType(source, R.id.edt_subject, "field 'edtSubject'", EditText.class);
    target.edtMessage = Utils.findOptionalViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateEmailImpl.ContentView target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTo = null;
    target.edtCc = null;
    target.edtBcc = null;
    target.edtSubject = null;
    target.edtMessage = null;
  }
}
