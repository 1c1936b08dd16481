/*
 * Binds MainActivity's views, colors and strings by resource id, and routes clicks on eight of its
 * views to onViewClicked. The constructor looks up each view in the given source view: views with
 * a click binding go through findRequiredView plus castView, and the rest through
 * findOptionalViewAsType. It then resolves colors and strings from the source's context. The
 * clickable views are also kept in private fields so that unbind, allowed once, can remove their
 * listeners after nulling every view field on the activity.
 */
package com.galveza.qrcode.activities;

import android.content.Context;
import android.content.res.Resources;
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
import com.galveza.qrcode.views.ViewPagerCustom;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null here marks the bindings as already released.
     */
    private MainActivity target;

    /**
     * The eight view fields from here on are read only in unbind, which still needs them after the
     * activity's own fields are nulled.
     */
    private View viewCreate;

    private View viewHistory;

    private View viewAllow;

    private View viewScan;

    private View viewFavorites;

    private View viewToolbarLeft;

    private View viewToolbarRight;

    private View viewPremium;

    /**
     * The UiThread annotation marks that this must run on the main thread, since it reads views
     * and sets listeners.
     */
    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType leaves a field null when the id is missing from the layout, while
        // findRequiredView fails at once with an error built from the description string.
        target.rlPermission = Utils.findOptionalViewAsType(source, R.id.hc, "field 'rlPermission'", RelativeLayout.class);
        // The description string is used only in the error message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.af, "field 'btnCreate' and method 'onViewClicked'");
        target.btnCreate = Utils.castView(view, R.id.af, "field 'btnCreate'", RelativeLayout.class);
        viewCreate = view;
        // DebouncingOnClickListener drops further clicks until its re-enable runnable posted to
        // the main loop runs, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, because onViewClicked tells the buttons apart by
                // view.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aj, "field 'btnHistory' and method 'onViewClicked'");
        target.btnHistory = Utils.castView(view, R.id.aj, "field 'btnHistory'", RelativeLayout.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconToolbarLeft = Utils.findOptionalViewAsType(source, R.id.dw, "field 'ivIconToolbarLeft'", ImageView.class);
        target.tvNameToolbar = Utils.findOptionalViewAsType(source, R.id.km, "field 'tvNameToolbar'", TextView.class);
        target.ivIconToolbarRight = Utils.findOptionalViewAsType(source, R.id.dx, "field 'ivIconToolbarRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ac, "field 'btnAllow' and method 'onViewClicked'");
        target.btnAllow = Utils.castView(view, R.id.ac, "field 'btnAllow'", TextView.class);
        viewAllow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconScan = Utils.findOptionalViewAsType(source, R.id.ds, "field 'ivIconScan'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.am, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.am, "field 'btnScan'", RelativeLayout.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconHistory = Utils.findOptionalViewAsType(source, R.id.dl, "field 'ivIconHistory'", ImageView.class);
        target.ivIconFavorites = Utils.findOptionalViewAsType(source, R.id.dg, "field 'ivIconFavorites'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ah, "field 'btnFavorites' and method 'onViewClicked'");
        target.btnFavorites = Utils.castView(view, R.id.ah, "field 'btnFavorites'", RelativeLayout.class);
        viewFavorites = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivIconCreate = Utils.findOptionalViewAsType(source, R.id.dd, "field 'ivIconCreate'", ImageView.class);
        target.tvAppPermission = Utils.findOptionalViewAsType(source, R.id.k0, "field 'tvAppPermission'", TextView.class);
        target.tvPermission = Utils.findOptionalViewAsType(source, R.id.ko, "field 'tvPermission'", TextView.class);
        target.vpPage = Utils.findOptionalViewAsType(source, R.id.lh, "field 'vpPage'", ViewPagerCustom.class);
        target.llNavigationBottom = Utils.findOptionalViewAsType(source, R.id.eq, "field 'llNavigationBottom'", LinearLayout.class);
        target.rlScan = Utils.findOptionalViewAsType(source, R.id.hg, "field 'rlScan'", RelativeLayout.class);
        target.rlHistory = Utils.findOptionalViewAsType(source, R.id.gz, "field 'rlHistory'", RelativeLayout.class);
        target.rlFavorites = Utils.findOptionalViewAsType(source, R.id.gy, "field 'rlFavorites'", RelativeLayout.class);
        target.rlCreate = Utils.findOptionalViewAsType(source, R.id.gu, "field 'rlCreate'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.h5, "field 'rlIconToolbarLeft' and method 'onViewClicked'");
        target.rlIconToolbarLeft = Utils.castView(view, R.id.h5, "field 'rlIconToolbarLeft'", RelativeLayout.class);
        viewToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right toolbar icon and the premium icon both go to onViewClicked, where the right
        // icon's case falls through into the premium case.
        view = Utils.findRequiredView(source, R.id.h6, "field 'rlIconToolbarRight' and method 'onViewClicked'");
        target.rlIconToolbarRight = Utils.castView(view, R.id.h6, "field 'rlIconToolbarRight'", RelativeLayout.class);
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.h4, "field 'rlIconPremium' and method 'onViewClicked'");
        target.rlIconPremium = Utils.castView(view, R.id.h4, "field 'rlIconPremium'", RelativeLayout.class);
        viewPremium = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutAdBannerContainer = Utils.findOptionalViewAsType(source, R.id.e5, "field 'layoutAdBannerContainer'", RelativeLayout.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor selects the right platform call for the device's API level, while
        // strings are read straight from Resources.
        target.colorIconActive = ContextCompat.getColor(context, R.color.am);
        target.colorIconNotActive = ContextCompat.getColor(context, R.color.an);
        target.colorIconNavigationActive = ContextCompat.getColor(context, R.color.au);
        target.sScan = res.getString(R.string.ai);
        target.sHistory = res.getString(R.string.ct);
        target.sFavorites = res.getString(R.string.c4);
        target.sCreateQR = res.getString(R.string.bn);
        target.sAllowPermission = res.getString(R.string.ah);
        target.sGoToSettings = res.getString(R.string.c8);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of returning quietly, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references to the view tree; its color and
        // string fields are left unchanged.
        target.rlPermission = null;
        target.btnCreate = null;
        target.btnHistory = null;
        target.ivIconToolbarLeft = null;
        target.tvNameToolbar = null;
        target.ivIconToolbarRight = null;
        target.btnAllow = null;
        target.ivIconScan = null;
        target.btnScan = null;
        target.ivIconHistory = null;
        target.ivIconFavorites = null;
        target.btnFavorites = null;
        target.ivIconCreate = null;
        target.tvAppPermission = null;
        target.tvPermission = null;
        target.vpPage = null;
        target.llNavigationBottom = null;
        target.rlScan = null;
        target.rlHistory = null;
        target.rlFavorites = null;
        target.rlCreate = null;
        target.rlIconToolbarLeft = null;
        target.rlIconToolbarRight = null;
        target.rlIconPremium = null;
        target.layoutAdBannerContainer = null;

        // Listeners are removed through the stored views because the activity's fields were just
        // nulled; each removal also drops the anonymous listener that holds target.
        viewCreate.setOnClickListener(null);
        viewCreate = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewAllow.setOnClickListener(null);
        viewAllow = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewFavorites.setOnClickListener(null);
        viewFavorites = null;
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewPremium.setOnClickListener(null);
        viewPremium = null;
    }
}
