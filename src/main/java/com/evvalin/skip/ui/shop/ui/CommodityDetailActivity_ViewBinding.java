/*
 * Binds CommodityDetailActivity's annotated fields to views in its layout and sends clicks from
 * four views to its viewClick method; unbind undoes both. The constructor looks each view up by id
 * in the source tree. It stores seven of them as typed fields on the activity and keeps the four
 * clickable views in private fields. unbind must run once, after the constructor: it clears the
 * activity's fields, detaches the listeners, and throws if it is called again.
 */
package com.evvalin.skip.ui.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  private CommodityDetailActivity target;

  /**
   * Held only so unbind can remove the listener set on this view; the three fields below follow
   * the same pattern.
   */
  private View view7f09037f;

  private View view7f0906d3;

  private View view7f090160;

  private View view7f090161;

  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.commodity_image_banner = Utils.findRequiredViewAsType(source, R.id.commodity_image_banner, "field 'commodity_image_banner'", Banner.class);
    target.commodity_name = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodity_name'", TextView.class);
    target.commodity_price = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodity_price'", TextView.class);
    target.commodity_sell_num = Utils.findRequiredViewAsType(source, R.id.commodity_sell_num, "field 'commodity_sell_num'", TextView.class);
    target.express_info = Utils.findRequiredViewAsType(source, R.id.express_info, "field 'express_info'", TextView.class);
    target.commodity_detail_web = Utils.findRequiredViewAsType(source, R.id.commodity_detail_web, "field 'commodity_detail_web'", WebView.class);
    target.shop_car_num = Utils.findRequiredViewAsType(source, R.id.shop_car_num, "field 'shop_car_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f09037f = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so rapid taps reach viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart, "method 'viewClick'");
    view7f0906d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_add_shop_car, "method 'viewClick'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_buy, "method 'viewClick'");
    view7f090161 = view;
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
    CommodityDetailActivity target = this.target;
    // A second unbind finds target null and fails here instead of touching the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodity_image_banner = null;
    target.commodity_name = null;
    target.commodity_price = null;
    target.commodity_sell_num = null;
    target.express_info = null;
    target.commodity_detail_web = null;
    target.shop_car_num = null;

    // Removing the listener drops the anonymous class's reference to the activity before the field
    // itself is cleared.
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
  }
}
