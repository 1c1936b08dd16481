/*
 * Fills the four view fields of a scan row holder from its inflated layout and clears them again
 * on unbind. After unbind returns, the holder's fields are null and this object can no longer be
 * used.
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

public class HistoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ItemViewHolder target;

  @UiThread
  public HistoryAdapter$ItemViewHolder_ViewBinding(HistoryAdapter.ItemViewHolder target, View source
  ) {
    this.target = target;

    // Each lookup throws, naming its field, if the row lacks that id or the view has another type.
    // A missing view stops the binding at that line, so later fields stay unset.
    target.ivIconQr = Utils.findRequiredViewAsType(source, R.id.iv_icon_qr, "field 'ivIconQr'", ImageView.class);
    target.tvNameScanner = Utils.findRequiredViewAsType(source, R.id.kl, "field 'tvNameScanner'", TextView.class);
    target.tvTimeScanner = Utils.findRequiredViewAsType(source, R.id.l5, "field 'tvTimeScanner'", TextView.class);
    target.ivFavoritesItem = Utils.findRequiredViewAsType(source, R.id.d_, "field 'ivFavoritesItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the row's views be freed while the holder object still
    // exists.
    target.ivIconQr = null;
    target.tvNameScanner = null;
    target.tvTimeScanner = null;
    target.ivFavoritesItem = null;
  }
}
