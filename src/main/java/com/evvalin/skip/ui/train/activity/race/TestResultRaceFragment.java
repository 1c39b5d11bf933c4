/*
 * Shows the result of one test, looked up by an id passed in the fragment arguments.
 * initEventAndData builds the adapters and the share dialog, then asks TestResultPresenter for the
 * data; the presenter answers through setList, which fills the counters, the scores, the problem
 * analysis, the course list and the risk list. The share dialog and saveImgs switch the layout
 * into a capture look, wait, grab the whole NestedScrollView as a bitmap and then restore the
 * screen. testId and isSelf come from the arguments and are used by the later callbacks, so they
 * must be set before any data or share action runs.
 */
package com.evvalin.skip.ui.train.activity.race;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.algorithm.skipevaluation.dto.Risk;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.commonlibrary.widget.ProgressbarLayout;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.pojo.po.TestDetailsBO;
import com.evvalin.skip.ui.competition.bean.CompetitionSignUpBean;
import com.evvalin.skip.ui.course.adapter.HomeCourseAdapter2;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;
import com.evvalin.skip.ui.train.adapter.RiskListAdapter;
import com.evvalin.skip.ui.train.contract.TestResultContract;
import com.evvalin.skip.ui.train.presenter.TestResultPresenter;
import com.evvalin.skip.utils.DensityUtil;
import com.evvalin.skip.utils.ScreenShotUtils;
import com.evvalin.skip.utils.ShareUtils;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TimerUtil;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.utils.Utils;
import com.evvalin.skip.widget.QuestionAnalysLineLayout;
import com.evvalin.skip.zxing.encoding.EncodingHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TestResultRaceFragment extends BaseFragment<TestResultPresenter> implements TestResultContract.View {

    /**
     * Adapter for the improvement-course list. It is created in initAdapter before the data
     * request, so setList can fill it when the presenter answers.
     */
    private HomeCourseAdapter2 mPlanListAdapter;
    @BindView(R.id.ll_back_fragment_test_result)
    LinearLayout llBackFragmentTestResult;
    @BindView(R.id.ll_share_fragment_test_result)
    LinearLayout llShareFragmentTestResult;
    @BindView(R.id.tv_user_inf)
    TextView tvUserInf;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which nulls
     * the bound views that the delayed capture runnables check.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_risk)
    RecyclerView rvRisk;
    @BindView(R.id.ll_none_risk)
    LinearLayout llNoneRisk;
    @BindView(R.id.rc_improvement_plan_fragment_test_result)
    RecyclerView rcImprovementPlanFragmentTestResult;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.shape_date)
    TextView shapeDate;
    @BindView(R.id.user_img)
    RoundedImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_qr_code)
    ImageView userQrCode;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_sijiao)
    ImageView ivSijiao;
    @BindView(R.id.hint_shop)
    TextView hintShop;
    @BindView(R.id.toolbar_layout_toolbar)
    LinearLayout toolbarLayoutToolbar;
    /**
     * Bottom share sheet built once in initDialog; its buttons call hide rather than dismiss so
     * the same dialog can be shown again.
     */
    private Dialog mBottomSheetDialog;
    @BindView(R.id.break_num)
    AppCompatTextView breakNum;
    @BindView(R.id.skip_num)
    AppCompatTextView skipNum;
    @BindView(R.id.time_text)
    AppCompatTextView timeText;
    @BindView(R.id.tv_kcal)
    AppCompatTextView tvKcal;
    @BindView(R.id.tv_finalScore)
    TextView tvFinalScore;
    @BindView(R.id.tv_enduranceScore)
    SuperTextView tvEnduranceScore;
    @BindView(R.id.tv_rhythmScore)
    SuperTextView tvRhythmScore;
    @BindView(R.id.tv_stableScore)
    SuperTextView tvStableScore;
    @BindView(R.id.tv_coordinateScore)
    SuperTextView tvCoordinateScore;
    @BindView(R.id.tv_actionScore)
    SuperTextView tvActionScore;
    /**
     * Test id read from the "key_string" argument. It is sent to the presenter and parsed with
     * Integer.parseInt when a share is recorded, so it must hold digits only.
     */
    private String testId;
    @BindView(R.id.qall_hexin)
    QuestionAnalysLineLayout qallHexin;
    @BindView(R.id.qall_datui)
    QuestionAnalysLineLayout qallDatui;
    @BindView(R.id.qall_jiao)
    QuestionAnalysLineLayout qallJiao;
    @BindView(R.id.qall_xiaotui)
    QuestionAnalysLineLayout qallXiaotui;
    @BindView(R.id.qall_shouwan)
    QuestionAnalysLineLayout qallShouwan;
    @BindView(R.id.qall_shoubi)
    QuestionAnalysLineLayout qallShoubi;
    @BindView(R.id.ll_none_wentifenxi)
    LinearLayout llNoneWentifenxi;
    @BindView(R.id.wentifenxi_layout)
    RelativeLayout wentifenxiLayout;
    @BindView(R.id.tv_maxnum)
    AppCompatTextView tvMaxnum;
    @BindView(R.id.pingjunsudu)
    AppCompatTextView pingjunsudu;
    @BindView(R.id.ll_none_risk_hand)
    LinearLayout llNoneRiskHand;
    @BindView(R.id.ll_none_wentifenxi_hand)
    LinearLayout llNoneWentifenxiHand;
    /**
     * noShareLayout and buttomLayout are swapped during a capture: the first is hidden and the
     * second shown only while the screenshot is taken.
     */
    @BindView(R.id.no_share_layout)
    LinearLayout noShareLayout;
    @BindView(R.id.buttom_layout)
    LinearLayout buttomLayout;
    @BindView(R.id.none_gailiang_layout)
    LinearLayout noneGailiangLayout;
    /**
     * True when the result belongs to the signed-in user. setList then takes the name, age and sex
     * line from App.userBO rather than from the competition sign-up data.
     */
    boolean isSelf;
    @BindView(R.id.progress_fragment_common_view)
    ProgressbarLayout progressFragmentCommonView;
    @BindView(R.id.nan_img)
    AppCompatImageView nanImg;
    @BindView(R.id.rl_pingfen)
    RelativeLayout rlPingfen;

    /**
     * Callers must pass a non-null bundle holding "key_string" and "isSelf", because
     * initEventAndData reads getArguments() without a null check.
     */
    public static TestResultRaceFragment newInstance(Bundle args) {

        Bundle args1 = args;
        TestResultRaceFragment fragment = new TestResultRaceFragment();
        if (args1 != null) {
            fragment.setArguments(args1);
        }
        return fragment;
    }

    /**
     * Adapter for the health-risk list, filled from the "*"-separated text that setList parses.
     */
    private RiskListAdapter riskListAdapter;

    @Override
    protected void initEventAndData() {
        // The adapters and the dialog are built before getTestData, so setList finds them ready
        // whenever the presenter calls back.
        testId = getArguments().getString("key_string");
        isSelf = getArguments().getBoolean("isSelf");
        initDialog();
        initAdapter();
        initRiskAdapter();
        mPresenter.getTestData(testId);
        Glide.with(this).load(App.userBO.getImage()).into(userImg);
        userName.setText(App.userBO.getNickName());
        // The date on the shared image is today's date, not the date of the test.
        shapeDate.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        // The QR image is built only when a download URL exists. A WriterException is only
        // printed, so the view keeps its layout default.
        if (!TextUtils.isEmpty(App.userBO.getDownloadUrl())) {
            try {
                Bitmap bitmap = EncodingHandler.createQRCode(App.userBO.getDownloadUrl(), 300);
                userQrCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.hint_shop)
    public void goShop() {
        // User type 0 checks one store package, and any other type checks a second one. Both
        // branches open the same App.userBO URL and show a toast when the package is missing.
        if (App.userBO.getType() == 0) {
            if (Utils.isPkgInstalled(getActivity(), "com.taobao.taobao")) {
                Utils.gotoShop(getActivity(), App.userBO.getUrl());
            } else {
                showToast("您还没有安装淘宝客户端！");
            }
        } else {
            if (Utils.isPkgInstalled(getActivity(), "com.tmall.wireless")) {
                Utils.gotoShop(getActivity(), App.userBO.getUrl());
            } else {
                showToast("您还没有安装天猫客户端！");
            }
        }

    }

    @Override
    public void showError(int errorMsg) {
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.show(errorMsg);
    }

    private void initAdapter() {
        // A transparent divider only adds spacing between course cards. Nested scrolling is turned
        // off so the list scrolls with the outer NestedScrollView instead of on its own.
        rcImprovementPlanFragmentTestResult.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).sizeResId(R.dimen.size_list_item_divider_test).colorResId(R.color.transparent).build());
        rcImprovementPlanFragmentTestResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcImprovementPlanFragmentTestResult.setNestedScrollingEnabled(false);
        mPlanListAdapter = new HomeCourseAdapter2(mContext);
        rcImprovementPlanFragmentTestResult.setAdapter(mPlanListAdapter);
        rcImprovementPlanFragmentTestResult.addOnItemTouchListener(new OnItemChildClickListener() {

            @Override
            @SingleClick
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The look button opens the course details with the item's id. The state button
                // calls addImprovePlan only when status is 0, so adding a course that is already
                // added does nothing.
                switch (view.getId()) {
                    case R.id.tv_look: {
                        Bundle bundle = new Bundle();
                        bundle.putInt("kechengId", ((TestDetailsBO.PlanListBean) adapter.getItem(position)).getId());
                        gotoActivity(KeChengDetailsActivity.class, bundle, false);
                        break;
                    }
                    case R.id.tv_state_name: {
                        if (((TestDetailsBO.PlanListBean) adapter.getItem(position)).getStatus() == 0) {
                            int id = ((TestDetailsBO.PlanListBean) adapter.getItem(position)).getId();
                            mPresenter.addImprovePlan(id);
                        }
                        break;
                    }
                }
            }
        });
    }

    private void initRiskAdapter() {
        // Same setup as the course list, but the divider is coloured so the risk rows look
        // separate.
        rvRisk.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).sizeResId(R.dimen.size_list_item_divider_test).colorResId(R.color.color_f8f8f8).build());
        rvRisk.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRisk.setNestedScrollingEnabled(false);
        riskListAdapter = new RiskListAdapter(mContext);
        rvRisk.setAdapter(riskListAdapter);
    }

    /**
     * Builds the share sheet. The cancel and save buttons hide the sheet, and save hides it before
     * the capture so it is not part of the screenshot. The two share buttons pass flag 0 or 1 to
     * shareImage and leave the sheet open.
     */
    private void initDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_test_invitation, null);
        view.findViewById(R.id.tv_cancer_dialog_invitation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBottomSheetDialog.hide();
            }
        });
        view.findViewById(R.id.ll_weixin_dialog_invitation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareImage(0);
            }
        });
        view.findViewById(R.id.ll_pyq_dialog_invitation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareImage(1);
            }
        });
        view.findViewById(R.id.ll_save_picture_dialog_invitation).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBottomSheetDialog.hide();
                saveImgs();
            }
        });
        mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        Window window = mBottomSheetDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The sheet spans the full display width, is 160dp tall and sits at the bottom of the
        // screen.
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.height = DensityUtil.dp2px(mContext, 160);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void setList(TestDetailsBO bo) {
        // For someone else's result, the name and age come from the competition sign-up. Sex 0
        // shows one label and any other value the other.
        if (isSelf) {
            if (null != App.userBO) {
                tvUserInf.setText(App.userBO.getNickName() + "  " + StringUtils.null2Empty(TimerUtil.BirthdayToAge(App.userBO.getBirthDate())) + "  " + StringUtils.null2Empty(App.userBO.getSexShow()));
            }
        } else {
            if (null != bo.getCompetitionSignUp()) {
                CompetitionSignUpBean bean = bo.getCompetitionSignUp();
                tvUserInf.setText(bean.getName() + "  " + StringUtils.null2Empty(TimerUtil.BirthdayToAge(bean.getBirthDate())) + "  " + (bean.getSex() == 0 ? "男" : "女"));
            }
        }
        // The numbers are joined with "" so that setText gets a String; an int would be taken as a
        // resource id.
        breakNum.setText(bo.getBreakNum() + "");
        skipNum.setText(bo.getSkipNum() + "");
        timeText.setText(Utils.timeToString(bo.getSkipTime()));
        tvKcal.setText(bo.getKcal());
        tvMaxnum.setText(bo.getMaxCount() + "");
        pingjunsudu.setText(bo.getAverageVelocity());
        showQustion(bo);
        // The score block is filled only when at least one of the five subscores is nonzero; when
        // all five are 0 the views keep their layout defaults. The total is the sum unless the
        // server sends a nonzero final score. For example 20+18+15+17+19 gives 89 when finalScore
        // is 0, but shows 92 when finalScore is 92.
        if (bo.getActionScore() != 0 || bo.getCoordinateScore() != 0 || bo.getStableScore() != 0
                || bo.getRhythmScore() != 0 || bo.getEnduranceScore() != 0) {
            tvActionScore.setCenterTopString(bo.getActionScore() + "");
            tvCoordinateScore.setCenterTopString(bo.getCoordinateScore() + "");
            tvEnduranceScore.setCenterTopString(bo.getEnduranceScore() + "");
            tvStableScore.setCenterTopString(bo.getStableScore() + "");
            tvRhythmScore.setCenterTopString(bo.getRhythmScore() + "");
            int totalScore = bo.getActionScore() + bo.getCoordinateScore() + bo.getEnduranceScore() +
                    bo.getStableScore() + bo.getRhythmScore();
            if (bo.getFinalScore() != 0) {
                totalScore = bo.getFinalScore();
            }
            tvFinalScore.setText(totalScore + "");
        }

        // The three course lists are read by the same index, so the title and length lists must be
        // at least as long as the id list. Ids and lengths must be numeric, and each title loses
        // its first five characters, so a title shorter than five characters throws.
        List<TestDetailsBO.PlanListBean> list = new ArrayList<>();
        if (bo.getCourseInfoIdList() != null) {
            for (int i = 0; i < bo.getCourseInfoIdList().size(); i++) {
                TestDetailsBO.PlanListBean planListBean = new TestDetailsBO.PlanListBean();
                planListBean.setId(Integer.parseInt(bo.getCourseInfoIdList().get(i)));
                planListBean.setVideoTitle(bo.getCourseInfoTitleList().get(i).substring(5));
                planListBean.setTrainLength(Integer.parseInt(bo.getCourseVideoLengthList().get(i)));
                list.add(planListBean);
            }
        }

        // With no courses the list is hidden and the empty layout shown. Otherwise the adapter's
        // data is replaced, so a reload after addPlanSuccess shows fresh statuses.
        if (list.isEmpty()) {
            rcImprovementPlanFragmentTestResult.setVisibility(View.GONE);
            noneGailiangLayout.setVisibility(View.VISIBLE);
        } else {
            mPlanListAdapter.setNewData(list);
        }

        // The health text is a "*"-separated list of "id#content" pairs. Only pairs that split
        // into exactly two parts are kept, and the id must parse as an int. For example
        // "3#text*bad" yields one Risk with id 3 and skips "bad".
        List<Risk> riskList = new ArrayList<>();
        if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(bo.getHealthAnalysisInfo())) {
            String[] healthArr = bo.getHealthAnalysisInfo().split("\\*");
            for (String s : healthArr) {
                String[] rinkArr = s.split("#");
                if (rinkArr.length == 2) {
                    Risk risk = new Risk();
                    risk.setRiskId(Integer.parseInt(rinkArr[0]));
                    risk.setRiskContent(rinkArr[1]);
                    riskList.add(risk);
                }
            }
        }
        // isHand null or 1 selects the normal empty-risk layout; any other value selects the hand
        // variant. The same test is used in showQustion.
        if (riskList.isEmpty()) {
            rvRisk.setVisibility(View.GONE);
            if (bo.getIsHand() != null && bo.getIsHand() != 1) {
                llNoneRiskHand.setVisibility(View.VISIBLE);
            } else {
                llNoneRisk.setVisibility(View.VISIBLE);
            }
        } else {
            riskListAdapter.setNewData(riskList);
        }

        if (bo.getIsHand() != null && bo.getIsHand() != 1) {
            hintShop.setText("使用乐跃智能跳绳，您将看到详细的跳绳评分、问题分析、潜在健康风险评估和针对性的课程推荐！");
            hintShop.setEnabled(false);
        } else {
            hintShop.setText("使用乐跃智能跳绳，您将看到详细的跳绳评分、问题分析、潜在健康风险评估和针对性的课程推荐！");
            hintShop.setEnabled(false);
        }

    }

    @Override
    public void addPlanSuccess(String message) {
        hideProgress();
        showToast("添加成功!");
        mPresenter.getTestData(testId);
    }

    @Override
    public void showProgress() {
        // Plain show and hide of the inline progress overlay used by the presenter; the capture
        // code uses showProgress(null) and stopProgress from the base class instead.
        progressFragmentCommonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressFragmentCommonView.setVisibility(View.GONE);
    }

    /**
     * SingleClick guards the back and share buttons against rapid repeated taps.
     */
    @OnClick({R.id.ll_back_fragment_test_result, R.id.ll_share_fragment_test_result})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_fragment_test_result:
                _mActivity.onBackPressedSupport();
                break;
            case R.id.ll_share_fragment_test_result:
                mBottomSheetDialog.show();
                break;
        }
    }

    /**
     * Splits the problem text on "*" (escaped, because split takes a regex) into "code#text"
     * segments and adds each text to one of six body-area texts chosen by its code. Unknown codes
     * are ignored. A segment whose code matches a case must contain "#", since strings[1] is read
     * without a length check.
     */
    private void showQustion(TestDetailsBO testDetailsBO) {
        App.userBO.getSex();
        if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(testDetailsBO.getQuestionAnalysisInfo())) {
            String[] qurrtionArr = testDetailsBO.getQuestionAnalysisInfo().split("\\*");
            String xiaoChuiTxt = "";
            String hexinTxt = "";
            String datuiTxt = "";
            String jiaoTxt = "";
            String shouwanTxt = "";
            String shoubiTxt = "";
            for (String s : qurrtionArr) {
                String[] strings = s.split("#");
                switch (strings[0]) {
                    case "10101":
                    case "20101":
                        xiaoChuiTxt = combineString(xiaoChuiTxt, strings[1], "；");
                        break;
                    case "20501":
                        xiaoChuiTxt = combineString(xiaoChuiTxt, strings[1], "；");
                        break;
                    case "10201":
                    case "10301":
                    case "10401":
                        shoubiTxt = combineString(shoubiTxt, strings[1], "；");
                        break;
                    case "20401":
                        shoubiTxt = combineString(shoubiTxt, strings[1], "；");
                        break;
                    case "20201":
                    case "20301":
                        shouwanTxt = combineString(shouwanTxt, strings[1], "；");
                        break;
                    case "30101":
                    case "30201":
                    case "30301":
                    case "30401":
                        hexinTxt = combineString(hexinTxt, strings[1], "；");
                        break;
                    case "50101":
                    case "50201":
                    case "50301":
                    case "50401":
                        hexinTxt = combineString(hexinTxt, strings[1], "；");
                        break;
                    case "40101":
                    case "40201":
                    case "40301":
                    case "40401":
                        jiaoTxt = combineString(jiaoTxt, strings[1], "；");
                        break;
                    case "60101":
                    case "60201":
                    case "60301":
                    case "60401":
                    case "70101":
                    case "70201":
                    case "70301":
                    case "70401":
                        datuiTxt = combineString(datuiTxt, strings[1], "；");
                        break;
                }
            }
            // Areas with no text become INVISIBLE rather than GONE, so the six lines keep their
            // places around the figure. The first three draw a left line and the last three a
            // right line.
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(shoubiTxt)) {
                qallShoubi.setLeftLine();
                qallShoubi.setText(shoubiTxt);
                qallShoubi.setVisibility(View.VISIBLE);
            } else {
                qallShoubi.setVisibility(View.INVISIBLE);
            }
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(shouwanTxt)) {
                qallShouwan.setLeftLine();
                qallShouwan.setText(shouwanTxt);
                qallShouwan.setVisibility(View.VISIBLE);
            } else {
                qallShouwan.setVisibility(View.INVISIBLE);
            }
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(xiaoChuiTxt)) {
                qallXiaotui.setLeftLine();
                qallXiaotui.setText(xiaoChuiTxt);
                qallXiaotui.setVisibility(View.VISIBLE);
            } else {
                qallXiaotui.setVisibility(View.INVISIBLE);
            }
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(hexinTxt)) {
                qallHexin.setRightLine();
                qallHexin.setText(hexinTxt);
                qallHexin.setVisibility(View.VISIBLE);
            } else {
                qallHexin.setVisibility(View.INVISIBLE);
            }
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(datuiTxt)) {
                qallDatui.setRightLine();
                qallDatui.setText(datuiTxt);
                qallDatui.setVisibility(View.VISIBLE);
            } else {
                qallDatui.setVisibility(View.INVISIBLE);
            }
            if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(jiaoTxt)) {
                qallJiao.setRightLine();
                qallJiao.setText(jiaoTxt);
                qallJiao.setVisibility(View.VISIBLE);
            } else {
                qallJiao.setVisibility(View.INVISIBLE);
            }
        } else {
            if (testDetailsBO.getIsHand() != null && testDetailsBO.getIsHand() != 1) {
                llNoneWentifenxiHand.setVisibility(View.VISIBLE);
            } else {
                llNoneWentifenxi.setVisibility(View.VISIBLE);
            }
            wentifenxiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins two texts with the separator and skips it when the first is blank. For example ("",
     * "a") gives "a" and ("a", "b") gives "a；b". A first text made only of whitespace counts as
     * blank and is dropped.
     */
    private String combineString(String s1, String s2, String c) {
        if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(s1)) {
            return s2;
        } else {
            return s1 + c + s2;
        }
    }

    /**
     * Asks the server for a QR image URL and loads it into the QR view. Both outcomes stop the
     * progress shown by the base class, and a failure shows the server message.
     */
    private void getQrCode() {
        HttpServerImpl.getQrCode().subscribe(new HttpResultSubscriber<String>() {

            @Override
            public void onSuccess(String message) {
                stopProgress();
                Glide.with(getActivity()).load(message).into(userQrCode);
            }

            @Override
            public void onFiled(String message) {
                stopProgress();
                showToast(message);
            }
        });
    }

    /**
     * Switches to the capture look (opaque background, no toolbar, background image and bottom
     * block shown), then waits 500 ms so the changed views are laid out and drawn before the
     * bitmap is taken.
     */
    private void saveImgs() {
        scrollView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        toolbarLayoutToolbar.setVisibility(View.GONE);
        ivBg.setVisibility(View.VISIBLE);
        noShareLayout.setVisibility(View.GONE);
        buttomLayout.setVisibility(View.VISIBLE);
        showProgress(null);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                stopProgress();
                // If the view was destroyed during the delay, unbind has nulled the fields, so the
                // capture is skipped.
                if (scrollView == null) {
                    return;
                }
                Bitmap bitmap = ScreenShotUtils.getScrollViewBitmap(scrollView);
                if (ScreenShotUtils.saveChangBit(getActivity(), bitmap)) {
                    showToast("保存成功！");
                } else {
                    showToast("保存失败！");
                }
                // The normal look is restored after both a successful and a failed save.
                toolbarLayoutToolbar.setVisibility(View.VISIBLE);
                noShareLayout.setVisibility(View.VISIBLE);
                buttomLayout.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                scrollView.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 500);
    }

    /**
     * flags is 0 or 1 from the share sheet and goes both to ShareUtils.shareImage and to the share
     * record. Like saveImgs, it waits 500 ms for the capture look before grabbing the bitmap, but
     * it shows no progress overlay.
     */
    private void shareImage(final int flags) {
        scrollView.setBackgroundColor(Color.parseColor("#FAFAFA"));
        ivBg.setVisibility(View.VISIBLE);
        toolbarLayoutToolbar.setVisibility(View.GONE);
        noShareLayout.setVisibility(View.GONE);
        buttomLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (scrollView == null) {
                    return;
                }
                Bitmap bitmap = ScreenShotUtils.getScrollViewBitmap(scrollView);
                ShareUtils.shareImage(flags, bitmap);
                // The share record uses the test id as an int, so a non-numeric testId throws here
                // after the image has already been shared.
                ShareUtils.addShare(Integer.parseInt(testId), 3, flags);
                toolbarLayoutToolbar.setVisibility(View.VISIBLE);
                noShareLayout.setVisibility(View.VISIBLE);
                buttomLayout.setVisibility(View.GONE);
                ivBg.setVisibility(View.GONE);
                scrollView.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 500);
    }

    /**
     * Builds a link share with a fixed title, subtitle, launcher logo and a URL ending in testId.
     * Type 0 picks the Wechat friends platform and any other value picks moments.
     */
    public void shareTuWen(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(4);
        sp.setTitle("乐跃智能跳绳诊断报告");
        sp.setText("AI随身私教");
        sp.setImageData(BitmapFactory.decodeResource(mActivity.getResources(), R
                .mipmap.ic_launcher_logo));
        sp.setUrl("https://www.skip-app.example/rope_skipping_webservice/app/rope_skipping_webservice?id=6354" + testId);
        Platform platform = null;
        if (type == 0) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        platform.share(sp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; the views are bound right after, so the BindView
        // fields exist before initEventAndData uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed here so its window does not outlive the fragment's views, and
        // the unbind makes the pending capture runnables skip their work.
        super.onDestroyView();
        unbinder.unbind();
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_result_race;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestResultPresenter(new RetrofitHelper());
    }

    @Override
    protected String getLogTag() {
        // Tag used for logging, with %s as a placeholder for a formatted value.
        return "TestResultRaceFragment %s";
    }

    @OnClick(R.id.iv_sijiao)
    public void onViewClicked() {
        showError("版本升级中,敬请期待");
    }
}
