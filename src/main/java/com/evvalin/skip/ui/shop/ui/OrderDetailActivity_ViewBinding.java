/*
 * Binds OrderDetailActivity's fifteen annotated fields to views in its layout and sends clicks on
 * the back view to its viewClick method. The constructor resolves each id in the source view tree
 * and keeps the clickable view in a private field. unbind is valid only once: it nulls the
 * activity's fields, detaches that listener, and throws if it is repeated.
 */
package com.evvalin.skip.ui.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can clear the click listener installed on this view.
   */
  private View view7f09037f;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binding against the decor view means the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or of the wrong class, so the layout must contain
    // every view listed here, including the three Group views.
    target.order_state = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'order_state'", TextView.class);
    target.goods_rcy = Utils.findRequiredViewAsType(source, R.id.goods_rcy, "field 'goods_rcy'", RecyclerView.class);
    target.order_state2 = Utils.findRequiredViewAsType(source, R.id.order_state2, "field 'order_state2'", TextView.class);
    target.order_commodity_pay_price = Utils.findRequiredViewAsType(source, R.id.order_commodity_pay_price, "field 'order_commodity_pay_price'", TextView.class);
    target.receiving_info = Utils.findRequiredViewAsType(source, R.id.receiving_info, "field 'receiving_info'", TextView.class);
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.order_integral = Utils.findRequiredViewAsType(source, R.id.order_integral, "field 'order_integral'", TextView.class);
    target.order_create_time = Utils.findRequiredViewAsType(source, R.id.order_create_time, "field 'order_create_time'", TextView.class);
    target.order_payment_type = Utils.findRequiredViewAsType(source, R.id.order_payment_type, "field 'order_payment_type'", TextView.class);
    target.order_payment_time = Utils.findRequiredViewAsType(source, R.id.order_payment_time, "field 'order_payment_time'", TextView.class);
    target.order_logistics_num = Utils.findRequiredViewAsType(source, R.id.order_logistics_num, "field 'order_logistics_num'", TextView.class);
    target.pay_group = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'pay_group'", Group.class);
    target.order_detail_tip = Utils.findRequiredViewAsType(source, R.id.order_detail_tip, "field 'order_detail_tip'", TextView.class);
    target.order_logistics_group = Utils.findRequiredViewAsType(source, R.id.order_logistics_group, "field 'order_logistics_group'", Group.class);
    target.receiving_info_group = Utils.findRequiredViewAsType(source, R.id.receiving_info_group, "field 'receiving_info_group'", Group.class);
    // The method description names viewClick in the error raised when the back view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f09037f = view;
    // Repeat clicks that arrive before the debouncer re-enables are dropped, so a burst of taps
    // reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.order_state = null;
    target.goods_rcy = null;
    target.order_state2 = null;
    target.order_commodity_pay_price = null;
    target.receiving_info = null;
    target.order_num = null;
    target.order_integral = null;
    target.order_create_time = null;
    target.order_payment_type = null;
    target.order_payment_time = null;
    target.order_logistics_num = null;
    target.pay_group = null;
    target.order_detail_tip = null;
    target.order_logistics_group = null;
    target.receiving_info_group = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
  }
}
