/*
 * Wires NotFoundActivity's annotated fields and click handler to views in an inflated hierarchy,
 * and undoes that wiring on unbind. The constructor looks up each required view by id, casts it to
 * the field's type, and attaches a debouncing listener that forwards to onViewClicked. unbind
 * nulls the activity fields and detaches those listeners.
 */
package com.galveza.qrcode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class NotFoundActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it as the flag that tells a first call from a
     * repeated one.
     */
    private NotFoundActivity target;
    private View closeView;
    private View againView;

    @UiThread
    public NotFoundActivity_ViewBinding(final NotFoundActivity target, View source) {
        this.target = target;
        // findRequiredView throws, with this description, when the id is absent, so a layout
        // missing the view fails at bind time rather than on first use.
        View view = Utils.findRequiredView(source, R.id.d7, "field 'ivCloseNotFound' and method 'onViewClicked'");
        target.ivCloseNotFound = Utils.castView(view, R.id.d7, "field 'ivCloseNotFound'", ImageView.class);
        // The view is kept here so unbind can still remove its listener after the activity field
        // has been cleared.
        this.closeView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on another, so a quick
        // double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAdsDialogNotFound = Utils.findRequiredViewAsType(source, R.id.gh, "field 'rlAdsDialogNotFound'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.jy, "field 'tvAgainNotFound' and method 'onViewClicked'");
        target.tvAgainNotFound = Utils.castView(view, R.id.jy, "field 'tvAgainNotFound'", TextView.class);
        this.againView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call clears target, so any later call skips this block and reaches the throw
        // below.
        NotFoundActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivCloseNotFound = null;
            target.rlAdsDialogNotFound = null;
            target.tvAgainNotFound = null;
            // Listeners are detached so the views stop calling into the activity once it is
            // unbound.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.againView.setOnClickListener(null);
            this.againView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
