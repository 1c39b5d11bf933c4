/*
 * Wires a NonSignUpDetailActivity to its layout: the constructor finds each required view by id
 * under the source view, assigns the typed ones to the activity's fields, and routes clicks on the
 * sign-up button, back icon and share icon to the activity's viewClick. The clickable views are
 * kept in this object so unbind can detach their listeners and then clear every field it set.
 * Construct it once after the layout is in place and unbind it once, because a second unbind
 * throws.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.AutoFitHeightViewPager;
import com.zgq.imgtablibrary.ImgTabLayout;

public class NonSignUpDetailActivity_ViewBinding implements Unbinder {
  private NonSignUpDetailActivity target;

  /**
   * Held only so unbind can remove the click listeners without looking the views up again.
   */
  private View signUpBtnClick;
  private View ivBackClick;
  private View toShareClick;

  @UiThread
  public NonSignUpDetailActivity_ViewBinding(NonSignUpDetailActivity target) {
    // Uses the window's decor view as the search root, so the ids may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NonSignUpDetailActivity_ViewBinding(final NonSignUpDetailActivity target, View source) {
    this.target = target;

    View view;
    target.game_info_iv = Utils.findRequiredViewAsType(source, R.id.game_info_iv, "field 'game_info_iv'", ImageView.class);
    target.game_info_title = Utils.findRequiredViewAsType(source, R.id.game_info_title, "field 'game_info_title'", TextView.class);
    target.game_info_time = Utils.findRequiredViewAsType(source, R.id.game_info_time, "field 'game_info_time'", TextView.class);
    target.game_info_address = Utils.findRequiredViewAsType(source, R.id.game_info_address, "field 'game_info_address'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ImgTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AutoFitHeightViewPager.class);
    // sign_up_btn is both a field and a click target, so it is found once as a plain View and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.sign_up_btn, "field 'sign_up_btn' and method 'viewClick'");
    target.sign_up_btn = Utils.castView(view, R.id.sign_up_btn, "field 'sign_up_btn'", Button.class);
    signUpBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // iv_back and to_share carry only a click binding, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_share, "method 'viewClick'");
    toShareClick = view;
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
    NonSignUpDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.game_info_iv = null;
    target.game_info_title = null;
    target.game_info_time = null;
    target.game_info_address = null;
    target.tabLayout = null;
    target.view_pager = null;
    target.sign_up_btn = null;

    // Removing the listeners matters because each anonymous listener captures target and would
    // otherwise keep calling viewClick on it.
    signUpBtnClick.setOnClickListener(null);
    signUpBtnClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    toShareClick.setOnClickListener(null);
    toShareClick = null;
  }
}
