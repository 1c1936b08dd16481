/*
 * Finds LocationDialog's close icon, stores it in the dialog and sends debounced clicks to
 * onViewClicked. unbind clears the field and the listener, and it fails if called twice.
 */
package com.galveza.qrcode.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class LocationDialog_ViewBinding implements Unbinder {
  private LocationDialog target;

  private View closeView;

  @UiThread
  public LocationDialog_ViewBinding(LocationDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with this description at bind time.
    view = Utils.findRequiredView(source, R.id.d5, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.d5, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationDialog target = this.target;
    // Clearing target first makes a repeated unbind throw before it touches the already-nulled
    // closeView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
