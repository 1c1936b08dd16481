/*
 * Links EditQRActivity to its layout. It assigns all nine view fields and routes clicks on both
 * toolbar icons to onViewClicked through a DebouncingOnClickListener, which ignores rapid repeat
 * clicks. Those two views are kept in fields of the binding so unbind can remove their listeners.
 * btnUpdateQr is bound only as a field, and its click handling is set by the activity itself. Each
 * lookup requires that the id exists and has the stated type; otherwise binding fails at once.
 * unbind clears every field and detaches both listeners. A second call throws.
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

public class EditQRActivity_ViewBinding implements Unbinder {
  private EditQRActivity target;

  private View viewIconToolbarLeft;

  private View viewIconToolbarRight;

  @UiThread
  public EditQRActivity_ViewBinding(final EditQRActivity target, View source) {
    this.target = target;

    View view;
    target.ivIconToolbarLeft = Utils.findRequiredViewAsType(source, R.id.dw, "field 'ivIconToolbarLeft'", ImageView.class);
    // One lookup gives both the typed field and the view kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.h5, "field 'rlIconToolbarLeft' and method 'onViewClicked'");
    target.rlIconToolbarLeft = Utils.castView(view, R.id.h5, "field 'rlIconToolbarLeft'", RelativeLayout.class);
    viewIconToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view on so that onViewClicked can switch on its id.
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
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.da, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.l6, "field 'tvTitle'", TextView.class);
    target.rlContainerEditQr = Utils.findRequiredViewAsType(source, R.id.gt, "field 'rlContainerEditQr'", RelativeLayout.class);
    // No listener is attached here. The activity's setupViews sets the update button's click
    // handler itself.
    target.btnUpdateQr = Utils.findRequiredViewAsType(source, R.id.ar, "field 'btnUpdateQr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any second unbind fail at the check above.
    this.target = null;

    target.ivIconToolbarLeft = null;
    target.rlIconToolbarLeft = null;
    target.tvNameToolbar = null;
    target.ivIconToolbarRight = null;
    target.rlIconToolbarRight = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.rlContainerEditQr = null;
    target.btnUpdateQr = null;

    // Detaching these listeners stops the toolbar views from calling the activity once it is
    // unbound.
    viewIconToolbarLeft.setOnClickListener(null);
    viewIconToolbarLeft = null;
    viewIconToolbarRight.setOnClickListener(null);
    viewIconToolbarRight = null;
  }
}
