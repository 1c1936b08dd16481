/*
 * Binds ClearDataDialog's message and its two buttons, and sends both button clicks to the
 * dialog's onViewClicked with the clicked view so it can branch on the id. unbind reverses this
 * and refuses a second call.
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

public class ClearDataDialog_ViewBinding implements Unbinder {
  private ClearDataDialog target;

  /**
   * Held, along with yesClearView, so unbind can remove the click listeners after the dialog's
   * fields are cleared.
   */
  private View noClearView;

  private View yesClearView;

  @UiThread
  public ClearDataDialog_ViewBinding(ClearDataDialog target, View source) {
    this.target = target;

    View view;
    target.tvClearData = Utils.findRequiredViewAsType(source, R.id.k4, "field 'tvClearData'", TextView.class);
    // The description string appears in the exception if the view is missing, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.ak, "field 'btnNoClear' and method 'onViewClicked'");
    target.btnNoClear = Utils.castView(view, R.id.ak, "field 'btnNoClear'", TextView.class);
    noClearView = view;
    // Debounced so a rapid double tap on either button produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.as, "field 'btnYesClear' and method 'onViewClicked'");
    target.btnYesClear = Utils.castView(view, R.id.as, "field 'btnYesClear'", TextView.class);
    yesClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearDataDialog target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of dereferencing
    // listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClearData = null;
    target.btnNoClear = null;
    target.btnYesClear = null;

    noClearView.setOnClickListener(null);
    noClearView = null;
    yesClearView.setOnClickListener(null);
    yesClearView = null;
  }
}
