/*
 * Binds AllTeamActivity's refresh layout and list to its fields and sends taps on iv_back to
 * viewClick. The tapped view is passed along so viewClick can check its id. unbind clears those
 * fields and the listener, and throws if it is called twice.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class AllTeamActivity_ViewBinding implements Unbinder {
  private AllTeamActivity target;

  /**
   * Kept only so unbind can remove the listener, since the back view has no field on the activity.
   */
  private View viewIvBack;

  @UiThread
  public AllTeamActivity_ViewBinding(AllTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTeamActivity_ViewBinding(final AllTeamActivity target, View source) {
    this.target = target;

    View view;
    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.team_rcy = Utils.findRequiredViewAsType(source, R.id.team_rcy, "field 'team_rcy'", RecyclerView.class);
    // Looked up only for its click, and it still throws like the field lookups if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTeamActivity target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.team_rcy = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
