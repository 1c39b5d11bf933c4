/*
 * Shows a list of competitions in a RecyclerView with pull-to-refresh and load-more, asking
 * CompetitionInfoPresenter for the data. initEventAndData sets up the refresh header and footer,
 * the row spacing and the adapter over mCompetitionInfoBeans, then registers the refresh listener
 * and sends the first request. Every request goes through requestData, which hands the presenter
 * the cleanData flag. The contract callbacks are how the presenter reports back, and showProgress
 * and hideProgress drive the app-wide LoadingUtil indicator.
 */
package com.evvalin.skip.ui.competition.ui;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.adapter.SkipRopeActivityAdapter;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements CompetitionInfoContract.View so the presenter can deliver list, detail, sign-up and
 * error results to this screen.
 */
@Deprecated
public class NotAttendMainActivity extends BaseActivity<CompetitionInfoPresenter> implements CompetitionInfoContract.View {

    /**
     * Filled in by NotAttendMainActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;

    /**
     * True for the first request from initEventAndData and for a refresh (page 1); load-more sets
     * it to false (the next page).
     */
    private boolean cleanData = true;
    /**
     * Created in initEventAndData before the adapter, which is built over this list.
     */
    private List<CompetitionInfoBean> mCompetitionInfoBeans;
    private SkipRopeActivityAdapter mSkipRopeActivityAdapter;

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionInfoPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * Only the first argument varies; the other two are fixed at true and false for every request
     * from this screen.
     */
    private void requestData() {
        mPresenter.getCompetitionList(cleanData, true, false);
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> list) {

    }

    @Override
    public void setCompetitionList(CompetitionListBean bean) {
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean competitionInfoBean) {

    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean addCompetitionBean) {

    }

    @Override
    public void showError(int id) {

    }

    @Override
    public void showError(String error) {

    }

    @OnClick({R.id.iv_back})
    public void viewClick(View v) {
        // Only the back icon is bound to this handler, so other ids fall through without effect.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void initEventAndData() {
        mCompetitionInfoBeans = new ArrayList<>();
        MyHeaderView mClassicsHeader = new MyHeaderView(this);
        mClassicsHeader.useDefaultText();
        refresh_view.setRefreshHeader(mClassicsHeader);
        refresh_view.setRefreshFooter(new ClassicsFooter(this));
        rcy_view.setLayoutManager(new LinearLayoutManager(this));
        // A transparent divider of R.dimen.dp_15 spaces the rows apart without drawing a visible
        // line.
        rcy_view.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.dp_15)
                .colorResId(R.color.transparent)
                .build());
        mSkipRopeActivityAdapter = new SkipRopeActivityAdapter(mCompetitionInfoBeans);
        // bindToRecyclerView also installs the adapter on rcy_view, so no separate setAdapter call
        // is needed.
        mSkipRopeActivityAdapter.bindToRecyclerView(rcy_view);
        // Both callbacks share the same request path; only cleanData tells them apart.
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Set before requestData so the presenter receives the load-more value for this
                // request.
                cleanData = false;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Reset to true so a refresh after any number of load-more calls asks for the
                // first page again.
                cleanData = true;
                requestData();
            }
        });
        mSkipRopeActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // cleanData still holds its initial true here, so the first request is treated like a
        // refresh.
        requestData();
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
    protected int getLayoutId() {
        return R.layout.activity_not_attend_main;
    }
}
