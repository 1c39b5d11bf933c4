/*
 * Binds CourseMainFragment's banner, summary texts, data and empty-state containers, list and two
 * clickable views to the views in its layout, and clears them again on unbind. Both the add-course
 * text and the jump button send clicks to the same onViewClicked method, with the clicked view as
 * the argument. The constructor stores each found view on the target. unbind releases the views,
 * detaches both listeners and throws if it runs a second time.
 */
package com.evvalin.skip.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;
import com.youth.banner.Banner;

public class CourseMainFragment_ViewBinding implements Unbinder {
  private CourseMainFragment target;

  /**
   * The add-course and jump views are kept here so unbind can remove their click listeners after
   * the target's fields are nulled.
   */
  private View viewTvAddCourse;

  private View viewBtnJump;

  @UiThread
  public CourseMainFragment_ViewBinding(final CourseMainFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvAllKcal = Utils.findRequiredViewAsType(source, R.id.tv_all_kcal, "field 'tvAllKcal'", TextView.class);
    target.llSkipData = Utils.findRequiredViewAsType(source, R.id.ll_skip_data, "field 'llSkipData'", LinearLayout.class);
    target.llSkipNoneData = Utils.findRequiredViewAsType(source, R.id.ll_skip_none_data, "field 'llSkipNoneData'", LinearLayout.class);
    // The lookup's description names both the field and the method, so a missing view reports both
    // bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onViewClicked'");
    target.tvAddCourse = Utils.castView(view, R.id.tv_add_course, "field 'tvAddCourse'", TextView.class);
    viewTvAddCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llNoneCourse = Utils.findRequiredViewAsType(source, R.id.ll_none_course, "field 'llNoneCourse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onViewClicked'");
    target.btnJump = Utils.castView(view, R.id.btn_jump, "field 'btnJump'", Button.class);
    viewBtnJump = view;
    // Like the handler above, this one captures target, so both listeners have to be removed in
    // unbind.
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
    CourseMainFragment target = this.target;
    // this.target is cleared right after this check, so the check is what turns a repeated unbind
    // into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvAllCount = null;
    target.tvAllTime = null;
    target.tvAllKcal = null;
    target.llSkipData = null;
    target.llSkipNoneData = null;
    target.tvAddCourse = null;
    target.recycleView = null;
    target.llNoneCourse = null;
    target.btnJump = null;

    viewTvAddCourse.setOnClickListener(null);
    viewTvAddCourse = null;
    viewBtnJump.setOnClickListener(null);
    viewBtnJump = null;
  }
}
