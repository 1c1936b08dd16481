/*
 * Connects the four views of the map form to a CreateMapImpl.ContentView and disconnects them
 * again. The constructor finds each view in source by resource id and stores it, cast to the
 * field's type, in the target's package-visible field. unbind drops its target reference first and
 * then nulls those same four fields, so a second unbind finds no target and throws.
 */
package com.galveza.qrcode.process.create.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateMapImpl$ContentView_ViewBinding implements Unbinder {
  private CreateMapImpl.ContentView target;

  @UiThread
  public CreateMapImpl$ContentView_ViewBinding(CreateMapImpl.ContentView target, View source) {
    this.target = target;

    target.edtLatitude = Utils.findRequiredViewAsType(source, R.id.bt, "field 'edtLatitude'", EditText.class);
    target.edtLongitude = Utils.findRequiredViewAsType(source, R.id.bu, "field 'edtLongitude'", EditText.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.bx, "field 'edtSearch'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.an, "field 'btnSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateMapImpl.ContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtLatitude = null;
    target.edtLongitude = null;
    target.edtSearch = null;
    target.btnSearch = null;
  }
}
