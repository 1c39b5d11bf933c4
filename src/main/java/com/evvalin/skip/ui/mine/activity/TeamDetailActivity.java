/*
 * Shows one team and its member list, and offers the action that the caller's mode allows.
 * initEventAndData reads the mode and the team from the Intent, hooks pull-to-refresh to a member
 * reload, draws the header and the mode, and then asks the presenter for members. Answers come
 * back through the TeamContract.View callbacks. requestSuccess works out the mode again from the
 * server's isMember value, redraws the buttons and reloads the members. The dissolving flag ties a
 * break-up request to its answer, and showError clears it. A TeamBean posted on EventBus with the
 * same id replaces the team being shown.
 */
package com.evvalin.skip.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.fragment.ShareChannelDialogFragment;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.ShareBO;
import com.evvalin.skip.ui.mine.adapter.TeamMemberAdapter;
import com.evvalin.skip.ui.mine.bean.TeamBean;
import com.evvalin.skip.ui.mine.bean.TeamMemberBean;
import com.evvalin.skip.ui.mine.bean.TeamTypeBean;
import com.evvalin.skip.ui.mine.contract.TeamContract;
import com.evvalin.skip.ui.mine.presenter.TeamPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ShareUtils;
import com.evvalin.skip.widget.MyHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 小队详情: the team and its members ranked by today's skips. What the user may do depends on the
 * mode: 0 not a member (join, or ask to join), 1 the leader (edit, remove members, break the team
 * up), 2 a member (leave), 3 asked to join and waiting for the leader.
 */
public class TeamDetailActivity extends BaseActivity<TeamPresenter> implements TeamContract.View {
    /**
     * These are the values passed to start() and kept in mode. showMode and operate switch on
     * them, and requestSuccess works out new ones from the server's answer.
     */
    public static final int MODE_NOT_MEMBER = 0;
    public static final int MODE_LEADER = 1;
    public static final int MODE_MEMBER = 2;
    public static final int MODE_WAITING = 3;
    /**
     * start() writes these keys and initEventAndData reads them, so both must use the same keys.
     */
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_TEAM = "team";

    /**
     * Nothing in this class assigns these views. initEventAndData and showMode use them, so they
     * must already be bound from the layout before either runs.
     */
    CircleImageView team_head_img;
    TextView team_name;
    TextView team_id;
    TextView team_type;
    TextView team_create_time;
    TextView to_edit_team;
    TextView team_intro;
    TextView tip_info;
    SmartRefreshLayout team_member_refresh;
    RecyclerView team_member_rcy;
    Button operation_btn;

    /**
     * After start, mode changes only in requestSuccess. team is replaced only by onTeamChanged,
     * and memberAdapter is rebuilt on every showMode call.
     */
    private int mode;
    private TeamBean team;
    private TeamMemberAdapter memberAdapter;
    /** Set while the team is being broken up, so the answer closes the screen. */
    private boolean dissolving;

    public static void start(Context context, int mode, TeamBean team) {
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_TEAM, team);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TeamPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        // If the mode extra is missing, MODE_NOT_MEMBER is used, so the screen offers joining.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_NOT_MEMBER);
        team = (TeamBean) getIntent().getSerializableExtra(EXTRA_TEAM);
        // With no team there is nothing to show or request, so the screen closes. The EventBus
        // registration above is still undone in onDestroy.
        if (team == null) {
            finish();
            return;
        }
        MyHeaderView headerView = new MyHeaderView(this);
        headerView.useDefaultText();
        team_member_refresh.setRefreshHeader(headerView);
        // The whole member list comes in one call, so only pull-to-refresh is enabled and there is
        // no paging.
        team_member_refresh.setEnableLoadMore(false);
        // A pull reloads the members. Either setTeamMembersList or showError then ends the refresh
        // animation.
        team_member_refresh.setOnRefreshListener(refreshLayout -> mPresenter.getTeamMembers(team.getId()));
        team_member_rcy.setLayoutManager(new LinearLayoutManager(this));
        showTeam();
        // showMode creates memberAdapter, so it must run before the first getTeamMembers;
        // setTeamMembersList writes into that adapter.
        showMode();
        showProgress();
        mPresenter.getTeamMembers(team.getId());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showTeam() {
        Glide.with(this).load(team.getHeader()).into(team_head_img);
        team_name.setText(team.getName());
        team_id.setText("小队ID：" + team.getId());
        // A null type name or date is shown as empty text instead of the word "null" joined into
        // the string.
        team_type.setText(team.getTeamTypeName() == null ? "" : team.getTeamTypeName());
        team_create_time.setText("创建时间：" + (team.getCreateDate() == null ? "" : team.getCreateDate()));
        team_intro.setText(team.getIntroduction());
    }

    private void showMode() {
        to_edit_team.setVisibility(mode == MODE_LEADER ? View.VISIBLE : View.GONE);
        // Only the waiting mode disables the button. That is why operate's default branch does
        // nothing for that mode.
        operation_btn.setEnabled(mode != MODE_WAITING);
        switch (mode) {
            case MODE_LEADER:
                operation_btn.setText("解散小队");
                tip_info.setText("你是队长，可以编辑小队和移除队员");
                break;
            case MODE_MEMBER:
                operation_btn.setText("退出小队");
                tip_info.setText("你已是小队成员");
                break;
            case MODE_WAITING:
                operation_btn.setText("等待审核");
                tip_info.setText("已申请加入，等待队长审核");
                break;
            default:
                // needAllow 1 changes only the wording. operate sends the same joinTeam call
                // either way, and the server's isMember answer shows whether the user joined or is
                // pending.
                operation_btn.setText(team.getNeedAllow() == 1 ? "申请加入" : "加入小队");
                tip_info.setText(team.getNeedAllow() == 1 ? "加入该小队需要队长审核" : "加入该小队无需审核");
                break;
        }
        // The leader flag and the leader id are fixed when the adapter is built, so each call
        // builds a new adapter. The current rows are carried over so the list is not emptied. On
        // the first call there is no adapter, so it starts empty.
        List<TeamMemberBean> members = memberAdapter == null ? new ArrayList<>() : memberAdapter.getData();
        memberAdapter = new TeamMemberAdapter(members, mode == MODE_LEADER, team.getLeaderUserId());
        memberAdapter.bindToRecyclerView(team_member_rcy);
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TeamMemberBean member = memberAdapter.getItem(position);
            // Only the remove button counts here. Other child views, and a position with no item,
            // are ignored.
            if (member == null || view.getId() != R.id.item_remove_tv) return;
            // The leader's own row is refused before any dialog opens. For example, with
            // leaderUserId 7, tapping remove on userId 7 only shows a toast.
            if (member.getUserId() == team.getLeaderUserId()) {
                showToast("不能移除队长");
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage("确定将" + member.getNickName() + "移出小队吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("移除", (dialog, which) -> {
                        // The loading indicator stays up until a presenter callback hides it.
                        showProgress();
                        mPresenter.removeTeamMember(team.getId(), member.getUserId());
                    })
                    .show();
        });
    }

    /**
     * Sends clicks to the right action by view id; any other id does nothing.
     */
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.to_edit_team) {
            EditTeamActivity.start(this, team);
        } else if (id == R.id.iv_share) {
            // teamShare runs when a channel is picked, so the content matches the current team,
            // including edits received through onTeamChanged.
            ShareChannelDialogFragment.show(getSupportFragmentManager(), type -> ShareUtils.shareApp(type, teamShare()));
        } else if (id == R.id.operation_btn) {
            operate();
        }
    }

    private void operate() {
        switch (mode) {
            case MODE_NOT_MEMBER:
                showProgress();
                // Joining needs no confirmation, but leaving and breaking up go through a dialog
                // first.
                mPresenter.joinTeam(team.getId());
                break;
            case MODE_MEMBER:
                new AlertDialog.Builder(this)
                        .setMessage("确定退出该小队吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", (dialog, which) -> {
                            showProgress();
                            mPresenter.quitTeam(team.getId());
                        })
                        .show();
                break;
            case MODE_LEADER:
                new AlertDialog.Builder(this)
                        .setMessage("解散后小队成员将全部移出，确定解散该小队吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("解散", (dialog, which) -> {
                            showProgress();
                            // The flag is set only after the user confirms, just before the
                            // request. The next requestSuccess then closes the screen, and
                            // showError clears the flag if the request fails.
                            dissolving = true;
                            mPresenter.dissolveTeam(team.getId());
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    private ShareBO teamShare() {
        ShareBO share = new ShareBO();
        share.setTitle("邀请你加入小队「" + team.getName() + "」");
        share.setContent(team.getIntroduction());
        share.setImage(team.getHeader());
        // The link is HOST_URL followed by the path and the team id. For id 42 the query ends in
        // "team/share?id=42".
        share.setUrl(RetrofitHelper.HOST_URL + "team/share?id=" + team.getId());
        return share;
    }

    /** The place the server answered after joining or leaving; a break-up closes the screen. */
    @Override
    public void requestSuccess(ActivityResult result) {
        hideProgress();
        // A break-up answer skips the mode update and the member reload and closes the screen.
        if (dissolving) {
            showToast("小队已解散");
            finish();
            return;
        }
        // The old mode is kept so the toast can describe the change from old to new.
        int before = mode;
        // isMember 1 means member, 2 means applied and waiting, and anything else means not a
        // member. A member whose id equals leaderUserId becomes MODE_LEADER; for example, user 7
        // with leaderUserId 7 becomes the leader.
        if (result.getIsMember() == 1) {
            mode = team.getLeaderUserId() == App.userBO.getId() ? MODE_LEADER : MODE_MEMBER;
        } else if (result.getIsMember() == 2) {
            mode = MODE_WAITING;
        } else {
            mode = MODE_NOT_MEMBER;
        }
        // Toasts appear only for joining outright (0 to 2), for any pending result, and for a
        // member leaving (2 to 0). Other changes, such as leader staying leader, show nothing.
        if (before == MODE_NOT_MEMBER && mode == MODE_MEMBER) {
            showToast("加入成功");
        } else if (mode == MODE_WAITING) {
            showToast("申请已提交，等待队长审核");
        } else if (before == MODE_MEMBER && mode == MODE_NOT_MEMBER) {
            showToast("已退出小队");
        }
        // The buttons and the adapter are redrawn for the new mode, and the members are reloaded
        // because membership has changed.
        showMode();
        mPresenter.getTeamMembers(team.getId());
    }

    @Override
    public void setTeamMembersList(List<TeamMemberBean> list) {
        hideProgress();
        // This replaces the rows of the adapter that the latest showMode built.
        memberAdapter.setNewData(list);
        team_member_refresh.finishRefresh();
    }

    /** The leader saved the team on the edit screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamChanged(TeamBean changed) {
        // Events for other teams are ignored; ids are compared as ints.
        if (changed == null || changed.getId() != team.getId()) return;
        team = changed;
        showTeam();
        // showMode builds a new adapter, so any change to leaderUserId takes effect in the remove
        // buttons.
        showMode();
    }

    /**
     * This TeamContract.View callback and the three below are not used by this screen, so they are
     * empty.
     */
    @Override
    public void uploadImageSuccess(String url) {
    }

    @Override
    public void teamTypeList(List<TeamTypeBean> list) {
    }

    @Override
    public void createTeamSuccess(TeamBean data) {
    }

    @Override
    public void setTeamList(List<TeamBean> list) {
    }

    @Override
    public void showProgress() {
        // Uses the shared LoadingUtil instance; hideProgress stops the same one.
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        // Clearing the flag means a later successful request is not taken as a break-up answer.
        dissolving = false;
        showToast(msg);
        // This stops the pull-to-refresh animation if a reload failed.
        team_member_refresh.finishRefresh();
    }

    @Override
    public void showError(int code) {
        // Only hides the loading indicator. dissolving and the refresh animation are left
        // unchanged.
        hideProgress();
    }
}
