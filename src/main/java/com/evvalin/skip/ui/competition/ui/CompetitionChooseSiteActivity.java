package com.evvalin.skip.ui.competition.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.competition.adapter.StageChooseAdapter;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean;
import com.evvalin.skip.ui.competition.bean.FilterCompetitionBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.PickerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cascading picker: area, then competition, then stage, then site. Changing an upper level clears
 * every level below it, so a confirmed site always belongs to the selected stage.
 */
public class CompetitionChooseSiteActivity extends BaseActivity<CompetitionPresenter> implements CompetitionContract.View {


    @BindView(R.id.choose_competition_city)
    TextView choose_competition_city;

    @BindView(R.id.competition_tv)
    TextView competition_tv;
    private StageChooseAdapter mStageChooseAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CompetitionChooseSiteActivity.class));
    }

    @BindView(R.id.competition_address_tv)
    TextView competition_address_tv;

    @BindView(R.id.competition_stage_rcy)
    RecyclerView competition_stage_rcy;
    private List<SiteListBean> mAllUsingAddress;
    private List<StageListBean> mStageListBeans;
    /**
     * -1 means nothing is chosen. These positions are also passed to the pickers as their initial
     * selection.
     */
    private int selectedAddressPos = -1;
    private int selectedCompetitionPos = -1;
    private int selectedSitePos = -1;
    private CompetitionInfoBean selectedCompetitionInfoBean;
    private SiteListBean selectedAddressBean;
    private SiteListBean mSelectedSiteBean;
    private StageListBean selectedStageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_choose_site;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_008CFF)     //修改颜色
                .statusBarDarkFont(false)
                .init();
        mAllUsingAddress = new ArrayList<>();
        mStageListBeans = new ArrayList<>();
        requestAddress();
        // Three-column grid laid out right to left; setStageList reverses the stage order to match
        // this layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            protected boolean isLayoutRTL() {
                return true;
            }
        };
        // Placeholders are filled before the adapter is created, so the grid is never empty.
        setDefaultStageList();
        competition_stage_rcy.setLayoutManager(gridLayoutManager);
        mStageChooseAdapter = new StageChooseAdapter(mStageListBeans);
        competition_stage_rcy.setAdapter(mStageChooseAdapter);
        mStageChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                StageListBean item = (StageListBean) adapter.getData().get(i);
                // Id -1 marks a placeholder stage, which exists only until a competition's stages
                // have loaded.
                if (item.getId() == -1) {
                    showToast("请先选择赛事");
                    return;
                }
                selectedStageBean = item;
                // Tapping the already selected stage keeps the chosen site; switching stages
                // clears it, because sites belong to a stage.
                if (mStageChooseAdapter.getSelectedPos() != i) {
                    mStageChooseAdapter.setSelectedPos(i);
                    mStageChooseAdapter.notifyDataSetChanged();
                    //重置赛点
                    mSelectedSiteBean = null;
                    selectedSitePos = -1;
                    competition_address_tv.setText("请选择赛点");
                }

            }
        });
    }

    /**
     * Three placeholder stages with id -1. They are restored whenever the competition changes or
     * is cleared.
     */
    private void setDefaultStageList() {
        StageListBean stageListBean = new StageListBean();
        stageListBean.setName("配置一");
        stageListBean.setId(-1);
        mStageListBeans.add(stageListBean);

        StageListBean stageListBean2 = new StageListBean();
        stageListBean2.setName("配置二");
        stageListBean2.setId(-1);
        mStageListBeans.add(stageListBean2);


        StageListBean stageListBean3 = new StageListBean();
        stageListBean3.setName("配置三");
        stageListBean3.setId(-1);
        mStageListBeans.add(stageListBean3);
    }

    private void requestAddress() {
        showProgress();
        mPresenter.getListAreaUsing();
    }

    @OnClick({R.id.choose_competition_city, R.id.competition_tv, R.id.competition_address_tv, R.id.iv_back, R.id.confirm_btn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.choose_competition_city:
                // If the area list has not loaded yet or came back empty, a tap asks for it again
                // instead of opening the picker.
                if (CommUtil.notEmpty(mAllUsingAddress)) {
                    PickerUtils.selectOptions(this, mAllUsingAddress, selectedAddressPos, new PickerUtils.OnOptionsSelectedListener() {
                        @Override
                        public void afterSelected(int pos) {

                            // Re-picking the same area leaves the competition, stage and site
                            // selections intact.
                            if (selectedAddressPos != pos) {
                                selectedAddressPos = pos;
                                selectedAddressBean = mAllUsingAddress.get(pos);
                                choose_competition_city.setText(selectedAddressBean.getName());

                                //重置赛事信息
                                selectedCompetitionInfoBean = null;
                                selectedCompetitionPos = -1;
                                competition_tv.setText("请选择赛事");

                                mSelectedSiteBean = null;
                                selectedSitePos = -1;
                                competition_address_tv.setText("请选择赛点");
                                selectedStageBean = null;
                                mStageListBeans.clear();
                                mStageChooseAdapter.setSelectedPos(-1);
                                setDefaultStageList();
                                mStageChooseAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    requestAddress();
                }
                break;
            case R.id.competition_tv:
                if (selectedAddressBean == null) {
                    showToast("请先选择地址");
                    return;
                }
                // Every tap re-requests the competitions; the picker opens from setCompetitionList
                // when the reply arrives.
                showProgress();
                mPresenter.getCompetitionByAreaId(selectedAddressBean.getId());
                break;
            case R.id.competition_address_tv:

                if (selectedStageBean == null) {
                    showToast("请选择赛事阶段");
                } else {
                    // Sites come from the selected stage bean itself, with no further request.
                    List<SiteListBean> siteList = selectedStageBean.getSiteList();
                    if (CommUtil.notEmpty(siteList)) {
                        PickerUtils.selectOptions(this, siteList, selectedSitePos, new PickerUtils.OnOptionsSelectedListener() {
                            @Override
                            public void afterSelected(int pos) {
                                if (selectedSitePos != pos) {
                                    selectedSitePos = pos;
                                    mSelectedSiteBean = siteList.get(pos);
                                    competition_address_tv.setText(mSelectedSiteBean.getName());
                                }
                            }
                        });
                    } else {
                        showToast("当前赛事阶段没有赛点");
                    }
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.confirm_btn:
                if (mSelectedSiteBean != null) {
                    // Only the stage is passed on; the chosen site is used just to allow
                    // confirming.
                    CompetitionHomeActivity.start(this, selectedStageBean);
                } else {
                    showToast("请选择当前赛事阶段的赛点");
                }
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
    }

    /**
     * Unlike the String overload, this one shows no message.
     */
    @Override
    public void showError(int stringId) {
        hideProgress();
    }

    @Override
    public void setUsingAreaList(List<SiteListBean> data) {
        hideProgress();
        // The list is replaced and the first area is auto-selected. When data is empty, the
        // previous selection fields stay as they were.
        mAllUsingAddress.clear();
        mAllUsingAddress.addAll(data);
        if (CommUtil.notEmpty(data)) {
            selectedAddressBean = mAllUsingAddress.get(0);
            selectedAddressPos = 0;
            choose_competition_city.setText(selectedAddressBean.getName());
        }
    }

    @Override
    public void setCompetitionList(List<CompetitionInfoBean> competitionList) {
        hideProgress();
        if (CommUtil.notEmpty(competitionList)) {
            PickerUtils.selectOptions(this, competitionList, selectedCompetitionPos, new PickerUtils.OnOptionsSelectedListener() {
                @Override
                public void afterSelected(int pos) {
                    // Picking the same competition again does not reload its stages.
                    if (selectedCompetitionPos != pos) {
                        selectedCompetitionPos = pos;
                        selectedCompetitionInfoBean = competitionList.get(pos);
                        competition_tv.setText(selectedCompetitionInfoBean.getName());

                        //清空阶段信息
                        selectedStageBean = null;
                        mStageListBeans.clear();
                        mStageChooseAdapter.setSelectedPos(-1);
                        setDefaultStageList();
                        mStageChooseAdapter.notifyDataSetChanged();

                        //重置赛点
                        mSelectedSiteBean = null;
                        selectedSitePos = -1;
                        competition_address_tv.setText("请选择赛点");
                        showProgress();
                        // selectedAddressBean is non-null here, because competition_tv returns
                        // early without an area.
                        mPresenter.getCompetitionStageList(selectedAddressBean.getId(), selectedCompetitionInfoBean.getId());

                    }
                }
            });
        } else {
            showToast("该地点没有赛事,请更换地址");
        }
    }

    /**
     * The remaining contract callbacks have no effect on this screen.
     */
    @Override
    public void addCompetitionScoreSuccess(ActivityResult result) {

    }

    @Override
    public void setFilterCompetitionName(List<FilterCompetitionBean> competitionList) {

    }

    @Override
    public void setFilterSchoolName(List<String> stringList) {

    }

    @Override
    public void setFilterClassName(List<String> className) {

    }

    @Override
    public void setGamerList(List<AddCompetitionBean> data) {

    }


    @Override
    public void addGamerOrJoinActivitySuccess(String msg) {

    }

    @Override
    public void applySiteSuccess(String msg) {

    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean signUpRecords) {

    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean competitionDetail) {

    }

    @Override
    public void setCompetitionSiteList(List<SiteListBean> data, boolean isTrack) {

    }

    @Override
    public void setStageList(List<StageListBean> data) {
        hideProgress();
        mStageListBeans.clear();
        // Reverses the caller's list in place before copying it. The selected position was already
        // reset to -1 when the competition changed.
        Collections.reverse(data);
        mStageListBeans.addAll(data);
        mStageChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCompetitionRecord(CompetitionRecordListBean competitionDetail) {

    }
}
