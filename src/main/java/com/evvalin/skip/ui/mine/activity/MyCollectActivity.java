/*
 * Shows the user's saved items in two tabs. Each tab is a BaseCollectFragment held in a view pager
 * that is linked to an image tab layout. Page selection is recorded in tempPos. When the activity
 * comes back to the foreground, onRestart asks only that selected fragment to refresh.
 */
package com.evvalin.skip.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.adapter.FragmentVPAdapter;
import com.evvalin.skip.ui.mine.fragment.BaseCollectFragment;
import com.evvalin.skip.utils.LoadingUtil;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentVPAdapter fragmentAdapter;
    /**
     * This holds the index of the selected page and stays 0, the first tab, until a page is
     * selected.
     */
    private int tempPos;


    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEventAndData() {
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.add("知识");
        mTitles.add("课程");
        // Titles and fragments are paired by index. Tab 0, "知识", gets newInstance(1) and tab 1,
        // "课程", gets newInstance(0), so both lists must keep the same order.
        mFragments.add(BaseCollectFragment.newInstance(1));
        mFragments.add(BaseCollectFragment.newInstance(0));
        fragmentAdapter = new FragmentVPAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.setLocked(false);
        tabLayout.setViewPager(mViewPager);
        // With two pages this limit is 1, which keeps both fragments alive while the other is
        // shown.
        mViewPager.setOffscreenPageLimit(fragmentAdapter.getCount() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This fires for both tab taps and swipes.
                tempPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This guard makes sure the list exists and has exactly two entries before tempPos indexes
        // it and the result is cast.
        if (mFragments == null || mFragments.size() != 2) {
            return;
        }
        BaseCollectFragment fragment = (BaseCollectFragment) mFragments.get(tempPos);
        // needRefresh is only called on a fragment that is attached to the activity.
        if (fragment.isAdded()) {
            fragment.needRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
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
    public void showError(String message) {
        hideProgress();
        showToast(message);
    }

    @Override
    public void showError(int code) {
        hideProgress();
    }
}
