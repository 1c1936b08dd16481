/*
 * Assigns the history list, clear row, search bar and empty-state layout from the fragment's view,
 * and gives the clear row a debouncing click listener that calls onViewClicked. unbind nulls the
 * four fields, removes that listener and throws if called a second time.
 */
package com.galveza.qrcode.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

public class HistoryFragment_ViewBinding implements Unbinder {
    private HistoryFragment target;

    /**
     * Kept so unbind can detach the listener set on it.
     */
    private View clearView;

    @UiThread
    public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
        this.target = target;

        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.hr, "field 'rvHistory'", RecyclerView.class);
        // Looking the view up once and then casting it lets the same view serve as both the field
        // and the click target.
        clearView = Utils.findRequiredView(source, R.id.go, "field 'rlClear' and method 'onViewClicked'");
        target.rlClear = Utils.castView(clearView, R.id.go, "field 'rlClear'", RelativeLayout.class);
        // Fast repeated taps are debounced, so one burst opens a single clear dialog.
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.searchBarQr = Utils.findRequiredViewAsType(source, R.id.i8, "field 'searchBarQr'", MaterialSearchBar.class);
        target.rlNoDataHistory = Utils.findRequiredViewAsType(source, R.id.h_, "field 'rlNoDataHistory'", RelativeLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        HistoryFragment target = this.target;
        // target is cleared before the fields, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHistory = null;
        target.rlClear = null;
        target.searchBarQr = null;
        target.rlNoDataHistory = null;

        // Detaching the listener drops its hold on the fragment.
        clearView.setOnClickListener(null);
        clearView = null;

    }
}
