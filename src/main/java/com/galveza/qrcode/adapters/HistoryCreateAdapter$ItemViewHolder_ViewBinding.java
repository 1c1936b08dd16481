/*
 * Fills the three view fields of a created-code row holder from its layout and clears them on
 * unbind. Only the icon, name and time views are bound, even though the row layout is shared with
 * the scan list.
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

public class HistoryCreateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HistoryCreateAdapter.ItemViewHolder target;

  @UiThread
  public HistoryCreateAdapter$ItemViewHolder_ViewBinding(HistoryCreateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is absent or has the wrong type. A failure
    // stops the binding at that line, so later fields stay unset.
    target.ivIconQr = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivIconQr'", ImageView.class);
    target.tvNameScanner = Utils.findRequiredViewAsType(source, R.id.kl, "field 'tvNameScanner'", TextView.class);
    target.tvTimeScanner = Utils.findRequiredViewAsType(source, R.id.l5, "field 'tvTimeScanner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCreateAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconQr = null;
    target.tvNameScanner = null;
    target.tvTimeScanner = null;
  }
}
