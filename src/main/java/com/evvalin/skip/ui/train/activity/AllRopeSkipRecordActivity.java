/*
 * Shows the current member's skip records one page at a time. A month filter and a source filter
 * both restart from page 1. Scrolling to the bottom asks for the next page, unless a request is
 * running or the last page was short. Deleting and adding records go through
 * RopeSkipRecordPresenter, and the results come back through the view methods. One progress
 * indicator covers every request, and each callback hides it again.
 */
package com.evvalin.skip.ui.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.ui.train.adapter.RopeSkipRecordAdapter;
import com.evvalin.skip.ui.train.contract.RopeSkipRecordContract;
import com.evvalin.skip.ui.train.presenter.RopeSkipRecordPresenter;
import com.evvalin.skip.ui.young.fragment.NewStatisticsActivity;
import com.evvalin.skip.utils.LoadingUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 全部跳绳记录（当前成员）。可按月份（近 12 个月）和来源（智能跳绳 / 手动记录）筛选，滑到底部加载下一页；
 * 点一条记录打开成绩单，手动记录可以左滑删除；"添加记录"录入一条没有手柄数据的手动记录；"统计"打开跳绳统计。
 */
public class AllRopeSkipRecordActivity extends BaseActivity<RopeSkipRecordPresenter> implements RopeSkipRecordContract.View {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.record_rcy)
    RecyclerView record_rcy;
    @BindView(R.id.filter_by_time)
    ConstraintLayout filter_by_time;
    @BindView(R.id.filter_by_time_tv)
    TextView filter_by_time_tv;
    @BindView(R.id.filter_by_type_tv)
    TextView filter_by_type_tv;
    @BindView(R.id.clg_top)
    Group clgTop;
    @BindView(R.id.add_edit_record)
    TextView add_edit_record;

    /**
     * Dialog labels; the index chosen in the type dialog selects both the label and the value.
     */
    private static final String[] TYPE_NAMES = {"全部记录", "智能跳绳", "手动记录"};
    /** 与 TYPE_NAMES 对应的 isHand 筛选值 */
    private static final int[] TYPE_VALUES = {-1, 1, 0};

    private final List<TestBO> records = new ArrayList<>();
    private RopeSkipRecordAdapter adapter;
    /**
     * Month filter as "yyyy-MM"; the empty string means all months.
     */
    private String month = "";
    private int isHand = -1;
    /**
     * Page currently requested. It is increased before the request and lowered again if the
     * request fails with a message.
     */
    private int pageNum = 1;
    /**
     * False once a page comes back shorter than PAGE_SIZE.
     */
    private boolean hasMore = true;
    /**
     * Stops repeated scroll events from sending several load-more requests at once.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_rope_skip_record;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RopeSkipRecordPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        title_tv.setText("全部记录");
        filter_by_time_tv.setText("全部时间");
        filter_by_type_tv.setText(TYPE_NAMES[0]);
        add_edit_record.setText("添加记录");
        clgTop.setVisibility(View.VISIBLE);

        adapter = new RopeSkipRecordAdapter(records);
        record_rcy.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(record_rcy);
        adapter.setEmptyView(R.layout.no_more_data_2);
        adapter.setOnItemClickListener((a, view, position) -> openResult(records.get(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.right_menu) {
                showProgress();
                mPresenter.delRecord(records.get(position));
            }
        });
        record_rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that reach the bottom trigger paging. dy > 0 means
                // scrolling down; canScrollVertically(1) false means the bottom is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        reload();
    }

    @OnClick({R.id.filter_by_time, R.id.add_edit_record, R.id.filter_by_type, R.id.record_statistics, R.id.iv_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.filter_by_time:
                chooseMonth();
                break;
            case R.id.filter_by_type:
                new AlertDialog.Builder(this)
                        .setTitle("记录类型")
                        .setItems(TYPE_NAMES, (dialog, which) -> {
                            // Changing the filter reloads from page 1 so that pages from different
                            // filters are not mixed.
                            isHand = TYPE_VALUES[which];
                            filter_by_type_tv.setText(TYPE_NAMES[which]);
                            reload();
                        })
                        .show();
                break;
            case R.id.add_edit_record:
                addHandRecord();
                break;
            case R.id.record_statistics:
                startActivity(new Intent(this, NewStatisticsActivity.class));
                break;
            default:
                break;
        }
    }

    private void chooseMonth() {
        final List<String> labels = new ArrayList<>();
        final List<String> values = new ArrayList<>();
        labels.add("全部时间");
        values.add("");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat label = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        // Lists the current month first, then 11 earlier ones. In March this runs from March back
        // to April of the year before.
        for (int i = 0; i < 12; i++) {
            labels.add(label.format(cal.getTime()));
            values.add(value.format(cal.getTime()));
            cal.add(Calendar.MONTH, -1);
        }
        new AlertDialog.Builder(this)
                .setTitle("选择月份")
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    month = values.get(which);
                    filter_by_time_tv.setText(labels.get(which));
                    reload();
                })
                .show();
    }

    private void addHandRecord() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        // 20dp of padding converted to pixels; with density 3 this is 60px, and 30px at the top.
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad / 2, pad, 0);
        final EditText num = new EditText(this);
        num.setHint("跳绳个数");
        num.setInputType(InputType.TYPE_CLASS_NUMBER);
        final EditText minutes = new EditText(this);
        minutes.setHint("跳绳时长（分钟）");
        minutes.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        form.addView(num);
        form.addView(minutes);
        new AlertDialog.Builder(this)
                .setTitle("添加手动记录")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Empty or non-numeric input parses to 0 and is then rejected by the checks
                    // below.
                    int skipNum = parseInt(num.getText().toString());
                    double min = parseDouble(minutes.getText().toString());
                    if (skipNum <= 0) {
                        showToast("请输入跳绳个数");
                    } else if (min <= 0) {
                        showToast("请输入跳绳时长");
                    } else {
                        showProgress();
                        // Minutes become whole seconds: 2.5 minutes gives 150, and 0.01 minutes
                        // rounds to 1.
                        mPresenter.addHandRecord(skipNum, (int) Math.round(min * 60));
                    }
                })
                .show();
    }

    /**
     * Empty or non-numeric text returns 0 instead of throwing.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void openResult(TestBO record) {
        Intent intent = new Intent(this, TainMainTransActivity.class);
        Bundle bundle = new Bundle();
        // The record id is passed as a string in the bundle, together with isSelf true and mode
        // 12.
        bundle.putString("key_string", String.valueOf(record.getId()));
        bundle.putBoolean("isSelf", true);
        intent.putExtra("arg_bundle", bundle);
        intent.putExtra("arg_mode", 12);
        startActivity(intent);
    }

    private void reload() {
        // The page and the end flag are reset before loading, so the result replaces the list.
        pageNum = 1;
        hasMore = true;
        load();
    }

    private void loadMore() {
        // Skipped while a request is running or after a short page. Otherwise the next page is
        // requested.
        if (hasMore && !loading) {
            pageNum++;
            load();
        }
    }

    private void load() {
        loading = true;
        showProgress();
        mPresenter.getRecordList(pageNum, month, isHand);
    }

    @Override
    public void setRecordList(List<TestBO> list, int page) {
        hideProgress();
        loading = false;
        // The presenter reports the page it loaded; page 1 replaces the rows and later pages
        // append.
        if (page == 1) {
            records.clear();
        }
        records.addAll(list);
        // A page with fewer than PAGE_SIZE rows is taken as the last page.
        hasMore = list.size() >= RopeSkipRecordPresenter.PAGE_SIZE;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delRecordSuccess(TestBO record) {
        hideProgress();
        showToast("删除成功");
        // Only this screen's copy is removed; the rest of the list is not reloaded.
        records.remove(record);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addRecordSuccess(String msg) {
        hideProgress();
        showToast("添加成功");
        // A new record may belong anywhere in the sorted list, so the list is reloaded from page
        // 1.
        reload();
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
        loading = false;
        // Rolls back the page increased by loadMore, so the next scroll retries the same page.
        if (pageNum > 1) {
            pageNum--;
        }
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        hideProgress();
        loading = false;
    }
}
