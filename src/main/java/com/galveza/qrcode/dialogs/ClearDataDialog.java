/*
 * Shows a title-less confirm dialog on a transparent window with two buttons: one closes it, and
 * the other hands the clear action to an OnClearDataListener. The listener must be set before the
 * confirm button is pressed.
 */
package com.galveza.qrcode.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveza.qrcode.R;

import unnamed.OnClearDataListener;

public class ClearDataDialog extends Dialog {
  @BindView(R.id.k4)
  TextView tvClearData;
  @BindView(R.id.ak)
  TextView btnNoClear;
  @BindView(R.id.as)
  TextView btnYesClear;

  private OnClearDataListener clearListener;
  public void setClearListener(OnClearDataListener clearListener) {
    this.clearListener = clearListener;
  }

  public ClearDataDialog(@NonNull Context context) {
    super(context);
    initWindow();
  }

  /**
   * The no-title feature must be requested before setContentView, and ButterKnife.bind needs the
   * content in place so its lookups find the views.
   */
  private void initWindow() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    setContentView(R.layout.b9);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.ak, R.id.as})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ak:
        dismiss();
        break;
      // Only reports the request to the listener; the dialog is not dismissed here.
      case R.id.as:
        clearListener.onClearData();
        break;
    }
  }
}
