/*
 * Shows the full result of one skipping test and lets the user join suggested plans, save the page
 * as an image or share it. On start it reads a test id and a self flag from the arguments, sets up
 * the course list, the risk list and a bottom share dialog, and then asks the presenter for the
 * test data. The presenter answers through setList, which fills the stat cells and chooses between
 * the radar-and-score layout and the no-score layout. setList also parses the question and risk
 * strings and rebuilds the course list. Joining a plan goes through the presenter, and on success
 * the same test is loaded again. Saving or sharing reveals a bottom banner filled by setShareInfo,
 * captures the scroll view after a half-second delay, and then hides the banner again.
 */
package com.evvalin.skip.ui.train.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.algorithm.skipevaluation.dto.Risk;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.zxing.WriterException;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.common.fragment.TipDialogFragment2;
import com.evvalin.skip.pojo.po.TestDetailsBO;
import com.evvalin.skip.ui.competition.bean.CompetitionSignUpBean;
import com.evvalin.skip.ui.course.adapter.HomeCourseAdapter2;
import com.evvalin.skip.ui.find.fragment.KeChengDetailsActivity;
import com.evvalin.skip.ui.train.adapter.RiskListAdapter;
import com.evvalin.skip.ui.train.contract.TestResultContract;
import com.evvalin.skip.ui.train.presenter.TestResultPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.DensityUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.ScreenShotUtils;
import com.evvalin.skip.utils.ShareUtils;
import com.evvalin.skip.utils.Utils;
import com.evvalin.skip.widget.RadarView;
import com.evvalin.skip.zxing.encoding.EncodingHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of TestResultContract, so the presenter delivers its results only through
 * setList, addPlanSuccess and the two showError overloads.
 */
public class NewTestResultRaceFragment extends BaseFragment<TestResultPresenter> implements TestResultContract.View {


    @BindView(R.id.top_view)
    View top_view;

    @BindView(R.id.attitude_score_radar)
    RadarView attitude_score_radar;
    @BindView(R.id.result_name_age_sex)
    TextView result_name_age_sex;
    @BindView(R.id.skip_num)
    TextView skip_num;
    @BindView(R.id.skip_time)
    TextView skip_time;
    @BindView(R.id.skip_kcal)
    TextView skip_kcal;
    @BindView(R.id.skip_average_velocity)
    TextView skip_average_velocity;
    @BindView(R.id.skip_max_num)
    TextView skip_max_num;
    @BindView(R.id.skip_break_num)
    TextView skip_break_num;
    @BindView(R.id.skip_device_no)
    TextView skip_device_no;
    @BindView(R.id.skip_recommend_rcy)
    RecyclerView skip_recommend_rcy;
    @BindView(R.id.skip_risk_rcy)
    RecyclerView skip_risk_rcy;
    @BindView(R.id.no_more_data_cs)
    ConstraintLayout no_more_data_cs;
    @BindView(R.id.result_score_value)
    TextView result_score_value;
    @BindView(R.id.score_unit)
    TextView score_unit;
    @BindView((R.id.skip_recommend_group))
    Group skip_recommend_group;
    @BindView((R.id.no_buy_device_tip))
    TextView no_buy_device_tip;
    @BindView((R.id.question_content_cs))
    ConstraintLayout question_content_cs;
    @BindView(R.id.question_jb_group)
    Group question_jb_group;
    @BindView(R.id.question_tuib_group)
    Group question_tuib_group;
    @BindView(R.id.question_hx_group)
    Group question_hx_group;
    @BindView(R.id.question_shw_group)
    Group question_shw_group;
    @BindView(R.id.question_shb_group)
    Group question_shb_group;
    @BindView(R.id.question_toub_group)
    Group question_toub_group;
    @BindView(R.id.question_jb)
    TextView question_jb;
    @BindView(R.id.question_tuib)
    TextView question_tuib;
    @BindView(R.id.question_hx)
    TextView question_hx;
    @BindView(R.id.question_shw)
    TextView question_shw;
    @BindView(R.id.question_shb)
    TextView question_shb;
    @BindView(R.id.question_toub)
    TextView question_toub;
    @BindView(R.id.no_question_group)
    Group no_question_group;
    @BindView(R.id.no_question_group2)
    Group no_question_group2;

    /*分享*/
    @BindView(R.id.content_nest)
    NestedScrollView content_nest;
    @BindView(R.id.share_user_name)
    TextView share_user_name;
    @BindView(R.id.user_img)
    RoundedImageView user_img;
    @BindView(R.id.share_time)
    TextView share_time;
    @BindView(R.id.user_qr)
    ImageView user_qr;
    /**
     * Built once in initShareDialog and shown by the to_share click. Its own buttons only hide it;
     * the dismiss happens in onDestroyView.
     */
    private Dialog mBottomSheetDialog;
    @BindView(R.id.share_bottom_cs)
    ConstraintLayout share_bottom_cs;
    private HomeCourseAdapter2 mPlanListAdapter;
    private RiskListAdapter riskListAdapter;
    /**
     * Read from the "key_string" argument and used to reload the test. shareImage parses it with
     * Integer.parseInt, so sharing needs it to hold a decimal integer.
     */
    private String testId;
    /**
     * Chooses whose name heads the result: the signed-in user's name when true, or the competition
     * sign-up name when false.
     */
    boolean isSelf;


    /**
     * Arguments are attached only for a non-null bundle. initEventAndData reads getArguments()
     * without a null check, so callers must always pass a bundle.
     */
    public static NewTestResultRaceFragment newInstance(Bundle bundle) {

        NewTestResultRaceFragment fragment = new NewTestResultRaceFragment();
        if (bundle != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TestResultPresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_skip_result_layout;
    }

    @Override
    protected void initEventAndData() {
        // Colours the status bar and uses top_view to push the title area below it.
        ImmersionBar.with(this).
                statusBarColor(R.color.color_008CFF).
                statusBarDarkFont(false).
                titleBarMarginTop(top_view).
                init();


        testId = getArguments().getString("key_string");
        isSelf = getArguments().getBoolean("isSelf");
        // The order matters. setList uses both adapters, so they must exist before the data
        // request. The to_share click needs the dialog, so initShareDialog must run before any
        // click can arrive.
        setShareInfo();
        initAdapter();
        initRiskAdapter();
        initShareDialog();

        // The loading indicator stays up until setList or one of the showError overloads hides it.
        showProgress();
        mPresenter.getTestData(testId);

    }

    /**
     * Fills the share banner that only appears in saved or shared captures: avatar, display name,
     * today's date and a QR code. When App.userBO is null nothing is set, and the banner keeps its
     * layout defaults.
     */
    private void setShareInfo() {
        if (App.userBO != null) {
            Glide.with(this).load(App.userBO.getImage()).into(user_img);
            if(App.userBO!=null){
                // The same name rule is used in setList. When the cached marker contains "1" and
                // the cached name does not contain the fixed text, the cached name is shown. In
                // every other case the nickname is shown.
                if(Bendicache.getInstance().getbiaoshi().contains("1")){
                    if (Bendicache.getInstance().getname().contains("家长")){
                        share_user_name.setText(""+App.userBO.getNickName());
                    }else {
                        share_user_name.setText(""+Bendicache.getInstance().getname());
                    }
                }else {
                    share_user_name.setText("" + App.userBO.getNickName());
                }
            }else {
                share_user_name.setText(App.userBO.getNickName());
            }
            // Uses the current time when the screen opens, not the time of the test, formatted as
            // year-month-day.
            share_time.setText(
                    TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));

            // A QR code is made only for a non-empty download URL, with 300 passed as its size. If
            // encoding throws, the stack trace is printed and the image view keeps whatever it
            // showed before.
            if (!TextUtils.isEmpty(App.userBO.getDownloadUrl())) {

                Bitmap qrCode = null;
                try {
                    qrCode = EncodingHandler.createQRCode(App.userBO.getDownloadUrl(), 300);
                    user_qr.setImageBitmap(qrCode);
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * A single handler serves four ids. Two of them only open a tip dialog with a fixed title and
     * explanation, and the other two go back or open the share sheet.
     */
    @OnClick({R.id.iv_back, R.id.to_share, R.id.attitude_score_text, R.id.score_1})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                _mActivity.onBackPressedSupport();
                break;
            case R.id.attitude_score_text:
                TipDialogFragment2.show("姿态评分", "根据跳绳过程中空间位置轨迹变化、速度节奏变化、跳绳姿势变化等计算得出。", getChildFragmentManager());
                break;
            case R.id.to_share:
                mBottomSheetDialog.show();
                break;
            case R.id.score_1:
                TipDialogFragment2.show("综合评分", "根据您的跳绳数量、速度、断绳等数据，并结合跳绳过程中运动轨迹等综合评估得出。", getChildFragmentManager());
                break;

            default:
                break;
        }
    }

    /**
     * The course list uses transparent dividers. Nested scrolling is turned off so the list moves
     * with the outer NestedScrollView. When setList supplies no courses, the empty-view layout is
     * shown.
     */
    private void initAdapter() {
        skip_recommend_rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.transparent)
                .build());

        skip_recommend_rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        skip_recommend_rcy.setNestedScrollingEnabled(false);
        mPlanListAdapter = new HomeCourseAdapter2();
        mPlanListAdapter.bindToRecyclerView(skip_recommend_rcy);
        mPlanListAdapter.setEmptyView(R.layout.no_more_data_2);

        // The cast to PlanListBean holds because setList only feeds this adapter PlanListBean
        // items. tv_look opens the course detail, passing the id as a string extra. tv_state_name
        // joins the plan only when its status is 0. Clicks on any other child are ignored.
        skip_recommend_rcy.addOnItemTouchListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_look:
                        Intent intent = new Intent(getContext(), KeChengDetailsActivity.class);
                        intent.putExtra("id", "" + ((TestDetailsBO.PlanListBean) adapter.getItem(position)).getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_state_name:
                        /*加入训练*/
                        if (((TestDetailsBO.PlanListBean) adapter.getItem(position)).getStatus() == 0) {
                            int planId = ((TestDetailsBO.PlanListBean) adapter.getItem(position)).getId();
                            showProgress();
                            // The progress shown here is hidden in addPlanSuccess, which reloads
                            // the test so the status of the joined plan is refreshed from the
                            // server.
                            mPresenter.addImprovePlan(planId);

                        }
                        break;

                }
            }
        });

    }


    /**
     * The risk list is set up like the course list but with white dividers. It gets its rows only
     * from the health-analysis string parsed in setList.
     */
    private void initRiskAdapter() {
        skip_risk_rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.white)
                .build());

        skip_risk_rcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        skip_risk_rcy.setNestedScrollingEnabled(false);
        riskListAdapter = new RiskListAdapter(mContext);
        riskListAdapter.bindToRecyclerView(skip_risk_rcy);
        riskListAdapter.setEmptyView(R.layout.no_more_data_2);


    }


    /**
     * Builds the share sheet. Cancel only hides it. The two share entries pass flags 0 and 1 to
     * shareImage and leave the sheet open. Save hides the sheet before capturing, so the sheet is
     * not on screen during the capture.
     */
    private void initShareDialog() {
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_test_invitation, null);

        dialog_view.findViewById(R.id.tv_cancer_dialog_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.hide();
            }
        });
        dialog_view.findViewById(R.id.ll_weixin_dialog_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(0);
            }
        });
        dialog_view.findViewById(R.id.ll_pyq_dialog_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(1);
            }
        });

        dialog_view.findViewById(R.id.ll_save_picture_dialog_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.hide();
                saveImgs();
            }
        });
        // The sheet is given the full display width, a height of 160 dp and bottom gravity, so it
        // sits along the bottom edge like a bottom sheet.
        mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(dialog_view);
        mBottomSheetDialog.setCancelable(true);

        // Configure bottomSheetDialog (like bottomSheet) behaviour
        Window window = mBottomSheetDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = DensityUtil.dp2px(mContext, 160);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    /**
     * Fills the whole page from one response. It is called for the first load and again after a
     * plan is joined, so every branch sets visibility explicitly rather than relying on layout
     * defaults.
     */
    @Override
    public void setList(TestDetailsBO result) {
        hideProgress();
        // isnohand becomes 1 only when getIsHand() is exactly 0; a null or any other value leaves
        // it at 0. For example, isHand 0 gives isnohand 1, which forces the calorie cell to "-"
        // and takes the no-score branch below.
        int isnohand = 0;
        if (result.getIsHand() != null) {
            if (result.getIsHand() == 0) {   //0无手柄，1有手柄
                isnohand = 1;
            } else {
                isnohand = 0;
            }
        }

        if (isSelf) {
            if(App.userBO!=null){
                if(Bendicache.getInstance().getbiaoshi().contains("1")){
                    if (Bendicache.getInstance().getname().contains("家长")){
                        result_name_age_sex.setText(""+App.userBO.getNickName());
                    }else {
                        result_name_age_sex.setText(""+Bendicache.getInstance().getname());
                    }
                }else {
                    result_name_age_sex.setText("" + App.userBO.getNickName());
                }
            }else {
                result_name_age_sex.setText("");
            }
        } else {
            // When the test is not the user's own and has no sign-up record, the name text is left
            // as it was, for example from an earlier load.
            if (result.getCompetitionSignUp() != null) {
                CompetitionSignUpBean c = result.getCompetitionSignUp();
                result_name_age_sex.setText(c.getName());
            }
        }

        int skipNumInt = result.getSkipNum();
        // Each stat cell is built by ProjectUtil.getSkipText from a value, a unit and a label. The
        // time cell passes a null unit, since Utils.timeToString already formats the value.
        SpannableString skipNumStr = ProjectUtil.getSkipText(getContext(), String.valueOf(skipNumInt), "个", "个数");
        skip_num.setText(skipNumStr);

        String skipTimeInt = Utils.timeToString(result.getSkipTime());
        SpannableString skipTimeStr = ProjectUtil.getSkipText(getContext(), skipTimeInt, null, "时长");
        skip_time.setText(skipTimeStr);

        String kcalStr = result.getKcal();
        // Calories show "-" both when the value is empty and when no handle was used, even if the
        // server sent a number.
        if (StringUtils.isEmpty(kcalStr) || isnohand != 0)
            kcalStr = "-";
        SpannableString calorieNumStr = ProjectUtil.getSkipText(getContext(), kcalStr, "kcal", "消耗热量");
        skip_kcal.setText(calorieNumStr);


        int breakNumInt = result.getBreakNum();
        SpannableString breakNumStr = ProjectUtil.getSkipText(getContext(), String.valueOf(breakNumInt), "个", "断绳");
        skip_break_num.setText(breakNumStr);

        int maxCountInt = result.getMaxCount();
        String maxCountStr = String.valueOf(maxCountInt);
        if (maxCountInt == 0)
            maxCountStr = "0";
        SpannableString maxCountStr1 = ProjectUtil.getSkipText(getContext(), maxCountStr, "个", "最大连跳数");
        skip_max_num.setText(maxCountStr1);

        String averageVelocity = result.getAverageVelocity();
        if (StringUtils.isEmpty(averageVelocity))
            averageVelocity = "-";
        SpannableString averageVelocityStr = ProjectUtil.getSkipText(getContext(), averageVelocity, "个/分", "平均速度");
        skip_average_velocity.setText(averageVelocityStr);

        String macAddress = result.getMacAddress();
        // With no device address the line is hidden, though its text is still set to a
        // placeholder.
        if (StringUtils.isEmpty(macAddress)) {
            skip_device_no.setText("设备号：-");
            skip_device_no.setVisibility(View.GONE);
        } else {
            skip_device_no.setText("设备号：" + macAddress);
        }
        // This must run before the score branch, because that branch may hide question_content_cs
        // again. It does so for tests without a handle and for a total score of exactly 100.
        showQustion(result);

        // The no-score layout is used when all five sub-scores are 0 or no handle was used. A test
        // with non-zero sub-scores but no handle still shows "-".
        if ((result.getActionScore() == 0 && result.getCoordinateScore() == 0 && result.getStableScore() == 0 && result.getRhythmScore() == 0 && result.getEnduranceScore() == 0) || isnohand != 0) {
            result_score_value.setText("-");
            score_unit.setVisibility(View.GONE);
            no_more_data_cs.setVisibility(View.VISIBLE);
            attitude_score_radar.setVisibility(View.GONE);
            // Without a handle, the purchase tip replaces both the recommendations and the
            // question block. Otherwise the recommendations stay visible, even though there is no
            // score.
            if (isnohand != 0) {
                no_buy_device_tip.setVisibility(View.VISIBLE);
                skip_recommend_group.setVisibility(View.GONE);
                question_content_cs.setVisibility(View.GONE);
            } else {
                no_buy_device_tip.setVisibility(View.GONE);
                skip_recommend_group.setVisibility(View.VISIBLE);
            }
            no_question_group2.setVisibility(View.VISIBLE);
        } else {
            no_buy_device_tip.setVisibility(View.GONE);
            no_more_data_cs.setVisibility(View.GONE);
            attitude_score_radar.setVisibility(View.VISIBLE);
            // The list order (endurance, coordinate, stable, action, rhythm) is the order in which
            // RadarView receives the values.
            List<Integer> data = new ArrayList<>();
            data.add(result.getEnduranceScore());
            data.add(result.getCoordinateScore());
            data.add(result.getStableScore());
            data.add(result.getActionScore());
            data.add(result.getRhythmScore());
            attitude_score_radar.setData(data);

            // The total is the sum of the five sub-scores, replaced by finalScore whenever that is
            // non-zero. For example, 18+20+15+17+19 gives 89 when finalScore is 0, but finalScore
            // 92 gives 92.
            int zongheScore = result.getActionScore() + result.getCoordinateScore() + result.getEnduranceScore() + result.getStableScore() + result.getRhythmScore();

            if (result.getFinalScore() != 0)
                zongheScore = result.getFinalScore();
            // Only a total of exactly 100 shows no_question_group and hides the question block.
            // Any other total hides no_question_group2 and leaves the block as showQustion set it.
            if (zongheScore == 100) {
                no_question_group.setVisibility(View.VISIBLE);
                question_content_cs.setVisibility(View.GONE);
            } else {
                no_question_group2.setVisibility(View.GONE);
            }

            result_score_value.setText("" + zongheScore);
            score_unit.setVisibility(View.VISIBLE);

        }
        /*推荐训练*/
        List<TestDetailsBO.PlanListBean> m = new ArrayList<>();
        // The three lists run in parallel by index j, and the loop length comes from the id list.
        // The title and length lists must be at least that long, ids and lengths must parse as
        // integers, and each title must have at least five characters, since the first five are
        // cut off.
        if (result.getCourseInfoIdList() != null)

            for (int j = 0; j < result.getCourseInfoIdList().size(); j++) {
                TestDetailsBO.PlanListBean b = new TestDetailsBO.PlanListBean();
                b.setId(Integer.parseInt(result.getCourseInfoIdList().get(j)));
                b.setVideoTitle(result.getCourseInfoTitleList().get(j).substring(5));
                b.setTrainLength(Integer.parseInt(result.getCourseVideoLengthList().get(j)));

                m.add(b);

            }

        // setNewData replaces the list completely. An empty list brings up the empty view set in
        // initAdapter.
        mPlanListAdapter.setNewData(m);
        /* 风险列表*/
        List<Risk> risks = new ArrayList<>();

        // The expected format is "id#text" entries joined by '*'. Entries that do not split into
        // exactly two parts are skipped. For example, "3#a*bad*5#b" yields two risks, ids 3 and 5.
        // The id part must parse as an integer.
        if (!StringUtils.isTrimEmpty(result.getHealthAnalysisInfo())) {
            String[] ss = result.getHealthAnalysisInfo().split("\\*");
            for (String s : ss) {
                String[] stringRisk = s.split("#");
                if (stringRisk.length == 2) {
                    Risk r = new Risk();
                    r.setRiskId(Integer.parseInt(stringRisk[0]));
                    r.setRiskContent(stringRisk[1]);
                    risks.add(r);
                }
            }
        }

        riskListAdapter.setNewData(risks);

    }

    @Override
    public void addPlanSuccess(String sss) {
        hideProgress();
        mPresenter.getTestData(testId);
    }


    /**
     * Uses the same '*'-and-'#' format as the risk string. Each known code adds its text to one of
     * six groups, and each group is shown only when its text is non-empty. Unknown codes are
     * ignored. A recognised code with no '#' part would fail on the index [1].
     */
    public void showQustion(TestDetailsBO result) {
        String strTouB = "";
        String strHx = "";
        String strTuiB = "";
        String strShw = "";
        String strShb = "";
        String strJb = "";
        if (!StringUtils.isTrimEmpty(result.getQuestionAnalysisInfo())) {
            String[] ss = result.getQuestionAnalysisInfo().split("\\*");
            for (String s : ss) {
                String[] stringQustion = s.split("#");
                // Only the part before the first '#' is matched. Two prefix families, 60xxx and
                // 70xxx, both go into the strTouB group.
                switch (stringQustion[0]) {
                    case "30101":
                    case "30201":
                    case "30301":
                    case "30401":
                    case "30501":
                    case "30601":
                    case "30701":
                        strTuiB = combineString(strTuiB, stringQustion[1], "；");
                        break;

                    case "10101":
                    case "10201":
                    case "10301":
                    case "10401":
                    case "10501":
                    case "10601":
                    case "10701":
                        strShb = combineString(strShb, stringQustion[1], "；");
                        break;

                    case "20101":
                    case "20201":
                    case "20301":
                    case "20401":
                    case "20501":
                    case "20601":
                        strShw = combineString(strShw, stringQustion[1], "；");
                        break;

                    case "50101":
                    case "50201":
                    case "50301":
                    case "50401":
                    case "50501":
                    case "50601":
                        strHx = combineString(strHx, stringQustion[1], "；");
                        break;

                    case "40101":
                    case "40201":
                    case "40301":
                    case "40401":
                    case "40501":
                    case "40601":
                        strJb = combineString(strJb, stringQustion[1], "；");
                        break;

                    case "60101":
                    case "60201":
                    case "60301":
                    case "60401":
                    case "60501":
                    case "60601":
                    case "70101":
                    case "70201":
                    case "70301":
                    case "70401":
                    case "70501":
                    case "70601":
                        strTouB = combineString(strTouB, stringQustion[1], "；");
                        break;

                    default:
                        break;

                }
            }

            // The block is shown whenever the string is non-blank, even if no code matched. In
            // that case all six groups end up hidden inside it.
            question_content_cs.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(strJb))
                question_jb_group.setVisibility(View.GONE);
            else {
                question_jb_group.setVisibility(View.VISIBLE);
                question_jb.setText(strJb);
            }

            if (StringUtils.isEmpty(strTuiB))
                question_tuib_group.setVisibility(View.GONE);
            else {
                question_tuib_group.setVisibility(View.VISIBLE);
                question_tuib.setText(strTuiB);
            }

            if (StringUtils.isEmpty(strHx))
                question_hx_group.setVisibility(View.GONE);
            else {
                question_hx_group.setVisibility(View.VISIBLE);
                question_hx.setText(strHx);
            }

            if (StringUtils.isEmpty(strTouB))
                question_toub_group.setVisibility(View.GONE);
            else {
                question_toub_group.setVisibility(View.VISIBLE);
                question_toub.setText(strTouB);
            }

            if (StringUtils.isEmpty(strShb))
                question_shb_group.setVisibility(View.GONE);
            else {
                question_shb_group.setVisibility(View.VISIBLE);
                question_shb.setText(strShb);
            }

            if (StringUtils.isEmpty(strShw))
                question_shw_group.setVisibility(View.GONE);
            else {
                question_shw_group.setVisibility(View.VISIBLE);
                question_shw.setText(strShw);
            }

        } else {
            question_content_cs.setVisibility(View.GONE);
        }

    }


    /*组合描述*/
    private String combineString(String oldStr, String addString, String split) {
        // Earlier "\r\n" breaks are removed before appending, because splitString re-wraps the
        // whole joined text; kept breaks would count toward the nine-character chunks. For
        // example, "ABCDEFGHIJ" becomes "ABCDEFGHI\r\nJ". Adding "XY" then joins "ABCDEFGHIJ；XY"
        // and wraps it to "ABCDEFGHI\r\nJ；XY".
        if (!StringUtils.isTrimEmpty(oldStr)) {
            oldStr = oldStr.replace("\r\n", "") + split + addString;
        } else {
            oldStr = addString;
        }
        /*拼接*/
        oldStr = splitString(oldStr, 9);
        return oldStr;
    }


    /**
     * Cuts the text into chunks of mun characters joined by "\r\n", with no break after the last
     * chunk. The chunk count is the ceiling of length/mun: a length of 20 with mun 9 gives
     * (20+8)/9 = 3 chunks, [0,9), [9,18) and [18,20). Text no longer than mun is returned
     * unchanged, and a mun of zero or less returns "".
     */
    public static String splitString(String string, int mun) {
        String result = "";
        if (mun > 0) {
            if (string.length() > mun) {
                //分段数，用于计算换行
                int remainder = (string.length() + mun - 1) / mun;
                for (int i = 0; i < remainder; i++) {
                    if (i == remainder - 1)
                        result += string.substring(i * mun);
                    else
                        result += string.substring(i * mun, i * mun + mun) + "\r\n";
                }
            } else {
                result = string;
            }
        }
        return result;
    }

    /*保存图片*/
    private void saveImgs() {

        // An opaque background is set so the captured image is not transparent. The banner is
        // shown so it appears in the capture. The 500 ms delay gives the layout time to apply
        // these changes before the bitmap is taken.
        content_nest.setBackgroundColor(Color.parseColor("#FAFAFA"));
        showProgress();
        share_bottom_cs.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();

                Bitmap scrollViewBitmap = ScreenShotUtils.getScrollViewBitmap(content_nest);

                // The toast reports only the boolean that saveChangBit returns.
                boolean isSave = ScreenShotUtils.saveChangBit(getActivity(), scrollViewBitmap);
                if (isSave) {
                    showToast("保存成功！");
                } else {
                    showToast("保存失败！");
                }
                share_bottom_cs.setVisibility(View.GONE);
                // Colour 0 is fully transparent, which returns the scroll view to having no
                // painted background.
                content_nest.setBackgroundColor(0);
            }
        }, 500);
    }

    /*分享图片*/
    private void shareImage(final int flags) {
        // Follows the same capture steps as saveImgs. The flag chosen in the share sheet is passed
        // both to the share call and to addShare, together with the parsed test id and the fixed
        // value 3.
        showProgress();
        share_bottom_cs.setVisibility(View.VISIBLE);

        content_nest.setBackgroundColor(Color.parseColor("#FAFAFA"));


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                hideProgress();

                Bitmap scrollViewBitmap = ScreenShotUtils.getScrollViewBitmap(content_nest);

                ShareUtils.shareImage(flags, scrollViewBitmap);

                ShareUtils.addShare(Integer.parseInt(testId), 3, flags);

                share_bottom_cs.setVisibility(View.GONE);

                content_nest.setBackgroundColor(0);

            }
        }, 500);


    }

    @Override
    public void onDestroyView() {
        // The share buttons only hide the dialog, so it is dismissed here, so that its window does
        // not outlive the fragment's views.
        super.onDestroyView();
        if (mBottomSheetDialog != null)
            mBottomSheetDialog.dismiss();
    }

    @Override
    public void showProgress() {
        // Uses the shared LoadingUtil singleton, so a show and a stop from different places act on
        // the same indicator.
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
    public void showError(int errorCode) {
        // Only clears the loading indicator; no message is shown for a numeric error code.
        hideProgress();
    }
}
