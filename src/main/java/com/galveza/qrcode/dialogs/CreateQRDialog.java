/*
 * Shows a generated or edited QR code with its text, time and icon, and lets the user save it as a
 * PNG in the QR directory and then share that file. showQr and showEditedQr each bind the save and
 * share rows to their own pair of handlers. Saving writes the file, records the result in Hawk and
 * sets the shared saved flag, which both share and dismiss check. Closing before a save goes
 * through a SaveDataDialog, and only its listener or a completed save lets the dialog actually
 * close.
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
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.HistoryCreateModel;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.StoragePaths;
import unnamed.TimeUtils;

public class CreateQRDialog extends Dialog {
  @BindView(R.id.hf)
  RelativeLayout rlSave;
  @BindView(R.id.hk)
  RelativeLayout rlShare;
  @BindView(R.id.kw)
  TextView tvSave;
  @BindView(R.id.d6)
  ImageView ivCloseCreateQr;
  @BindView(R.id.l7)
  TextView tvTitleCreateQr;
  @BindView(R.id.l3)
  TextView tvTimeCreateQr;
  @BindView(R.id.e1)
  ImageView ivQrCreate;
  @BindView(R.id.df)
  ImageView ivIconCreateQrDialog;

  @BindString(R.string.et)
  String sSaveClick;
  private ArrayList<HistoryCreateModel> historyList;

  public CreateQRDialog(@NonNull Context context) {
    super(context);
    initWindow();
  }

  private void initWindow() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    setContentView(R.layout.b_);
    ButterKnife.bind(this);
  }

  /**
   * Listeners are set here rather than at bind time because they capture this code's bitmap and
   * metadata. Calling showQr again replaces them.
   */
  public void showQr(String inputText, long currentTime, int icon, String titleIcon, Bitmap qrCode, int position) {
    tvTitleCreateQr.setText(inputText);
    String formattedTime = TimeUtils.formatTime(currentTime);
    tvTimeCreateQr.setText(formattedTime);
    ivQrCreate.setImageBitmap(qrCode);
    Glide.with(getContext()).load(icon).into(ivIconCreateQrDialog);

    rlSave.setOnClickListener(v -> saveQr(qrCode, inputText, icon, titleIcon, position, v));
    rlShare.setOnClickListener(v -> shareQr(v));

  }

  /**
   * Timestamp of the last saveQr. shareQr rebuilds the file name from it, so sharing finds only
   * the file written by that save.
   */
  private long timeCreateQr;

  private void saveQr(Bitmap qrCode, String inputText, int icon, String titleIcon, int position, View view) {
    try {
      // If the directory still does not exist, opening the stream throws FileNotFoundException, an
      // IOException, which lands in the catch below.
      File file = new File(StoragePaths.QR_DIRECTORY);
      if (!file.exists()) {
        file.mkdirs();
      }

      timeCreateQr = TimeUtils.now();
      // The name depends only on the timestamp, so a later share or EditQRDialog can rebuild the
      // same path from the stored time.
      FileOutputStream fileOutputStream = new FileOutputStream(file + File.separator + TimeUtils.formatFileName(timeCreateQr) + ".png");
      qrCode.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      fileOutputStream.close();
      HistoryCreateModel historyCreateModel = new HistoryCreateModel();
      historyCreateModel.setInputCreateQR(inputText);
      historyCreateModel.setTimeCreateQR(timeCreateQr);
      historyCreateModel.setIconQR(icon);
      historyCreateModel.setTitleQR(titleIcon);
      historyCreateModel.setPositionClick(position);
      // Hawk returns the empty default when nothing is stored yet. The new entry goes at index 0
      // so the list is newest first, e.g. [A, B] becomes [new, A, B] before being written back.
      historyList = Hawk.get("KEY_ARRAY_HISTORY_CREATE", new ArrayList<>());
      historyList.add(0, historyCreateModel);
      Hawk.put("KEY_ARRAY_HISTORY_CREATE", historyList);
      // Set only after the file and history are written, so a failed save leaves the button
      // enabled and keeps the close confirmation.
      saved = true;
      rlSave.setEnabled(false);
      tvSave.setText(sSaveClick);
      rlSave.setAlpha(0.5f);
    } catch (IOException e) {
      e.printStackTrace();
      Toast.makeText(getContext(), "Could not save QR code", Toast.LENGTH_SHORT).show();
    }
  }

  private void shareQr(View view) {
    if (saved) {
      File file = new File(StoragePaths.QR_DIRECTORY);
      File qrFile = new File(file, File.separator + TimeUtils.formatFileName(timeCreateQr) + ".png");
      // getUriForFile throws IllegalArgumentException when the file is outside the paths
      // configured for this authority in the manifest.
      Uri bmpUri = FileProvider.getUriForFile(getContext(), "com.galveza.qrcode.fileprovider", qrFile);
      if (bmpUri != null) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // Grants the chosen app read access to the content URI, which it needs to open the image.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setDataAndType(bmpUri, getContext().getContentResolver().getType(bmpUri));
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        getContext().startActivity(Intent.createChooser(shareIntent, "Choose an app"));
      }
    } else {
      Toast.makeText(getContext(), "Please save QR code before sharing", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Used for an existing history item, with the time of the edit: saving writes the PNG under
   * that time's file name and stores the item with that time.
   */
  public void showEditedQr(String inputText, long timeCreateQR, int icon, Bitmap qrCode, int positionClick, HistoryCreateModel item) {
    tvTitleCreateQr.setText(inputText);
    String formattedTime = TimeUtils.formatTime(timeCreateQR);
    tvTimeCreateQr.setText(formattedTime);
    ivQrCreate.setImageBitmap(qrCode);
    Glide.with(getContext()).load(icon).into(ivIconCreateQrDialog);

    rlSave.setOnClickListener(v -> saveEditedQr(timeCreateQR, qrCode, item, positionClick, inputText, v));
    rlShare.setOnClickListener(v -> shareEditedQr(timeCreateQR, v));
  }

  /**
   * Unlike saveQr, this prepends no history entry. The file for timeCreateQR is overwritten in
   * place, and the updated item and its list position go into Hawk under separate keys.
   */
  private void saveEditedQr(long timeCreateQR, Bitmap qrCode, HistoryCreateModel item, int positionClick, String inputText, View view) {
    try {
      File file = new File(StoragePaths.QR_DIRECTORY);
      if (!file.exists()) {
        file.mkdirs();
      }
      FileOutputStream fileOutputStream = new FileOutputStream(file + File.separator + TimeUtils.formatFileName(timeCreateQR) + ".png");
      qrCode.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      fileOutputStream.close();
      item.setPositionClick(positionClick);
      item.setInputCreateQR(inputText);
      item.setTimeCreateQR(timeCreateQR);
      Hawk.put("KEY_ITEM_EDIT", item);
      Hawk.put("KEY_POSITION_HISTORY_CLICK", positionClick);
      saved = true;
      rlSave.setEnabled(false);
      tvSave.setText(sSaveClick);
      rlSave.setAlpha(0.5f);
    } catch (IOException e) {
      e.printStackTrace();
      Toast.makeText(getContext(), "Could not save QR code", Toast.LENGTH_SHORT).show();
    }
  }

  private void shareEditedQr(long timeCreateQR, View view) {
    if (saved) {
      File file = new File(StoragePaths.QR_DIRECTORY);
      File qrFile = new File(file, File.separator + TimeUtils.formatFileName(timeCreateQR) + ".png");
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
      Toast.makeText(getContext(), "Please save QR code before sharing", Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick(R.id.d6)
  public void onClickClose() {
    dismiss();
  }

  /**
   * Shared by both save paths and read by share and dismiss. It starts false and is never reset,
   * so one successful save unlocks sharing and direct dismissal for the rest of this dialog's
   * life.
   */
  private boolean saved = false;

  /**
   * Every dismiss call, including the close icon's, passes through this check. An unsaved dialog
   * stays open and asks for confirmation instead.
   */
  @Override
  public void dismiss() {
    if (!saved) {
      SaveDataDialog saveDataDialog = new SaveDataDialog(getContext());
      saveDataDialog.setListener(() -> finishDismiss(saveDataDialog));
      saveDataDialog.show();
    } else {
      super.dismiss();
    }
  }

  /**
   * Calls super.dismiss directly because this class's dismiss would reopen the confirmation while
   * saved is still false.
   */
  private void finishDismiss(SaveDataDialog saveDataDialog) {
    saveDataDialog.dismiss();
    super.dismiss();
  }
}
