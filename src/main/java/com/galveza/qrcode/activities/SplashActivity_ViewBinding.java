/*
 * Binds SplashActivity's views by id and routes two of them to click handlers: the start button to
 * onButtonStartClicked and the policy link to onPrivacyPolicyClicked. Those two are required
 * lookups. Their views are also kept here so unbind can detach the debounced listeners after
 * nulling the activity's six view fields. The two image views, the policy text and the policy
 * container are optional lookups and may stay null.
 */
package com.galveza.qrcode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * These are saved views for the two click targets; unbind uses them rather than the activity
   * fields it has already cleared.
   */
  private View viewStartSplash;

  private View viewPolicyClick;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivBgSplash = Utils.findOptionalViewAsType(source, R.id.d3, "field 'ivBgSplash'", ImageView.class);
    target.ivIconSplash = Utils.findOptionalViewAsType(source, R.id.dv, "field 'ivIconSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aq, "field 'btnStartSplash' and method 'onButtonStartClicked'");
    target.btnStartSplash = Utils.castView(view, R.id.aq, "field 'btnStartSplash'", Button.class);
    viewStartSplash = view;
    // The handlers here take no view argument, because each clickable view has its own method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonStartClicked();
      }
    });
    target.tvPolicy = Utils.findOptionalViewAsType(source, R.id.kr, "field 'tvPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ks, "field 'tvPolicyClick' and method 'onPrivacyPolicyClicked'");
    target.tvPolicyClick = Utils.castView(view, R.id.ks, "field 'tvPolicyClick'", TextView.class);
    viewPolicyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyPolicyClicked();
      }
    });
    target.llPolicy = Utils.findOptionalViewAsType(source, R.id.es, "field 'llPolicy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgSplash = null;
    target.ivIconSplash = null;
    target.btnStartSplash = null;
    target.tvPolicy = null;
    target.tvPolicyClick = null;
    target.llPolicy = null;

    viewStartSplash.setOnClickListener(null);
    viewStartSplash = null;
    viewPolicyClick.setOnClickListener(null);
    viewPolicyClick = null;
  }
}
