/*
 * Displays a fixed, title-less layout on a transparent window whose only action is a close icon
 * that dismisses it.
 */
package com.galveza.qrcode.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveza.qrcode.R;

public class LocationDialog extends Dialog {
  @BindView(R.id.d5)
  ImageView ivClose;

  public LocationDialog(@NonNull Context context) {
    super(context);
    initWindow();
  }

  /**
   * The title feature must be requested before setContentView, and binding needs the content in
   * place to find the close icon.
   */
  private void initWindow() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    setContentView(R.layout.bc);
    ButterKnife.bind(this);
  }

  @OnClick(R.id.d5)
  public void onViewClicked() {
    dismiss();
  }
}
