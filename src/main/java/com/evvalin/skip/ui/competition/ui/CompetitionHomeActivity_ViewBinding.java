package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.widget.CleanEditTextView;

public class CompetitionHomeActivity_ViewBinding implements Unbinder {
  private CompetitionHomeActivity target;

  private View viewFilterByClassName;

  private View viewFilterByGameName;

  private View viewFilterBySchoolName;

  private View viewIvBack;

  private View viewAddGamerTv;

  private View viewAddByScan;

  private View viewSearchIv;

  private View viewMainView;

  @UiThread
  public CompetitionHomeActivity_ViewBinding(CompetitionHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionHomeActivity_ViewBinding(final CompetitionHomeActivity target, View source) {
    this.target = target;

    View view;
    target.input_search_gamer = Utils.findRequiredViewAsType(source, R.id.input_search_gamer, "field 'input_search_gamer'", CleanEditTextView.class);
    view = Utils.findRequiredView(source, R.id.filter_by_class_name, "field 'filter_by_class_name' and method 'viewClick'");
    target.filter_by_class_name = Utils.castView(view, R.id.filter_by_class_name, "field 'filter_by_class_name'", TextView.class);
    viewFilterByClassName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_by_game_name, "field 'filter_by_game_name' and method 'viewClick'");
    target.filter_by_game_name = Utils.castView(view, R.id.filter_by_game_name, "field 'filter_by_game_name'", TextView.class);
    viewFilterByGameName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_by_school_name, "field 'filter_by_school_name' and method 'viewClick'");
    target.filter_by_school_name = Utils.castView(view, R.id.filter_by_school_name, "field 'filter_by_school_name'", TextView.class);
    viewFilterBySchoolName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.gamer_record_refresh = Utils.findRequiredViewAsType(source, R.id.gamer_record_refresh, "field 'gamer_record_refresh'", SmartRefreshLayout.class);
    target.gamer_record_rcy = Utils.findRequiredViewAsType(source, R.id.gamer_record_rcy, "field 'gamer_record_rcy'", RecyclerView.class);
    target.search_cs = Utils.findRequiredViewAsType(source, R.id.search_cs, "field 'search_cs'", ConstraintLayout.class);
    target.search_result_cs = Utils.findRequiredViewAsType(source, R.id.search_result_cs, "field 'search_result_cs'", ConstraintLayout.class);
    target.search_gamer_result_rcy = Utils.findRequiredViewAsType(source, R.id.search_gamer_result_rcy, "field 'search_gamer_result_rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_gamer_tv, "method 'viewClick'");
    viewAddGamerTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_by_scan, "method 'viewClick'");
    viewAddByScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'viewClick'");
    viewSearchIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_view, "method 'viewClick'");
    viewMainView = view;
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
    CompetitionHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_search_gamer = null;
    target.filter_by_class_name = null;
    target.filter_by_game_name = null;
    target.filter_by_school_name = null;
    target.gamer_record_refresh = null;
    target.gamer_record_rcy = null;
    target.search_cs = null;
    target.search_result_cs = null;
    target.search_gamer_result_rcy = null;

    viewFilterByClassName.setOnClickListener(null);
    viewFilterByClassName = null;
    viewFilterByGameName.setOnClickListener(null);
    viewFilterByGameName = null;
    viewFilterBySchoolName.setOnClickListener(null);
    viewFilterBySchoolName = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewAddGamerTv.setOnClickListener(null);
    viewAddGamerTv = null;
    viewAddByScan.setOnClickListener(null);
    viewAddByScan = null;
    viewSearchIv.setOnClickListener(null);
    viewSearchIv = null;
    viewMainView.setOnClickListener(null);
    viewMainView = null;
  }
}
