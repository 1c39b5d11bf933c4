/*
 * Shows the team list the presenter returns from getMyTeamList and updates a count label above it.
 * It requests that list on create, on each pull-to-refresh and on each restart, and the presenter
 * answers through setTeamList or showError. Tapping a row stores that team in mTeamBean and asks
 * the presenter whether the user belongs to it. requestSuccess then reads mTeamBean to open
 * TeamDetailActivity in a mode chosen from membership and leadership. Header buttons open
 * AllTeamActivity, open EditTeamActivity, or go back.
 */
package com.evvalin.skip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.mine.adapter.MyTeamAdapter;
import com.evvalin.skip.ui.mine.bean.TeamBean;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.ui.mine.bean.TeamTypeBean;
import com.evvalin.skip.ui.mine.contract.TeamContract;
import com.evvalin.skip.ui.mine.presenter.TeamPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.widget.MyHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的小队
 *
 */
public class MyTeamActivity extends BaseActivity<TeamPresenter> implements TeamContract.View {

    /**
     * Filled by MyTeamActivity_ViewBinding from these ids; null after its unbind.
     */
    @BindView(R.id.team_num)
    TextView team_num;
    @BindView(R.id.team_refresh)
    SmartRefreshLayout team_refresh;
    @BindView(R.id.team_rcy)
    RecyclerView team_rcy;

    /**
     * Only the starting backing list for the adapter; setNewData later swaps in the presenter's
     * list.
     */
    private List<TeamBean> mBeanList;
    private MyTeamAdapter mMyTeamAdapter;
    /**
     * The team that was tapped last; requestSuccess reads it to decide who leads the team and
     * which team to open.
     */
    private TeamBean mTeamBean;

    public static void start(Context context){
        Intent intent = new Intent(context,MyTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }



    @Override
    protected void initPresenter() {
        mPresenter = new TeamPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mBeanList = new ArrayList<>();

        MyHeaderView myHeaderView = new MyHeaderView(this);
        myHeaderView.useDefaultText();
        team_refresh.setRefreshHeader(myHeaderView);
        // Only pull-down refresh is used, because the whole list comes from one unpaged request.
        team_refresh.setEnableLoadMore(false);

        team_rcy.setLayoutManager(new LinearLayoutManager(this));
        mMyTeamAdapter = new MyTeamAdapter(mBeanList);
        mMyTeamAdapter.bindToRecyclerView(team_rcy);
        View view = View.inflate(this,R.layout.my_team_no_more_data,null);
        TextView no_more_tv = (TextView) view.findViewById(R.id.no_more_tv);
        no_more_tv.setText("当前无小队");
        // Shown in place of rows whenever the adapter's data is empty, with the no-team text set
        // above.
        mMyTeamAdapter.setEmptyView(view);

        mMyTeamAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Reads from the adapter's current data, not mBeanList, because setNewData has
            // replaced that list.
            mTeamBean = (TeamBean) adapter.getData().get(position);
            long id = mTeamBean.getId();
            showProgress();
            mPresenter.checkedIsTeamMember(id);
        });

        // A pull refresh reuses the same request. setTeamList or showError closes the header, so
        // those callbacks end the refresh.
        team_refresh.setOnRefreshListener(refreshlayout -> requestData());

        // Only the first load shows the overlay; pull refreshes rely on the header, and restarts
        // show nothing.
        showProgress();
        requestData();
    }

    private void requestData(){
        mPresenter.getMyTeamList();
    }

    /**
     * Reloads on return from a stopped state, so changes made in screens started from here appear
     * in the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        requestData();
    }

    @SingleClick
    @OnClick({R.id.add_team, R.id.create_team, R.id.iv_back})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.add_team:
                AllTeamActivity.start(this);
                break;
            case R.id.create_team:
                // Passing null opens the editor without an existing team.
                EditTeamActivity.start(this,null);
                break;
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
        // finishRefresh runs only while a pull is active, since initial and restart loads open no
        // header.
        if (team_refresh.getState() == RefreshState.Refreshing){
            team_refresh.finishRefresh();
        }
    }

    @Override
    public void showError(int type) {

    }

    @Override
    public void teamTypeList(List<TeamTypeBean> list) {

    }

    @Override
    public void createTeamSuccess(TeamBean teamBean) {

    }

    @Override
    public void uploadImageSuccess(String url) {

    }

    /**
     * Example: a list of 3 teams sets the label to "共3个小队"; a null or empty list gives the zero
     * text and the adapter's empty view.
     */
    @Override
    public void setTeamList(List<TeamBean> list) {
        hideProgress();
        mMyTeamAdapter.setNewData(list);
        String str;
        if (list == null || list.isEmpty()){
            str = "共0个小队";
        }else {
            str = "共"+list.size()+"个小队";
        }
        team_num.setText(str);

        if (team_refresh.getState() == RefreshState.Refreshing){
            team_refresh.finishRefresh();
        }
    }


    @Override
    public void setTeamMembersList(List<TeamMemberBean> list) {

    }

    @Override
    public void requestSuccess(ActivityResult result) {
        hideProgress();
        int isMember = result.getIsMember();
        if (isMember == 1) {//1是小队成员 或 小队领队
            // A member counts as leader when the team's leader id equals App.userBO's id, which
            // gives mode 1; other members get mode 2.
            boolean isLeader = mTeamBean.getLeaderUserId() == App.userBO.getId();
            TeamDetailActivity.start(this,isLeader?1:2,mTeamBean);
        }else {
            // For users who are not members, isMember 2 opens mode 3 and any other value opens
            // mode 0.
            boolean isNotMember = result.getIsMember()==2;
            TeamDetailActivity.start(this,isNotMember?3:0,mTeamBean);
        }
    }
}
