/*
 * Assigns the favorites list and its empty-state layout from the fragment's view; unbind sets both
 * to null and throws IllegalStateException if called again.
 */
package com.galveza.qrcode.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    private FavoriteFragment target;

    @UiThread
    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        target.rvFavorites = Utils.findRequiredViewAsType(source, R.id.hq, "field 'rvFavorites'", RecyclerView.class);
        target.rlNoDataFavorites = Utils.findRequiredViewAsType(source, R.id.h9, "field 'rlNoDataFavorites'", RelativeLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        FavoriteFragment target = this.target;
        // target is nulled before the fields, so a repeat call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFavorites = null;
        target.rlNoDataFavorites = null;

    }
}
