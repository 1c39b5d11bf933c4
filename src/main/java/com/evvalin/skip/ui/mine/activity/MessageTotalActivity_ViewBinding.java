/*
 * Binds the toolbar, list and refresh layout of MessageTotalActivity to its fields, searching
 * either the window or a given root view. unbind nulls the fields so the activity no longer refers
 * to those views, and it can succeed only once.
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

public class MessageTotalActivity_ViewBinding implements Unbinder {
  private MessageTotalActivity target;

  @UiThread
  public MessageTotalActivity_ViewBinding(MessageTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageTotalActivity_ViewBinding(MessageTotalActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes this lookup throw, so the binding fails at
    // construction instead of leaving a field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'toolbar'", ToolbarWithBackRightProgress.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.com_rcy_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.com_sm_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTotalActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
