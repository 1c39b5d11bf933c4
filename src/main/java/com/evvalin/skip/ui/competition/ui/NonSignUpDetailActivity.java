/*
 * Detail screen for a competition the user has not signed up for. start passes only the
 * competition id. initEventAndData shows the loader and asks the presenter for the detail, and
 * setCompetitionDetail then builds the two-page intro/rules pager, fills the header and decides
 * whether sign-up is usable. Until that reply arrives the cached bean is null, so tapping sign-up
 * repeats the request and sharing does nothing.
 */
package com.evvalin.skip.ui.competition.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.adapter.FragmentVPAdapter;
import com.evvalin.skip.common.fragment.ShareChannelDialogFragment;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.utils.ShareUtils;
import com.evvalin.skip.widget.AutoFitHeightViewPager;
import com.zgq.imgtablibrary.ImgTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NonSignUpDetailActivity extends BaseActivity<CompetitionInfoPresenter> implements CompetitionInfoContract.View {
    @BindView(R.id.game_info_iv)
    ImageView game_info_iv;
    @BindView(R.id.game_info_title)
    TextView game_info_title;
    @BindView(R.id.game_info_time)
    TextView game_info_time;
    @BindView(R.id.game_info_address)
    TextView game_info_address;
    @BindView(R.id.sign_up_btn)
    Button sign_up_btn;
    @BindView(R.id.tabLayout)
    ImgTabLayout tabLayout;
    @BindView(R.id.view_pager)
    AutoFitHeightViewPager view_pager;
    private static final String CURRENT_COMPETITION_ID = "CURRENT_COMPETITION_ID";
    /**
     * Defaults to 0 when the intent carries no id, and that 0 is still sent to the presenter.
     */
    private int mCompetitionId;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    private FragmentVPAdapter mFragmentAdapter;
    /**
     * Null until the detail reply arrives. Whether it is set decides what sign-up and share do in
     * viewClick.
     */
    private CompetitionInfoBean mCompetitionInfoBean;

    public static void start(Context context, int competitionId) {
        Intent intent = new Intent(context, NonSignUpDetailActivity.class);
        intent.putExtra(CURRENT_COMPETITION_ID,competitionId);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionInfoPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        mCompetitionId = getIntent().getIntExtra(CURRENT_COMPETITION_ID, 0);
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        showProgress();
        mPresenter.getCompetitionDetailId(mCompetitionId);
    }

    @OnClick({R.id.iv_back,R.id.sign_up_btn,R.id.to_share})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.sign_up_btn) {
            if (mCompetitionInfoBean != null) {
                if(mCompetitionInfoBean.getIsComplete() == 0){
                    showToast("赛事准备中，暂未开放报名");
                    return;
                }
                EditSignUpInfoMainActivity.start(NonSignUpDetailActivity.this, mCompetitionInfoBean);
            }else{
                // No detail yet, so the tap re-requests it instead of navigating.
                showProgress();
                mPresenter.getCompetitionDetailId(mCompetitionId);
            }
        } else if (id == R.id.to_share) {
            if (mCompetitionInfoBean != null) {
                shareCompetitionProgram();
            }
        }
    }

    private void shareCompetitionProgram() {
        // Every share channel leads to the same call, because the selected position is ignored.
        ShareChannelDialogFragment.show(getSupportFragmentManager(), true, new ShareChannelDialogFragment.OnItemClickCallback() {
            @Override
            public void selectItem(int position) {
                ShareUtils.shareProgram(mCompetitionInfoBean);
            }
        });
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> mActivityClasses) {

    }

    @Override
    public void setCompetitionList(CompetitionListBean competitionListBean) {

    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean mCompetitionInfoBean) {
        hideProgress();
        this.mCompetitionInfoBean = mCompetitionInfoBean;

        // Fragments and titles are appended in step, so index 0 is the intro page and index 1 the
        // rules page for both the adapter and the tabs.
        mFragments.add(GameInfoRuleFragment.newInstance(mCompetitionInfoBean.getIntroduction()));
        mFragments.add(GameInfoRuleFragment2.newInstance(mCompetitionInfoBean));
        mTitles.add("活动介绍");
        mTitles.add("活动规则");
        mFragmentAdapter = new FragmentVPAdapter(getSupportFragmentManager(), mFragments, mTitles);
        view_pager.setAdapter(mFragmentAdapter);
        tabLayout.setViewPager(view_pager);
        // With two pages the limit is 1, so the page not on screen stays created and switching
        // tabs does not rebuild it.
        view_pager.setOffscreenPageLimit(mFragmentAdapter.getCount() - 1);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Passes the newly selected index to the pager's updateHeight on every page
                // change.
                view_pager.updateHeight(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        Glide.with(this)
                .load(mCompetitionInfoBean.getImageUrl())
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(5)))
                .into(game_info_iv);
        game_info_title.setText(mCompetitionInfoBean.getName());
        String startTimestamp = this.mCompetitionInfoBean.getStartTimestamp();
        String endTimestamp = this.mCompetitionInfoBean.getEndTimestamp();
        String startTime = MyDateUtil.str2strData(startTimestamp, "yyyy-MM-dd", false);
        String endTime = MyDateUtil.str2strData(endTimestamp, "yyyy-MM-dd", false);
        game_info_time.setText(startTime+" ~ "+endTime);
        // Sets the open state first. The time check below overrides it either way, so the text and
        // the enabled flag always end up matching.
        sign_up_btn.setText("马上报名");
        sign_up_btn.setEnabled(true);
        // The stored timestamps are treated as seconds in string form and scaled by 1000 to
        // compare with the millisecond clock. For example, a start of "1700000000" becomes
        // 1700000000000. A non-numeric value makes parseLong throw NumberFormatException.
        long currentTimeMillis = System.currentTimeMillis();
        Log.e("jksdgfhdgfh",currentTimeMillis +"-====="+Long.parseLong(startTimestamp)*1000+"====="+Long.parseLong(endTimestamp)*1000);
        // sign-up stays open only while the current time lies between start and end
        if (currentTimeMillis > Long.parseLong(startTimestamp)*1000 && Long.parseLong(endTimestamp)*1000 > currentTimeMillis) {
            sign_up_btn.setText("马上报名");
            sign_up_btn.setEnabled(true);
        } else {
            // Before the start, after the end, and at exactly either bound, the button gets the
            // same closed label and is disabled.
            sign_up_btn.setText("报名已截止");
            sign_up_btn.setEnabled(false);
        }

    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean addCompetitionBean) {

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
        hideProgress();
    }

    @Override
    public void showError(int errorCode) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_non_sign_up;
    }
}
