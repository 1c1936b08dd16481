/*
 * Shows a full-screen native ad over a background image, then counts down before offering a close
 * button. The ad key comes from the "extra_key_ad" intent extra. showAd does all the ad work, but
 * only if that ad is already loaded; otherwise the screen shows just the background and never
 * offers a close button. The timer is kept in cdt so that onDestroy can cancel it.
 */
package com.galveza.qrcode.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;

import unnamed.AdManager;

public class AdsFullActivity extends AppCompatActivity {

    @BindView(R.id.d1)
    ImageView ivBgAdsFull;
    @BindView(R.id.ct)
    ImageView imgCloseFull;
    @BindView(R.id.l1)
    TextView tvTimeAdsFull;
    @BindView(R.id.gi)
    RelativeLayout rlAdsFull;
    /**
     * Starts equal to the timer's length: 6000 ms at 1000 ms per tick. It drops by one on each
     * tick.
     */
    private int secondsRemaining = 6;
    private CountDownTimer cdt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        // Must follow setContentView, because binding looks the view ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        loadBackgroundImage();
        showAd();

    }

    private void loadBackgroundImage() {
        Glide.with(this).load(R.drawable.a_).into(ivBgAdsFull);
    }

    private void showAd() {
        String adKey = this.getIntent().getStringExtra("extra_key_ad");
        if (AdManager.isAdLoaded(this,adKey)) {
            AdManager.showNativeAd(this,adKey, rlAdsFull, R.layout.ax);
            // Every key except "_it_start" is asked to reload right after it is shown.
            if (!TextUtils.equals(adKey, "_it_start")) {
                AdManager.reloadAd(this, adKey);
            }
            // Puts "6" on screen before the first tick changes it.
            tvTimeAdsFull.setText(String.valueOf(secondsRemaining));
            cdt = new CountDownTimer(6000, 1000) {
                public void onTick(long millisUntilFinished) {
                    secondsRemaining--;
                    tvTimeAdsFull.setText(String.valueOf(secondsRemaining));
                }

                // When the timer ends, the close button takes the place of the counter.
                public void onFinish() {
                    imgCloseFull.setVisibility(View.VISIBLE);
                    tvTimeAdsFull.setVisibility(View.INVISIBLE);
                }
            };
            cdt.start();
            imgCloseFull.setOnClickListener(view -> onCloseClicked(view));
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown when the screen is left before it ends.
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }



}
