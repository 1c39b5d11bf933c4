/*
 * Shows one competition's details under two or three tabs. start puts the id and state into the
 * intent; initEventAndData reads the id, shows the loading indicator and asks the presenter for
 * the detail. When setCompetitionDetail receives it, the array of tab fragments is sized by
 * whether the user's result has a certificate image, filled with new or already existing
 * fragments, and shown in R.id.container_frame. viewClick then swaps the checked tab and the
 * visible fragment, while changeTab lets other code pick a tab by simulating a click.
 */
package com.evvalin.skip.ui.competition.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.common.fragment.ShareChannelDialogFragment;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionListBean;
import com.evvalin.skip.ui.competition.bean.CompetitionResultBean;
import com.evvalin.skip.ui.competition.contract.CompetitionInfoContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionInfoPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ShareUtils;
import com.evvalin.skip.utils.StringUtils;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

public class SkipRopeGameDetailActivity extends BaseActivity<CompetitionInfoPresenter> implements CompetitionInfoContract.View {

    /**
     * Intent extra keys written by start; initEventAndData reads the id back.
     */
    private static final String CURRENT_COMPETITION_ID = "CURRENT_COMPETITION_ID";
    private static final String CURRENT_COMPETITION_STATE = "CURRENT_COMPETITION_STATE";
    public static final int NO_SIGN_UP = 2;//未报名
    public static final int SIGN_UP = 1;//报名
    public static final int FINISHED = 3;//已结束

    @BindView(R.id.join_game_info)
    CheckedTextView join_game_info;
    @BindView(R.id.game_info)
    CheckedTextView game_info;
    @BindView(R.id.game_certificate)
    CheckedTextView game_certificate;
    @BindView(R.id.tab_bg_change)
    CheckedTextView tab_bg_change;

    /**
     * The user's own result from getMyInfo; a non-null result with a non-empty certificate URL is
     * what adds the third tab.
     */
    private CompetitionResultBean mResultBean;

    /**
     * Falls back to 0 when the intent carries no id.
     */
    private int mCompetitionId;

    /**
     * Index 0 is the join-info page, 1 the game-info page and 2, when present, the certificate
     * page; null until setCompetitionDetail runs.
     */
    private ISupportFragment[] supportFragments;
    /**
     * Stays null until the detail arrives, so the share icon does nothing before then.
     */
    private CompetitionInfoBean mCompetitionInfoBean;

    /**
     * For example start(ctx, 12, SIGN_UP) opens this screen with id 12 and state 1 in the intent.
     */
    public static void start(Context context, int competitionId, int competitionState) {
        Intent intent = new Intent(context, SkipRopeGameDetailActivity.class);
        intent.putExtra(CURRENT_COMPETITION_ID, competitionId);
        intent.putExtra(CURRENT_COMPETITION_STATE, competitionState);
        context.startActivity(intent);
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
        // Colours the status bar with color_008CFF and keeps its icons light.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_008CFF)
                .statusBarDarkFont(false)
                .init();
        mCompetitionId = getIntent().getIntExtra(CURRENT_COMPETITION_ID, 0);
        // The indicator stays up until setCompetitionDetail or showError(String) hides it.
        showProgress();
        mPresenter.getCompetitionDetailId(mCompetitionId);
    }

    @OnClick({R.id.iv_back, R.id.to_share, R.id.join_game_info, R.id.game_info, R.id.game_certificate})
    @SingleClick
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.to_share:
                if (mCompetitionInfoBean != null) {
                    shareCompetitionProgram();
                }
                break;
            case R.id.join_game_info:
                // Ignores the tap while the fragments are not yet built.
                if (supportFragments == null) break;
                // Each tab leaves tab_bg_change in its own checked and enabled pair, join (false,
                // true), info (false, false), certificate (true, true), so its background can show
                // which tab is selected.
                tab_bg_change.setChecked(false);
                tab_bg_change.setEnabled(true);
                join_game_info.setChecked(true);
                game_certificate.setChecked(false);
                game_info.setChecked(false);
                showHideFragment(supportFragments[0]);
                break;
            case R.id.game_info:
                if (supportFragments == null) break;
                tab_bg_change.setChecked(false);
                tab_bg_change.setEnabled(false);
                game_info.setChecked(true);
                join_game_info.setChecked(false);
                game_certificate.setChecked(false);
                showHideFragment(supportFragments[1]);
                break;
            case R.id.game_certificate:
                tab_bg_change.setChecked(true);
                tab_bg_change.setEnabled(true);
                game_certificate.setChecked(true);
                join_game_info.setChecked(false);
                game_info.setChecked(false);
                showHideFragment(supportFragments[2]);
                break;
            default:
                break;
        }
    }

    /**
     * Switches tab 200 ms later by simulating a click on the tab view, so viewClick does the work,
     * and a tab that is already checked is left alone. pos 0 selects join info, pos 1 the
     * certificate tab but only when three fragments exist, and pos 2 game info; for example
     * changeTab(1) on a screen without a certificate does nothing.
     */
    public void changeTab(int pos) {
        join_game_info.postDelayed(() -> {
            if (pos == 0) {
                if (!join_game_info.isChecked()) {
                    join_game_info.callOnClick();
                }
            } else if (pos == 1 && supportFragments.length == 3) {
                if (!game_certificate.isChecked()) {
                    game_certificate.callOnClick();
                }
            } else if (pos == 2) {
                if (!game_info.isChecked()) {
                    game_info.callOnClick();
                }
            }
        }, 200);
    }


    /**
     * Every channel picked in the dialog leads to the same ShareUtils.shareProgram call with the
     * loaded detail; the chosen type is not passed on.
     */
    private void shareCompetitionProgram() {
        ShareChannelDialogFragment.show(getSupportFragmentManager(), true, new ShareChannelDialogFragment.OnItemClickCallback() {
            @Override
            public void selectItem(int type) {
                ShareUtils.shareProgram(mCompetitionInfoBean);
            }
        });
    }

    @Override
    public void setActivityClassList(List<FenLeiBO> list) {

    }

    @Override
    public void setCompetitionList(CompetitionListBean bean) {
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean competitionInfoBean) {
        this.hideProgress();
        mCompetitionInfoBean = competitionInfoBean;
        mResultBean = mCompetitionInfoBean.getMyInfo();
        // The certificate tab is only shown when a certificate image exists
        if (mResultBean != null && StringUtils.isNotEmpty(mResultBean.getCertImageUrl())) {
            supportFragments = new ISupportFragment[3];
            game_certificate.setVisibility(View.VISIBLE);
            tab_bg_change.setBackground(ContextCompat.getDrawable(this,R.drawable.game_info_finish_image_bg));
        } else {
            supportFragments = new ISupportFragment[2];
            tab_bg_change.setBackground(ContextCompat.getDrawable(this,R.drawable.select_left_right_img_change));
            game_certificate.setVisibility(View.GONE);
        }
        // When no JoinGameInfoFragment is in the fragment manager the pages are created and loaded
        // with index 0 shown; otherwise the existing instances are picked up again and the join
        // page is shown.
        if (findFragment(JoinGameInfoFragment.class) == null) {
            supportFragments[0] = JoinGameInfoFragment.newInstance(competitionInfoBean);
            supportFragments[1] = GameInfoMainFragment.newInstance(competitionInfoBean);
            if (mResultBean != null && StringUtils.isNotEmpty(mResultBean.getCertImageUrl())) {
                supportFragments[2] = ElectronicCertificateFragment.newInstance(mCompetitionId);
            }
            loadMultipleRootFragment(R.id.container_frame, 0, supportFragments);
        } else {
            supportFragments[0] = findFragment(JoinGameInfoFragment.class);
            supportFragments[1] = findFragment(GameInfoMainFragment.class);
            // The certificate fragment is looked up only when the array has room for it.
            if (supportFragments.length == 3) supportFragments[2] = findFragment(ElectronicCertificateFragment.class);
            showHideFragment(supportFragments[0]);
        }
    }

    @Override
    public void setMySignUpInfo(AddCompetitionBean addCompetitionBean) {

    }

    @Override
    public void showError(int id) {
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
        // Shows the message and clears the indicator started in initEventAndData.
        this.showToast(error);
        this.hideProgress();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skip_rope_game_detail;
    }

}
