/*
 * Connects MapProcessImpl.ContentView to its inflated layout: the constructor finds
 * R.id.tv_content in source and stores it in tvContent, and unbind clears that field and the
 * stored target.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class MapProcessImpl$ContentView_ViewBinding implements Unbinder {
  private MapProcessImpl.ContentView target;

  @UiThread
  public MapProcessImpl$ContentView_ViewBinding(MapProcessImpl.ContentView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapProcessImpl.ContentView target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
