/*
 * Butter Knife binding for BaseCollectFragment. The constructor looks up the refresh layout and
 * the RecyclerView by id in the given root view and assigns them to the fragment's package-visible
 * fields; Butter Knife fails if a view is missing or of the wrong type. unbind clears both fields
 * and the stored target.
 */
package com.evvalin.skip.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class BaseCollectFragment_ViewBinding implements Unbinder {
  private BaseCollectFragment target;

  @UiThread
  public BaseCollectFragment_ViewBinding(BaseCollectFragment target, View source) {
    this.target = target;

    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCollectFragment target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.rcy_view = null;
  }
}
