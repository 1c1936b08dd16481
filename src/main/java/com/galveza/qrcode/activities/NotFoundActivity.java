/*
 * Shows a dialog-styled screen with a native ad slot and two controls, both of which close it. On
 * creation it inflates and binds the layout, places any ready native ad into the ad container, and
 * requests a fresh ad for the same placement.
 */
package com.galveza.qrcode.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveza.qrcode.R;

import unnamed.AdManager;

public class NotFoundActivity extends AppCompatActivity {

    @BindView(R.id.d7)
    ImageView ivCloseNotFound;
    @BindView(R.id.gh)
    RelativeLayout rlAdsDialogNotFound;
    @BindView(R.id.jy)
    TextView tvAgainNotFound;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the
        // transparent background come first.
        supportRequestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.bd);
        ButterKnife.bind(this);
        showAds();
    }

    private void showAds() {
        // Only an ad that has already loaded is shown, but loadAd runs either way so a later visit
        // can have one ready.
        if (AdManager.isAdReady(this, "_ad_complete")) {
            AdManager.showNativeAd(this, "_ad_complete", this.rlAdsDialogNotFound, R.layout.aw);
        }
        AdManager.loadAd(this, "_ad_complete");
    }

    @OnClick({R.id.d7, R.id.jy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.d7) {
            if (id == R.id.jy) {
                finish();
            }
        } else {
            finish();
        }
    }
}
