/*
 * Shows a paged list of teams with pull-to-refresh and load-more, and opens a team's detail screen
 * with a role code chosen from the membership answer. initEventAndData sets up the list and asks
 * the presenter for the first page. The presenter answers through setTeamList, showError or
 * requestSuccess. The cleanData flag, set before each request, decides in setTeamList whether the
 * result replaces the list or is appended. A tapped item is kept in mTeamBean so that
 * requestSuccess, which arrives later from checkedIsTeamMember, knows which team to open.
 */
package com.evvalin.skip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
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
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.mine.adapter.AllTeamAdapter;
import com.evvalin.skip.ui.mine.bean.TeamBean;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.ui.mine.bean.TeamTypeBean;
import com.evvalin.skip.ui.mine.contract.TeamContract;
import com.evvalin.skip.ui.mine.presenter.TeamPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AllTeamActivity extends BaseActivity<TeamPresenter> implements TeamContract.View {



    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.team_rcy)
    RecyclerView team_rcy;
    private AllTeamAdapter mAllTeamAdapter;
    /**
     * This same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<TeamBean> dataList;
    /**
     * True means the next result replaces the list and false means it is appended. setTeamList
     * reads it when the result arrives, so the value set by the latest request applies.
     */
    private boolean cleanData = true;
    /**
     * Last tapped team; requestSuccess reads it, so it must be set before the membership check
     * returns.
     */
    private TeamBean mTeamBean;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AllTeamActivity.class));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_team;
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        dataList = new ArrayList<>();
        MyHeaderView headerView = new MyHeaderView(this);
        headerView.useDefaultText();
        refresh_view.setRefreshHeader(headerView);
        refresh_view.setRefreshFooter(new ClassicsFooter(this));
        team_rcy.setLayoutManager(new LinearLayoutManager(this));
        mAllTeamAdapter = new AllTeamAdapter(dataList);
        mAllTeamAdapter.bindToRecyclerView(team_rcy);
        // The empty layout shows whenever dataList holds no items after a notify.
        mAllTeamAdapter.setEmptyView(R.layout.no_more_data_2);
        mAllTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is dataList.
                mTeamBean = (TeamBean) adapter.getData().get(position);

                long id = mTeamBean.getId();
                showProgress();
                // The answer comes back through requestSuccess or showError, and the loading
                // indicator stays up until one of them hides it.
                mPresenter.checkedIsTeamMember(id);
            }
        });

        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                cleanData = false;
                // Both gestures call the same request; only the flag passed to the presenter and
                // read by setTeamList tells them apart.
                requestData();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                cleanData = true;
                requestData();
            }
        });
        // Initial load of the first page, with the flag still at its starting value of true.
        showProgress();
        requestData();
    }

    private void requestData() {
        mPresenter.getAllTeamList(cleanData);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the first page each time the activity returns to the foreground, for example
        // after TeamDetailActivity closes, which drops any extra pages loaded before.
        cleanData = true;
        showProgress();
        requestData();
    }

    @OnClick({R.id.iv_back})
    public void viewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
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
        showToast(msg);
        hideProgress();
        // Both finish calls are made because the failed request may have been either a refresh or
        // a load-more.
        refresh_view.finishRefresh();
        refresh_view.finishLoadMore();
    }

    @Override
    public void showError(int resId) {
        hideProgress();
    }

    /**
     * Contract callbacks this screen does not use are left empty.
     */
    @Override
    public void uploadImageSuccess(String url) {

    }

    @Override
    public void createTeamSuccess(TeamBean teamBean) {

    }

    @Override
    public void setTeamList(List<TeamBean> list) {
        // Refresh case: replace the whole list and reset the no-more-data state so load-more works
        // again after paging had reached the end.
        if (cleanData) {
            hideProgress();
            dataList.clear();
            dataList.addAll(list);
            mAllTeamAdapter.notifyDataSetChanged();
            refresh_view.finishRefresh();
            refresh_view.setNoMoreData(false);
        } else {
            // Load-more case: a page that fails CommUtil.notEmpty ends paging. The footer switches
            // to no-more-data and a toast is shown. This branch never calls hideProgress.
            if (CommUtil.notEmpty(list)) {
                dataList.addAll(list);
                mAllTeamAdapter.notifyDataSetChanged();
                refresh_view.finishLoadMore();
            } else {
                refresh_view.finishLoadMoreWithNoMoreData();
                showToast("没有更多数据了");
            }
        }
    }

    @Override
    public void requestSuccess(ActivityResult activityResult) {
        hideProgress();
        // Role code passed to TeamDetailActivity: isMember 1 gives 1 when the current user
        // (App.userBO) is the team's leader and 2 otherwise, isMember 2 gives 3, and any other
        // value gives 0. For example, isMember 1 with a leader id different from the user's id
        // gives type 2.
        int isMember = activityResult.getIsMember();
        if (isMember == 1) {//说明是团队成员
            int type;
            if (mTeamBean.getLeaderUserId() == App.userBO.getId()) {
                type = 1;
            } else {
                type = 2;
            }
            TeamDetailActivity.start(this, type, mTeamBean);
        } else if (activityResult.getIsMember() == 2) {
            TeamDetailActivity.start(this, 3, mTeamBean);
        } else {
            TeamDetailActivity.start(this, 0, mTeamBean);
        }
    }

    @Override
    public void setTeamMembersList(List<TeamMemberBean> teamMembersList) {

    }

    @Override
    public void teamTypeList(List<TeamTypeBean> teamMembersList) {

    }
}
