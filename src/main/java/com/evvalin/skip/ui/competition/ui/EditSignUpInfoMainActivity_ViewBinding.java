/*
 * Connects the sign-up edit screen's layout to EditSignUpInfoMainActivity. The constructor looks
 * up each required view in the source tree and stores it in the activity's fields. It gives seven
 * views a debouncing click listener, and all seven forward to the single viewClick method, which
 * must tell them apart by view id. unbind may run only once: it clears the activity's fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class EditSignUpInfoMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private EditSignUpInfoMainActivity target;

  private View viewSignUpBirthValue;

  private View viewSignUpSexValue;

  private View viewSignUpGroupValue;

  private View viewSignUpAddressValue;

  private View viewSubmitSignUpBtn;

  /**
   * iv_back and cs_sign_up_main have no field on the activity, so these two references are the
   * only way unbind can reach them.
   */
  private View viewIvBack;

  private View viewCsSignUpMain;

  @UiThread
  public EditSignUpInfoMainActivity_ViewBinding(EditSignUpInfoMainActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSignUpInfoMainActivity_ViewBinding(final EditSignUpInfoMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so the layout and these fields must change together.
    target.sign_up_game_name = Utils.findRequiredViewAsType(source, R.id.sign_up_game_name, "field 'sign_up_game_name'", TextView.class);
    target.sign_up_name_value = Utils.findRequiredViewAsType(source, R.id.sign_up_name_value, "field 'sign_up_name_value'", CleanEditTextView.class);
    // The view is found as a plain View first, so the same instance can be cast for the field and
    // also get the listener; the description string names both uses in the failure message.
    view = Utils.findRequiredView(source, R.id.sign_up_birth_value, "field 'sign_up_birth_value' and method 'viewClick'");
    target.sign_up_birth_value = Utils.castView(view, R.id.sign_up_birth_value, "field 'sign_up_birth_value'", CheckedTextView.class);
    viewSignUpBirthValue = view;
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_sex_value, "field 'sign_up_sex_value' and method 'viewClick'");
    target.sign_up_sex_value = Utils.castView(view, R.id.sign_up_sex_value, "field 'sign_up_sex_value'", CheckedTextView.class);
    viewSignUpSexValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.sign_up_mobile_value = Utils.findRequiredViewAsType(source, R.id.sign_up_mobile_value, "field 'sign_up_mobile_value'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_group_value, "field 'sign_up_group_value' and method 'viewClick'");
    target.sign_up_group_value = Utils.castView(view, R.id.sign_up_group_value, "field 'sign_up_group_value'", CheckedTextView.class);
    viewSignUpGroupValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.sign_up_school_value = Utils.findRequiredViewAsType(source, R.id.sign_up_school_value, "field 'sign_up_school_value'", CleanEditTextView.class);
    target.sign_up_class_value = Utils.findRequiredViewAsType(source, R.id.sign_up_class_value, "field 'sign_up_class_value'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.sign_up_address_value, "field 'sign_up_address_value' and method 'viewClick'");
    target.sign_up_address_value = Utils.castView(view, R.id.sign_up_address_value, "field 'sign_up_address_value'", CheckedTextView.class);
    viewSignUpAddressValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_sign_up_btn, "field 'submit_sign_up_btn' and method 'viewClick'");
    target.submit_sign_up_btn = Utils.castView(view, R.id.submit_sign_up_btn, "field 'submit_sign_up_btn'", Button.class);
    viewSubmitSignUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Only the click is bound here; the activity keeps no field for the back icon.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Taps on the container itself also reach viewClick, with this container's id.
    view = Utils.findRequiredView(source, R.id.cs_sign_up_main, "method 'viewClick'");
    viewCsSignUpMain = view;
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
    EditSignUpInfoMainActivity target = this.target;
    // Clearing target first means any later unbind fails fast instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.sign_up_game_name = null;
    target.sign_up_name_value = null;
    target.sign_up_birth_value = null;
    target.sign_up_sex_value = null;
    target.sign_up_mobile_value = null;
    target.sign_up_group_value = null;
    target.sign_up_school_value = null;
    target.sign_up_class_value = null;
    target.sign_up_address_value = null;
    target.submit_sign_up_btn = null;

    // Detaching each listener breaks the link from the view back to this binding and its target
    // activity.
    viewSignUpBirthValue.setOnClickListener(null);
    viewSignUpBirthValue = null;
    viewSignUpSexValue.setOnClickListener(null);
    viewSignUpSexValue = null;
    viewSignUpGroupValue.setOnClickListener(null);
    viewSignUpGroupValue = null;
    viewSignUpAddressValue.setOnClickListener(null);
    viewSignUpAddressValue = null;
    viewSubmitSignUpBtn.setOnClickListener(null);
    viewSubmitSignUpBtn = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCsSignUpMain.setOnClickListener(null);
    viewCsSignUpMain = null;
  }
}
