/*
 * Connects a Pro2Dialog to its inflated views. The constructor looks up the price and continue
 * views, assigns them to the dialog's fields, wires the continue click to onContinueClicked and
 * loads the price format string. unbind undoes the view and listener wiring. A missing or wrongly
 * typed view makes the required-view lookup throw, with the field named in the message.
 */
package com.galveza.qrcode.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class Pro2Dialog_ViewBinding implements Unbinder {
    private Pro2Dialog target;

    private View tvContinueView;

    @UiThread
    public Pro2Dialog_ViewBinding(final Pro2Dialog target, View source) {
        this.target = target;

        target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.kt, "field 'tvPriceInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.k7, "field 'tvContinue' and method 'onContinueClicked'");
        target.tvContinue = Utils.castView(view, R.id.k7, "field 'tvContinue'", TextView.class);
        this.tvContinueView = view;
        // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        target.priceInfoFormat = res.getString(R.string.e_);
    }

    @Override
    @CallSuper
    public void unbind() {
        Pro2Dialog target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPriceInfo = null;
        target.tvContinue = null;

        this.tvContinueView.setOnClickListener(null);
        this.tvContinueView = null;
    }
}
