/*
 * Binds ResultActivity's annotated views, colour and click handler to an inflated hierarchy and
 * releases them on unbind. Each clickable view is looked up as required, cast to its field type,
 * kept in a private field and given a debouncing listener that forwards to onViewClicked. Views
 * that are not clickable are looked up and cast in one step. unbind clears every view field and
 * detaches the five listeners.
 */
package com.galveza.qrcode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class ResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind checks it to detect a repeated call.
     */
    private ResultActivity target;
    /**
     * Clickable views are held apart from the activity fields so their listeners can still be
     * removed after those fields are nulled.
     */
    private View copyView;
    private View favoritesView;
    private View openView;
    private View shareView;
    private View closeView;

    @UiThread
    public ResultActivity_ViewBinding(final ResultActivity target, View source) {
        this.target = target;
        // Each required lookup throws, with a description naming the field and method, when the id
        // is missing from the layout, so a layout mismatch surfaces during bind.
        View view = Utils.findRequiredView(source, R.id.d8, "field 'ivCloseResult' and method 'onViewClicked'");
        target.ivCloseResult = Utils.castView(view, R.id.d8, "field 'ivCloseResult'", ImageView.class);
        this.closeView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on another, so a double
        // tap on close, share, copy or favourite acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconResult = Utils.findRequiredViewAsType(source, R.id.dq, "field 'ivIconResult'", ImageView.class);
        target.tvTimeResult = Utils.findRequiredViewAsType(source, R.id.l4, "field 'tvTimeResult'", TextView.class);
        // ResultActivity.loadData later replaces this listener on the open text, so it only
        // applies until loadData runs.
        view = Utils.findRequiredView(source, R.id.kn, "field 'tvOpenResult' and method 'onViewClicked'");
        target.tvOpenResult = Utils.castView(view, R.id.kn, "field 'tvOpenResult'", TextView.class);
        this.openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ap, "field 'btnShareResult' and method 'onViewClicked'");
        target.btnShareResult = Utils.castView(view, R.id.ap, "field 'btnShareResult'", RelativeLayout.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ae, "field 'btnCopyResult' and method 'onViewClicked'");
        target.btnCopyResult = Utils.castView(view, R.id.ae, "field 'btnCopyResult'", RelativeLayout.class);
        this.copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The favourite icon is bound separately from its button, because only the button takes
        // clicks and only the icon changes image.
        target.ivIconFavoritesResult = Utils.findRequiredViewAsType(source, R.id.dh, "field 'ivIconFavoritesResult'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ai, "field 'btnFavoritesResult' and method 'onViewClicked'");
        target.btnFavoritesResult = Utils.castView(view, R.id.ai, "field 'btnFavoritesResult'", RelativeLayout.class);
        this.favoritesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAdsDialog = Utils.findRequiredViewAsType(source, R.id.gg, "field 'rlAdsDialog'", RelativeLayout.class);
        target.layoutContentContainer = Utils.findRequiredViewAsType(source, R.id.e7, "field 'layoutContentContainer'", LinearLayout.class);
        target.tvNameResult = Utils.findRequiredViewAsType(source, R.id.kk, "field 'tvNameResult'", TextView.class);
        // The colour is resolved once from the source view's context. As a primitive, it is left
        // as is by unbind.
        target.colorWhite = ContextCompat.getColor(source.getContext(), R.color.au);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultActivity target = this.target;
        // Fields are cleared first, then listeners are detached, so the views stop calling into
        // the activity.
        if (target != null) {
            this.target = null;
            target.ivCloseResult = null;
            target.ivIconResult = null;
            target.tvTimeResult = null;
            target.tvOpenResult = null;
            target.btnShareResult = null;
            target.btnCopyResult = null;
            target.ivIconFavoritesResult = null;
            target.btnFavoritesResult = null;
            target.rlAdsDialog = null;
            target.layoutContentContainer = null;
            target.tvNameResult = null;
            // Five views had listeners attached, and each one is detached and released here.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.openView.setOnClickListener(null);
            this.openView = null;
            this.shareView.setOnClickListener(null);
            this.shareView = null;
            this.copyView.setOnClickListener(null);
            this.copyView = null;
            this.favoritesView.setOnClickListener(null);
            this.favoritesView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
