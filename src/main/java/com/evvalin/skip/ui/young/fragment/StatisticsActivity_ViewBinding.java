/*
 * Binds the views of a StatisticsActivity layout into the activity's fields with ButterKnife and
 * sends clicks on four of them to its clickMenu method. The constructor looks up each view by id
 * under a root view, casts it to the field's type and assigns it. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind must run
 * at most once, after a full bind: it nulls every bound field on the target and then removes the
 * four listeners. The lookups use required-view helpers, so a layout that lacks any of these ids
 * fails at bind time instead of leaving a null field.
 */
package com.evvalin.skip.ui.young.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private StatisticsActivity target;

  /**
   * This field and the three below exist only so that unbind can clear each click listener; the
   * activity's own fields are nulled separately.
   */
  private View viewDataTongji;

  private View viewDataBaogao;

  private View viewDataJilu;

  private View viewTvYearMonth;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    // The search root is the window's decor view, so every id must be reachable in the activity's
    // full hierarchy, and the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    // A reused holder for the views that need both a field assignment and a click listener.
    View view;
    // This throws IllegalStateException, with the description string in its message, if the id is
    // absent. castView then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.data_tongji, "field 'dataTongji' and method 'clickMenu'");
    target.dataTongji = Utils.castView(view, R.id.data_tongji, "field 'dataTongji'", RelativeLayout.class);
    viewDataTongji = view;
    // The debouncing listener ignores rapid repeat taps. The same clickMenu method handles all
    // four clickable views, and it must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_baogao, "field 'dataBaogao' and method 'clickMenu'");
    target.dataBaogao = Utils.castView(view, R.id.data_baogao, "field 'dataBaogao'", RelativeLayout.class);
    viewDataBaogao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    // From here, the plain fields are found and cast in one step. Each chart is cast to exactly
    // the type written here, so changing a chart type in the layout needs a matching field type.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", BarChart.class);
    target.bar1 = Utils.findRequiredViewAsType(source, R.id.bar1, "field 'bar1'", LineChart.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", LineChart.class);
    target.bar2 = Utils.findRequiredViewAsType(source, R.id.bar2, "field 'bar2'", BarChart.class);
    target.tongjiLayout = Utils.findRequiredViewAsType(source, R.id.tongji_layout, "field 'tongjiLayout'", NestedScrollView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tongjiText = Utils.findRequiredViewAsType(source, R.id.tongji_text, "field 'tongjiText'", TextView.class);
    // This is bound as a plain View, so no cast is done and any view type under this id is
    // accepted.
    target.tongjiView = Utils.findRequiredView(source, R.id.tongji_view, "field 'tongjiView'");
    target.baogaoText = Utils.findRequiredViewAsType(source, R.id.baogao_text, "field 'baogaoText'", TextView.class);
    target.baogaoView = Utils.findRequiredView(source, R.id.baogao_view, "field 'baogaoView'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.jiluText = Utils.findRequiredViewAsType(source, R.id.jilu_text, "field 'jiluText'", TextView.class);
    target.jiluView = Utils.findRequiredView(source, R.id.jilu_view, "field 'jiluView'");
    view = Utils.findRequiredView(source, R.id.data_jilu, "field 'dataJilu' and method 'clickMenu'");
    target.dataJilu = Utils.castView(view, R.id.data_jilu, "field 'dataJilu'", RelativeLayout.class);
    viewDataJilu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    target.recycleTrainRecord = Utils.findRequiredViewAsType(source, R.id.recycle_train_record, "field 'recycleTrainRecord'", RecyclerView.class);
    // The year-month text view is the fourth clickMenu source, so taps on it go through the same
    // handler as the three menu layouts.
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'clickMenu'");
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    viewTvYearMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    target.tvTrainAllDay = Utils.findRequiredViewAsType(source, R.id.tv_train_all_day, "field 'tvTrainAllDay'", TextView.class);
    target.tvTrainAllCount = Utils.findRequiredViewAsType(source, R.id.tv_train_all_count, "field 'tvTrainAllCount'", TextView.class);
    target.tvTrainAllDuration = Utils.findRequiredViewAsType(source, R.id.tv_train_all_duration, "field 'tvTrainAllDuration'", TextView.class);
    target.llTrainRecordTop = Utils.findRequiredViewAsType(source, R.id.ll_train_record_top, "field 'llTrainRecordTop'", LinearLayout.class);
    target.barKcal = Utils.findRequiredViewAsType(source, R.id.bar_kcal, "field 'barKcal'", LineChart.class);
    target.member_cs = Utils.findRequiredViewAsType(source, R.id.member_cs, "field 'member_cs'", ConstraintLayout.class);
    target.member_image = Utils.findRequiredViewAsType(source, R.id.member_image, "field 'member_image'", CircleImageView.class);
    target.member_name = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'member_name'", TextView.class);
    target.member_total_skip = Utils.findRequiredViewAsType(source, R.id.member_total_skip, "field 'member_total_skip'", TextView.class);
    target.member_title = Utils.findRequiredViewAsType(source, R.id.member_title, "field 'member_title'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind call lands here, because the first call cleared the target; callers must not
    // unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists. Any
    // access to these fields after unbind sees null.
    target.dataTongji = null;
    target.dataBaogao = null;
    target.chart1 = null;
    target.bar1 = null;
    target.chart2 = null;
    target.bar2 = null;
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

    // The anonymous listeners hold the target, so they are cleared as well. These fields are
    // non-null only after the constructor has completed, so unbind depends on a finished bind.
    viewDataTongji.setOnClickListener(null);
    viewDataTongji = null;
    viewDataBaogao.setOnClickListener(null);
    viewDataBaogao = null;
    viewDataJilu.setOnClickListener(null);
    viewDataJilu = null;
    viewTvYearMonth.setOnClickListener(null);
    viewTvYearMonth = null;
  }
}
