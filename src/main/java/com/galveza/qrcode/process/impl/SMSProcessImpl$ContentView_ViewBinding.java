/*
 * Binds the four TextViews of SMSProcessImpl.ContentView, one per id, from the inflated source
 * view, and unbind releases all four with the stored target.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class SMSProcessImpl$ContentView_ViewBinding implements Unbinder {
  private SMSProcessImpl.ContentView target;

  @UiThread
  public SMSProcessImpl$ContentView_ViewBinding(SMSProcessImpl.ContentView target, View source) {
    this.target = target;

    // All four lookups are required, so the source must contain every id even though the message
    // and FaceTime views are shown only for some content.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvFacetimeNumber = Utils.findRequiredViewAsType(source, R.id.tv_facetime_number, "field 'tvFacetimeNumber'", TextView.class);
    target.tvFacetimeEmail = Utils.findRequiredViewAsType(source, R.id.tv_facetime_email, "field 'tvFacetimeEmail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMSProcessImpl.ContentView target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvMessage = null;
    target.tvFacetimeNumber = null;
    target.tvFacetimeEmail = null;
  }
}
