/*
 * Binds ShopDetailsActivity's banner, text views and duihuanButton from a root view. Clicks on
 * duihuanButton are routed, debounced, to the activity's clickDuiHuan(). unbind() nulls all eight
 * fields and removes that listener. The single-argument constructor takes the window's decor view
 * as the root, so the content view has to be set first.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * Kept separately so unbind() can detach the click listener after the target is cleared.
   */
  private View duihuanButtonView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Delegates with the decor view as the root; before setContentView the required lookups would
    // not find these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.allNengliang = Utils.findRequiredViewAsType(source, R.id.all_nengliang, "field 'allNengliang'", TextView.class);
    // The error text names both the field and the method, because this one view serves both a
    // field binding and a click binding.
    view = Utils.findRequiredView(source, R.id.duihuan_button, "field 'duihuanButton' and method 'clickDuiHuan'");
    target.duihuanButton = Utils.castView(view, R.id.duihuan_button, "field 'duihuanButton'", TextView.class);
    duihuanButtonView = view;
    // Debouncing makes a quick double tap call clickDuiHuan() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickDuiHuan();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopMiaoshu = Utils.findRequiredViewAsType(source, R.id.shop_miaoshu, "field 'shopMiaoshu'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopNengliang = Utils.findRequiredViewAsType(source, R.id.shop_nengliang, "field 'shopNengliang'", TextView.class);
    target.htmlText = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // Guards against a second unbind(); the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allNengliang = null;
    target.duihuanButton = null;
    target.banner = null;
    target.shopName = null;
    target.shopMiaoshu = null;
    target.shopPrice = null;
    target.shopNengliang = null;
    target.htmlText = null;

    // Removes the listener so the view no longer calls into the activity once unbound.
    duihuanButtonView.setOnClickListener(null);
    duihuanButtonView = null;
  }
}
