package com.evvalin.skip.ui.young.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.NewStatisticsBO;
import com.evvalin.skip.ui.young.adapter.StatisticsReportAdapter;
import com.evvalin.skip.ui.young.adapter.TrainRecordAdapter;
import com.evvalin.skip.ui.young.bean.StatisticsBean;
import com.evvalin.skip.ui.young.bean.StatisticsReportBean;
import com.evvalin.skip.ui.young.bean.TrainRecordMonthBean;
import com.evvalin.skip.ui.young.contract.StatisticsContract;
import com.evvalin.skip.ui.young.presenter.StatisticsPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PickerUtils;
import com.evvalin.skip.utils.StringUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Training statistics of the member chosen on the training home (or the signed-in user):
 * <ul>
 * <li>统计: for the last 7 days, this month or this year, one chart a measure (count, duration,
 * speed, breaks, sessions, kcal), each with its values as a scrollable line of text;</li>
 * <li>报告: the mean ability scores of the same period with what they say;</li>
 * <li>记录: the sessions of a chosen month with the month's days, count and duration.</li>
 * </ul>
 */
public class NewStatisticsActivity extends BaseActivity<StatisticsPresenter> implements StatisticsContract.View {

    public static final int PERIOD_WEEK = 0;
    public static final int PERIOD_MONTH = 1;
    public static final int PERIOD_YEAR = 2;

    private static final int COLOR_SELECTED = 0xFF2B88FF;
    private static final int COLOR_NORMAL = 0xFF999999;

    RelativeLayout dataTongji;
    RelativeLayout dataBaogao;
    TextView operationWeek;
    TextView operationMonth;
    TextView operationYear;
    BarChart chart1;
    LineChart bar1;
    LineChart chart2;
    BarChart bar2;
    BarChart bar3;
    NestedScrollView tongjiLayout;
    RecyclerView recycleView;
    TextView tongjiText;
    View tongjiView;
    TextView baogaoText;
    View baogaoView;
    LinearLayout back;
    TextView jiluText;
    View jiluView;
    RelativeLayout dataJilu;
    RecyclerView recycleTrainRecord;
    TextView tvYearMonth;
    TextView tvTrainAllDay;
    TextView tvTrainAllCount;
    TextView tvTrainAllDuration;
    LinearLayout llTrainRecordTop;
    LineChart barKcal;
    ConstraintLayout member_cs;
    CircleImageView member_image;
    TextView member_name;
    TextView member_total_skip;
    TextView member_title;
    TextView title_tv;
    HorizontalScrollView horizontalScrollView1;
    TextView tvScroll1;
    HorizontalScrollView horizontalScrollView2;
    TextView tvScroll2;
    HorizontalScrollView horizontalScrollView3;
    TextView tvScroll3;
    HorizontalScrollView horizontalScrollView4;
    TextView tvScroll4;
    HorizontalScrollView horizontalScrollView5;
    TextView tvScroll5;
    HorizontalScrollView horizontalScrollView6;
    TextView tvScroll6;

    private int userId;
    private int period = PERIOD_WEEK;
    /** "yyyy-MM" of the records tab. */
    private String month;
    private StatisticsReportAdapter reportAdapter;
    private TrainRecordAdapter recordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_statistics;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StatisticsPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        title_tv.setText("数据统计");
        back.setOnClickListener(v -> finish());
        initMember();

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new StatisticsReportAdapter(new ArrayList<>());
        reportAdapter.bindToRecyclerView(recycleView);
        reportAdapter.setEmptyView(R.layout.layout_statistics_empty);

        recycleTrainRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new TrainRecordAdapter(new ArrayList<>());
        recordAdapter.bindToRecyclerView(recycleTrainRecord);
        recordAdapter.setEmptyView(R.layout.layout_statistics_empty);

        month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        showTab(R.id.data_tongji);
        selectPeriod(PERIOD_WEEK);
        mPresenter.getMonthRecord(month, userId);
    }

    /** Whose data: the member chosen on the training home, else the signed-in user. */
    private void initMember() {
        Bendicache cache = Bendicache.getInstance();
        boolean member = cache.getuser() > 0 && StringUtils.isNotEmpty(cache.getname());
        userId = member ? cache.getuser() : App.userBO.getId();
        member_name.setText(member ? cache.getname() : App.userBO.getNickName());
        member_title.setText("当前成员");
        member_total_skip.setText("累计跳绳 0 次");
        Glide.with(this).load(App.userBO.getImage()).into(member_image);
    }

    public void clickMenu(View view) {
        switch (view.getId()) {
            case R.id.data_tongji:
            case R.id.data_baogao:
            case R.id.data_jilu:
                showTab(view.getId());
                break;
            case R.id.operation_week:
                selectPeriod(PERIOD_WEEK);
                break;
            case R.id.operation_month:
                selectPeriod(PERIOD_MONTH);
                break;
            case R.id.operation_year:
                selectPeriod(PERIOD_YEAR);
                break;
            case R.id.tv_year_month:
                String now = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
                PickerUtils.selectDateTime(this, month, null, now, "yyyy-MM", time -> {
                    month = time;
                    showProgress();
                    mPresenter.getMonthRecord(month, userId);
                });
                break;
            default:
                break;
        }
    }

    private void showTab(int tabId) {
        boolean tongji = tabId == R.id.data_tongji;
        boolean baogao = tabId == R.id.data_baogao;
        boolean jilu = tabId == R.id.data_jilu;
        tongjiLayout.setVisibility(tongji ? View.VISIBLE : View.GONE);
        recycleView.setVisibility(baogao ? View.VISIBLE : View.GONE);
        llTrainRecordTop.setVisibility(jilu ? View.VISIBLE : View.GONE);
        recycleTrainRecord.setVisibility(jilu ? View.VISIBLE : View.GONE);
        // The period switch belongs to the charts and the report.
        operationWeek.setVisibility(jilu ? View.GONE : View.VISIBLE);
        operationMonth.setVisibility(jilu ? View.GONE : View.VISIBLE);
        operationYear.setVisibility(jilu ? View.GONE : View.VISIBLE);
        tongjiText.setTextColor(tongji ? COLOR_SELECTED : COLOR_NORMAL);
        baogaoText.setTextColor(baogao ? COLOR_SELECTED : COLOR_NORMAL);
        jiluText.setTextColor(jilu ? COLOR_SELECTED : COLOR_NORMAL);
        tongjiView.setVisibility(tongji ? View.VISIBLE : View.INVISIBLE);
        baogaoView.setVisibility(baogao ? View.VISIBLE : View.INVISIBLE);
        jiluView.setVisibility(jilu ? View.VISIBLE : View.INVISIBLE);
    }

    private void selectPeriod(int period) {
        this.period = period;
        operationWeek.setTextColor(period == PERIOD_WEEK ? COLOR_SELECTED : COLOR_NORMAL);
        operationMonth.setTextColor(period == PERIOD_MONTH ? COLOR_SELECTED : COLOR_NORMAL);
        operationYear.setTextColor(period == PERIOD_YEAR ? COLOR_SELECTED : COLOR_NORMAL);
        showProgress();
        mPresenter.getStatistics(period, userId);
        mPresenter.getReport(period, userId);
    }

    @Override
    public void setStatistics(StatisticsBean statistics) {
        hideProgress();
        member_total_skip.setText("累计跳绳 " + statistics.getTotalSkipNum() + " 次");
        List<NewStatisticsBO> list = statistics.getList() == null ? new ArrayList<>() : statistics.getList();
        List<String> labels = new ArrayList<>();
        int n = list.size();
        float[] count = new float[n], minutes = new float[n], speed = new float[n],
                breaks = new float[n], sessions = new float[n], kcal = new float[n];
        for (int i = 0; i < n; i++) {
            NewStatisticsBO bo = list.get(i);
            labels.add(label(bo.getDateTime()));
            count[i] = (float) bo.getSkipNum();
            minutes[i] = (float) bo.getSkipTime();
            speed[i] = (float) bo.getAverageVelocity();
            breaks[i] = (float) bo.getBreakNum();
            sessions[i] = (float) bo.getQuestionNum();
            kcal[i] = (float) bo.getKcal();
        }
        showBar(chart1, labels, count, "跳绳次数（次）", 0xFF2B88FF);
        tvScroll1.setText(valuesText(labels, count, "次"));
        showLine(bar1, labels, minutes, "跳绳时长（分钟）", 0xFF42C5FE);
        tvScroll2.setText(valuesText(labels, minutes, "分钟"));
        showLine(chart2, labels, speed, "平均速度（次/分钟）", 0xFFFF8A00);
        tvScroll3.setText(valuesText(labels, speed, "次/分"));
        showBar(bar2, labels, breaks, "断绳次数（次）", 0xFFF97B61);
        tvScroll4.setText(valuesText(labels, breaks, "次"));
        showBar(bar3, labels, sessions, "训练次数（次）", 0xFF7ED321);
        tvScroll5.setText(valuesText(labels, sessions, "次"));
        showLine(barKcal, labels, kcal, "消耗热量（千卡）", 0xFFE94B8A);
        tvScroll6.setText(valuesText(labels, kcal, "千卡"));
    }

    /** The x-axis text of a bucket: "05-03" for a day of the week, "3日" for a day of the month, "5月" for a month. */
    private String label(String dateTime) {
        if (dateTime == null) return "";
        if (period == PERIOD_YEAR) {
            return dateTime.length() >= 7 ? Integer.parseInt(dateTime.substring(5, 7)) + "月" : dateTime;
        }
        if (dateTime.length() < 10) return dateTime;
        return period == PERIOD_MONTH ? Integer.parseInt(dateTime.substring(8, 10)) + "日" : dateTime.substring(5, 10);
    }

    private static String valuesText(List<String> labels, float[] values, String unit) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) sb.append("    ");
            float v = values[i];
            sb.append(labels.get(i)).append("：")
                    .append(v == (int) v ? String.valueOf((int) v) : String.format(Locale.CHINA, "%.1f", v))
                    .append(unit);
        }
        return sb.length() == 0 ? "暂无数据" : sb.toString();
    }

    private static void showBar(BarChart chart, List<String> labels, float[] values, String name, int color) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) entries.add(new BarEntry(i, values[i]));
        BarDataSet set = new BarDataSet(entries, name);
        set.setColor(color);
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setValueFormatter(labelFormatter(labels));
        chart.setData(new BarData(set));
        chart.invalidate();
    }

    private static void showLine(LineChart chart, List<String> labels, float[] values, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.length; i++) entries.add(new Entry(i, values[i]));
        LineDataSet set = new LineDataSet(entries, name);
        set.setColor(color);
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setValueFormatter(labelFormatter(labels));
        chart.setData(new LineData(set));
        chart.invalidate();
    }

    /** Shows the bucket label at each whole x value. */
    private static IAxisValueFormatter labelFormatter(List<String> labels) {
        return (value, axis) -> {
            int i = Math.round(value);
            return i >= 0 && i < labels.size() ? labels.get(i) : "";
        };
    }

    @Override
    public void setReportList(List<StatisticsReportBean> list) {
        hideProgress();
        reportAdapter.setNewData(CommUtil.notEmpty(list) ? list : new ArrayList<>());
    }

    @Override
    public void setMonthRecord(TrainRecordMonthBean bean) {
        hideProgress();
        String m = bean.getMonth() == null ? month : bean.getMonth();
        tvYearMonth.setText(m.replaceFirst("-", "年") + "月");
        tvTrainAllDay.setText(bean.getTrainDays() + "天");
        tvTrainAllCount.setText(bean.getTotalCount() + "次");
        tvTrainAllDuration.setText(bean.getTotalDuration() / 60 + "分钟");
        recordAdapter.setNewData(CommUtil.notEmpty(bean.getRecords()) ? bean.getRecords() : new ArrayList<>());
    }

    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
    }
}
