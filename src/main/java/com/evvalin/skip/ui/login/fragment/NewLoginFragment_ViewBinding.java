/*
 * Connects NewLoginFragment's fields and click handling to its inflated layout. The constructor
 * looks up each required view, stores it in the matching fragment field, and gives each clickable
 * view a DebouncingOnClickListener that forwards to viewClick. unbind undoes this by nulling the
 * fragment fields and detaching every listener, and it can run only once per instance.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class NewLoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private NewLoginFragment target;

  /**
   * These six references exist only so unbind can remove each listener; to_forget_psd,
   * new_user_register and wechat_login have no fragment field of their own.
   */
  private View inputPsdSeeView;

  private View loginBtnView;

  private View agreementCheckedView;

  private View toForgetPsdView;

  private View newUserRegisterView;

  private View wechatLoginView;

  @UiThread
  public NewLoginFragment_ViewBinding(final NewLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* fails when the id is missing from the layout; the quoted text names the field
    // or method in that error.
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", CleanEditTextView.class);
    target.input_psd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'input_psd'", CleanEditTextView.class);
    // The view is looked up once, then cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.input_psd_see, "field 'input_psd_see' and method 'viewClick'");
    target.input_psd_see = Utils.castView(view, R.id.input_psd_see, "field 'input_psd_see'", ImageView.class);
    inputPsdSeeView = view;
    // Every clickable view forwards to the same viewClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'viewClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_checked, "field 'agreement_checked' and method 'viewClick'");
    target.agreement_checked = Utils.castView(view, R.id.agreement_checked, "field 'agreement_checked'", CheckedTextView.class);
    agreementCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.agreement_tip = Utils.findRequiredViewAsType(source, R.id.agreement_tip, "field 'agreement_tip'", TextView.class);
    // Bound only for its click, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.to_forget_psd, "method 'viewClick'");
    toForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_user_register, "method 'viewClick'");
    newUserRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'viewClick'");
    wechatLoginView = view;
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
    NewLoginFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_mobile = null;
    target.input_psd = null;
    target.input_psd_see = null;
    target.login_btn = null;
    target.agreement_checked = null;
    target.agreement_tip = null;

    // Detaching listeners drops the anonymous classes' hold on the fragment through target.
    inputPsdSeeView.setOnClickListener(null);
    inputPsdSeeView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    agreementCheckedView.setOnClickListener(null);
    agreementCheckedView = null;
    toForgetPsdView.setOnClickListener(null);
    toForgetPsdView = null;
    newUserRegisterView.setOnClickListener(null);
    newUserRegisterView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
