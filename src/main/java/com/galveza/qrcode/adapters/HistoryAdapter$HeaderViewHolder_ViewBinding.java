/*
 * Connects a date header holder to its inflated row. The constructor finds the header text view
 * and fills the holder's field, and unbind clears both references.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class HistoryAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.HeaderViewHolder target;

  @UiThread
  public HistoryAdapter$HeaderViewHolder_ViewBinding(HistoryAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming tvHeader if the id is missing from the row or is not a
    // TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.kc, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.HeaderViewHolder target = this.target;
    // Guards against a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
