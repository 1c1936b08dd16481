/*
 * A title-less popup with a transparent window background that binds its views with ButterKnife
 * and shows the bound version string. One click handler serves both buttons. The update button
 * first tries the store app's market URI, then falls back to the web store page, and then closes
 * the popup just as the close button does.
 */
package com.galveza.qrcode.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveza.qrcode.R;

/**
 * The about popup: the app's version, a close action and a check for updates on the store page.
 */
public class AboutDialog extends Dialog {
  @BindView(R.id.l9)
  TextView tvVersion;
  @BindView(R.id.k5)
  TextView tvCloseAbout;
  @BindView(R.id.ad)
  TextView btnCheckUpdate;
  @BindString(R.string.g1)
  String version;

  public AboutDialog(@NonNull Context context) {
    super(context);
    // Window features must be requested before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    setContentView(R.layout.dialog_about);
    // Binding must follow setContentView because ButterKnife looks the ids up in the inflated
    // layout; tvVersion is null until then.
    ButterKnife.bind(this);
    tvVersion.setText(version);
  }

  @OnClick({R.id.k5, R.id.ad})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ad) {
      String packageName = getContext().getPackageName();
      try {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
      } catch (ActivityNotFoundException e) {
        getContext().startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
      }
    }
    // Reached for both buttons, so the update button also closes the dialog, even after opening
    // the store.
    dismiss();
  }
}
