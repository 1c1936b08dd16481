/*
 * Connects CreateQRFragment's fields to its inflated view: the constructor looks up the grid and
 * the history row, hooks the row's clicks to onViewClicked, and reads fifteen label strings from
 * the view's resources. unbind clears the view fields and the listener but leaves the strings in
 * place.
 */
package com.galveza.qrcode.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateQRFragment_ViewBinding implements Unbinder {
    private CreateQRFragment target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View rlHistoryView;

    @UiThread
    public CreateQRFragment_ViewBinding(final CreateQRFragment target, View source) {
        this.target = target;

        // Fails at bind time, with the quoted field name in the message, if the layout has no view
        // with this id.
        target.rvQrCode = Utils.findRequiredViewAsType(source, R.id.hs, "field 'rvQrCode'", RecyclerView.class);
        rlHistoryView = Utils.findRequiredView(source, R.id.h0, "field 'rlHistoryCreate' and method 'onViewClicked'");
        target.rlHistoryCreate = Utils.castView(rlHistoryView, R.id.h0, "field 'rlHistoryCreate'", RelativeLayout.class);
        // The debouncing listener ignores a click that comes right after one it has just handled,
        // so a quick double tap opens the history screen once.
        rlHistoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Strings come from the inflated view's context, so they follow its configuration, such as
        // locale.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.sTextQR = res.getString(R.string.fr);
        target.sUrlQR = res.getString(R.string.fv);
        target.sEmailQR = res.getString(R.string.fb);
        target.sTelephoneQR = res.getString(R.string.fp);
        target.sContactQR = res.getString(R.string.f_);
        target.sBizcardQR = res.getString(R.string.f8);
        target.sVCardQR = res.getString(R.string.fx);
        target.sSMSQR = res.getString(R.string.fn);
        target.sMapQR = res.getString(R.string.fj);
        target.sPlayStoreQR = res.getString(R.string.fk);
        target.sItuneQR = res.getString(R.string.fh);
        target.sYoutubeQR = res.getString(R.string.fz);
        target.sFacebookQR = res.getString(R.string.fd);
        target.sTwitterQR = res.getString(R.string.ft);
        target.sInstagramQR = res.getString(R.string.ff);
    }

    @Override
    @CallSuper public void unbind() {
        CreateQRFragment target = this.target;
        // target is nulled before the fields below, so a second unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvQrCode = null;
        target.rlHistoryCreate = null;

        // Removing the listener drops the anonymous class's hold on the fragment.
        rlHistoryView.setOnClickListener(null);
        rlHistoryView = null;

    }
}
