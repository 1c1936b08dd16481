/*
 * Fills the single text field of a FavoritesAdapter.HeaderViewHolder, which shows a date heading,
 * and clears it on unbind. tvHeader stays null if the id is absent from the inflated layout, and a
 * second unbind call throws IllegalStateException.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class FavoritesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.HeaderViewHolder target;

  @UiThread
  public FavoritesAdapter$HeaderViewHolder_ViewBinding(FavoritesAdapter.HeaderViewHolder target,
                                                       View source) {
    this.target = target;

    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.kc, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
