package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSkipRopeActivityFragment_ViewBinding implements Unbinder {
  private BaseSkipRopeActivityFragment target;

  @UiThread
  public BaseSkipRopeActivityFragment_ViewBinding(final BaseSkipRopeActivityFragment target, View source) {
    this.target = target;

    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSkipRopeActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.rcy_view = null;
  }
}
