/*
 * Generated ButterKnife binder for ZhuceFragment. It assigns thirteen views from the inflated
 * layout to the fragment's fields. It wires no click listeners, so unbind only clears those
 * thirteen fields. The layout must contain every id listed, or the constructor fails on the first
 * one that is missing.
 */
package com.evvalin.skip.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class ZhuceFragment_ViewBinding implements Unbinder {
  private ZhuceFragment target;

  /**
   * Each lookup is required. A missing id, or a view of a different class than the field expects,
   * throws an exception whose message names the field. The CleanEditTextView fields must therefore
   * match that widget in the layout, and the others must match TextView or ImageView.
   */
  @UiThread
  public ZhuceFragment_ViewBinding(ZhuceFragment target, View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", CleanEditTextView.class);
    target.inputSchool = Utils.findRequiredViewAsType(source, R.id.input_school, "field 'inputSchool'", TextView.class);
    // The layout id input_class_a feeds the field inputClass, so the two names differ. Renaming
    // either the id or the field means changing this pair together.
    target.inputClass = Utils.findRequiredViewAsType(source, R.id.input_class_a, "field 'inputClass'", TextView.class);
    target.shangxia = Utils.findRequiredViewAsType(source, R.id.shangxia, "field 'shangxia'", ImageView.class);
    target.inputSchoolCode = Utils.findRequiredViewAsType(source, R.id.input_school_code, "field 'inputSchoolCode'", CleanEditTextView.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", CleanEditTextView.class);
    target.inputCaptcha = Utils.findRequiredViewAsType(source, R.id.input_captcha, "field 'inputCaptcha'", CleanEditTextView.class);
    target.getCaptchaTv = Utils.findRequiredViewAsType(source, R.id.get_captcha_tv, "field 'getCaptchaTv'", TextView.class);
    target.inputPsd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'inputPsd'", CleanEditTextView.class);
    target.inputPsdSee = Utils.findRequiredViewAsType(source, R.id.input_psd_see, "field 'inputPsdSee'", ImageView.class);
    target.inputPsdAgain = Utils.findRequiredViewAsType(source, R.id.input_psd_again, "field 'inputPsdAgain'", CleanEditTextView.class);
    target.inputPsdAgainSee = Utils.findRequiredViewAsType(source, R.id.input_psd_again_see, "field 'inputPsdAgainSee'", ImageView.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above rather
    // than nulling fields twice.
    this.target = null;

    // Nulling the view fields lets the fragment drop its references to a view hierarchy that has
    // been torn down.
    target.inputName = null;
    target.inputSchool = null;
    target.inputClass = null;
    target.shangxia = null;
    target.inputSchoolCode = null;
    target.inputMobile = null;
    target.inputCaptcha = null;
    target.getCaptchaTv = null;
    target.inputPsd = null;
    target.inputPsdSee = null;
    target.inputPsdAgain = null;
    target.inputPsdAgainSee = null;
    target.registerBtn = null;
  }
}
