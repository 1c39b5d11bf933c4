/*
 * Shows the current user's PK records for the "type" string held in the fragment's arguments, in a
 * RecyclerView inside a pull-to-refresh layout. initEventAndData sets up the refresh header and
 * footer, the layout managers and the adapter. After that, three things fetch: the fragment
 * becoming visible, a pull-down, or a tap on the empty view's button. Each goes through
 * requestData to getList, which sends the server list to the adapter and ends the refresh
 * animation. Load-more fetches nothing; it only shows a notice and closes the footer.
 */
package com.evvalin.skip.ui.young.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.ui.young.bean.UserPkRecord;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.widget.MyHeaderView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HistoryScoreSubFragment extends BaseFragment {
    /**
     * The three view fields are filled by the binding class from the fragment's root view and are
     * set back to null by its unbind().
     */
    @BindView(R.id.rv_layout_swipe_to_refresh)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout_layout_swipe_to_refresh)
    SmartRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fenlei_recycle)
    RecyclerView fenleiRecycle;

    /**
     * Checked in onSuccess to choose between replacing the shown data (value 1) and appending to
     * it.
     */
    private int pageNum = 1;
    /**
     * The list object itself is replaced on the first page, so the field and the adapter then
     * share the same list the server returned.
     */
    private List<UserPkRecord> pkRecordList = new ArrayList<>();

    /**
     * Callers must supply a Bundle holding a "type" string, because getList reads it from
     * getArguments() on every fetch.
     */
    public static HistoryScoreSubFragment newInstance(Bundle arg) {
        HistoryScoreSubFragment fragment = new HistoryScoreSubFragment();
        if (arg != null) {
            fragment.setArguments(arg);
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_list;
    }

    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        MyHeaderView headerView = new MyHeaderView(getActivity());
        headerView.useDefaultText();
        mSwipeRefreshLayout.setRefreshHeader(headerView);
        mSwipeRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // One listener handles both gestures. Refresh refetches, while load-more only ends its own
        // animation.
        mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                showToast("只展示最近20条记录");
                // Without finishLoadMore the footer would stay in its loading state, since no
                // request runs to end it.
                mSwipeRefreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // The matching finishRefresh is called in getList's callbacks, on both success and
                // failure.
                requestData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化分类栏目
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fenleiRecycle.setLayoutManager(layoutManager);
        // The adapter must exist before any getList callback arrives, because onSuccess writes
        // into it.
        initAdapter();
        fenleiRecycle.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        // Data is fetched on every visibility change, so returning to this fragment reloads the
        // list.
        super.onSupportVisible();
        /*获取后台数据*/
        requestData();
    }

    /**
     * 初始化RecyclerView
     */


    BaseRvAdapter<UserPkRecord, BaseViewHolder> adapter;

    private void initAdapter() {
        // The adapter starts with an empty list, so the empty view shows until the first response
        // arrives.
        adapter = new BaseRvAdapter<UserPkRecord, BaseViewHolder>(R.layout.item_history_score, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, UserPkRecord item) {
                // An empty or null start time shows as blank. Otherwise the string is parsed with
                // the library's default pattern and an added span of 0 × 1000 ms (no shift), then
                // reformatted as month-day hour:minute.
                helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getPkSkipStartDateTime()) ?
                        "" :
                        TimeUtils.getString(
                                TimeUtils.getMillis(
                                        item.getPkSkipStartDateTime(), 0, 1000),
                                new SimpleDateFormat("MM-dd "+"HH:mm"), 0, 1000));
                // Appending "" turns the number into text. Passing a bare int to setText would be
                // read as a string resource id.
                helper.setText(R.id.tv_count, item.getPkSkipNum() + "");
                helper.setText(R.id.tv_break_count, item.getPkBreakNum() + "");
                helper.setText(R.id.tv_use_time, item.getPkSkipTimeInfo());
                helper.setText(R.id.tv_pk_result, item.getPkResultName());
                // Result code 0 gets the highlight colour; any other code is shown in grey.
                if (item.getPkResult() == 0) {
                    helper.setTextColor(R.id.tv_pk_result, getResources().getColor(R.color.color_F97B61));

                } else {
                    helper.setTextColor(R.id.tv_pk_result, getResources().getColor(R.color.color_B0B0B0));
                }
            }
        };
        // The empty layout is inflated against the RecyclerView's parent for layout params but not
        // attached (false), leaving placement to the adapter.
        adapter.setEmptyView(getActivity().getLayoutInflater().inflate(R.layout.layout_no_datas_record, (ViewGroup) mRecyclerView.getParent(), false));
        AppCompatButton btnRefresh = (AppCompatButton) adapter.getEmptyView().findViewById(R.id.btn_refresh);
        // The empty view's button retries the same fetch as a pull-down.
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData();
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void showProgress() {

        // The loading indicator is a shared singleton, so hiding it here hides it for any screen
        // using it.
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

    /**
     * The error-code variant only hides the loader and shows no message.
     */
    @Override
    public void showError(int errorCode) {
        hideProgress();
    }


    private void requestData() {
        getList();

    }

    private void getList() {
        // Requires App.userPk to be set, because its id is read on every fetch alongside the
        // "type" argument.
        HttpServerImpl.getUserPkRecordList(getArguments().getString("type"), 1, App.userPk.getId()).subscribe(new HttpResultSubscriber<List<UserPkRecord>>() {
            @Override
            public void onSuccess(List<UserPkRecord> pkRecordList) {
                // On the first page the server list replaces the shown data outright, for example
                // 20 records replacing whatever was shown before.
                if (pageNum == 1) {
                    HistoryScoreSubFragment.this.pkRecordList = pkRecordList;
                    adapter.setNewData(HistoryScoreSubFragment.this.pkRecordList);
                } else {
                    // If a later page comes back empty, the counter steps back (for example from 2
                    // to 1), so the next load asks for the same page again.
                    if (pkRecordList.isEmpty()) {
                        pageNum--;
                    }
                    HistoryScoreSubFragment.this.pkRecordList.addAll(pkRecordList);
                    adapter.addData(pkRecordList);
                }
                // Ending the refresh here and in onFiled keeps the header from spinning whatever
                // the outcome.
                mSwipeRefreshLayout.finishRefresh();
            }

            @Override
            public void onFiled(String errorMsg) {
                mSwipeRefreshLayout.finishRefresh();
                showToast(errorMsg);
            }
        });
    }

}
