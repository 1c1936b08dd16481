/*
 * Connects a SaveDataDialog to its layout. The constructor fetches the message view and the two
 * buttons into the dialog's fields and routes clicks on both buttons to the same onViewClicked
 * method, which tells them apart by view id. unbind clears the fields and detaches both listeners,
 * and it may be called only once.
 */
package com.galveza.qrcode.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class SaveDataDialog_ViewBinding implements Unbinder {
    private SaveDataDialog target;

    private View btnNoClearView;
    private View btnYesClearView;

    @UiThread
    public SaveDataDialog_ViewBinding(final SaveDataDialog target, View source) {
        this.target = target;

        target.tvClearData = Utils.findRequiredViewAsType(source, R.id.k4, "field 'tvClearData'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ak, "field 'btnNoClear' and method 'onViewClicked'");
        target.btnNoClear = Utils.castView(view, R.id.ak, "field 'btnNoClear'", TextView.class);
        this.btnNoClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view itself is passed on so the dialog can switch on its id. The
                // debouncing listener drops a repeat click that arrives before the first is
                // handled.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.as, "field 'btnYesClear' and method 'onViewClicked'");
        target.btnYesClear = Utils.castView(view, R.id.as, "field 'btnYesClear'", TextView.class);
        this.btnYesClearView = view;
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
        SaveDataDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvClearData = null;
        target.btnNoClear = null;
        target.btnYesClear = null;

        // Each button's listener is removed through the view kept here, since the dialog's fields
        // were just nulled.
        this.btnNoClearView.setOnClickListener(null);
        this.btnNoClearView = null;
        this.btnYesClearView.setOnClickListener(null);
        this.btnYesClearView = null;
    }
}
