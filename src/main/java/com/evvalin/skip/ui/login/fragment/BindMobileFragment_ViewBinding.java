/*
 * Wires BindMobileFragment's annotated fields and click handler to the inflated layout, and
 * releases them again. The constructor looks up each required view by id, assigns the typed fields
 * and attaches debouncing listeners that route both buttons to viewClick. unbind must run once
 * after the views are discarded.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.commonlibrary.widget.ToolbarWithBackRightProgress;
import com.evvalin.skip.R;

public class BindMobileFragment_ViewBinding implements Unbinder {
  private BindMobileFragment target;

  private View sendCodeView;
  private View bindView;

  @UiThread
  public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_layout_toolbar, "field 'mToolbar'", ToolbarWithBackRightProgress.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", AppCompatEditText.class);
    target.input_captcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'input_captcha'", AppCompatEditText.class);
    // btn_send_code is both a field and a click target, so it is found once, cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'viewClick'");
    target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", AppCompatTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // btn_bind has no field; it is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'viewClick'");
    bindView = view;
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
    BindMobileFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.input_mobile = null;
    target.input_captcha = null;
    target.btn_send_code = null;

    // Removing the listeners drops the inner classes' references to the fragment.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
