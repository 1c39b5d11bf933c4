/*
 * Connects WechatLoginFragment to its layout with Butter Knife: the constructor looks up thirteen
 * views by id, writes twelve into the fragment's fields, and routes clicks on six of them to
 * viewClick. The clickable views are also kept in this object's own fields, because unbind must
 * reach them to detach listeners after the fragment's fields are nulled. The constructor has to
 * run before fragment code touches those fields, and unbind may run only once.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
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

public class WechatLoginFragment_ViewBinding implements Unbinder {
  private WechatLoginFragment target;

  /**
   * Views holding a click listener, kept so unbind can clear each one; iv_back has no fragment
   * field, so this is its only reference.
   */
  private View psdSeeClickView;
  private View psdAgainSeeClickView;
  private View captchaClickView;
  private View checkedClickView;
  private View nextClickView;
  private View backClickView;

  @UiThread
  public WechatLoginFragment_ViewBinding(final WechatLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the field from the description string.
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", CleanEditTextView.class);
    target.input_captcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'input_captcha'", CleanEditTextView.class);
    target.input_psd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'input_psd'", CleanEditTextView.class);
    View view;
    // Looked up as a plain View first so one reference serves both the cast into the field and the
    // listener; the same pattern repeats for each clickable view.
    view = Utils.findRequiredView(source, R.id.input_psd_see, "field 'input_psd_see' and method 'viewClick'");
    target.input_psd_see = Utils.castView(view, R.id.input_psd_see, "field 'input_psd_see'", ImageView.class);
    psdSeeClickView = view;
    // Butter Knife's debouncing listener drops repeat clicks arriving in quick succession, then
    // hands the view to viewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.input_psd_again = Utils.findRequiredViewAsType(source, R.id.input_psd_again, "field 'input_psd_again'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.input_psd_again_see, "field 'input_psd_again_see' and method 'viewClick'");
    target.input_psd_again_see = Utils.castView(view, R.id.input_psd_again_see, "field 'input_psd_again_see'", ImageView.class);
    psdAgainSeeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_captcha_tv, "field 'get_captcha_tv' and method 'viewClick'");
    target.get_captcha_tv = Utils.castView(view, R.id.get_captcha_tv, "field 'get_captcha_tv'", TextView.class);
    captchaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isbuy_checked, "field 'isbuy_checked' and method 'viewClick'");
    target.isbuy_checked = Utils.castView(view, R.id.isbuy_checked, "field 'isbuy_checked'", CheckedTextView.class);
    checkedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'viewClick'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mobile_group = Utils.findRequiredViewAsType(source, R.id.mobile_group, "field 'mobile_group'", Group.class);
    target.psd_group = Utils.findRequiredViewAsType(source, R.id.psd_group, "field 'psd_group'", Group.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TextView.class);
    // The back arrow is bound only for its click, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    backClickView = view;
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
    WechatLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind throw at the check above instead of
    // running again on nulled state.
    this.target = null;

    target.input_mobile = null;
    target.input_captcha = null;
    target.input_psd = null;
    target.input_psd_see = null;
    target.input_psd_again = null;
    target.input_psd_again_see = null;
    target.get_captcha_tv = null;
    target.isbuy_checked = null;
    target.next_btn = null;
    target.mobile_group = null;
    target.psd_group = null;
    target.title_view = null;

    // Detaching listeners drops each anonymous listener's hold on the fragment, since every one
    // captured target.
    psdSeeClickView.setOnClickListener(null);
    psdSeeClickView = null;
    psdAgainSeeClickView.setOnClickListener(null);
    psdAgainSeeClickView = null;
    captchaClickView.setOnClickListener(null);
    captchaClickView = null;
    checkedClickView.setOnClickListener(null);
    checkedClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
