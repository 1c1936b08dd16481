/*
 * Binds the six boxes of the vCard form to their ContentView fields by id, and clears all six on
 * unbind.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateVCardImpl$ContentView_ViewBinding implements Unbinder {
  private CreateVCardImpl.ContentView target;

  @UiThread
  public CreateVCardImpl$ContentView_ViewBinding(CreateVCardImpl.ContentView target, View source) {
    this.target = target;

    target.edtFullName = Utils.findOptionalViewAsType(source, R.id.bs, "field 'edtFullName'", EditText.class);
    target.edtTitle = Utils.findOptionalViewAsType(source, R.id.c0, "field 'edtTitle'", EditText.class);
    target.edtEmail = Utils.findOptionalViewAsType(source, R.id.bq, "field 'edtEmail'", EditText.class);
    // Uses the same id c2 as the URL form's edtUrl. Each lookup searches only the source view it
    // is given.
    target.edtUrl = Utils.findOptionalViewAsType(source, R.id.c2, "field 'edtUrl'", EditText.class);
    target.edtAddress = Utils.findOptionalViewAsType(source, R.id.bm, "field 'edtAddress'", EditText.class);
    target.edtPhone = Utils.findOptionalViewAsType(source, R.id.bw, "field 'edtPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateVCardImpl.ContentView target = this.target;
    // A second unbind throws, because target is nulled before the six fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the form's references to the boxes once unbound.
    target.edtFullName = null;
    target.edtTitle = null;
    target.edtEmail = null;
    target.edtUrl = null;
    target.edtAddress = null;
    target.edtPhone = null;
  }
}
