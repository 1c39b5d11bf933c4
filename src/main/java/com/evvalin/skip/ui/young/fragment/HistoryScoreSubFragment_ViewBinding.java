/*
 * Fills the history-score fragment's three view fields from the root view it is given, and clears
 * them in unbind(). Only the constructor that takes an explicit root exists, so the caller must
 * pass the fragment's inflated view. A missing id or wrong widget type makes the lookup throw,
 * naming the field.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class HistoryScoreSubFragment_ViewBinding implements Unbinder {
  private HistoryScoreSubFragment target;

  @UiThread
  public HistoryScoreSubFragment_ViewBinding(HistoryScoreSubFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
    target.fenleiRecycle = Utils.findRequiredViewAsType(source, R.id.fenlei_recycle, "field 'fenleiRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryScoreSubFragment target = this.target;
    // A second unbind() throws, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any callback that still touches
    // them would fail.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.fenleiRecycle = null;
  }
}
