package com.evvalin.skip.ui.train.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalin.skip.R;

/**
 * Connects the activity's layout views to its fields and sends five clicks to viewClick. unbind()
 * undoes all of it.
 */
public class AllRopeSkipRecordActivity_ViewBinding implements Unbinder {
  private AllRopeSkipRecordActivity target;

  private View filterByTimeView;
  private View addEditRecordView;
  private View filterByTypeView;
  private View recordStatisticsView;
  private View ivBackView;

  @UiThread
  public AllRopeSkipRecordActivity_ViewBinding(AllRopeSkipRecordActivity target) {
    // The root is the window's decor view, so setContentView must already have run. Otherwise a
    // required view is missing and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllRopeSkipRecordActivity_ViewBinding(final AllRopeSkipRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.record_rcy = Utils.findRequiredViewAsType(source, R.id.record_rcy, "field 'record_rcy'", RecyclerView.class);
    // The view is kept in filterByTimeView as well as on the target, so unbind can still remove
    // its listener after the target field is nulled.
    view = Utils.findRequiredView(source, R.id.filter_by_time, "field 'filter_by_time' and method 'viewClick'");
    target.filter_by_time = Utils.castView(view, R.id.filter_by_time, "field 'filter_by_time'", ConstraintLayout.class);
    filterByTimeView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.filter_by_time_tv = Utils.findRequiredViewAsType(source, R.id.filter_by_time_tv, "field 'filter_by_time_tv'", TextView.class);
    target.filter_by_type_tv = Utils.findRequiredViewAsType(source, R.id.filter_by_type_tv, "field 'filter_by_type_tv'", TextView.class);
    target.clgTop = Utils.findRequiredViewAsType(source, R.id.clg_top, "field 'clgTop'", Group.class);
    view = Utils.findRequiredView(source, R.id.add_edit_record, "field 'add_edit_record' and method 'viewClick'");
    target.add_edit_record = Utils.castView(view, R.id.add_edit_record, "field 'add_edit_record'", TextView.class);
    addEditRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // filter_by_type, record_statistics and iv_back have no field on the target. The reference
    // kept here is the only handle unbind has for them.
    view = Utils.findRequiredView(source, R.id.filter_by_type, "method 'viewClick'");
    filterByTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_statistics, "method 'viewClick'");
    recordStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    ivBackView = view;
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
    AllRopeSkipRecordActivity target = this.target;
    // A second unbind throws instead of doing nothing, so it must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.record_rcy = null;
    target.filter_by_time = null;
    target.filter_by_time_tv = null;
    target.filter_by_type_tv = null;
    target.clgTop = null;
    target.add_edit_record = null;

    // Removing the listeners stops these views from holding closures that point at the activity.
    filterByTimeView.setOnClickListener(null);
    filterByTimeView = null;
    addEditRecordView.setOnClickListener(null);
    addEditRecordView = null;
    filterByTypeView.setOnClickListener(null);
    filterByTypeView = null;
    recordStatisticsView.setOnClickListener(null);
    recordStatisticsView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
