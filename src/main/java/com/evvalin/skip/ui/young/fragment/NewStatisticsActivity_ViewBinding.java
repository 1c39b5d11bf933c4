/*
 * Binds the statistics activity's charts, texts, lists and scroll views to its fields by resource
 * id, and routes taps on seven views to the activity's clickMenu. Each of those seven views is
 * also kept in a field of this class. unbind() can then remove their listeners after the
 * activity's own fields have been cleared. The one-argument constructor searches the window's
 * decor view, so it only works once the content view is set. unbind() nulls the activity fields
 * first, then detaches and drops the seven kept views.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.evvalin.skip.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a second call.
   */
  private NewStatisticsActivity target;

  /**
   * Kept apart from the activity's fields because unbind() nulls those first and still needs these
   * views to remove their listeners.
   */
  private View dataTongjiView;
  private View dataBaogaoView;
  private View operationWeekView;
  private View operationMonthView;
  private View operationYearView;
  private View dataJiluView;
  private View tvYearMonthView;

  @UiThread
  public NewStatisticsActivity_ViewBinding(NewStatisticsActivity target) {
    // The decor view is the whole window, so setContentView must already have run or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStatisticsActivity_ViewBinding(final NewStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first, then cast, so the same View can be both stored and given a
    // listener. The message names the field and the method so a missing id points to both.
    view = Utils.findRequiredView(source, R.id.data_tongji, "field 'dataTongji' and method 'clickMenu'");
    target.dataTongji = Utils.castView(view, R.id.data_tongji, "field 'dataTongji'", RelativeLayout.class);
    dataTongjiView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable step has run on
    // the main thread. A fast double tap therefore reaches clickMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so clickMenu must tell the seven sources apart by
        // the view's id.
        target.clickMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_baogao, "field 'dataBaogao' and method 'clickMenu'");
    target.dataBaogao = Utils.castView(view, R.id.data_baogao, "field 'dataBaogao'", RelativeLayout.class);
    dataBaogaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu(clicked);
      }
    });
    // The week, month and year selectors share the same handler and differ only by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.operation_week, "field 'operationWeek' and method 'clickMenu'");
    target.operationWeek = Utils.castView(view, R.id.operation_week, "field 'operationWeek'", TextView.class);
    operationWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation_month, "field 'operationMonth' and method 'clickMenu'");
    target.operationMonth = Utils.castView(view, R.id.operation_month, "field 'operationMonth'", TextView.class);
    operationMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation_year, "field 'operationYear' and method 'clickMenu'");
    target.operationYear = Utils.castView(view, R.id.operation_year, "field 'operationYear'", TextView.class);
    operationYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu(clicked);
      }
    });
    // The widget types follow the layout, not the names: chart1, bar2 and bar3 are bar charts,
    // while bar1 and chart2 are line charts.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", LineChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", LineChart.class);
    target.bar2 = Utils.findRequiredViewAsType(source, R.id.bar2, "field 'bar2'", BarChart.class);
    target.bar3 = Utils.findRequiredViewAsType(source, R.id.bar3, "field 'bar3'", BarChart.class);
    target.tongjiLayout = Utils.findRequiredViewAsType(source, R.id.tongji_layout, "field 'tongjiLayout'", NestedScrollView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tongjiText = Utils.findRequiredViewAsType(source, R.id.tongji_text, "field 'tongjiText'", TextView.class);
    // The tongji, baogao and jilu indicator views are bound as plain View with no cast, so any
    // widget type in the layout is accepted.
    target.tongjiView = Utils.findRequiredView(source, R.id.tongji_view, "field 'tongjiView'");
    target.baogaoText = Utils.findRequiredViewAsType(source, R.id.baogao_text, "field 'baogaoText'", TextView.class);
    target.baogaoView = Utils.findRequiredView(source, R.id.baogao_view, "field 'baogaoView'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.jiluText = Utils.findRequiredViewAsType(source, R.id.jilu_text, "field 'jiluText'", TextView.class);
    target.jiluView = Utils.findRequiredView(source, R.id.jilu_view, "field 'jiluView'");
    // Like the five menu views above, dataJilu is stored and wired to clickMenu.
    view = Utils.findRequiredView(source, R.id.data_jilu, "field 'dataJilu' and method 'clickMenu'");
    target.dataJilu = Utils.castView(view, R.id.data_jilu, "field 'dataJilu'", RelativeLayout.class);
    dataJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu(clicked);
      }
    });
    target.recycleTrainRecord = Utils.findRequiredViewAsType(source, R.id.recycle_train_record, "field 'recycleTrainRecord'", RecyclerView.class);
    // The year-month text is clickable too, so clickMenu also receives taps on a TextView.
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'clickMenu'");
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    tvYearMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickMenu(clicked);
      }
    });
    target.tvTrainAllDay = Utils.findRequiredViewAsType(source, R.id.tv_train_all_day, "field 'tvTrainAllDay'", TextView.class);
    target.tvTrainAllCount = Utils.findRequiredViewAsType(source, R.id.tv_train_all_count, "field 'tvTrainAllCount'", TextView.class);
    target.tvTrainAllDuration = Utils.findRequiredViewAsType(source, R.id.tv_train_all_duration, "field 'tvTrainAllDuration'", TextView.class);
    target.llTrainRecordTop = Utils.findRequiredViewAsType(source, R.id.ll_train_record_top, "field 'llTrainRecordTop'", LinearLayout.class);
    // barKcal is a LineChart despite its name.
    target.barKcal = Utils.findRequiredViewAsType(source, R.id.bar_kcal, "field 'barKcal'", LineChart.class);
    // The member block holds a constraint container, a round avatar and four texts.
    target.member_cs = Utils.findRequiredViewAsType(source, R.id.member_cs, "field 'member_cs'", ConstraintLayout.class);
    target.member_image = Utils.findRequiredViewAsType(source, R.id.member_image, "field 'member_image'", CircleImageView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.member_total_skip = Utils.findRequiredViewAsType(source, R.id.member_total_skip, "field 'member_total_skip'", TextView.class);
    target.member_title = Utils.findRequiredViewAsType(source, R.id.member_title, "field 'member_title'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // Six scroll-view/text pairs are bound by matching numbers, hsv_scrollN with tv_scrollN for N
    // from 1 to 6.
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.hsv_scroll1, "field 'horizontalScrollView1'", HorizontalScrollView.class);
    target.tvScroll1 = Utils.findRequiredViewAsType(source, R.id.tv_scroll1, "field 'tvScroll1'", TextView.class);
    target.horizontalScrollView2 = Utils.findRequiredViewAsType(source, R.id.hsv_scroll2, "field 'horizontalScrollView2'", HorizontalScrollView.class);
    target.tvScroll2 = Utils.findRequiredViewAsType(source, R.id.tv_scroll2, "field 'tvScroll2'", TextView.class);
    target.horizontalScrollView3 = Utils.findRequiredViewAsType(source, R.id.hsv_scroll3, "field 'horizontalScrollView3'", HorizontalScrollView.class);
    target.tvScroll3 = Utils.findRequiredViewAsType(source, R.id.tv_scroll3, "field 'tvScroll3'", TextView.class);
    target.horizontalScrollView4 = Utils.findRequiredViewAsType(source, R.id.hsv_scroll4, "field 'horizontalScrollView4'", HorizontalScrollView.class);
    target.tvScroll4 = Utils.findRequiredViewAsType(source, R.id.tv_scroll4, "field 'tvScroll4'", TextView.class);
    target.horizontalScrollView5 = Utils.findRequiredViewAsType(source, R.id.hsv_scroll5, "field 'horizontalScrollView5'", HorizontalScrollView.class);
    target.tvScroll5 = Utils.findRequiredViewAsType(source, R.id.tv_scroll5, "field 'tvScroll5'", TextView.class);
    target.horizontalScrollView6 = Utils.findRequiredViewAsType(source, R.id.hsv_scroll6, "field 'horizontalScrollView6'", HorizontalScrollView.class);
    target.tvScroll6 = Utils.findRequiredViewAsType(source, R.id.tv_scroll6, "field 'tvScroll6'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStatisticsActivity target = this.target;
    // Calling unbind() twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All the activity's bound fields are cleared, so later access to any of them in the activity
    // gets null.
    target.dataTongji = null;
    target.dataBaogao = null;
    target.operationWeek = null;
    target.operationMonth = null;
    target.operationYear = null;
    target.chart1 = null;
    target.bar1 = null;
    target.chart2 = null;
    target.bar2 = null;
    target.bar3 = null;
    target.tongjiLayout = null;
    target.recycleView = null;
    target.tongjiText = null;
    target.tongjiView = null;
    target.baogaoText = null;
    target.baogaoView = null;
    target.back = null;
    target.jiluText = null;
    target.jiluView = null;
    target.dataJilu = null;
    target.recycleTrainRecord = null;
    target.tvYearMonth = null;
    target.tvTrainAllDay = null;
    target.tvTrainAllCount = null;
    target.tvTrainAllDuration = null;
    target.llTrainRecordTop = null;
    target.barKcal = null;
    target.member_cs = null;
    target.member_image = null;
    target.member_name = null;
    target.member_total_skip = null;
    target.member_title = null;
    target.title_tv = null;
    target.horizontalScrollView1 = null;
    target.tvScroll1 = null;
    target.horizontalScrollView2 = null;
    target.tvScroll2 = null;
    target.horizontalScrollView3 = null;
    target.tvScroll3 = null;
    target.horizontalScrollView4 = null;
    target.tvScroll4 = null;
    target.horizontalScrollView5 = null;
    target.tvScroll5 = null;
    target.horizontalScrollView6 = null;
    target.tvScroll6 = null;

    // Each listener is an anonymous class holding the final target. Removing it stops the kept
    // views from referencing the activity after unbinding.
    dataTongjiView.setOnClickListener(null);
    dataTongjiView = null;
    dataBaogaoView.setOnClickListener(null);
    dataBaogaoView = null;
    operationWeekView.setOnClickListener(null);
    operationWeekView = null;
    operationMonthView.setOnClickListener(null);
    operationMonthView = null;
    operationYearView.setOnClickListener(null);
    operationYearView = null;
    dataJiluView.setOnClickListener(null);
    dataJiluView = null;
    // The last of the seven clickable views is detached the same way, leaving no listener set by
    // this class.
    tvYearMonthView.setOnClickListener(null);
    tvYearMonthView = null;
  }
}
