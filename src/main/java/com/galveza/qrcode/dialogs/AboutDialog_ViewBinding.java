/*
 * Wires an AboutDialog to its inflated layout for ButterKnife. The constructor finds the version
 * label and two clickable text views, sends clicks on both views to the dialog's onViewClicked,
 * and fills the version string from resources. unbind clears those references and listeners, and
 * it may run only once.
 */
package com.galveza.qrcode.dialogs;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class AboutDialog_ViewBinding implements Unbinder {
  private AboutDialog target;

  /**
   * Kept, along with checkUpdateView, so unbind can detach the listeners after the target's fields
   * are nulled.
   */
  private View closeAboutView;

  private View checkUpdateView;

  @UiThread
  public AboutDialog_ViewBinding(AboutDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout, so a layout change fails at bind time rather than later.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.l9, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.k5, "field 'tvCloseAbout' and method 'onViewClicked'");
    target.tvCloseAbout = Utils.castView(view, R.id.k5, "field 'tvCloseAbout'", TextView.class);
    closeAboutView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a double
    // tap fires onViewClicked once. The clicked view is passed on so the dialog can tell its two
    // buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad, "field 'btnCheckUpdate' and method 'onViewClicked'");
    target.btnCheckUpdate = Utils.castView(view, R.id.ad, "field 'btnCheckUpdate'", TextView.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });

    Context context = source.getContext();
    target.version = context.getResources().getString(R.string.g1);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDialog target = this.target;
    // Nulling target first makes any second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.tvCloseAbout = null;
    target.btnCheckUpdate = null;

    closeAboutView.setOnClickListener(null);
    closeAboutView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
