/*
 * Connects NewRegisterFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it into the fragment's fields and, for the six clickable views, installs a listener
 * that forwards to viewClick. Those six views are also kept here so unbind can detach their
 * listeners. unbind nulls the fragment fields and listeners and may run only once.
 */
package com.evvalin.skip.ui.login.fragment;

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
import com.evvalin.skip.widget.CleanEditTextView;

public class NewRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private NewRegisterFragment target;

  /**
   * Kept apart from the fragment fields so listeners can still be removed after those fields are
   * nulled.
   */
  private View ivBackView;

  private View inputPsdSeeView;

  private View inputPsdAgainSeeView;

  private View getCaptchaTvView;

  private View isbuyCheckedView;

  private View registerBtnView;

  @UiThread
  public NewRegisterFragment_ViewBinding(final NewRegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'viewClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. doClick passes the clicked view
    // through so viewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The three text fields take no clicks, so lookup and cast are combined and no view reference
    // is kept.
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", CleanEditTextView.class);
    target.input_captcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'input_captcha'", CleanEditTextView.class);
    target.input_psd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'input_psd'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.input_psd_see, "field 'input_psd_see' and method 'viewClick'");
    target.input_psd_see = Utils.castView(view, R.id.input_psd_see, "field 'input_psd_see'", ImageView.class);
    inputPsdSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.input_psd_again = Utils.findRequiredViewAsType(source, R.id.input_psd_again, "field 'input_psd_again'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.input_psd_again_see, "field 'input_psd_again_see' and method 'viewClick'");
    target.input_psd_again_see = Utils.castView(view, R.id.input_psd_again_see, "field 'input_psd_again_see'", ImageView.class);
    inputPsdAgainSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_captcha_tv, "field 'get_captcha_tv' and method 'viewClick'");
    target.get_captcha_tv = Utils.castView(view, R.id.get_captcha_tv, "field 'get_captcha_tv'", TextView.class);
    getCaptchaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The check view depends on this listener to toggle, because viewClick flips its checked
    // state.
    view = Utils.findRequiredView(source, R.id.isbuy_checked, "field 'isbuy_checked' and method 'viewClick'");
    target.isbuy_checked = Utils.castView(view, R.id.isbuy_checked, "field 'isbuy_checked'", CheckedTextView.class);
    isbuyCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'register_btn' and method 'viewClick'");
    target.register_btn = Utils.castView(view, R.id.register_btn, "field 'register_btn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterFragment target = this.target;
    // A second unbind, or unbind after clearing, throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.iv_back = null;
    target.input_mobile = null;
    target.input_captcha = null;
    target.input_psd = null;
    target.input_psd_see = null;
    target.input_psd_again = null;
    target.input_psd_again_see = null;
    target.get_captcha_tv = null;
    target.isbuy_checked = null;
    target.register_btn = null;

    // Each anonymous listener captures the fragment, so removing them releases it from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    inputPsdSeeView.setOnClickListener(null);
    inputPsdSeeView = null;
    inputPsdAgainSeeView.setOnClickListener(null);
    inputPsdAgainSeeView = null;
    getCaptchaTvView.setOnClickListener(null);
    getCaptchaTvView = null;
    isbuyCheckedView.setOnClickListener(null);
    isbuyCheckedView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
