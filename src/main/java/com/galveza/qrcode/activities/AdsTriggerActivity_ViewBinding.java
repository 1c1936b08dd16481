/*
 * Assigns the four view fields of AdsTriggerActivity from a view tree and clears them again later.
 * Each lookup requires that the id exists and that its view has the stated type; otherwise binding
 * fails at once.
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

public class AdsTriggerActivity_ViewBinding implements Unbinder {
  private AdsTriggerActivity target;

  @UiThread
  public AdsTriggerActivity_ViewBinding(AdsTriggerActivity target, View source) {
    this.target = target;

    // The quoted description names the field in any error raised for this id.
    target.ivBgAdsTrigger = Utils.findRequiredViewAsType(source, R.id.d2, "field 'ivBgAdsTrigger'", ImageView.class);
    target.imgCloseTrigger = Utils.findRequiredViewAsType(source, R.id.cu, "field 'imgCloseTrigger'", ImageView.class);
    target.tvTimeAdsTrigger = Utils.findRequiredViewAsType(source, R.id.l2, "field 'tvTimeAdsTrigger'", TextView.class);
    target.rlAdsTrigger = Utils.findRequiredViewAsType(source, R.id.gk, "field 'rlAdsTrigger'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsTriggerActivity target = this.target;
    // Because target is cleared first, calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgAdsTrigger = null;
    target.imgCloseTrigger = null;
    target.tvTimeAdsTrigger = null;
    target.rlAdsTrigger = null;
  }
}
