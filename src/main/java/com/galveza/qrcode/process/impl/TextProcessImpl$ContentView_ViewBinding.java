/*
 * Assigns R.id.tv_content from source to TextProcessImpl.ContentView.tvContent at construction and
 * clears it on unbind, so the holder drops its view reference.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class TextProcessImpl$ContentView_ViewBinding implements Unbinder {
  private TextProcessImpl.ContentView target;

  /**
   * Annotated to be called on the UI thread, like the view code it touches.
   */
  @UiThread
  public TextProcessImpl$ContentView_ViewBinding(TextProcessImpl.ContentView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextProcessImpl.ContentView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
