/*
 * Binds the five views of a NewCoursePlanActivity and sends clicks on connected_tv and iv_back to
 * its viewClick through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat
 * clicks. Both clicked views are kept so unbind can remove their listeners; unbind then nulls the
 * fields and may run only once.
 */
package com.evvalin.skip.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class NewCoursePlanActivity_ViewBinding implements Unbinder {
  private NewCoursePlanActivity target;

  /**
   * Held only so unbind can detach the click listeners; iv_back has no field in the activity, so
   * this is its sole reference.
   */
  private View connectedView;
  private View backView;


  @UiThread
  public NewCoursePlanActivity_ViewBinding(NewCoursePlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCoursePlanActivity_ViewBinding(final NewCoursePlanActivity target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.course_name = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'course_name'", TextView.class);
    target.battery_tv = Utils.findRequiredViewAsType(source, R.id.battery_tv, "field 'battery_tv'", TextView.class);
    // connected_tv is both a field and a click source, so it is found once, cast separately, and
    // then given a listener.
    View view = Utils.findRequiredView(source, R.id.connected_tv, "field 'connected_tv' and method 'viewClick'");
    target.connected_tv = Utils.castView(view,R.id.connected_tv, "field 'connected_tv'", TextView.class);
    connectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });

    target.course_plan_rcy = Utils.findRequiredViewAsType(source, R.id.course_plan_rcy, "field 'course_plan_rcy'", RecyclerView.class);

    // The back button is required for the click handler alone and is never assigned to the
    // activity.
    View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCoursePlanActivity target = this.target;
    // A second unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.course_name = null;
    target.battery_tv = null;
    target.connected_tv = null;
    target.course_plan_rcy = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity.
    connectedView.setOnClickListener(null);
    connectedView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
