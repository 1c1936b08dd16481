/*
 * Shows a small offer dialog whose price line is filled in from a billing query for the yearly
 * trial product, and forwards a tap on the continue view to the caller's ContinueListener. The
 * constructor sets up the window, inflates and binds the layout, and only then starts the query,
 * so tvPriceInfo is bound before the result callback writes into it. Touches outside do not close
 * the dialog, and the dialog never dismisses itself.
 */
package com.galveza.qrcode.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.galveza.qrcode.R;

import java.util.Collections;
import java.util.HashMap;

import unnamed.PremiumChecker;
import unnamed.SkuDetailsListener;

public class Pro2Dialog extends AppCompatDialog {
    private ContinueListener listener;
    @BindString(R.string.e_)
    String priceInfoFormat;

    @BindView(R.id.kt)
    TextView tvPriceInfo;
    @BindView(R.id.k7)
    TextView tvContinue;


    public Pro2Dialog(Context context, ContinueListener listener) {
        super(context);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.ao);
        setCanceledOnTouchOutside(false);
        // Binding has to come after setContentView, because it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        this.listener = listener;

        init();

        PremiumChecker.querySkuDetails(getContext(), Collections.singletonList("qrcode_premium_yearly_trial"), new SkuDetailsListener() {
            @Override
            public void onSkuDetailsLoaded(HashMap<String, SkuDetails> skuDetailsMap) {
                SkuDetails skuDetails = skuDetailsMap.get("qrcode_premium_yearly_trial");
                // If the product is missing from the result, the price line keeps whatever text
                // the layout gave it.
                if (skuDetails == null) return;
                String price = PremiumChecker.getPriceText(skuDetails);
                tvPriceInfo.setText(String.format(priceInfoFormat, price));

            }

            @Override
            public void onQueryFailed() {
                //error, do nothing
            }
        });
    }

    private void init() {
    }

    @OnClick(R.id.k7)
    public void onContinueClicked() {
        listener.onContinue();
    }

    public interface ContinueListener {
        void onContinue();
    }
}
