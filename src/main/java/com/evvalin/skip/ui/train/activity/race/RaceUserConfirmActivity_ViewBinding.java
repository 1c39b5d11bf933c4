/*
 * Binds the race sign-up confirmation screen's views to fields of a RaceUserConfirmActivity and
 * routes their clicks to its single onViewClicked method. The constructor looks up each view by
 * its ID under a root view, stores it on the activity and, for clickable views, also keeps the
 * view here with a ButterKnife debouncing click listener attached. unbind must be called once,
 * after binding. It nulls the activity's view fields, detaches each listener and clears the kept
 * views.
 */
package com.evvalin.skip.ui.train.activity.race;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.evvalin.skip.R;

public class RaceUserConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private RaceUserConfirmActivity target;

  /**
   * Each view* field holds a clickable view only so unbind can remove its listener; the activity's
   * own fields are nulled first and cannot be used for that.
   */
  private View viewBtnRecord;

  private View viewEtName;

  private View viewTvSex;

  private View viewTvRace;

  private View viewTvGroup;

  private View viewTvBirthday;

  private View viewBtnOk;

  private View viewTvAlert;

  @UiThread
  public RaceUserConfirmActivity_ViewBinding(RaceUserConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RaceUserConfirmActivity_ViewBinding(final RaceUserConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    // The view is looked up and then cast in two steps because the uncast View is needed to
    // register the listener and to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    viewBtnRecord = view;
    // All eight listeners call the same onViewClicked, so the activity must tell them apart by the
    // View it receives, such as its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter captured by the listener, not the field, so
        // clicks still reach the activity after unbind clears this.target.
        target.onViewClicked(v);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", TextView.class);
    viewEtName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    viewTvSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_race, "field 'tvRace' and method 'onViewClicked'");
    target.tvRace = Utils.castView(view, R.id.tv_race, "field 'tvRace'", TextView.class);
    viewTvRace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    viewTvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etClass = Utils.findRequiredViewAsType(source, R.id.et_class, "field 'etClass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    // The confirm button must be a SuperButton in the layout, or the cast fails.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", SuperButton.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alert, "field 'tvAlert' and method 'onViewClicked'");
    target.tvAlert = Utils.castView(view, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    viewTvAlert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RaceUserConfirmActivity target = this.target;
    // A second call throws instead of silently doing nothing, which flags double cleanup in the
    // caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view work below means that a failure there still leaves the
    // binding marked as cleared.
    this.target = null;

    target.back = null;
    target.btnRecord = null;
    target.relativeLayout = null;
    target.etName = null;
    target.etCompany = null;
    target.etNum = null;
    target.etEmail = null;
    target.tvSex = null;
    target.tvRace = null;
    target.tvGroup = null;
    target.etClass = null;
    target.tvBirthday = null;
    target.etCity = null;
    target.btnOk = null;
    target.tvAlert = null;

    // Removing each listener drops the views' references to the anonymous listeners, which capture
    // the activity, so the views no longer point back to it.
    viewBtnRecord.setOnClickListener(null);
    viewBtnRecord = null;
    viewEtName.setOnClickListener(null);
    viewEtName = null;
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvRace.setOnClickListener(null);
    viewTvRace = null;
    viewTvGroup.setOnClickListener(null);
    viewTvGroup = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvAlert.setOnClickListener(null);
    viewTvAlert = null;
  }
}
