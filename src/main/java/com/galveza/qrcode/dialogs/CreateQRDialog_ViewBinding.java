/*
 * Binds CreateQRDialog's close icon, QR and icon images, title and time labels, save and share
 * rows and save label, and loads the saved-state string from resources. Only the close icon gets a
 * listener here, sending clicks to onClickClose; the dialog wires the save and share rows itself
 * in showQr or showEditedQr. unbind nulls every bound field, detaches the close listener and
 * throws if called twice.
 */
package com.galveza.qrcode.dialogs;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateQRDialog_ViewBinding implements Unbinder {
  private CreateQRDialog target;

  /**
   * The only listener view this binding owns, kept so unbind can remove it.
   */
  private View closeView;

  @UiThread
  public CreateQRDialog_ViewBinding(CreateQRDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.d6, "field 'ivCloseCreateQr' and method 'onClickClose'");
    target.ivCloseCreateQr = Utils.castView(view, R.id.d6, "field 'ivCloseCreateQr'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Goes through the dialog's overridden dismiss, so closing an unsaved code still triggers
        // the confirmation.
        target.onClickClose();
      }
    });
    target.ivIconCreateQrDialog = Utils.findRequiredViewAsType(source, R.id.df, "field 'ivIconCreateQrDialog'", ImageView.class);
    target.tvTitleCreateQr = Utils.findRequiredViewAsType(source, R.id.l7, "field 'tvTitleCreateQr'", TextView.class);
    target.tvTimeCreateQr = Utils.findRequiredViewAsType(source, R.id.l3, "field 'tvTimeCreateQr'", TextView.class);
    target.ivQrCreate = Utils.findRequiredViewAsType(source, R.id.e1, "field 'ivQrCreate'", ImageView.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.hf, "field 'rlSave'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.hk, "field 'rlShare'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.kw, "field 'tvSave'", TextView.class);

    Context context = source.getContext();
    // Read at bind time, so sSaveClick is ready before any save swaps it into the save label.
    target.sSaveClick = context.getResources().getString(R.string.et);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQRDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseCreateQr = null;
    target.ivIconCreateQrDialog = null;
    target.tvTitleCreateQr = null;
    target.tvTimeCreateQr = null;
    target.ivQrCreate = null;
    target.rlSave = null;
    target.rlShare = null;
    // rlSave and rlShare keep the listeners set in showQr or showEditedQr; unbind clears only the
    // close listener.
    target.tvSave = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
