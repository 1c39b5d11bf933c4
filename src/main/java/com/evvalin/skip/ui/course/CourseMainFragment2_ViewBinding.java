/*
 * Connects CourseMainFragment2's view fields to the views in its layout and sends clicks on the
 * jump button to the fragment's onViewClicked, then undoes both on unbind. The constructor looks
 * up each view by resource id under the given root, casts it to the field's type and stores it on
 * the target. unbind clears those fields and the listener. The constructor needs an inflated
 * layout to search, and a binding can be unbound only once, since a second call throws.
 */
package com.evvalin.skip.ui.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

public class CourseMainFragment2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private CourseMainFragment2 target;

  /**
   * Kept apart from target.btnJump so unbind can still reach the view and detach its listener
   * after the target's fields are cleared.
   */
  private View viewBtnJump;

  @UiThread
  public CourseMainFragment2_ViewBinding(final CourseMainFragment2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // under source or the view has another type, so a layout change fails here rather than as a
    // later null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvConstantDays = Utils.findRequiredViewAsType(source, R.id.tv_constant_days, "field 'tvConstantDays'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvAllKcal = Utils.findRequiredViewAsType(source, R.id.tv_all_kcal, "field 'tvAllKcal'", TextView.class);
    // The button is first found as a plain View so the same reference can be both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_jump, "field 'btnJump' and method 'onViewClicked'");
    target.btnJump = Utils.castView(view, R.id.btn_jump, "field 'btnJump'", Button.class);
    viewBtnJump = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, and the
    // anonymous class holds the final target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llNoneCourse = Utils.findRequiredViewAsType(source, R.id.ll_none_course, "field 'llNoneCourse'", LinearLayout.class);
    target.ivAllCount = Utils.findRequiredViewAsType(source, R.id.iv_all_count, "field 'ivAllCount'", ImageView.class);
    target.tvThanAllCount = Utils.findRequiredViewAsType(source, R.id.tv_than_all_count, "field 'tvThanAllCount'", TextView.class);
    target.ivAllTime = Utils.findRequiredViewAsType(source, R.id.iv_all_time, "field 'ivAllTime'", ImageView.class);
    target.tvThanAllTime = Utils.findRequiredViewAsType(source, R.id.tv_than_all_time, "field 'tvThanAllTime'", TextView.class);
    target.ivAllKcal = Utils.findRequiredViewAsType(source, R.id.iv_all_kcal, "field 'ivAllKcal'", ImageView.class);
    target.tvThanAllKcal = Utils.findRequiredViewAsType(source, R.id.tv_than_all_kcal, "field 'tvThanAllKcal'", TextView.class);
    target.llTopData = Utils.findRequiredViewAsType(source, R.id.ll_top_data, "field 'llTopData'", LinearLayout.class);
    target.tvTopNone = Utils.findRequiredViewAsType(source, R.id.tv_top_none, "field 'tvTopNone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMainFragment2 target = this.target;
    // A second unbind throws instead of doing nothing, because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree so those views can be
    // collected after the fragment's view goes away.
    target.tvName = null;
    target.tvLastTime = null;
    target.tvConstantDays = null;
    target.tvAllCount = null;
    target.tvAllTime = null;
    target.tvAllKcal = null;
    target.btnJump = null;
    target.recycleView = null;
    target.llNoneCourse = null;
    target.ivAllCount = null;
    target.tvThanAllCount = null;
    target.ivAllTime = null;
    target.tvThanAllTime = null;
    target.ivAllKcal = null;
    target.tvThanAllKcal = null;
    target.llTopData = null;
    target.tvTopNone = null;

    // Detaching the listener breaks the link from the button back to the target captured by the
    // click handler.
    viewBtnJump.setOnClickListener(null);
    viewBtnJump = null;
  }
}
