/*
 * Assigns AdsFullActivity's four view fields from a view tree and clears them again. The
 * constructor looks up each id in source and fails if a view is missing or of the wrong type.
 * unbind may run only once.
 */
package com.galveza.qrcode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class AdsFullActivity_ViewBinding implements Unbinder {
  private AdsFullActivity target;

  @UiThread
  public AdsFullActivity_ViewBinding(AdsFullActivity target, View source) {
    this.target = target;

    target.ivBgAdsFull = Utils.findRequiredViewAsType(source, R.id.d1, "field 'ivBgAdsFull'", ImageView.class);
    target.imgCloseFull = Utils.findRequiredViewAsType(source, R.id.ct, "field 'imgCloseFull'", ImageView.class);
    target.tvTimeAdsFull = Utils.findRequiredViewAsType(source, R.id.l1, "field 'tvTimeAdsFull'", TextView.class);
    target.rlAdsFull = Utils.findRequiredViewAsType(source, R.id.gi, "field 'rlAdsFull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsFullActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgAdsFull = null;
    target.imgCloseFull = null;
    target.tvTimeAdsFull = null;
    target.rlAdsFull = null;
  }
}
