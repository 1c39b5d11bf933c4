/*
 * Connects EditTeamActivity's fields to views found under a given root view and sends clicks on
 * six views to viewClick. The constructor does all lookups at once and fails at once if a required
 * view is missing or has the wrong type. Each clickable view is also kept in its own field so that
 * unbind can remove its listener. unbind clears the activity's fields and the listeners and can
 * run only once.
 */
package com.evvalin.skip.ui.mine.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class EditTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private EditTeamActivity target;

  /**
   * Held only so unbind can remove the listener later.
   */
  private View view7f09067d;

  private View view7f0901eb;

  private View view7f09052a;

  private View view7f090173;

  private View view7f090758;

  private View view7f09037f;

  @UiThread
  public EditTeamActivity_ViewBinding(EditTeamActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTeamActivity_ViewBinding(final EditTeamActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error thrown when the view is missing or not a TextView.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'viewClick'");
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", TextView.class);
    view7f09067d = view;
    // The debouncing listener filters quick repeated taps before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_team_headImg, "field 'edit_team_headImg' and method 'viewClick'");
    target.edit_team_headImg = Utils.castView(view, R.id.edit_team_headImg, "field 'edit_team_headImg'", CircleImageView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.edit_team_name = Utils.findRequiredViewAsType(source, R.id.edit_team_name, "field 'edit_team_name'", CleanEditTextView.class);
    target.edit_team_city = Utils.findRequiredViewAsType(source, R.id.edit_team_city, "field 'edit_team_city'", CleanEditTextView.class);
    target.edit_people_num = Utils.findRequiredViewAsType(source, R.id.edit_people_num, "field 'edit_people_num'", CleanEditTextView.class);
    target.edit_team_intro = Utils.findRequiredViewAsType(source, R.id.edit_team_intro, "field 'edit_team_intro'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.need_audit_checkview, "field 'need_audit_checkview' and method 'viewClick'");
    target.need_audit_checkview = Utils.castView(view, R.id.need_audit_checkview, "field 'need_audit_checkview'", CheckedTextView.class);
    view7f09052a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirm_btn' and method 'viewClick'");
    target.confirm_btn = Utils.castView(view, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
    view7f090173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_type, "field 'teamType' and method 'viewClick'");
    target.teamType = Utils.castView(view, R.id.team_type, "field 'teamType'", TextView.class);
    view7f090758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The back button has no field in the activity; it is stored only for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view7f09037f = view;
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
    // A local copy is needed because this.target is cleared before the activity's fields are
    // reset.
    EditTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.save_btn = null;
    target.edit_team_headImg = null;
    target.edit_team_name = null;
    target.edit_team_city = null;
    target.edit_people_num = null;
    target.edit_team_intro = null;
    target.need_audit_checkview = null;
    target.confirm_btn = null;
    target.teamType = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    view7f09067d.setOnClickListener(null);
    view7f09067d = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f09052a.setOnClickListener(null);
    view7f09052a = null;
    view7f090173.setOnClickListener(null);
    view7f090173 = null;
    view7f090758.setOnClickListener(null);
    view7f090758 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
  }
}
