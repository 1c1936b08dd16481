package com.galveza.qrcode.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;

import unnamed.AdListener;
import unnamed.AdManager;

/**
 * Loads the "_it_trigger" ad as soon as it opens, shows it once loaded, and closes itself on both
 * failure and load.
 */
public class AdsTriggerActivity extends AppCompatActivity {
    @BindView(R.id.d2)
    ImageView ivBgAdsTrigger;
    @BindView(R.id.cu)
    ImageView imgCloseTrigger;
    @BindView(R.id.l2)
    TextView tvTimeAdsTrigger;
    @BindView(R.id.gk)
    RelativeLayout rlAdsTrigger;
    private int secondsRemaining = 6;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        ButterKnife.bind(this);
        loadBackgroundImage();
        showTriggerAd();
    }


    private void showTriggerAd() {
        AdManager.loadAd(AdsTriggerActivity.this, "_it_trigger", new AdListener() {
            @Override
            public void onAdFailed() {
                super.onAdFailed();
                // finish() only schedules the close, so the toast below can still use this
                // activity as its context.
                AdsTriggerActivity.this.finish();
                Toast.makeText(AdsTriggerActivity.this, "No gift. Try again later!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it has loaded and the activity finishes right
                // after. Nothing here waits for the ad to close.
                AdManager.showAd(AdsTriggerActivity.this, "_it_trigger");
                AdsTriggerActivity.this.finish();
            }

        });
    }

    private void loadBackgroundImage() {
        Glide.with(this).load(R.drawable.aa).into(ivBgAdsTrigger);
    }
}
