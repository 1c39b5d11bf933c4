/*
 * Binds OrderListMainActivity's views to its fields and connects the back button to viewClick. The
 * constructor looks up every view and throws if one is missing. unbind clears the fields and the
 * listener. It may run only once; a second call throws.
 */
package com.evvalin.skip.ui.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class OrderListMainActivity_ViewBinding implements Unbinder {
  private OrderListMainActivity target;

  private View viewIvBack;

  @UiThread
  public OrderListMainActivity_ViewBinding(OrderListMainActivity target) {
    // Without an explicit root, views are searched in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListMainActivity_ViewBinding(final OrderListMainActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.order_refresh = Utils.findRequiredViewAsType(source, R.id.order_refresh, "field 'order_refresh'", SmartRefreshLayout.class);
    target.order_rcy = Utils.findRequiredViewAsType(source, R.id.order_rcy, "field 'order_rcy'", RecyclerView.class);
    // The back button has no field, so it is kept here only to remove its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    // A debouncing listener ignores a second click that arrives in quick succession, so one tap
    // closes the screen once.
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
    OrderListMainActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.order_refresh = null;
    target.order_rcy = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
