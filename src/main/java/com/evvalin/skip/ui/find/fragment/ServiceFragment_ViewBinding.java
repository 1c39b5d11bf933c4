/*
 * Finds the six views ServiceFragment marks with @BindView under the given root and assigns them
 * to its fields. unbind() sets them back to null. Each lookup is required, so a missing id or a
 * view of the wrong class fails inside the constructor. No click handlers are wired, so this
 * binding keeps no view references of its own. The root must be passed in, since there is no
 * window-based constructor.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that call nulls it and hands the old
   * value to a local variable.
   */
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.fenleiRecycle = Utils.findRequiredViewAsType(source, R.id.fenlei_recycle, "field 'fenleiRecycle'", RecyclerView.class);
    target.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuan_layout, "field 'shaixuanLayout'", LinearLayout.class);
    target.fenleiLayout = Utils.findRequiredViewAsType(source, R.id.fenlei_layout, "field 'fenleiLayout'", LinearLayout.class);
    target.rvLayoutSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'rvLayoutSwipeToRefresh'", RecyclerView.class);
    target.swipeLayoutLayoutSwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'swipeLayoutLayoutSwipeToRefresh'", UltimateRefreshView.class);
    target.progressFragmentFragmentFindList = Utils.findRequiredViewAsType(source, R.id.progress_fragment_fragment_find_list, "field 'progressFragmentFragmentFindList'", ProgressbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // Calling unbind() twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fenleiRecycle = null;
    target.shaixuanLayout = null;
    target.fenleiLayout = null;
    target.rvLayoutSwipeToRefresh = null;
    target.swipeLayoutLayoutSwipeToRefresh = null;
    target.progressFragmentFragmentFindList = null;
  }
}
