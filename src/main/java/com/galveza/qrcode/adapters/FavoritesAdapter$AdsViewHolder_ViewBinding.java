/*
 * Looks up the ad container of a FavoritesAdapter.AdsViewHolder by id and clears it on unbind. The
 * lookup is optional, so rlAdsContainer is null when the layout has no such id. unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class FavoritesAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.AdsViewHolder target;

  @UiThread
  public FavoritesAdapter$AdsViewHolder_ViewBinding(FavoritesAdapter.AdsViewHolder target, View source) {
    this.target = target;

    target.rlAdsContainer = Utils.findOptionalViewAsType(source, R.id.gf, "field 'rlAdsContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.AdsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdsContainer = null;
  }
}
