/*
 * Connects an ExChangeShopActivity to its views and click handlers, and later disconnects them.
 * Either constructor looks up twelve required views by id and stores them in the activity's
 * fields. Three of them also get debounced click listeners: add_address and address_layout both
 * call goAddress, and duihuan_button calls duihuan. The binding holds those three views itself so
 * unbind can remove their listeners after nulling the activity's fields, and unbind may run only
 * once.
 */
package com.evvalin.skip.ui.find.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.commonlibrary.widget.LilayItemClickableWithHeadImageTopDivider;
import com.evvalin.skip.R;

public class ExChangeShopActivity_ViewBinding implements Unbinder {
  private ExChangeShopActivity target;

  /**
   * Kept for unbind, which still needs these views after the matching activity fields have been
   * nulled.
   */
  private View addAddressView;

  private View addressLayoutView;

  private View duihuanButtonView;

  @UiThread
  public ExChangeShopActivity_ViewBinding(ExChangeShopActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExChangeShopActivity_ViewBinding(final ExChangeShopActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is the declared type and throws with the description if not.
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'goAddress'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", LilayItemClickableWithHeadImageTopDivider.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // goAddress takes no view, so it cannot tell whether add_address or address_layout was
        // tapped.
        target.goAddress();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatTextView.class);
    target.morenImg = Utils.findRequiredViewAsType(source, R.id.moren_img, "field 'morenImg'", AppCompatTextView.class);
    target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", AppCompatTextView.class);
    // A second view is wired to the same goAddress, so tapping either this layout or add_address
    // reaches one handler.
    view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'goAddress'");
    target.addressLayout = Utils.castView(view, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goAddress();
      }
    });
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopNengliang = Utils.findRequiredViewAsType(source, R.id.shop_nengliang, "field 'shopNengliang'", TextView.class);
    target.dikouNengliang = Utils.findRequiredViewAsType(source, R.id.dikou_nengliang, "field 'dikouNengliang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan_button, "field 'duihuanButton' and method 'duihuan'");
    target.duihuanButton = Utils.castView(view, R.id.duihuan_button, "field 'duihuanButton'", RelativeLayout.class);
    duihuanButtonView = view;
    // Debounced like the others, so a fast double tap on this button calls duihuan once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.duihuan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExChangeShopActivity target = this.target;
    // A null target means the binding was already cleared, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAddress = null;
    target.name = null;
    target.phone = null;
    target.morenImg = null;
    target.addressDetails = null;
    target.addressLayout = null;
    target.shopImg = null;
    target.shopName = null;
    target.shopPrice = null;
    target.shopNengliang = null;
    target.dikouNengliang = null;
    target.duihuanButton = null;

    // The anonymous listeners capture the activity, so they are removed through the binding's own
    // view references, which remain set after the activity's fields are nulled; afterwards the
    // views no longer reach the activity through them.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    duihuanButtonView.setOnClickListener(null);
    duihuanButtonView = null;
  }
}
