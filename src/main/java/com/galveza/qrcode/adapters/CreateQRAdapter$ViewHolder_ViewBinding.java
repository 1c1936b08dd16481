/*
 * Fills the two view fields of a CreateQRAdapter.ViewHolder from its item view and clears them on
 * unbind. Both lookups are optional, so a layout missing either id leaves that field null, and
 * onBindViewHolder uses both without a check. unbind may run only once.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateQRAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateQRAdapter.ViewHolder target;

  @UiThread
  public CreateQRAdapter$ViewHolder_ViewBinding(CreateQRAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIconCreateQr = Utils.findOptionalViewAsType(source, R.id.de, "field 'ivIconCreateQr'", ImageView.class);
    target.tvNameCreateQr = Utils.findOptionalViewAsType(source, R.id.ki, "field 'tvNameCreateQr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQRAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconCreateQr = null;
    target.tvNameCreateQr = null;
  }
}
