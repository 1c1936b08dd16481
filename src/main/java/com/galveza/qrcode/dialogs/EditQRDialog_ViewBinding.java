/*
 * Binds EditQRDialog's close icon, images, labels and edit and share rows. Only the close icon
 * gets a listener here, calling onViewClicked to dismiss, while showQr wires edit and share later.
 * unbind nulls each bound field, detaches the close listener and throws on a second call.
 */
package com.galveza.qrcode.dialogs;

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

public class EditQRDialog_ViewBinding implements Unbinder {
  private EditQRDialog target;

  /**
   * Kept so unbind can remove the one listener this binding set.
   */
  private View closeView;

  @UiThread
  public EditQRDialog_ViewBinding(EditQRDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if the inflated layout lacks this
    // id.
    view = Utils.findRequiredView(source, R.id.d6, "field 'ivCloseCreateQr' and method 'onViewClicked'");
    target.ivCloseCreateQr = Utils.castView(view, R.id.d6, "field 'ivCloseCreateQr'", ImageView.class);
    closeView = view;
    // Debounced so repeated taps on the close icon call onViewClicked once per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ivIconCreateQrDialog = Utils.findRequiredViewAsType(source, R.id.df, "field 'ivIconCreateQrDialog'", ImageView.class);
    target.tvTitleCreateQr = Utils.findRequiredViewAsType(source, R.id.l7, "field 'tvTitleCreateQr'", TextView.class);
    target.tvTimeCreateQr = Utils.findRequiredViewAsType(source, R.id.l3, "field 'tvTimeCreateQr'", TextView.class);
    target.ivQrCreate = Utils.findRequiredViewAsType(source, R.id.e1, "field 'ivQrCreate'", ImageView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.gx, "field 'rlEdit'", RelativeLayout.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.hk, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditQRDialog target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseCreateQr = null;
    target.ivIconCreateQrDialog = null;
    target.tvTitleCreateQr = null;
    target.tvTimeCreateQr = null;
    target.ivQrCreate = null;
    target.rlEdit = null;
    // Listeners set on rlEdit and rlShare by showQr remain; only the close listener is removed
    // below.
    target.rlShare = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
