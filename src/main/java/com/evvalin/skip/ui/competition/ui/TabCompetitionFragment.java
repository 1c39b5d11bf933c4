/*
 * Hosts three BaseSkipRopeActivityFragment pages, created with indexes 0, 1 and 2 and titled
 * signed up, not signed up and ended, in a view pager driven by an ImgTabLayout tab strip. The
 * pages, titles and pager adapter are built in initEventAndData, which needs the bound views.
 */
package com.evvalin.skip.ui.competition.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.common.adapter.FragmentVPAdapter;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabCompetitionFragment extends BaseFragment {
    private FragmentVPAdapter fragmentAdapter;
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;

    private List<Fragment> mFragments;
    private List<String> mTitles;

    /**
     * The bundle becomes the fragment's arguments only when it is non-null.
     */
    public static TabCompetitionFragment newInstance(Bundle bundle) {
        TabCompetitionFragment fragment = new TabCompetitionFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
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
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        // The index passed to each page matches the position of its title below.
        mFragments.add(BaseSkipRopeActivityFragment.newInstance(0));
        mFragments.add(BaseSkipRopeActivityFragment.newInstance(1));
        mFragments.add(BaseSkipRopeActivityFragment.newInstance(2));
        mTitles.add("已报名");
        mTitles.add("未报名");
        mTitles.add("已结束");
        // The child fragment manager keeps the pages owned by this fragment rather than by its
        // activity.
        fragmentAdapter = new FragmentVPAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.setLocked(false);
        // Attached after setAdapter so the tab strip can read the pages and titles.
        tabLayout.setViewPager(mViewPager);
        // With three pages the limit is 2, so every page stays alive off screen once created
        // instead of being rebuilt on each tab switch.
        mViewPager.setOffscreenPageLimit(fragmentAdapter.getCount() - 1);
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
    public void showError(String error) {
        this.showToast(error);
        // Shows the message first, then clears the shared loading indicator.
        this.hideProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_competition_info;
    }

    @Override
    public void showError(int id) {
    }

}
