/*
 * Binds BaseFreeVideoCourseFragment's refresh layout and list fields to the views with the
 * matching ids in its layout, and nulls them on unbind. No click handlers are bound, so unbind
 * only clears the fields. A second unbind throws IllegalStateException.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class BaseFreeVideoCourseFragment_ViewBinding implements Unbinder {
  private BaseFreeVideoCourseFragment target;

  @UiThread
  public BaseFreeVideoCourseFragment_ViewBinding(BaseFreeVideoCourseFragment target, View source) {
    this.target = target;

    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFreeVideoCourseFragment target = this.target;
    // Fails if unbind has already run, since this.target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.rcy_view = null;
  }
}
