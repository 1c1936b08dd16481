/*
 * Binds the four views of a FavoritesAdapter.ItemViewHolder: type icon, scanned text, time and
 * favorite marker. All four are optional lookups, so a missing id leaves its field null, while
 * FavoritesAdapter's onBindViewHolder expects all four to be present.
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

public class FavoritesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.ItemViewHolder target;

  @UiThread
  public FavoritesAdapter$ItemViewHolder_ViewBinding(FavoritesAdapter.ItemViewHolder target,
                                                     View source) {
    this.target = target;

    // Uses R.id.iv_icon_qr, the same id that ItemViewHolder declares in its @BindView.
    target.ivIconQr = Utils.findOptionalViewAsType(source, R.id.iv_icon_qr, "field 'ivIconQr'", ImageView.class);
    target.tvNameScanner = Utils.findOptionalViewAsType(source, R.id.kl, "field 'tvNameScanner'", TextView.class);
    target.tvTimeScanner = Utils.findOptionalViewAsType(source, R.id.l5, "field 'tvTimeScanner'", TextView.class);
    target.ivFavoritesItem = Utils.findOptionalViewAsType(source, R.id.d_, "field 'ivFavoritesItem'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.ItemViewHolder target = this.target;
    // Once target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconQr = null;
    target.tvNameScanner = null;
    target.tvTimeScanner = null;
    target.ivFavoritesItem = null;
  }
}
