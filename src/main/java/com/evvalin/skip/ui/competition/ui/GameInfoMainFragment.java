package com.evvalin.skip.ui.competition.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.common.adapter.FragmentVPAdapter;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.widget.AutoFitHeightViewPager;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

public class GameInfoMainFragment extends BaseFragment<CompetitionInfoPresenter> implements CompetitionInfoContract.View {
    private static final String CURRENT_COMPETITION_INFO="CURRENT_COMPETITION_INFO";
    @BindView(R.id.game_info_iv)
    ImageView game_info_iv;
    @BindView(R.id.game_info_title)
    TextView game_info_title;
    @BindView(R.id.game_info_time)
    TextView game_info_time;
    @BindView(R.id.game_info_address)
    TextView game_info_address;

    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.view_pager)
    AutoFitHeightViewPager view_pager;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private CompetitionInfoBean mCompetitionInfoBean;
    private FragmentVPAdapter mFragmentAdapter;
    private int tempPos;

    public static GameInfoMainFragment newInstance(CompetitionInfoBean bean) {
        GameInfoMainFragment fragment = new GameInfoMainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CURRENT_COMPETITION_INFO, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionInfoPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mCompetitionInfoBean = (CompetitionInfoBean) getArguments().getSerializable(CURRENT_COMPETITION_INFO);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mFragments.add(GameInfoRuleFragment.newInstance(mCompetitionInfoBean.getIntroduction()));
        mFragments.add(GameInfoRuleFragment2.newInstance(mCompetitionInfoBean));
        mTitles.add("活动介绍");
        mTitles.add("活动规则");
        mFragmentAdapter = new FragmentVPAdapter(getChildFragmentManager(),mFragments,mTitles);
        view_pager.setAdapter(mFragmentAdapter);
        tabLayout.setViewPager(view_pager);
        view_pager.setOffscreenPageLimit(mFragmentAdapter.getCount() - 1);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tempPos = i;
                view_pager.updateHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mCompetitionInfoBean!=null) {
            int id = mCompetitionInfoBean.getId();
            mPresenter.getCompetitionDetailId(id);
        }
    }

    private void setHtmlData(){
        if (mCompetitionInfoBean!=null) {
            if (CommUtil.notEmpty(mFragments)) {
                Fragment fragment = mFragments.get(tempPos);
                if (fragment instanceof GameInfoRuleFragment) {
                    ((GameInfoRuleFragment) fragment).setNewData(mCompetitionInfoBean);
                }else if(fragment instanceof GameInfoRuleFragment2){
                    ((GameInfoRuleFragment2)fragment).setNewData(mCompetitionInfoBean);
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_info;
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

    @Override
    public void setCompetitionList(CompetitionListBean competitionListBean) {

    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean bean) {
        mCompetitionInfoBean = bean;
        Glide.with(this).load(bean.getImageUrl()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(5))).into(game_info_iv);
        game_info_title.setText(bean.getName());
        String endTimestamp = bean.getEndTimestamp();
        String startTimestamp = bean.getStartTimestamp();
        String startDate = MyDateUtil.str2strData(startTimestamp, "yyyy-MM-dd", false);
        String endDate = MyDateUtil.str2strData(endTimestamp, "yyyy-MM-dd", false);
        game_info_time.setText(startDate + " ~ " + endDate);
        setHtmlData();
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> fenLeiBOList) {

    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean addCompetitionBean) {

    }
}
