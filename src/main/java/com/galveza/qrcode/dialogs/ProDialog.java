/*
 * Presents a full-screen premium offer: a looping carousel of six images, a price line filled from
 * a billing query for the yearly trial product, a continue action and a skip action. The
 * constructor binds the views, then sets up the carousel, which also starts a five-second skip
 * timer, and starts the price query. skipEnabled gates leaving the dialog; it turns true when the
 * timer fires or the query fails. Until then both the skip view and the back key do nothing.
 * Continue and skip are reported through ActionListener, and only the skip path dismisses the
 * dialog itself.
 */
package com.galveza.qrcode.dialogs;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.galveza.qrcode.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.DisplayUtils;
import unnamed.EventLogger;
import unnamed.ImagePagerAdapter;
import unnamed.PremiumChecker;
import unnamed.SkuDetailsListener;

public class ProDialog extends AppCompatDialog {
    @BindView(R.id.d0)
    ImageView ivBackground;
    @BindView(R.id.kh)
    TextView tvName;
    @BindView(R.id.kx)
    TextView tvSkip;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.lf)
    LoopingViewPager viewpager;
    @BindView(R.id.hn)
    RelativeLayout rlViewPager;
    @BindView(R.id.ew)
    LinearLayout llRow1;
    @BindView(R.id.ex)
    LinearLayout llRow2;
    @BindView(R.id.k7)
    TextView tvContinue;
    @BindView(R.id.kt)
    TextView tvPriceInfo;
    @BindView(R.id.e6)
    LinearLayout layoutBottom;
    @BindString(R.string.e_)
    String priceInfoFormat;

    private ActionListener listener;
    private boolean skipEnabled;

    public ProDialog(Context context, ActionListener listener) {
        // The light full-screen theme, the no-title feature and the match-parent window size make
        // the dialog cover the whole screen. The title feature must be requested before
        // setContentView adds content.
        super(context, android.R.style.Theme_Light);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.an);
        ButterKnife.bind(this);
        this.listener = listener;
        setupViewPager();
        queryOffer();
    }


    private void setupViewPager() {
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.bl);
        images.add(R.drawable.bm);
        images.add(R.drawable.bn);
        images.add(R.drawable.bo);
        images.add(R.drawable.bp);
        images.add(R.drawable.bq);
        // Posted so the padding is computed after the pager has been laid out and has a real width
        // and height.
        viewpager.post(this::adjustViewPager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getContext(), images, true);
        this.viewpager.setAdapter(adapter);
        scheduleSkip();
    }

    private void adjustViewPager() {
        // With clipping to padding turned off, neighbouring pages can draw inside the side
        // padding.
        viewpager.setClipToPadding(false);
        // Center pages whose width is 1.4 times the pager height
        int imageWidth = (int) (viewpager.getHeight() * 1.4f);
        int padding = DisplayUtils.dpToPx(24);
        // Example: a pager 1080 px wide and 500 px high gives imageWidth 700, so padding is (1080
        // - 700) / 2 = 190 px per side. If imageWidth reaches the pager width, padding stays at 24
        // dp.
        if (imageWidth < viewpager.getWidth())
            padding = (viewpager.getWidth() - imageWidth) / 2;

        viewpager.setPadding(padding, 0, padding, 0);
        viewpager.setPageMargin(0);
    }

    private void queryOffer() {
        PremiumChecker.querySkuDetails(getContext(), Collections.singletonList("qrcode_premium_yearly_trial"), new SkuDetailsListener() {
            @Override
            public void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetailsMap) {
                SkuDetails skuDetails = skuDetailsMap.get("qrcode_premium_yearly_trial");
                if (skuDetails == null) {
                    EventLogger.logEvent(getContext(), "offer_query_sku_not_found", null);
                    return;
                }
                EventLogger.logEvent(getContext(), "offer_query_success", null);
                String priceInfo = PremiumChecker.getPriceText(skuDetails);
                tvPriceInfo.setText(String.format(priceInfoFormat, priceInfo));
            }

            @Override
            public void onQueryFailed() { //error
                // A failed query enables skip at once instead of waiting for the timer.
                tvSkip.setVisibility(View.VISIBLE);
                skipEnabled = true;
                EventLogger.logEvent(getContext(), "offer_query_failed", null);
            }
        });
    }

    private void scheduleSkip() {
        // The Handler uses the looper of the thread that builds the dialog, so enableSkip runs on
        // that thread after 5000 ms.
        new Handler().postDelayed(this::enableSkip, 5000L);
    }

    private void enableSkip() {
        tvSkip.setVisibility(View.VISIBLE);
        this.skipEnabled = true;
    }

    @OnClick(R.id.k7)
    public void onContinueClicked() {
        listener.onContinue();
    }

    @OnClick(R.id.kx)
    public void onLaterClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Not calling super means back is swallowed until skip is enabled. After that, the
        // listener hears onSkip before the dialog closes.
        if (skipEnabled) {
            listener.onSkip();
            dismiss();
        }
    }

    public interface ActionListener {
        void onContinue();

        void onSkip();
    }
}
