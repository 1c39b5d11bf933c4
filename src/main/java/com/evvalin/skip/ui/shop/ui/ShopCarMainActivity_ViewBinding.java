/*
 * Connects ShopCarMainActivity's annotated view fields to the views in a root view and sends
 * clicks on five views to its viewClick method through debouncing listeners. The constructor looks
 * up each view by id, stores it in the activity field and keeps a reference to every clickable
 * view. unbind later clears those fields and listeners, and it may be called only once.
 */
package com.evvalin.skip.ui.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;

public class ShopCarMainActivity_ViewBinding implements Unbinder {
  /**
   * This field is set to null by unbind, and a second unbind call then fails on it.
   */
  private ShopCarMainActivity target;

  /**
   * References to the views that have click listeners, kept so unbind can detach them. iv_back and
   * to_payment have no activity field and are held only here.
   */
  private View viewEditShopCart;

  private View viewDelAllChoose;

  private View viewDelBtn;

  private View viewIvBack;

  private View viewToPayment;

  @UiThread
  public ShopCarMainActivity_ViewBinding(ShopCarMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarMainActivity_ViewBinding(final ShopCarMainActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.shop_car_refresh = Utils.findRequiredViewAsType(source, R.id.shop_car_refresh, "field 'shop_car_refresh'", SmartRefreshLayout.class);
    target.shop_car_rcy = Utils.findRequiredViewAsType(source, R.id.shop_car_rcy, "field 'shop_car_rcy'", RecyclerView.class);
    target.choose_num_tv = Utils.findRequiredViewAsType(source, R.id.choose_num_tv, "field 'choose_num_tv'", TextView.class);
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.edit_shop_cart, "field 'edit_shop_cart' and method 'viewClick'");
    target.edit_shop_cart = Utils.castView(view, R.id.edit_shop_cart, "field 'edit_shop_cart'", CheckedTextView.class);
    viewEditShopCart = view;
    // The debouncing listener ignores clicks that follow one another too quickly before it calls
    // the activity's viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.payment_group = Utils.findRequiredViewAsType(source, R.id.payment_group, "field 'payment_group'", Group.class);
    view = Utils.findRequiredView(source, R.id.del_all_choose, "field 'del_all_choose' and method 'viewClick'");
    target.del_all_choose = Utils.castView(view, R.id.del_all_choose, "field 'del_all_choose'", CheckedTextView.class);
    viewDelAllChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'del_btn' and method 'viewClick'");
    target.del_btn = Utils.castView(view, R.id.del_btn, "field 'del_btn'", Button.class);
    viewDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.del_group = Utils.findRequiredViewAsType(source, R.id.del_group, "field 'del_group'", Group.class);
    target.summation_value = Utils.findRequiredViewAsType(source, R.id.summation_value, "field 'summation_value'", TextView.class);
    // iv_back and to_payment are bound only to viewClick and are not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_payment, "method 'viewClick'");
    viewToPayment = view;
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
    ShopCarMainActivity target = this.target;
    // target is cleared before the fields, so any later unbind call throws instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.shop_car_refresh = null;
    target.shop_car_rcy = null;
    target.choose_num_tv = null;
    target.edit_shop_cart = null;
    target.payment_group = null;
    target.del_all_choose = null;
    target.del_btn = null;
    target.del_group = null;
    target.summation_value = null;

    // Detaching each listener removes the anonymous listener's reference to the activity before
    // the stored view is dropped.
    viewEditShopCart.setOnClickListener(null);
    viewEditShopCart = null;
    viewDelAllChoose.setOnClickListener(null);
    viewDelAllChoose = null;
    viewDelBtn.setOnClickListener(null);
    viewDelBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewToPayment.setOnClickListener(null);
    viewToPayment = null;
  }
}
