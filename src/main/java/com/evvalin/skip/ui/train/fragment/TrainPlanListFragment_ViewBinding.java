/*
 * Binds a TrainPlanListFragment's recycler view, swipe-refresh container and progress view by
 * resource id, each cast to its field type; unbind nulls those same three fields and works only
 * once, throwing on a second call.
 */
package com.evvalin.skip.ui.train.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;

public class TrainPlanListFragment_ViewBinding implements Unbinder {
  private TrainPlanListFragment target;

  @UiThread
  public TrainPlanListFragment_ViewBinding(TrainPlanListFragment target, View source) {
    this.target = target;

    // No listeners are attached here, so unbind has nothing to detach beyond nulling fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout_swipe_to_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout_layout_swipe_to_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_fragment_fragment_train_plan_list, "field 'progress'", ProgressbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPlanListFragment target = this.target;
    // A repeated unbind is caught because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progress = null;
  }
}
