/*
 * Shows the launch screen. After the start ad has loaded, a first-time user sees a start button
 * and a privacy-policy link, while a returning user goes straight to MainActivity. The Hawk value
 * under KEY_SPLASH decides which: it defaults to true and is set to false once the start button is
 * pressed.
 */
package com.galveza.qrcode.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.orhanobut.hawk.Hawk;

import unnamed.AdManager;
import unnamed.RatingManager;

public class SplashActivity extends AppCompatActivity {

  /*anotasyonlar*/
  @BindView(R.id.d3)
  ImageView ivBgSplash;

  @BindView(R.id.dv)
  ImageView ivIconSplash;

  @BindView(R.id.aq)
  Button btnStartSplash;

  @BindView(R.id.kr)
  TextView tvPolicy;

  @BindView(R.id.ks)
  TextView tvPolicyClick;

  @BindView(R.id.es)
  LinearLayout llPolicy;

  /*Yaşam döngüsü metotları*/
  @Override
  public void onCreate(@Nullable Bundle saveInstanceState) {
    super.onCreate(saveInstanceState);
    // The layout must be set before ButterKnife.bind, which looks up the annotated views in it.
    setContentView(R.layout.a9);
    ButterKnife.bind(this);
    loadAds();
    loadImages();
  }

  /*Metotlar*/
  private void loadImages() {
    Glide.with(this).load(R.drawable.ac).into(ivBgSplash);
    Glide.with(this).load(R.drawable.b6).into(ivIconSplash);
  }

  private void loadAds() {
    // checkFirstLaunch runs only when AdManager invokes this callback, so the start button and
    // policy row stay hidden until then.
    AdManager.loadAd(this, "_it_start", () -> checkFirstLaunch());
  }

  private void checkFirstLaunch() {

      if (Hawk.get("KEY_SPLASH", true)) {
      btnStartSplash.setVisibility(View.VISIBLE);
      llPolicy.setVisibility(View.VISIBLE);
    } else {
      openMainActivity();
    }
  }

  @OnClick(R.id.aq)
  public void onButtonStartClicked() {
    // Saved before leaving, so the next launch takes the else branch of checkFirstLaunch.
    Hawk.put("KEY_SPLASH", false);
    openMainActivity();
  }

  @OnClick(R.id.ks)
  public void onPrivacyPolicyClicked() {
    try {
      // Any failure, such as no installed app being able to open the URL, is printed and the
      // screen stays as it is.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RatingManager.getPrivacyPolicyUrl(this))));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void openMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    // The ad is requested after MainActivity is started but before finish, so this activity is
    // still the live context passed to showAd.
    AdManager.showAd(this, "_it_start");
    finish();
  }

}
