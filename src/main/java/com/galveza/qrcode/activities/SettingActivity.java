/*
 * Settings screen that saves the vibrate and sound toggles in Hawk and shows a native ad once one
 * loads. Taps on its rows lead to about, the privacy policy, sharing, the developer page, an ads
 * screen, or a two-step rating flow. loadSettings fills the toolbar and switches before
 * setupListeners attaches the save handlers. In the rating flow, high ratings open the store
 * listing, and others hand off to a feedback dialog whose submit sends the text through
 * RatingManager.
 */
package com.galveza.qrcode.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.dialogs.AboutDialog;
import com.orhanobut.hawk.Hawk;
import com.willy.ratingbar.ScaleRatingBar;

import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.RatingManager;

public class SettingActivity extends AppCompatActivity {

    /**
     * Created anew each time the rating flow asks for feedback; the dismiss handler closes
     * whichever instance is current.
     */
    private Dialog feedbackDialog;
    /**
     * Replaced on every rate tap, and its cancel and submit handlers act on the latest instance.
     */
    private Dialog ratingDialog;
    @BindView(R.id.dw)
    ImageView ivIconToolbarLeft;
    @BindView(R.id.dx)
    ImageView ivIconToolbarRight;
    @BindView(R.id.ei)
    LinearLayout llAbout;
    @BindView(R.id.et)
    LinearLayout llPrivacyPolicy;
    @BindView(R.id.eu)
    LinearLayout llRate;
    @BindView(R.id.ev)
    LinearLayout llRecommend;
    @BindView(R.id.ey)
    LinearLayout llShare;
    @BindView(R.id.ez)
    RelativeLayout llSound;
    @BindView(R.id.f4)
    RelativeLayout llVibrate;
    @BindView(R.id.gj)
    RelativeLayout rlAdsSetting;
    @BindString(R.string.ey)
    String sSettings;
    @BindView(R.id.j6)
    SwitchCompat switchSound;
    @BindView(R.id.j7)
    SwitchCompat switchVibrate;
    @BindView(R.id.km)
    TextView tvNameToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a8);
        ButterKnife.bind(this);
        loadSettings();
        loadAds();
    }

    private void loadSettings() {
        this.tvNameToolbar.setText(this.sSettings);
        Glide.with(this).load(R.drawable.dz).into(this.ivIconToolbarLeft);
        Glide.with(this).load(R.drawable.ey).into(this.ivIconToolbarRight);
        // When nothing is stored, the defaults apply: vibrate on, sound off.
        boolean isVibrate = Hawk.get("KEY_VIBRATE", true);
        this.switchVibrate.setChecked(isVibrate);
        boolean isSound = Hawk.get("KEY_SOUND", false);
        this.switchSound.setChecked(isSound);
        // Listeners are attached only after setChecked, so restoring the saved state does not
        // write it back to Hawk.
        setupListeners();
    }

    private void loadAds() {
        // The ad is shown from the load callback rather than right away, so the slot fills once
        // loading completes. Errors are only logged and leave the slot empty.
        AdManager.loadAdWithListener(this, "_ad_setting", new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                SettingActivity.this.showAds();
            }

            @Override
            public void onAdError() {
                super.onAdError();
                Log.e("SettingActivity", "onAdError: _ad_setting");
            }
        });
    }

    private void showAds() {
        if (AdManager.isAdReady(this, "_ad_setting")) {
            AdManager.showNativeAd(this, "_ad_setting", this.rlAdsSetting, R.layout.ay);
        }
    }

    /**
     * Each toggle is saved as soon as it changes; there is no separate save step.
     */
    private static void saveVibrate(CompoundButton buttonView, boolean isChecked) {
        Hawk.put("KEY_VIBRATE", isChecked);
    }

    private void setupListeners() {
        this.switchVibrate.setOnCheckedChangeListener((buttonView, isChecked) -> saveVibrate(buttonView, isChecked));
        this.switchSound.setOnCheckedChangeListener((buttonView, isChecked) -> saveSound(buttonView, isChecked));
    }

    private static void saveSound(CompoundButton buttonView, boolean isChecked) {
        Hawk.put("KEY_SOUND", isChecked);
    }

    /**
     * API 21 is required because the store and developer-page intents use
     * FLAG_ACTIVITY_NEW_DOCUMENT, which was added at that level.
     */
    @RequiresApi(api = 21)
    @OnClick({R.id.dw, R.id.dx, R.id.ei, R.id.et, R.id.eu, R.id.ev, R.id.ey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dw:
                onBackPressed();
                return;
            case R.id.dx:
                openAdsTrigger();
                return;
            case R.id.ei:
                openAbout();
                return;
            case R.id.et:
                openPrivacyPolicy();
                return;
            case R.id.eu:
                showRatingDialog();
                return;
            case R.id.ev:
                openDeveloperPage();
                return;
            case R.id.ey:
                shareApp();
                return;
            default:
                return;
        }
    }

    private void openAbout() {
        new AboutDialog(this).show();
    }

    @RequiresApi(api = 21)
    private void openDeveloperPage() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the page as its own task and keep it out of the back stack. If no app
        // can handle the intent, the exception is only logged.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = 21)
    private void showRatingDialog() {
        // Window features must be requested before setContentView; the transparent background lets
        // the layout's own shape show.
        this.ratingDialog = new Dialog(this);
        this.ratingDialog.requestWindowFeature(1);
        this.ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.ratingDialog.setContentView(R.layout.be);
        TextView tvCancelDialog = (TextView) this.ratingDialog.findViewById(R.id.kf);
        final ScaleRatingBar sbRating = (ScaleRatingBar) this.ratingDialog.findViewById(R.id.g8);
        TextView tvSubmitDialog = (TextView) this.ratingDialog.findViewById(R.id.al);
        tvCancelDialog.setOnClickListener(view -> dismissRatingDialog(view));
        // The lambda captures the rating bar so its value is read at submit time, not when the
        // dialog opens.
        tvSubmitDialog.setOnClickListener(view -> submitRating(sbRating, view));
        this.ratingDialog.show();
    }

    private void dismissRatingDialog(View v) {
        this.ratingDialog.dismiss();
    }

    private void submitRating(ScaleRatingBar sbRating, View v) {
        // Ratings split three ways: zero prompts the user, up to 3 goes to the feedback form, and
        // above 3 goes to the store. For example, 2.5 opens feedback and 3.5 opens the store.
        if (sbRating.getRating() <= 0.0f) {
            Toast.makeText(this, "Please rating star before submit !", Toast.LENGTH_SHORT).show();
        } else if (sbRating.getRating() <= 3.0f) {
            this.ratingDialog.dismiss();
            showFeedbackDialog(sbRating.getRating());
        } else {
            // The market scheme targets an installed store app; if nothing handles it, the web
            // store page for the same package is opened instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
            // The dialog is dismissed after the launch, so it is gone when the user returns.
            this.ratingDialog.dismiss();
        }
    }

    private void showFeedbackDialog(final float rating) {
        this.feedbackDialog = new Dialog(this);
        this.feedbackDialog.requestWindowFeature(1);
        this.feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.feedbackDialog.setContentView(R.layout.bb);
        final EditText edtRateDialog = (EditText) this.feedbackDialog.findViewById(R.id.br);
        TextView tvSubmitRateDialog = (TextView) this.feedbackDialog.findViewById(R.id.ao);
        ((TextView) this.feedbackDialog.findViewById(R.id.ke)).setOnClickListener(view -> dismissFeedbackDialog(view));
        // The rating from the dismissed rating dialog is captured here; submitFeedback truncates
        // it, so 2.5 is sent as 2.
        tvSubmitRateDialog.setOnClickListener(view -> submitFeedback(edtRateDialog, rating, view));
        this.feedbackDialog.show();
    }

    private void dismissFeedbackDialog(View v) {
        this.feedbackDialog.dismiss();
    }

    private void submitFeedback(EditText edtRateDialog, float rating, View v) {
        String feedback = edtRateDialog.getText().toString();
        // Only an exactly empty string is refused; text made only of spaces is sent.
        if (feedback.equals("")) {
            Toast.makeText(this, "Please write your review ! Thank you", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays open on empty input and closes only after a send.
        RatingManager.sendFeedback(this, (int) rating, feedback);
        Toast.makeText(this, "Thank for your feedback!", Toast.LENGTH_SHORT).show();
        this.feedbackDialog.dismiss();
    }

    private void shareApp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "#1 QR Scanner");
            // The shared link is built from this app's own package name, so it follows whatever
            // package the build uses.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, "Choose One"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openPrivacyPolicy() {
        try {
            // The policy address comes from RatingManager; a failure to launch a viewer is caught
            // and logged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RatingManager.getPrivacyPolicyUrl(this))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAdsTrigger() {
        startActivity(new Intent(this, AdsTriggerActivity.class));
    }
}
