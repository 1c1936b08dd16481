/*
 * Shows a QR code from the create history, taken either from a bitmap handed in by the home screen
 * or from the PNG saved under the item's timestamp. It offers buttons to close, edit or share the
 * code. showQr must be called before the edit and share rows respond, since it binds their
 * listeners to this item. Edit notifies an OnEditListener only when the dialog was not opened from
 * the home screen.
 */
package com.galveza.qrcode.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.HistoryCreateModel;

import java.io.File;

import unnamed.OnEditListener;
import unnamed.StoragePaths;
import unnamed.TimeUtils;

public class EditQRDialog extends Dialog {
  @BindView(R.id.d6)
  ImageView ivCloseCreateQr;
  @BindView(R.id.l7)
  TextView tvTitleCreateQr;
  @BindView(R.id.l3)
  TextView tvTimeCreateQr;
  @BindView(R.id.e1)
  ImageView ivQrCreate;
  @BindView(R.id.hk)
  RelativeLayout rlShare;
  @BindView(R.id.gx)
  RelativeLayout rlEdit;
  @BindView(R.id.df)
  ImageView ivIconCreateQrDialog;

  private OnEditListener editListener;
  public void setEditListener(OnEditListener editListener) {
    this.editListener = editListener;
  }

  public EditQRDialog(@NonNull Context context) {
    super(context);
    initWindow();
  }

  private void initWindow() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    setContentView(R.layout.ba);
    ButterKnife.bind(this);
  }

  public void showQr(HistoryCreateModel itemHistory, boolean isFromHomeScreen, Bitmap bitmap) {
    Glide.with(getContext()).load(itemHistory.getIconQR()).into(ivIconCreateQrDialog);
    tvTitleCreateQr.setText(itemHistory.getInputCreateQR());
    String formattedTime = TimeUtils.formatTime(itemHistory.getTimeCreateQR());
    tvTimeCreateQr.setText(formattedTime);
    Log.e("EditQRDialog", "initData: " + itemHistory.getTimeCreateQR());
    if (isFromHomeScreen) {
      Glide.with(getContext()).load(bitmap).into(ivQrCreate);
    } else {
      // The path is rebuilt from the stored time the same way CreateQRDialog names the files it
      // writes.
      String path = StoragePaths.QR_DIRECTORY + File.separator + TimeUtils.formatFileName(itemHistory.getTimeCreateQR()) + ".png";
      File file = new File(path);
      if (file.exists()) {
        // Caches are skipped because saveEditedQr overwrites the file under the same name, so a
        // cached image for this path could be stale.
        Glide.with(getContext())
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(ivQrCreate);
      } else {
        // A missing file falls back to a placeholder drawable instead of leaving the view empty.
        ivQrCreate.setImageResource(R.drawable.ec);
      }
    }
    rlEdit.setOnClickListener(v -> handleEdit(isFromHomeScreen, v));
    rlShare.setOnClickListener(v -> shareQr(itemHistory, v));

  }

  /**
   * From the home screen it only closes. Otherwise the listener, which must have been set, is told
   * before the dialog closes.
   */
  private void handleEdit(boolean isFromHomeScreen, View view) {
    if (isFromHomeScreen) {
      dismiss();
    } else {
      editListener.onClickEdit();
      dismiss();
    }
  }

  private void shareQr(HistoryCreateModel itemHistory, View view) {
    File file = new File(StoragePaths.QR_DIRECTORY);
    // If the QR directory does not exist, neither a share nor a toast happens.
    if (file.exists()) {
      File qrFile = new File(file, File.separator + TimeUtils.formatFileName(itemHistory.getTimeCreateQR()) + ".png");
      if (qrFile.exists()) {
        Uri bmpUri = FileProvider.getUriForFile(getContext(), "com.galveza.qrcode.fileprovider", qrFile);
        if (bmpUri != null) {
          Intent shareIntent = new Intent();
          shareIntent.setAction(Intent.ACTION_SEND);
          shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          shareIntent.setDataAndType(bmpUri, getContext().getContentResolver().getType(bmpUri));
          shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
          getContext().startActivity(Intent.createChooser(shareIntent, "Choose an app"));
        }
      } else {
        // The directory exists but this item's file does not, so the user is told instead of a
        // share starting.
        Toast.makeText(getContext(), R.string.bx, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @OnClick(R.id.d6)
  public void onViewClicked() {
    dismiss();
  }
}
