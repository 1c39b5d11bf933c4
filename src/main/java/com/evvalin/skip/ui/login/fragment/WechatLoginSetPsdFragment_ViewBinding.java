/*
 * Generated ButterKnife binder for WechatLoginSetPsdFragment. It looks up the four views in the
 * inflated layout, assigns them to the fragment's fields, and attaches a debouncing click listener
 * on the bind button that calls viewClick. unbind reverses all of this.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;

public class WechatLoginSetPsdFragment_ViewBinding implements Unbinder {
  private WechatLoginSetPsdFragment target;

  /**
   * Kept only so that unbind can detach the click listener from the button.
   */
  private View btnBindLoginView;

  @UiThread
  public WechatLoginSetPsdFragment_ViewBinding(final WechatLoginSetPsdFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'mToolbar'", ToolbarWithBackRightProgress.class);
    target.input_psd1 = Utils.findRequiredViewAsType(source, R.id.input_psd1, "field 'input_psd1'", AppCompatEditText.class);
    target.input_psd2 = Utils.findRequiredViewAsType(source, R.id.input_psd2, "field 'input_psd2'", AppCompatEditText.class);
    target.isbuy_switch = Utils.findRequiredViewAsType(source, R.id.isbuy_switch, "field 'isbuy_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_login, "method 'viewClick'");
    btnBindLoginView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap leads to at most one
    // bindCommit.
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
    WechatLoginSetPsdFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.input_psd1 = null;
    target.input_psd2 = null;
    target.isbuy_switch = null;

    btnBindLoginView.setOnClickListener(null);
    btnBindLoginView = null;
  }
}
