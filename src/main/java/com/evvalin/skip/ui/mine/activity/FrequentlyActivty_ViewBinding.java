/*
 * Binds the three views that FrequentlyActivty needs to its fields, and clears them again. The
 * one-argument constructor searches the activity's whole window, while the two-argument one
 * searches a given root view. unbind can succeed only once for each binding.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;

public class FrequentlyActivty_ViewBinding implements Unbinder {
  private FrequentlyActivty target;

  @UiThread
  public FrequentlyActivty_ViewBinding(FrequentlyActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FrequentlyActivty_ViewBinding(FrequentlyActivty target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three ids or construction fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbar'", ToolbarWithBackRightProgress.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.com_rcy_view, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.com_sm_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentlyActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
