/*
 * Connects a ProDialog to its inflated layout. The constructor looks up every view the dialog
 * declares, stores each into the matching dialog field, attaches click listeners to the skip and
 * continue views, and reads the price format string from resources. unbind reverses this by
 * clearing the dialog's view fields and detaching both listeners. Each lookup throws if its view
 * is missing or has the wrong type, so a layout change that drops a view fails at bind time rather
 * than later.
 */
package com.galveza.qrcode.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.galveza.qrcode.R;

public class ProDialog_ViewBinding implements Unbinder {
    private ProDialog target;

    private View tvSkipView;
    private View tvContinueView;

    @UiThread
    public ProDialog_ViewBinding(final ProDialog target, View source) {
        this.target = target;

        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.d0, "field 'ivBackground'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.kh, "field 'tvName'", TextView.class);
        View view;
        // The skip view is both a field and a click source, so it is fetched untyped once, cast
        // for the field and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.kx, "field 'tvSkip' and method 'onLaterClicked'");
        target.tvSkip = Utils.castView(view, R.id.kx, "field 'tvSkip'", TextView.class);
        this.tvSkipView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled. Skip taps go to onLaterClicked, not straight to a dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLaterClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.lf, "field 'viewpager'", LoopingViewPager.class);
        target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.hn, "field 'rlViewPager'", RelativeLayout.class);
        target.llRow1 = Utils.findRequiredViewAsType(source, R.id.ew, "field 'llRow1'", LinearLayout.class);
        target.llRow2 = Utils.findRequiredViewAsType(source, R.id.ex, "field 'llRow2'", LinearLayout.class);
        // The continue view is stored separately, so each listener can be removed on its own in
        // unbind.
        view = Utils.findRequiredView(source, R.id.k7, "field 'tvContinue' and method 'onContinueClicked'");
        target.tvContinue = Utils.castView(view, R.id.k7, "field 'tvContinue'", TextView.class);
        this.tvContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueClicked();
            }
        });
        target.tvPriceInfo = Utils.findRequiredViewAsType(source, R.id.kt, "field 'tvPriceInfo'", TextView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.e6, "field 'layoutBottom'", LinearLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // Unlike the views, the format string holds no reference to the layout, so unbind leaves
        // it in place.
        target.priceInfoFormat = res.getString(R.string.e_);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProDialog target = this.target;
        if (target == null) {
            // Calling unbind twice throws, since target is nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBackground = null;
        target.tvName = null;
        target.tvSkip = null;
        target.toolbar = null;
        target.viewpager = null;
        target.rlViewPager = null;
        target.llRow1 = null;
        target.llRow2 = null;
        target.tvContinue = null;
        target.tvPriceInfo = null;
        target.layoutBottom = null;

        // Listeners are removed through the views kept in this object, because the dialog's fields
        // are already null at this point.
        this.tvSkipView.setOnClickListener(null);
        this.tvSkipView = null;
        this.tvContinueView.setOnClickListener(null);
        this.tvContinueView = null;
    }
}
