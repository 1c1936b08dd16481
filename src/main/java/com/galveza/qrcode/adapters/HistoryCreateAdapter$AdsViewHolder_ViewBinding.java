/*
 * Connects an ads row holder of the created-code history list to its inflated layout. The
 * constructor fills the holder's container field, and unbind drops the field and the stored
 * holder.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class HistoryCreateAdapter$AdsViewHolder_ViewBinding implements Unbinder {
  private HistoryCreateAdapter.AdsViewHolder target;

  @UiThread
  public HistoryCreateAdapter$AdsViewHolder_ViewBinding(HistoryCreateAdapter.AdsViewHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming rlAdsContainer if the row lacks this id, or if the view with
    // this id is not a RelativeLayout.
    target.rlAdsContainer = Utils.findRequiredViewAsType(source, R.id.gf, "field 'rlAdsContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCreateAdapter.AdsViewHolder target = this.target;
    // The first unbind nulls target, so any repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdsContainer = null;
  }
}
