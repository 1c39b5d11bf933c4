/*
 * Connects a HuodongFragment's view fields to the views in its layout, and later disconnects them.
 * The constructor looks up four required views by id and casts each one to its field's type.
 * unbind must come after that: it nulls the same four fields and may run only once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sak.ultilviewlib.UltimateRefreshView;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R.ViewIds;

public class HuodongFragment_ViewBinding implements Unbinder {
  private HuodongFragment target;

  @UiThread
  public HuodongFragment_ViewBinding(HuodongFragment target, View source) {
    this.target = target;

    // If the id is absent or the view has a different type, this throws, and the quoted text names
    // the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.rv_layout_swipe_to_refresh, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, ViewIds.swipeLayout_layout_swipe_to_refresh, "field 'mSwipeRefreshLayout'", UltimateRefreshView.class);
    target.progress = Utils.findRequiredViewAsType(source, ViewIds.progress_fragment_fragment_find_list, "field 'progress'", ProgressbarLayout.class);
    target.fenleiRecycle = Utils.findRequiredViewAsType(source, ViewIds.fenlei_recycle, "field 'fenleiRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuodongFragment target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.progress = null;
    target.fenleiRecycle = null;
  }
}
