/*
 * Connects HistoryCreateActivity's annotated fields to views found by id in a source view, and
 * routes clicks on three containers to the activity's handlers. The constructor fills each field,
 * failing if a required id is missing or holds the wrong view type. It also keeps the three
 * clickable views so that unbind can detach their listeners. unbind sets every field and listener
 * to null and may run only once; a second call throws.
 */
package com.galveza.qrcode.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galveza.qrcode.R;
import com.mancj.materialsearchbar.MaterialSearchBar;

public class HistoryCreateActivity_ViewBinding implements Unbinder {
  private HistoryCreateActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View rlIconToolbarLeftView;

  private View rlIconToolbarRightView;

  private View rlClearHistoryView;

  @UiThread
  public HistoryCreateActivity_ViewBinding(final HistoryCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the field's declared type; the quoted text names the field in the
    // failure message.
    target.ivIconToolbarLeft = Utils.findRequiredViewAsType(source, R.id.dw, "field 'ivIconToolbarLeft'", ImageView.class);
    target.tvNameToolbar = Utils.findRequiredViewAsType(source, R.id.km, "field 'tvNameToolbar'", TextView.class);
    target.ivIconToolbarRight = Utils.findRequiredViewAsType(source, R.id.dx, "field 'ivIconToolbarRight'", ImageView.class);
    // Both toolbar containers share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.h5, "field 'rlIconToolbarLeft' and method 'onViewClicked'");
    target.rlIconToolbarLeft = Utils.castView(view, R.id.h5, "field 'rlIconToolbarLeft'", RelativeLayout.class);
    rlIconToolbarLeftView = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.h6, "field 'rlIconToolbarRight' and method 'onViewClicked'");
    target.rlIconToolbarRight = Utils.castView(view, R.id.h6, "field 'rlIconToolbarRight'", RelativeLayout.class);
    rlIconToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.searchHistoryCreate = Utils.findRequiredViewAsType(source, R.id.ic, "field 'searchHistoryCreate'", MaterialSearchBar.class);
    // The clear container is both stored in a field and wired to onClickClear.
    view = Utils.findRequiredView(source, R.id.gp, "field 'rlClearHistory' and method 'onClickClear'");
    target.rlClearHistory = Utils.castView(view, R.id.gp, "field 'rlClearHistory'", RelativeLayout.class);
    rlClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClear();
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.hh, "field 'rlSearch'", RelativeLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.hr, "field 'rvHistory'", RecyclerView.class);
    target.rlNoDataHistory = Utils.findRequiredViewAsType(source, R.id.h_, "field 'rlNoDataHistory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCreateActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconToolbarLeft = null;
    target.tvNameToolbar = null;
    target.ivIconToolbarRight = null;
    target.rlIconToolbarLeft = null;
    target.rlIconToolbarRight = null;
    target.searchHistoryCreate = null;
    target.rlClearHistory = null;
    target.rlSearch = null;
    target.rvHistory = null;
    target.rlNoDataHistory = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    rlIconToolbarLeftView.setOnClickListener(null);
    rlIconToolbarLeftView = null;
    rlIconToolbarRightView.setOnClickListener(null);
    rlIconToolbarRightView = null;
    rlClearHistoryView.setOnClickListener(null);
    rlClearHistoryView = null;
  }
}
