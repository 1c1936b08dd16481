/*
 * Connects ScanFragment's views, click handling and colors to an inflated root view, then releases
 * them on unbind. The constructor looks up each required view by id, casts it and stores it in the
 * fragment's fields. The four icon containers get debouncing click listeners that forward to
 * onViewClicked, and each of those views is kept here so unbind can detach its listener. unbind
 * works only once: it clears the target first, so a second call throws.
 */
package com.galveza.qrcode.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;
import com.galveza.qrcode.views.zbar.ZBarScannerViewCustom;

public class ScanFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private ScanFragment target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View viewIconFlash;
    private View viewIconZoom;
    private View viewIconGallery;
    private View viewIconCamera;

    @UiThread
    public ScanFragment_ViewBinding(final ScanFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong type, and the quoted field name
        // is used in that error message.
        target.ivIconFlash = Utils.findRequiredViewAsType(source, R.id.dj, "field 'ivIconFlash'", ImageView.class);
        target.ivIconZoom = Utils.findRequiredViewAsType(source, R.id.dz, "field 'ivIconZoom'", ImageView.class);
        target.ivIconGallery = Utils.findRequiredViewAsType(source, R.id.dk, "field 'ivIconGallery'", ImageView.class);
        target.ivIconCamera = Utils.findRequiredViewAsType(source, R.id.dc, "field 'ivIconCamera'", ImageView.class);
        target.zbScanner = Utils.findRequiredViewAsType(source, R.id.ln, "field 'zbScanner'", ZBarScannerViewCustom.class);
        target.sbZoom = Utils.findRequiredViewAsType(source, R.id.hx, "field 'sbZoom'", SeekBar.class);
        target.rlZoom = Utils.findRequiredViewAsType(source, R.id.ho, "field 'rlZoom'", RelativeLayout.class);
        // The container needs a click listener as well as a field, so it is fetched as a plain
        // View first and cast separately.
        view = Utils.findRequiredView(source, R.id.h2, "field 'rlIconFlash' and method 'onViewClicked'");
        target.rlIconFlash = Utils.castView(view, R.id.h2, "field 'rlIconFlash'", RelativeLayout.class);
        viewIconFlash = view;
        // ButterKnife's debouncing listener drops a click that arrives while another such click is
        // still pending, so rapid taps trigger one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.h7, "field 'rlIconZoom' and method 'onViewClicked'");
        target.rlIconZoom = Utils.castView(view, R.id.h7, "field 'rlIconZoom'", RelativeLayout.class);
        viewIconZoom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.h3, "field 'rlIconGallery' and method 'onViewClicked'");
        target.rlIconGallery = Utils.castView(view, R.id.h3, "field 'rlIconGallery'", RelativeLayout.class);
        viewIconGallery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.h1, "field 'rlIconCamera' and method 'onViewClicked'");
        target.rlIconCamera = Utils.castView(view, R.id.h1, "field 'rlIconCamera'", RelativeLayout.class);
        viewIconCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Colors are resolved against the inflated view's context, filling the fields declared
        // with BindColor.
        Context context = source.getContext();
        target.colorIconActive = ContextCompat.getColor(context, R.color.am);
        target.colorIconNotActive = ContextCompat.getColor(context, R.color.an);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanFragment target = this.target;
        // A second unbind call fails fast instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields below, so a failure partway through still leaves the binding
        // marked as cleared.
        this.target = null;

        target.ivIconFlash = null;
        target.ivIconZoom = null;
        target.ivIconGallery = null;
        target.ivIconCamera = null;
        target.zbScanner = null;
        target.sbZoom = null;
        target.rlZoom = null;
        target.rlIconFlash = null;
        target.rlIconZoom = null;
        target.rlIconGallery = null;
        target.rlIconCamera = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping it reachable.
        viewIconFlash.setOnClickListener(null);
        viewIconFlash = null;
        viewIconZoom.setOnClickListener(null);
        viewIconZoom = null;
        viewIconGallery.setOnClickListener(null);
        viewIconGallery = null;
        viewIconCamera.setOnClickListener(null);
        viewIconCamera = null;
    }
}
