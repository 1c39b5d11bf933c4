/*
 * Binds OrderConfirmActivity's seven view fields from its layout. It sends taps on the two
 * pay-type views and the confirm view to onViewClicked, which switches on view id. unbind clears
 * the fields and the three listeners and may run only once.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * The three clickable views are held here so unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View viewPayWechat;
  private View viewPayAlipay;
  private View viewConfirmPay;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Roots the lookup at the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view is of another
    // type, so renaming a layout id needs a matching change here.
    target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'coursePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'payWechat' and method 'onViewClicked'");
    target.payWechat = Utils.castView(view, R.id.pay_wechat, "field 'payWechat'", CheckedTextView.class);
    viewPayWechat = view;
    // Debouncing stops a rapid double tap on a pay view from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay, "field 'payAlipay' and method 'onViewClicked'");
    target.payAlipay = Utils.castView(view, R.id.pay_alipay, "field 'payAlipay'", CheckedTextView.class);
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_pay, "field 'confirmPay' and method 'onViewClicked'");
    target.confirmPay = Utils.castView(view, R.id.confirm_pay, "field 'confirmPay'", TextView.class);
    viewConfirmPay = view;
    // This debounce covers only back-to-back taps; a later tap is held off because onViewClicked
    // disables confirmPay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Target is cleared first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseImage = null;
    target.courseName = null;
    target.coursePrice = null;
    target.payWechat = null;
    target.payAlipay = null;
    target.totalPrice = null;
    target.confirmPay = null;

    // The listeners are removed through the saved views because the activity's own fields are
    // already null at this point.
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewConfirmPay.setOnClickListener(null);
    viewConfirmPay = null;
  }
}
