/*
 * Connects a date header holder of the created-code list to its row. The constructor finds the
 * header text view and fills the holder's field, and unbind clears both references again.
 */
package com.galveza.qrcode.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class HistoryCreateAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private HistoryCreateAdapter.HeaderViewHolder target;

  @UiThread
  public HistoryCreateAdapter$HeaderViewHolder_ViewBinding(HistoryCreateAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming tvHeader, when the row lacks this id or the view is not a TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.kc, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCreateAdapter.HeaderViewHolder target = this.target;
    // Guards against a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
