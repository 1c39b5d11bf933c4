/*
 * Binds PaymentActivity's views to its fields. It also connects the two pay options, the submit
 * button and the back button to viewClick. The constructor looks up every view and throws if one
 * is missing or has the wrong type. unbind clears the fields and the four listeners; it may run
 * only once, and a second call throws.
 */
package com.evvalin.skip.ui.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Views whose click listeners are kept so that unbind can remove them.
   */
  private View viewPayWechat;
  private View viewPayAlipay;
  private View viewSubmitOrderBtn;
  private View viewIvBack;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Without an explicit root, views are searched in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.receiving_name = Utils.findRequiredViewAsType(source, R.id.receiving_name, "field 'receiving_name'", TextView.class);
    target.receiving_phone = Utils.findRequiredViewAsType(source, R.id.receiving_phone, "field 'receiving_phone'", TextView.class);
    target.receiving_address = Utils.findRequiredViewAsType(source, R.id.receiving_address, "field 'receiving_address'", TextView.class);
    target.address_empty_tv = Utils.findRequiredViewAsType(source, R.id.address_empty_tv, "field 'address_empty_tv'", TextView.class);
    target.payment_rcy = Utils.findRequiredViewAsType(source, R.id.payment_rcy, "field 'payment_rcy'", RecyclerView.class);
    target.postage_tv = Utils.findRequiredViewAsType(source, R.id.postage_tv, "field 'postage_tv'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type before
    // assigning the field.
    view = Utils.findRequiredView(source, R.id.pay_wechat, "field 'pay_wechat' and method 'viewClick'");
    target.pay_wechat = Utils.castView(view, R.id.pay_wechat, "field 'pay_wechat'", CheckedTextView.class);
    viewPayWechat = view;
    // A debouncing listener ignores a second click that arrives in quick succession. This also
    // helps against a double submit before submit_order_btn is disabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_alipay, "field 'pay_alipay' and method 'viewClick'");
    target.pay_alipay = Utils.castView(view, R.id.pay_alipay, "field 'pay_alipay'", CheckedTextView.class);
    viewPayAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.total_price_tv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'total_price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "field 'submit_order_btn' and method 'viewClick'");
    // The submit button is typed as TextView, which is enough for setEnabled.
    target.submit_order_btn = Utils.castView(view, R.id.submit_order_btn, "field 'submit_order_btn'", TextView.class);
    viewSubmitOrderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back button has no field; it is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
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
    PaymentActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.receiving_name = null;
    target.receiving_phone = null;
    target.receiving_address = null;
    target.address_empty_tv = null;
    target.payment_rcy = null;
    target.postage_tv = null;
    target.pay_wechat = null;
    target.pay_alipay = null;
    target.total_price_tv = null;
    target.submit_order_btn = null;

    // Removing the listeners drops the references to the activity held by the anonymous listeners.
    viewPayWechat.setOnClickListener(null);
    viewPayWechat = null;
    viewPayAlipay.setOnClickListener(null);
    viewPayAlipay = null;
    viewSubmitOrderBtn.setOnClickListener(null);
    viewSubmitOrderBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
