/*
 * Hosts a four-page ViewPager (scan, history, favorites, create) under a toolbar and bottom bar,
 * and builds those pages only once camera, read-storage and write-storage permissions are all
 * held. checkPermissions requests whatever is missing, and the answer comes back through
 * onRequestPermissionsResult, or through onActivityResult after the settings page; each path calls
 * setupFragments on success. permanentlyDenied, read by updateAllowButton in onResume, turns the
 * allow button into a link to the app's settings page. Back presses first return to the scan tab,
 * then either open a rating dialog that can lead to a feedback dialog or the store, or exit on a
 * second press within two seconds.
 */
package com.galveza.qrcode.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.fragments.CreateQRFragment;
import com.galveza.qrcode.fragments.FavoriteFragment;
import com.galveza.qrcode.fragments.HistoryFragment;
import com.galveza.qrcode.fragments.ScanFragment;
import com.galveza.qrcode.views.ViewPagerCustom;
import com.orhanobut.hawk.Hawk;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.RatingManager;
import unnamed.PremiumChecker;
import unnamed.MainPagerAdapter;
import unnamed.OfferPresenter;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.dd)
    ImageView ivIconCreate;
    @BindView(R.id.dg)
    ImageView ivIconFavorites;
    @BindView(R.id.dl)
    ImageView ivIconHistory;
    @BindView(R.id.ds)
    ImageView ivIconScan;
    @BindColor(R.color.am)
    int colorIconActive;
    @BindColor(R.color.an)
    int colorIconNotActive;
    @BindString(R.string.ai)
    String sScan;
    @BindString(R.string.ct)
    String sHistory;
    @BindString(R.string.c4)
    String sFavorites;
    @BindString(R.string.bn)
    String sCreateQR;
    @BindView(R.id.km)
    TextView tvNameToolbar;
    @BindView(R.id.hg)
    RelativeLayout rlScan;
    @BindView(R.id.gz)
    RelativeLayout rlHistory;
    @BindView(R.id.gy)
    RelativeLayout rlFavorites;
    @BindView(R.id.gu)
    RelativeLayout rlCreate;
    @BindView(R.id.lh)
    ViewPagerCustom vpPage;
    @BindView(R.id.hc)
    RelativeLayout rlPermission;
    @BindString(R.string.ah)
    String sAllowPermission;
    @BindView(R.id.ac)
    TextView btnAllow;
    @BindView(R.id.af)
    RelativeLayout btnCreate;
    @BindView(R.id.am)
    RelativeLayout btnScan;
    @BindView(R.id.ah)
    RelativeLayout btnFavorites;
    @BindView(R.id.aj)
    RelativeLayout btnHistory;
    @BindView(R.id.eq)
    LinearLayout llNavigationBottom;
    @BindColor(R.color.au)
    int colorIconNavigationActive;
    @BindView(R.id.k0)
    TextView tvAppPermission;
    @BindView(R.id.ko)
    TextView tvPermission;
    @BindString(R.string.c8)
    String sGoToSettings;
    @BindView(R.id.dw)
    ImageView ivIconToolbarLeft;
    @BindView(R.id.dx)
    ImageView ivIconToolbarRight;
    @BindView(R.id.h5)
    RelativeLayout rlIconToolbarLeft;
    @BindView(R.id.h6)
    RelativeLayout rlIconToolbarRight;
    /**
     * Set only in onRequestPermissionsResult when no rationale is due for any of the three
     * permissions, and never cleared; updateAllowButton is its only reader.
     */
    private boolean permanentlyDenied = false;

    @BindView(R.id.h4)
    RelativeLayout rlIconPremium;

    @BindView(R.id.e5)
    RelativeLayout layoutAdBannerContainer;

    /**
     * The order of the adds in setupFragments fixes the indices the tab-select methods pass to
     * setCurrentItem: 0 scan, 1 history, 2 favorites, 3 create.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        RatingManager.init(this);
        // Binding needs the content view set above, and must come before setupToolbar and
        // checkPermissions because both use bound views, colors and strings.
        ButterKnife.bind(this);
        setupToolbar();
        // When something is missing, checkPermissions has just requested it, and the pages are
        // built later from onRequestPermissionsResult instead.
        if (checkPermissions()) {
            setupFragments();
        }

        trackAdEvents();
        showOffer("offer_from_auto_show");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the button label catches up with a permanentlyDenied value set
        // by the last permission result.
        updateAllowButton();
        // A banner is requested on each resume and is placed into layoutAdBannerContainer only
        // when the load callback fires.
        AdManager.loadBanner(
                this,
                "_ad_banner", new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        AdManager.showBanner(
                                MainActivity.this,
                                "_ad_banner",
                                layoutAdBannerContainer
                        );
                    }
                }
        );
        updatePremiumVisibility();
    }

    private void showOffer(String trigger) {
        // updatePremiumVisibility is handed over as a callback; the trigger string differs between
        // the automatic show in onCreate and toolbar clicks.
        new OfferPresenter(this, this::updatePremiumVisibility).show(trigger);
    }

    private void updatePremiumVisibility() {
        // The right toolbar icon follows AdManager.isAdsTriggerEnabled, and the premium icon is
        // hidden for premium users; onResume recomputes both.
        rlIconToolbarRight.setVisibility(AdManager.isAdsTriggerEnabled(this)
                ? View.VISIBLE : View.GONE);
        rlIconPremium.setVisibility(PremiumChecker.isPremium(this)
                ? View.GONE : View.VISIBLE);
    }

    private void trackAdEvents() {
        // The listener only logs the load outcome; the interstitial key loaded below is not used
        // anywhere else in this class.
        AdManager.loadNativeAd(this, "_ad_complete", new AdEventListener() {
            @Override
            public void onAdError() {
                super.onAdError();
                Log.e("MainActivity", "onAdError: _ad_complete");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("MainActivity", "onAdLoaded: _ad_complete");
            }
        });
        AdManager.loadInterstitial(this, "_it_complete_close");
    }

    private void setupFragments() {
        // Pages are built only once permissions are held, so the permission panel is no longer
        // needed.
        rlPermission.setVisibility(View.GONE);
        fragments.add(new ScanFragment());
        fragments.add(new HistoryFragment());
        fragments.add(new FavoriteFragment());
        fragments.add(new CreateQRFragment());
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        vpPage.setAdapter(adapter);
        vpPage.setCurrentItem(0);
        // With four pages the farthest page is three away, so a limit of 4 keeps every fragment
        // alive while switching tabs.
        vpPage.setOffscreenPageLimit(4);
    }

    private void setupToolbar() {
        Glide.with(this).load(R.drawable.eq).into(ivIconToolbarLeft);
        Glide.with(this).load(R.drawable.ey).into(ivIconToolbarRight);
        // This reproduces the scan-tab state that selectScanTab would set, matching
        // setCurrentItem(0) in setupFragments, without touching the other tabs.
        tvNameToolbar.setText(sScan);
        rlScan.setBackgroundResource(R.drawable.d2);
        ivIconScan.setColorFilter(colorIconNavigationActive);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBackPressed() {
        //Switch to scan tab
        if (vpPage.getCurrentItem() != 0) {
            selectScanTab();
            return;
        }
        //Show dialog or exit application
        if (Hawk.get("KEY_RATE", true)) {
            // KEY_RATE reads true when it was never stored and becomes false only after the user
            // is sent to the store, so until then every back press on the scan tab opens this
            // dialog instead of starting the exit flow.
            showRateDialog();
        } else {
            if (exitPending) {
                super.onBackPressed();
            } else {
                exitPending = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            }
            // Each press schedules a reset 2000 ms out. The first press shows the toast and sets
            // exitPending; a second press inside that window reaches super.onBackPressed,
            // otherwise the flag clears and the next press starts over.
            new Handler().postDelayed(this::resetBackPressed, 2000);
        }
    }

    private boolean exitPending = false;

    private void resetBackPressed() {
        exitPending = false;
    }

    /**
     * Kept in fields so the click handlers can dismiss their own dialog; each show call replaces
     * the previous reference.
     */
    private Dialog ratingDialog;
    private Dialog feedbackDialog;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showRateDialog() {
        // Built anew every time a back press reaches here; the transparent window background
        // leaves all visible styling to the layout.
        ratingDialog = new Dialog(this);
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.setContentView(R.layout.be);
        TextView tvExit = ratingDialog.findViewById(R.id.kf);
        ScaleRatingBar ratingBar = ratingDialog.findViewById(R.id.g8);
        TextView tvSubmit = ratingDialog.findViewById(R.id.al);
        // Exit finishes the activity, and so do a store redirect and sent or cancelled feedback,
        // so this dialog is always the last step before closing.
        tvExit.setOnClickListener(this::onExitClicked);
        tvSubmit.setOnClickListener(view -> submitRating(ratingBar, view));
        ratingDialog.show();
    }

    private void onExitClicked(View view) {
        ratingDialog.dismiss();
        finish();
    }

    private void submitRating(ScaleRatingBar ratingBar, View view) {
        // The rating picks the route: 0 shows a warning and keeps the dialog open, 1 to 3 (for
        // example 3) opens the feedback dialog, and anything above 3 (for example 4) opens the
        // store.
        if (ratingBar.getRating() <= 0) {
            Toast.makeText(this, "Please rating star before submit !", Toast.LENGTH_SHORT).show();
        } else if (ratingBar.getRating() <= 3) {
            ratingDialog.dismiss();
            showFeedbackDialog(ratingBar.getRating());
        } else {
            // A market URI needs an installed store app; if no activity handles it,
            // ActivityNotFoundException is caught and the web details page for the same package is
            // opened instead.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_DOCUMENT is an API 21 constant, matching the LOLLIPOP requirement
            // on onBackPressed and showRateDialog; NO_HISTORY keeps the store page out of the back
            // stack.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                + getPackageName())));
            }
            // Stored only on this path, so a low rating or leaving through exit brings the dialog
            // back on later visits.
            Hawk.put("KEY_RATE", false);
            ratingDialog.dismiss();
            finish();
        }
    }

    /**
     * rate is captured for the send handler, which forwards it to RatingManager.
     */
    private void showFeedbackDialog(float rate) {
        feedbackDialog = new Dialog(this);
        feedbackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        feedbackDialog.setContentView(R.layout.bb);
        EditText etEnterReview = feedbackDialog.findViewById(R.id.br);
        TextView tvSend = feedbackDialog.findViewById(R.id.ao);
        TextView tvCancel = feedbackDialog.findViewById(R.id.ke);
        tvCancel.setOnClickListener(this::onFeedbackCancelClicked);
        tvSend.setOnClickListener(view -> submitFeedback(etEnterReview, rate, view));
        feedbackDialog.show();

    }

    /**
     * Cancelling still finishes the activity, since this dialog is only reached from a back press
     * that was meant to exit.
     */
    private void onFeedbackCancelClicked(View view) {
        feedbackDialog.dismiss();
        finish();
    }

    private void submitFeedback(EditText etEnterReview, float rate, View view) {
        String feedback = etEnterReview.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces passes this check.
        if (feedback.equals("")) {
            Toast.makeText(this,
                    "Please write your review ! Thank you",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The (int) cast truncates toward zero, so a float rating such as 2.5 would be sent as
            // 2.
            RatingManager
                    .sendFeedback(this, (int) rate, feedback);
            Toast.makeText(this, "Thank for your feedback!", Toast.LENGTH_SHORT).show();
            feedbackDialog.dismiss();
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.af, R.id.aj, R.id.ac, R.id.am, R.id.ah, R.id.h5, R.id.h4, R.id.h6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.af:
                selectCreateTab();
                break;
            case R.id.aj:
                selectHistoryTab();
                break;
            case R.id.ac:
                onAllowClicked();
                break;
            case R.id.am:
                selectScanTab();
                break;
            case R.id.ah:
                selectFavoritesTab();
                break;
            case R.id.h5:
                openSettings();
                break;
            case R.id.h6:
                openAdsTrigger();
                // falls through: the offer is shown as well
            case R.id.h4:
                showOffer("offer_from_toolbar");
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void onAllowClicked() {
        // The branch follows the button's current label, which updateAllowButton sets on resume,
        // not permanentlyDenied directly. After a permanent denial the button keeps requesting
        // until the next resume relabels it.
        if (!TextUtils.equals(btnAllow.getText().toString(), sGoToSettings)) {
            // Permissions granted meanwhile in the system settings need no request: build the pages.
            if (checkPermissions()) {
                setupFragments();
            }
        } else {
            // Opens this app's system details page with request code 1, and onActivityResult
            // checks the permissions again when the user returns.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Returns true only when all three permissions are granted. Otherwise it requests just the
     * missing ones under request code 2 and returns false, so calling it can raise the system
     * dialog, and the outcome arrives in onRequestPermissionsResult.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private boolean checkPermissions() {
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readExPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readExPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 2);
        } else {
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        // Code 2 matches the request made in checkPermissions.
        if (requestCode == 2) {
            Map<String, Integer> perms = new HashMap<>();
            // Initial
            perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Fill with results
            if (grantResults.length > 0) {
                // Pre-filling all three as granted makes permissions that were already held, and
                // so left out of this request, count as granted. If only CAMERA was requested and
                // granted, all three entries read granted and the pages are built. An empty
                // grantResults, which arrives when the request is interrupted, changes nothing.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Log.e("MainActivity", "Permission granted");
                    setupFragments();
                } else {
                    Log.e("MainActivity", "Some permissions are not granted ask again ");
                    // No rationale to show for any of them: "never ask again" was checked
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Log.e("MainActivity", "onRequestPermissionsResult: NEVER");
                        // Nothing resets this flag, and it has no visible effect until the next
                        // onResume, when updateAllowButton relabels the button to the settings
                        // text.
                        permanentlyDenied = true;
                    }


                }
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the settings-page launch from onAllowClicked; if something is still missing,
        // checkPermissions requests it again here.
        if (requestCode == 1) {
            if (checkPermissions()) {
                Log.e("MainActivity", "onActivityResult: ALLOW");
                setupFragments();
            } else {
                Log.e("MainActivity", "onActivityResult: DENIED");
            }
        }
    }

    private void updateAllowButton() {
        // The default label is set first, so the text follows the current flag in both directions.
        btnAllow.setText(sAllowPermission);
        if (permanentlyDenied) {
            btnAllow.setText(sGoToSettings);
        }
    }

    private void openAdsTrigger() {
        startActivity(new Intent(this, AdsTriggerActivity.class));
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    private void selectScanTab() {
        // Each tab-select method sets the page, highlights its own bottom-bar cell and toolbar
        // title, and resets the other three; adding a tab means a new method plus an extra reset
        // in all four.
        vpPage.setCurrentItem(0);
        rlScan.setBackgroundResource(R.drawable.d2);
        ivIconScan.setColorFilter(colorIconNavigationActive);
        tvNameToolbar.setText(sScan);
        //Other
        rlHistory.setBackgroundResource(R.drawable.d1);
        ivIconHistory.setColorFilter(colorIconNotActive);
        rlFavorites.setBackgroundResource(R.drawable.d1);
        ivIconFavorites.setColorFilter(colorIconNotActive);
        rlCreate.setBackgroundResource(R.drawable.d1);
        ivIconCreate.setColorFilter(colorIconNotActive);

    }

    private void selectHistoryTab() {
        vpPage.setCurrentItem(1);
        rlHistory.setBackgroundResource(R.drawable.d2);
        ivIconHistory.setColorFilter(colorIconNavigationActive);
        tvNameToolbar.setText(sHistory);
        //Other
        rlScan.setBackgroundResource(R.drawable.d1);
        ivIconScan.setColorFilter(colorIconNotActive);
        rlFavorites.setBackgroundResource(R.drawable.d1);
        ivIconFavorites.setColorFilter(colorIconNotActive);
        rlCreate.setBackgroundResource(R.drawable.d1);
        ivIconCreate.setColorFilter(colorIconNotActive);
    }

    private void selectFavoritesTab() {
        // Only the favorites tab asks for an interstitial; it is shown first and then loaded again
        // under the same key.
        AdManager.showInterstitial(this, "_it_favorite");
        AdManager.loadInterstitial(this, "_it_favorite");
        vpPage.setCurrentItem(2);
        rlFavorites.setBackgroundResource(R.drawable.d2);
        ivIconFavorites.setColorFilter(colorIconNavigationActive);
        tvNameToolbar.setText(sFavorites);
        //Other
        rlHistory.setBackgroundResource(R.drawable.d1);
        ivIconHistory.setColorFilter(colorIconNotActive);
        rlScan.setBackgroundResource(R.drawable.d1);
        ivIconScan.setColorFilter(colorIconNotActive);
        rlCreate.setBackgroundResource(R.drawable.d1);
        ivIconCreate.setColorFilter(colorIconNotActive);
    }

    private void selectCreateTab() {
        // Index 3 is CreateQRFragment, the last page added in setupFragments.
        vpPage.setCurrentItem(3);
        rlCreate.setBackgroundResource(R.drawable.d2);
        ivIconCreate.setColorFilter(colorIconNavigationActive);
        tvNameToolbar.setText(sCreateQR);
        //Other
        rlHistory.setBackgroundResource(R.drawable.d1);
        ivIconHistory.setColorFilter(colorIconNotActive);
        rlFavorites.setBackgroundResource(R.drawable.d1);
        ivIconFavorites.setColorFilter(colorIconNotActive);
        rlScan.setBackgroundResource(R.drawable.d1);
        ivIconScan.setColorFilter(colorIconNotActive);
    }
}
