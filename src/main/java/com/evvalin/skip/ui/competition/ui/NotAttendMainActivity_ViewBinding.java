/*
 * Binds the refresh layout and list of a NotAttendMainActivity to its fields and sends back-icon
 * clicks to its viewClick; unbind clears both fields and detaches the listener, and it throws if
 * called a second time.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class NotAttendMainActivity_ViewBinding implements Unbinder {
  private NotAttendMainActivity target;

  private View ivBackClick;

  @UiThread
  public NotAttendMainActivity_ViewBinding(NotAttendMainActivity target) {
    // Searches from the window's decor view, so this form needs the activity's content view to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotAttendMainActivity_ViewBinding(final NotAttendMainActivity target, View source) {
    this.target = target;

    target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", SmartRefreshLayout.class);
    target.rcy_view = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcy_view'", RecyclerView.class);
    View view;
    // iv_back has only a click binding, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotAttendMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_view = null;
    target.rcy_view = null;

    // Detaching the listener drops its captured reference to the activity.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
