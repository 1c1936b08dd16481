/*
 * Displays one scan result and lets the user open, copy, share or favourite it, then records it
 * when the screen closes. loadData reads the stored favourites list from Hawk and the scan and
 * history list from the launching intent. It builds an ActionItem from the scanned text to fill
 * the icon, title, content and open button, then handles ads. toggleFavorite and finish share
 * scanModel, isFavorite, favorites and history. Favourite changes are written to Hawk at once. On
 * closing, finish either prepends the scan to history and saves it, or, for a callback scan,
 * returns the scan and favourites as the activity result.
 */
package com.galveza.qrcode.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveza.qrcode.R;
import com.galveza.qrcode.models.ScanModel;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AdManager;
import unnamed.ProcessFactory;
import unnamed.TimeUtils;

public class ResultActivity extends AppCompatActivity {

    @BindColor(R.color.au)
    int colorWhite;
    @BindView(R.id.ae)
    RelativeLayout btnCopyResult;
    @BindView(R.id.ai)
    RelativeLayout btnFavoritesResult;
    @BindView(R.id.ap)
    RelativeLayout btnShareResult;
    /**
     * Favourite scans as stored under KEY_ARRAY_FAVORITE, held in memory so toggles and the result
     * intent use the same list.
     */
    private ArrayList<ScanModel> favorites;
    @BindView(R.id.d8)
    ImageView ivCloseResult;
    @BindView(R.id.dh)
    ImageView ivIconFavoritesResult;
    @BindView(R.id.dq)
    ImageView ivIconResult;
    @BindView(R.id.e7)
    LinearLayout layoutContentContainer;
    /**
     * History list passed in by the caller; when it is null, finish stores nothing to history.
     */
    private ArrayList<ScanModel> history;
    @BindView(R.id.gg)
    RelativeLayout rlAdsDialog;
    private ScanModel scanModel;
    /**
     * Favourite state shown by the icon; it is copied onto scanModel in finish.
     */
    private boolean isFavorite = false;
    @BindView(R.id.kk)
    TextView tvNameResult;
    @BindView(R.id.kn)
    TextView tvOpenResult;
    @BindView(R.id.l4)
    TextView tvTimeResult;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.bf);
        ButterKnife.bind(this);
        loadData();
    }

    private void loadData() {
        Intent intent = getIntent();
        // An empty list is the default, so favorites is non-null after this even when nothing has
        // been stored yet.
        this.favorites = Hawk.get("KEY_ARRAY_FAVORITE", new ArrayList());
        this.scanModel = (ScanModel) intent.getSerializableExtra("KEY_SCAN");
        this.history = (ArrayList) intent.getSerializableExtra("KEY_ARRAY_HISTORY");
        if (this.scanModel != null && this.scanModel.isFavorites()) {
            this.isFavorite = true;
            Glide.with(this).load(R.drawable.e6).into(this.ivIconFavoritesResult);
        }
        // A zero timestamp counts as absent and leaves the time label as the layout set it.
        if (this.scanModel != null && this.scanModel.getTimeScan() != 0) {
            this.tvTimeResult.setText(TimeUtils.formatTime(this.scanModel.getTimeScan()));
        }
        // The processor is chosen from the scanned text itself, and the item it returns supplies
        // the icon, title, subtitle, content view and the action for the open button.
        final ActionItem actionItem = ProcessFactory.createProcessor(this.scanModel.getResultScan()).createActionItem(this, this.scanModel.getResultScan());
        Glide.with(this).load(actionItem.getIconId()).into(this.ivIconResult);
        this.layoutContentContainer.addView(actionItem.getView());
        this.tvNameResult.setText(actionItem.getTitle());
        this.tvOpenResult.setText(actionItem.getSubtitle());
        // A view holds a single click listener, so this replaces the one ButterKnife bound to the
        // same view. Open clicks therefore run the item's action and never reach onViewClicked.
        this.tvOpenResult.setOnClickListener(view -> runAction(actionItem, view));
        showAds();
    }

    private static void runAction(ActionItem actionItem, View v) {
        actionItem.getAction().run();
    }

    private void showAds() {
        if (AdManager.isAdReady(this, "_ad_complete")) {
            AdManager.showNativeAd(this, "_ad_complete", this.rlAdsDialog, R.layout.aw);
        }
        AdManager.loadAd(this, "_ad_complete");
    }

    @OnClick({R.id.d8, R.id.kn, R.id.ap, R.id.ae, R.id.ai})
    public void onViewClicked(View view) {
        // R.id.kn falls to the default branch because its listener was replaced in loadData.
        switch (view.getId()) {
            case R.id.ae:
                copyResult();
                return;
            case R.id.ai:
                toggleFavorite();
                return;
            case R.id.ap:
                shareResult();
                return;
            case R.id.d8:
                finish();
                return;
            default:
                return;
        }
    }

    private void shareResult() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.scanModel.getResultScan());
            startActivity(Intent.createChooser(shareIntent, "Choose One"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyResult() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("KEY_COPY_LINK", this.scanModel.getResultScan()));
        Toast.makeText(this, "Copied to clipboard!", Toast.LENGTH_SHORT).show();
    }

    private void toggleFavorite() {
        // Unfavouriting removes the scan from the stored list. It then finds the matching history
        // entry with indexOf, which relies on the model's equals, overwrites it with the updated
        // model and saves history. If there is no match, history is not saved.
        if (this.isFavorite) {
            this.isFavorite = false;
            this.ivIconFavoritesResult.setImageResource(R.drawable.e7);
            // With no stored favorites only the flag and icon change; the list and history stay as
            // they are.
            if (this.favorites.size() > 0) {
                if (this.favorites != null) {
                    this.favorites.remove(this.scanModel);
                    Hawk.put("KEY_ARRAY_FAVORITE", this.favorites);
                    if (this.history != null && this.history.size() > 0) {
                        int sizeHistory = this.history.size();
                        Log.e("ResultActivity", "clickFavoriteResult: " + sizeHistory);
                        this.scanModel.setFavorites(false);
                        int index = this.history.indexOf(this.scanModel);
                        if (index >= 0) {
                            this.history.set(index, this.scanModel);
                            Hawk.put("KEY_ARRAY_HISTORY", this.history);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            return;
        }
        // Favouriting puts the scan at the front of the stored list, so the newest favourites come
        // first.
        this.isFavorite = true;
        this.scanModel.setFavorites(true);
        this.favorites.add(0, this.scanModel);
        Hawk.put("KEY_ARRAY_FAVORITE", this.favorites);
        this.ivIconFavoritesResult.setImageResource(R.drawable.e6);
    }

    @Override
    public void finish() {
        // The final toggle state is copied onto the model before it is stored or returned, so both
        // paths carry it.
        this.scanModel.setFavorites(this.isFavorite);
        // Non-callback scans are prepended to history and saved here. Callback scans go back to
        // the caller instead, which receives the scan under KEY_HISTORY along with the current
        // favourites list.
        if (!this.scanModel.isCallback()) {
            if (this.history != null) {
                this.history.add(0, this.scanModel);
                Hawk.put("KEY_ARRAY_HISTORY", this.history);
            }
        } else {
            Intent intentResult = new Intent();
            intentResult.putExtra("KEY_HISTORY", this.scanModel);
            intentResult.putExtra("KEY_ARRAY_FAVORITE", this.favorites);
            setResult(RESULT_OK, intentResult);
        }
        // The interstitial is shown before the next one is requested, and both happen before
        // super.finish closes the screen.
        AdManager.showInterstitial(this, "_it_complete_close");
        AdManager.loadInterstitial(this, "_it_complete_close");
        super.finish();
    }
}
