/*
 * Wires the settings screen's views into SettingActivity and later undoes that wiring. The
 * constructor looks up each view by id in the given root and stores it on the activity's fields.
 * For seven clickable views it also keeps its own reference and attaches a debounced listener that
 * passes the clicked view to target.onViewClicked. unbind may run only once after construction: it
 * nulls the activity's view fields, then detaches the listeners through the saved references.
 */
package com.galveza.qrcode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Kept apart from the activity field so unbind can still reach the view to remove its listener
   * after the activity field has been nulled; the six other view fields below serve the same
   * purpose.
   */
  private View viewIconToolbarLeft;

  private View viewIconToolbarRight;

  private View viewPrivacyPolicy;

  private View viewShare;

  private View viewRate;

  private View viewRecommend;

  private View viewAbout;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the layout lacks this id, ButterKnife throws instead of returning null,
    // so the listener below always has a view to attach to.
    view = Utils.findRequiredView(source, R.id.dw, "field 'ivIconToolbarLeft' and method 'onViewClicked'");
    target.ivIconToolbarLeft = Utils.castView(view, R.id.dw, "field 'ivIconToolbarLeft'", ImageView.class);
    viewIconToolbarLeft = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. Every clickable view
    // here passes itself as v, so onViewClicked can branch on which view was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookup: the field stays null when the layout has no view with this id, so
    // SettingActivity has to check tvNameToolbar and the other optional fields before using them.
    target.tvNameToolbar = Utils.findOptionalViewAsType(source, R.id.km, "field 'tvNameToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dx, "field 'ivIconToolbarRight' and method 'onViewClicked'");
    target.ivIconToolbarRight = Utils.castView(view, R.id.dx, "field 'ivIconToolbarRight'", ImageView.class);
    viewIconToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchVibrate = Utils.findOptionalViewAsType(source, R.id.j7, "field 'switchVibrate'", SwitchCompat.class);
    target.llVibrate = Utils.findOptionalViewAsType(source, R.id.f4, "field 'llVibrate'", RelativeLayout.class);
    target.switchSound = Utils.findOptionalViewAsType(source, R.id.j6, "field 'switchSound'", SwitchCompat.class);
    target.llSound = Utils.findOptionalViewAsType(source, R.id.ez, "field 'llSound'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et, "field 'llPrivacyPolicy' and method 'onViewClicked'");
    target.llPrivacyPolicy = Utils.castView(view, R.id.et, "field 'llPrivacyPolicy'", LinearLayout.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ey, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ey, "field 'llShare'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.eu, "field 'llRate' and method 'onViewClicked'");
    target.llRate = Utils.castView(view, R.id.eu, "field 'llRate'", LinearLayout.class);
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev, "field 'llRecommend' and method 'onViewClicked'");
    target.llRecommend = Utils.castView(view, R.id.ev, "field 'llRecommend'", LinearLayout.class);
    viewRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ei, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ei, "field 'llAbout'", LinearLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlAdsSetting = Utils.findOptionalViewAsType(source, R.id.gj, "field 'rlAdsSetting'", RelativeLayout.class);
    // This is not a view binding: the string resource is read once through the root view's context
    // at bind time.
    target.sSettings = source.getContext().getResources().getString(R.string.ey);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the saved views after they were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any other field is touched.
    this.target = null;

    target.ivIconToolbarLeft = null;
    target.tvNameToolbar = null;
    target.ivIconToolbarRight = null;
    target.switchVibrate = null;
    target.llVibrate = null;
    target.switchSound = null;
    target.llSound = null;
    target.llPrivacyPolicy = null;
    target.llShare = null;
    target.llRate = null;
    target.llRecommend = null;
    target.llAbout = null;
    target.rlAdsSetting = null;

    // Listeners are removed so these views no longer hold the anonymous listeners, each of which
    // captures the activity.
    viewIconToolbarLeft.setOnClickListener(null);
    viewIconToolbarLeft = null;
    viewIconToolbarRight.setOnClickListener(null);
    viewIconToolbarRight = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
