package com.evvalin.skip.ui.find.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalin.commonlibrary.widget.HackyViewPager;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.adapter.FragmentVPAdapter;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.ZhiShiBO;
import com.evvalin.skip.ui.find.contract.KnowledgeContract;
import com.evvalin.skip.ui.find.presenter.KnowledgePresenter;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tab and one pager page per knowledge category, built from the category list that the
 * presenter delivers.
 */
public class SkipRopeKnowledgeActivity extends BaseActivity<KnowledgePresenter> implements KnowledgeContract.View {


    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private FragmentVPAdapter fragmentAdapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, SkipRopeKnowledgeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new KnowledgePresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {

        // The lists must exist before the request starts, because setKnowledgeClassList appends to
        // them.
        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        showProgress();
        mPresenter.getKnowledgeClass();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skip_rope_knowledge;
    }

    @OnClick(R.id.iv_back)
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void setKnowledgeClassList(List<FenLeiBO> result) {

        hideProgress();
        // Fragments and titles are added at the same index, so page i shows the title of category
        // i. An empty result gives an adapter with no pages.
        for (int i = 0; i < result.size(); i++) {
            final FenLeiBO fenLeiBO = result.get(i);
            mFragments.add(BaseKnowledgeFragment.newInstance(String.valueOf(fenLeiBO.getId())));
            mTitles.add(fenLeiBO.getName());

        }
        fragmentAdapter = new FragmentVPAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // Only the first delivered list attaches an adapter and links the tabs. Later calls leave
        // the pager's adapter in place.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(fragmentAdapter);
            mViewPager.setLocked(false);
            // The tabs are linked after the adapter is set, so the pager already has its pages
            // when they are connected.
            tabLayout.setViewPager(mViewPager);
            // This keeps every page alive, so no page is rebuilt when switching tabs. For example,
            // 4 categories give a limit of 3. ViewPager raises any value below 1 to 1, so zero
            // categories do not fail here.
            mViewPager.setOffscreenPageLimit(fragmentAdapter.getCount() - 1);
        }

    }

    @Override
    public void setKnowledgeList(List<ZhiShiBO> zhiShiBO) {

    }
}
