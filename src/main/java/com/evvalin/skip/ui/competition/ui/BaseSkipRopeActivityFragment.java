package com.evvalin.skip.ui.competition.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.adapter.SkipRopeActivityAdapter;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.widget.MyHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * One page of the competition tab: my competitions (type 0: signed up, not finished), the open
 * ones (1: not signed up, not finished) or the finished ones I took part in (2). Pull to refresh,
 * scroll to load more; a competition opens its detail (mine: entry, e-ticket and certificate;
 * others: introduction, rules and sign-up).
 */
public class BaseSkipRopeActivityFragment extends BaseFragment<CompetitionInfoPresenter> implements CompetitionInfoContract.View {
    private static final String LIST_TYPE = "LIST_TYPE";
    public static final int TYPE_SIGNED_UP = 0;
    public static final int TYPE_NOT_SIGNED_UP = 1;
    public static final int TYPE_FINISHED = 2;
    /** The page size CompetitionInfoPresenter asks for. */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    private int mType;
    private boolean cleanData = true;
    private final List<CompetitionInfoBean> mCompetitionInfoBeans = new ArrayList<>();
    private SkipRopeActivityAdapter mAdapter;

    public static Fragment newInstance(int type) {
        BaseSkipRopeActivityFragment fragment = new BaseSkipRopeActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIST_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_skip_rope_activity;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionInfoPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName() + mType;
    }

    @Override
    protected void initEventAndData() {
        mType = getArguments() == null ? TYPE_SIGNED_UP : getArguments().getInt(LIST_TYPE, TYPE_SIGNED_UP);
        MyHeaderView header = new MyHeaderView(getContext());
        header.useDefaultText();
        refresh_view.setRefreshHeader(header);
        refresh_view.setRefreshFooter(new ClassicsFooter(getContext()));
        rcy_view.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_view.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.dp_15)
                .colorResId(R.color.transparent)
                .build());
        mAdapter = new SkipRopeActivityAdapter(mCompetitionInfoBeans);
        mAdapter.bindToRecyclerView(rcy_view);
        View empty = View.inflate(getContext(), R.layout.layout_no_datas_record, null);
        ((TextView) empty.findViewById(R.id.tv_no_data_table_layout_no_datas)).setText(emptyText());
        empty.findViewById(R.id.btn_refresh).setOnClickListener(v -> requestData(true));
        mAdapter.setEmptyView(empty);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CompetitionInfoBean bean = (CompetitionInfoBean) adapter.getData().get(position);
            if (mType == TYPE_NOT_SIGNED_UP) {
                NonSignUpDetailActivity.start(getContext(), bean.getId());
            } else {
                SkipRopeGameDetailActivity.start(getContext(), bean.getId(),
                        mType == TYPE_FINISHED ? SkipRopeGameDetailActivity.FINISHED : SkipRopeGameDetailActivity.SIGN_UP);
            }
        });
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData(true);
            }
        });
    }

    private String emptyText() {
        switch (mType) {
            case TYPE_NOT_SIGNED_UP:
                return "暂无可报名的赛事";
            case TYPE_FINISHED:
                return "暂无已结束的赛事";
            default:
                return "您还没有报名赛事";
        }
    }

    /** Coming back to the page (a sign-up may have moved a competition) reloads page 1. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mPresenter != null) requestData(true);
    }

    private void requestData(boolean refresh) {
        cleanData = refresh;
        mPresenter.getCompetitionList(refresh, mType == TYPE_FINISHED, mType != TYPE_NOT_SIGNED_UP);
    }

    @Override
    public void setCompetitionList(CompetitionListBean listBean) {
        if (refresh_view == null) return;
        List<CompetitionInfoBean> list = listBean == null || listBean.getList() == null ? new ArrayList<>() : listBean.getList();
        if (cleanData) {
            mCompetitionInfoBeans.clear();
            refresh_view.finishRefresh();
            refresh_view.setNoMoreData(false);
        }
        mCompetitionInfoBeans.addAll(list);
        mAdapter.notifyDataSetChanged();
        if (list.size() < PAGE_SIZE) {
            refresh_view.finishLoadMoreWithNoMoreData();
        } else {
            refresh_view.finishLoadMore();
        }
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> dataList) {
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean data) {
    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean data) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        if (refresh_view != null) {
            refresh_view.finishRefresh();
            refresh_view.finishLoadMore();
        }
    }

    @Override
    public void showError(int code) {
    }
}
