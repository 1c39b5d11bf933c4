/*
 * Shows one activity and lets the signed-in user sign up for it. The HuodongBO from the intent is
 * drawn at once. HuodongDetailsPresenter then fetches the server's copy, which replaces it through
 * setActivityDetail. commit sends the sign-up behind a loading indicator. joinSuccess shows the
 * reply as a toast and reloads the detail, so the button and the notice follow the new state.
 * Errors close the loading indicator, and a message error is also shown as a toast.
 */
package com.evvalin.skip.ui.find.fragment;

import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.pojo.po.HuodongBO;
import com.evvalin.skip.ui.find.contract.HuodongDetailsContract;
import com.evvalin.skip.ui.find.presenter.HuodongDetailsPresenter;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.StringUtils;

/**
 * An activity (活动) opened from "my activities": picture, title, sign-up period, description, its
 * state for the signed-in user, and the sign-up button. The list's HuodongBO arrives as the
 * Serializable extra "huodong"; the screen shows it at once and then the server's current state.
 */
public class HuodongDetailsActivity extends BaseActivity<HuodongDetailsPresenter> implements HuodongDetailsContract.View {

    /** joinStatus of an activity that is over. */
    private static final int JOIN_STATUS_END = 2;

    /**
     * These views are not assigned in this class, so they must be bound before initEventAndData
     * runs.
     */
    TextView btCommit;
    ImageView huodongImg;
    TextView huodongTitle;
    TextView huodongTime;
    TextView huodongMessage;
    LinearLayout back;
    TextView titleText;
    Button btnAlbum;
    ImageView rightImg;
    TextView tvAlarm;
    TextView tvPaihangbang;

    /**
     * The latest known activity: first the copy from the intent, then each server reply. commit
     * and joinSuccess read its id.
     */
    private HuodongBO huodongBO;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huodong_details;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HuodongDetailsPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("活动详情");
        btnAlbum.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        // No ranking screen is part of the program.
        tvPaihangbang.setVisibility(View.GONE);
        huodongBO = (HuodongBO) getIntent().getSerializableExtra("huodong");
        // Without the extra there is no id to request, so the screen shows a toast and closes; the
        // return skips the rest of the setup.
        if (huodongBO == null) {
            showToast("活动不存在");
            finish();
            return;
        }
        // Drawing the passed copy fills the screen before the request answers. The later reply
        // overwrites every field.
        setActivityDetail(huodongBO);
        mPresenter.getActivityDetail(huodongBO.getId());
    }

    /** 报名 */
    public void commit() {
        if (huodongBO == null) return;
        showProgress();
        mPresenter.joinActivity(huodongBO.getId());
    }

    /** 排行榜 */
    public void onViewClicked() {
        showToast("暂无排行榜");
    }

    @Override
    public void setActivityDetail(HuodongBO bo) {
        hideProgress();
        huodongBO = bo;
        Glide.with(this).load(bo.getImage()).into(huodongImg);
        huodongTitle.setText(bo.getTitle());
        huodongTime.setText("报名时间： " + StringUtils.null2Empty(bo.getTimeBucket()));
        huodongMessage.setText(Html.fromHtml(StringUtils.null2Empty(bo.getContent())));
        // The order of the checks sets the priority: an ended activity outranks membership, and
        // membership outranks a full roster. For example, a member of a full activity sees 已报名.
        // Only a non-member of an open activity that is not full gets the enabled 立即报名 button.
        if (bo.getJoinStatus() == JOIN_STATUS_END) {
            setCommit("活动已结束", false);
            // isMember 1 marks a signed-up user. Once the activity has ended, members are thanked
            // and everyone else sees a plain ended notice.
            tvAlarm.setText(bo.getIsMember() == 1 ? "活动已结束，感谢您的参与" : "活动已结束");
        } else if (bo.getIsMember() == 1) {
            setCommit("已报名", false);
            tvAlarm.setText("您已报名，请按时参加活动");
        } else if (bo.getIsFull() == 1) {
            setCommit("名额已满", false);
            tvAlarm.setText("报名人数已满");
        } else {
            setCommit("立即报名", true);
            // An open activity shows how many people have signed up so far.
            tvAlarm.setText("已报名 " + bo.getRegistered() + " 人");
        }
    }

    private void setCommit(String text, boolean enabled) {
        btCommit.setText(text);
        btCommit.setEnabled(enabled);
    }

    @Override
    public void joinSuccess(String msg) {
        hideProgress();
        showToast(msg);
        // Reloads instead of changing the button locally, so the screen picks up the server's new
        // isMember and isFull values.
        mPresenter.getActivityDetail(huodongBO.getId());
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
        hideProgress();
        showToast(msg);
    }

    @Override
    public void showError(int code) {
        // A code-only error just closes the loading indicator; no message is shown.
        hideProgress();
    }
}
