/*
 * Looks up the fragment's views in a source view, assigns them to the fragment's fields, and
 * routes clicks on the shaixuan layout to clickShaiXuan. unbind reverses this by clearing the
 * fields and detaching the listener.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.skip.R;

public class ZhiShiFragment_ViewBinding implements Unbinder {
  private ZhiShiFragment target;

  /**
   * Kept so unbind can still reach this view after target.shaixuanLayout is nulled.
   */
  private View shaixuanLayoutView;

  @UiThread
  public ZhiShiFragment_ViewBinding(final ZhiShiFragment target, View source) {
    this.target = target;

    target.fenleiRecycle = Utils.findRequiredViewAsType(source, R.id.fenlei_recycle, "field 'fenleiRecycle'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.shaixuan_layout, "field 'shaixuanLayout' and method 'clickShaiXuan'");
    target.shaixuanLayout = Utils.castView(view, R.id.shaixuan_layout, "field 'shaixuanLayout'", LinearLayout.class);
    shaixuanLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickShaiXuan();
      }
    });
    target.fenleiLayout = Utils.findRequiredViewAsType(source, R.id.fenlei_layout, "field 'fenleiLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'mSwipeRefreshLayout'", UltimateRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiShiFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenleiRecycle = null;
    target.shaixuanLayout = null;
    target.fenleiLayout = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;

    // Uses the saved view because the fragment's field was nulled above.
    shaixuanLayoutView.setOnClickListener(null);
    shaixuanLayoutView = null;
  }
}
