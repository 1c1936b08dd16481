/*
 * Connects an ads row holder of the scan history list to its inflated layout. The constructor
 * stores the holder and fills its container field, and unbind clears both references.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class HistoryAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.AdsViewHolder target;

  @UiThread
  public HistoryAdapter$AdsViewHolder_ViewBinding(HistoryAdapter.AdsViewHolder target, View source) {
    this.target = target;

    // Throws with a message naming rlAdsContainer if the row has no view with this id, or if that
    // view is not a RelativeLayout.
    target.rlAdsContainer = Utils.findRequiredViewAsType(source, R.id.gf, "field 'rlAdsContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.AdsViewHolder target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdsContainer = null;
  }
}
