/*
 * Looks up the title and content TextViews of PlaystoreProcessImpl.ContentView in source and
 * assigns them, and unbind clears both together with the stored target.
 */
package com.galveza.qrcode.process.impl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;

public class PlaystoreProcessImpl$ContentView_ViewBinding implements Unbinder {
  private PlaystoreProcessImpl.ContentView target;

  @UiThread
  public PlaystoreProcessImpl$ContentView_ViewBinding(PlaystoreProcessImpl.ContentView target,
      View source) {
    this.target = target;

    // Each lookup is required, so a source without tv_title or tv_content makes the constructor
    // throw.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaystoreProcessImpl.ContentView target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
