/*
 * Links CreateQRActivity to its layout. It assigns the thirteen view fields and the three resource
 * strings, and routes clicks to the activity. The toolbar icons (h5, h6) and the allow button (ac)
 * get a DebouncingOnClickListener, which ignores rapid repeat clicks. Both icons call
 * onViewClicked and the button calls onClickPermission. Those three views are also kept in fields
 * of the binding so unbind can remove their listeners. unbind clears every assigned view field and
 * detaches the listeners, and may be called only once.
 */
package com.galveza.qrcode.activities;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class CreateQRActivity_ViewBinding implements Unbinder {
  private CreateQRActivity target;

  /**
   * Kept after binding only so unbind can remove its listener.
   */
  private View viewIconToolbarLeft;

  private View viewIconToolbarRight;

  private View viewAllow;

  @UiThread
  public CreateQRActivity_ViewBinding(final CreateQRActivity target, View source) {
    this.target = target;

    View view;
    target.ivIconToolbarLeft = Utils.findRequiredViewAsType(source, R.id.dw, "field 'ivIconToolbarLeft'", ImageView.class);
    // One lookup serves two purposes: castView checks the type for the field, and the same view is
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.h5, "field 'rlIconToolbarLeft' and method 'onViewClicked'");
    target.rlIconToolbarLeft = Utils.castView(view, R.id.h5, "field 'rlIconToolbarLeft'", RelativeLayout.class);
    viewIconToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on so that onViewClicked can choose its branch by id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvNameToolbar = Utils.findRequiredViewAsType(source, R.id.km, "field 'tvNameToolbar'", TextView.class);
    target.ivIconToolbarRight = Utils.findRequiredViewAsType(source, R.id.dx, "field 'ivIconToolbarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.h6, "field 'rlIconToolbarRight' and method 'onViewClicked'");
    target.rlIconToolbarRight = Utils.castView(view, R.id.h6, "field 'rlIconToolbarRight'", RelativeLayout.class);
    viewIconToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlContainerCreateQr = Utils.findRequiredViewAsType(source, R.id.gs, "field 'rlContainerCreateQr'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.da, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.l6, "field 'tvTitle'", TextView.class);
    target.btnCreateQr = Utils.findRequiredViewAsType(source, R.id.ag, "field 'btnCreateQr'", TextView.class);
    target.scrollContainerCreateQr = Utils.findRequiredViewAsType(source, R.id.i4, "field 'scrollContainerCreateQr'", ScrollView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.ko, "field 'tvPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac, "field 'btnAllow' and method 'onClickPermission'");
    target.btnAllow = Utils.castView(view, R.id.ac, "field 'btnAllow'", TextView.class);
    viewAllow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onClickPermission takes no argument, so the clicked view is dropped.
        target.onClickPermission();
      }
    });
    target.rlPermissionMap = Utils.findRequiredViewAsType(source, R.id.hd, "field 'rlPermissionMap'", RelativeLayout.class);

    // The strings are read from the resources of the bound view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.sCreateQR = res.getString(R.string.bn);
    target.sAllowPermission = res.getString(R.string.ah);
    target.sGoToSettings = res.getString(R.string.c8);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the line above.
    this.target = null;

    target.ivIconToolbarLeft = null;
    target.rlIconToolbarLeft = null;
    target.tvNameToolbar = null;
    target.ivIconToolbarRight = null;
    target.rlIconToolbarRight = null;
    target.rlContainerCreateQr = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.btnCreateQr = null;
    target.scrollContainerCreateQr = null;
    target.tvPermission = null;
    target.btnAllow = null;
    target.rlPermissionMap = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    viewIconToolbarLeft.setOnClickListener(null);
    viewIconToolbarLeft = null;
    viewIconToolbarRight.setOnClickListener(null);
    viewIconToolbarRight = null;
    viewAllow.setOnClickListener(null);
    viewAllow = null;
  }
}
