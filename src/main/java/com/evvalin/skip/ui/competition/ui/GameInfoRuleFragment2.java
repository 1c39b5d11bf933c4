package com.evvalin.skip.ui.competition.ui;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.ui.competition.adapter.CompetitionAddressAdapter;
import com.evvalin.skip.ui.competition.adapter.CompetitionGroupAdapter;
import com.evvalin.skip.ui.competition.adapter.CompetitionPromotionAdapter;
import com.evvalin.skip.ui.competition.adapter.CompetitionStageAdapter;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.GroupListBean;
import com.evvalin.skip.ui.competition.bean.RiseListBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

public class GameInfoRuleFragment2 extends BaseFragment {
    public static final String GAME_INFO = "GAME_INFO";
    private static final String TAG = "GameInfoRuleFragment2";
    @BindView(R.id.rcy_game_stage)
    RecyclerView rcy_game_stage;
    @BindView(R.id.game_stage_certificate)
    TextView game_stage_certificate;
    @BindView(R.id.game_stage_date)
    TextView game_stage_date;
    @BindView(R.id.game_stage_content)
    TextView game_stage_content;
    @BindView(R.id.game_stage_win_rule)
    TextView game_stage_win_rule;
    @BindView(R.id.game_stage_address_rcy)
    RecyclerView game_stage_address_rcy;
    @BindView(R.id.game_promotion_rcy)
    RecyclerView game_promotion_rcy;
    @BindView(R.id.game_group_rcy)
    RecyclerView game_group_rcy;
    @BindView(R.id.cs_rule)
    ConstraintLayout cs_rule;

    private CompetitionInfoBean mCompetitionInfoBean;
    private List<StageListBean> mStageListBeans;
    private List<GroupListBean> mGroupListBeans;
    private List<RiseListBean> mRiseListBeans;
    private List<SiteListBean> mSiteList;
    private CompetitionStageAdapter mCompetitionStageAdapter;
    private CompetitionGroupAdapter mCompetitionGroupAdapter;
    private CompetitionAddressAdapter mCompetitionAddressAdapter;
    private CompetitionPromotionAdapter mCompetitionPromotionAdapter;

    public static GameInfoRuleFragment2 newInstance(CompetitionInfoBean bean) {
        GameInfoRuleFragment2 fragment = new GameInfoRuleFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GAME_INFO, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createView(View view) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NonSignUpDetailActivity) {
            final NonSignUpDetailActivity tempParentFragment = (NonSignUpDetailActivity) activity;
            if (tempParentFragment.view_pager != null) {
                tempParentFragment.view_pager.setViewPosition(view, 1);
            }
        } else {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment instanceof GameInfoMainFragment) {
                GameInfoMainFragment parentFragment = (GameInfoMainFragment) fragment;
                if (parentFragment.view_pager != null) {
                    parentFragment.view_pager.setViewPosition(view, 1);
                }
            }
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mCompetitionInfoBean = (CompetitionInfoBean) getArguments().getSerializable(GAME_INFO);
        mSiteList = new ArrayList<>();
        mRiseListBeans = new ArrayList<>();
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 4);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 4);
        rcy_game_stage.setLayoutManager(gridLayoutManager1);
        game_group_rcy.setLayoutManager(gridLayoutManager2);
        List<StageListBean> tempStageList = mCompetitionInfoBean.getStageList();
        List<GroupListBean> tempGroupList = mCompetitionInfoBean.getGroupList();
        mStageListBeans = (!CommUtil.notEmpty(tempStageList) ? new ArrayList<>() : tempStageList);
        mGroupListBeans = (!CommUtil.notEmpty(tempGroupList) ? new ArrayList<>() : tempGroupList);
        mCompetitionStageAdapter = new CompetitionStageAdapter(mStageListBeans);
        mCompetitionGroupAdapter = new CompetitionGroupAdapter(mGroupListBeans);
        mCompetitionStageAdapter.bindToRecyclerView(rcy_game_stage);
        mCompetitionGroupAdapter.bindToRecyclerView(game_group_rcy);
        mCompetitionAddressAdapter = new CompetitionAddressAdapter(mSiteList);
        game_stage_address_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        game_stage_address_rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.color_959595)
                .build());
        mCompetitionAddressAdapter.bindToRecyclerView(game_stage_address_rcy);

        mCompetitionPromotionAdapter = new CompetitionPromotionAdapter(mRiseListBeans);
        game_promotion_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        game_promotion_rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.color_959595)
                .build());
        mCompetitionPromotionAdapter.bindToRecyclerView(game_promotion_rcy);

        mCompetitionStageAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCompetitionStageAdapter.setSelectPos(position);
            mCompetitionStageAdapter.notifyDataSetChanged();
            setItemSelectData();
        });
        setCertificateVisibility();
        setData();
    }

    private void setCertificateVisibility() {
        if (mCompetitionStageAdapter!=null) {
            int selectPos = mCompetitionStageAdapter.getSelectPos();
            // The certificate line is only shown for the last stage
            if (selectPos == (mStageListBeans.size() - 1)) {
                game_stage_certificate.setVisibility(View.VISIBLE);
                game_stage_certificate.setText(mCompetitionInfoBean.getHasCert()==1 ? "电子证书：有":"电子证书：无");
            } else {
                game_stage_certificate.setVisibility(View.GONE);
            }
        }
    }

    private void setItemSelectData() {
        int selectPos = mCompetitionStageAdapter.getSelectPos();
        if (CommUtil.notEmpty(mStageListBeans) && selectPos<mStageListBeans.size()){
            setCertificateVisibility();
            StageListBean stageListBean = mStageListBeans.get(selectPos);
            String startTime = stageListBean.getStartTime();
            String endTime = stageListBean.getEndTime();
            game_stage_date.setText("时间：" + startTime + "  ~ " + endTime);
            game_stage_content.setText("比赛内容：" + stageListBean.getContent());
            int mode = stageListBean.getMode();
            game_stage_win_rule.setText("获胜规则：" + (mode==0 ? "数量":"时间"));
            mSiteList.clear();
            mSiteList.addAll(stageListBean.getSiteList());
            // Header row for the site table
            SiteListBean siteListBean = new SiteListBean();
            siteListBean.setName("赛点");
            siteListBean.setAddress("地址");
            mSiteList.add(0, siteListBean);
            mCompetitionAddressAdapter.notifyDataSetChanged();
            mRiseListBeans.clear();
            mRiseListBeans.addAll(stageListBean.getRiseList());
            // Header row for the promotion table
            RiseListBean riseListBean = new RiseListBean();
            riseListBean.setGroupName("组别");
            riseListBean.setRiseNum("晋级人数");
            mRiseListBeans.add(0,riseListBean);
            mCompetitionPromotionAdapter.notifyDataSetChanged();
        }
    }

    private void setData() {
        if (cs_rule!=null) {
            setItemSelectData();
        }
    }

    public void setNewData(CompetitionInfoBean bean) {
        mCompetitionInfoBean = bean;
        if (mStageListBeans != null && mGroupListBeans != null) {
            List<StageListBean> tempStageList = bean.getStageList();
            List<GroupListBean> tempGroupList = bean.getGroupList();
            List<StageListBean> stageList = CommUtil.notEmpty(tempStageList) ? new ArrayList<>(tempStageList) : new ArrayList<>();
            List<GroupListBean> groupList = CommUtil.notEmpty(tempGroupList) ? new ArrayList<>(tempGroupList) : new ArrayList<>();
            mStageListBeans.clear();
            mStageListBeans.addAll(stageList);
            mGroupListBeans.clear();
            mGroupListBeans.addAll(groupList);
            mCompetitionStageAdapter.notifyDataSetChanged();
            mCompetitionGroupAdapter.notifyDataSetChanged();
        }
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_info_rule2;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
