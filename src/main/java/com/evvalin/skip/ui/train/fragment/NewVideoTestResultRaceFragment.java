package com.evvalin.skip.ui.train.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.common.fragment.TipDialogFragment2;
import com.evvalin.skip.event.model.UploadVideoEvent;
import com.evvalin.skip.pojo.po.QuestionBO;
import com.evvalin.skip.pojo.po.VideoTestDetailsBO;
import com.evvalin.skip.pojo.po.WaitUploadVideoBO;
import com.evvalin.skip.ui.competition.bean.CompetitionSignUpBean;
import com.evvalin.skip.ui.train.adapter.QuestionListAdapter;
import com.evvalin.skip.ui.train.contract.VideoTestResultContract;
import com.evvalin.skip.ui.train.presenter.VideoTestResultPresenter;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.Comformat;
import com.evvalin.skip.utils.DensityUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.utils.SPUtils;
import com.evvalin.skip.utils.ScreenShotUtils;
import com.evvalin.skip.utils.ShareUtils;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TimerUtil;
import com.evvalin.skip.utils.Utils;
import com.evvalin.skip.widget.RadarView;
import com.evvalin.skip.zxing.encoding.EncodingHandler;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewVideoTestResultRaceFragment extends BaseFragment<VideoTestResultPresenter> implements VideoTestResultContract.View {

    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.skip_num)
    TextView skip_num;
    @BindView(R.id.skip_time)
    TextView skip_time;
    @BindView(R.id.skip_kcal)
    TextView skip_kcal;

    @BindView(R.id.result_score_value)
    TextView result_score_value;
    @BindView(R.id.result_name_age_sex)
    TextView result_name_age_sex;

    @BindView(R.id.video_question_rcy)
    RecyclerView videoQuestionRcy;
    @BindView(R.id.skip_device_no)
    TextView skip_device_no;
    @BindView(R.id.no_question_group)
    Group no_question_group;
    @BindView(R.id.attitude_score_radar)
    RadarView attitude_score_radar;

    @BindView(R.id.skip_break_num)
    TextView skip_break_num;
    @BindView(R.id.skip_max_num)
    TextView skip_max_num;
    @BindView(R.id.skip_average_velocity)
    TextView skip_average_velocity;
    @BindView(R.id.no_question_group2)
    Group no_question_group2;
    @BindView(R.id.score_unit)
    TextView score_unit;

    /***************************分享**********************************/
    @BindView(R.id.share_time)
    TextView share_time;
    @BindView(R.id.user_img)
    RoundedImageView user_img;
    @BindView(R.id.share_user_name)
    TextView share_user_name;
    private String testId;
    private OrientationUtils orientationUtils;
    private FragmentActivity context;
    ImageView thumbView;
    private Dialog mBottomSheetDialog;
    @BindView(R.id.share_bottom_cs)
    ConstraintLayout share_bottom_cs;
    @BindView(R.id.user_qr)
    ImageView user_qr;
    @BindView(R.id.content_nest)
    NestedScrollView content_nest;
    @BindView(R.id.top_view)
    View top_view;
    @BindView(R.id.no_more_data_cs)
    ConstraintLayout no_more_data_cs;
    @BindView(R.id.leida)
    RelativeLayout leida;
    private QuestionListAdapter questionListAdapter;
    List<QuestionBO> questionBOList = new ArrayList<>();
    private String videoUrl;
    boolean isSelf;

    public static NewVideoTestResultRaceFragment newInstance(Bundle bundle) {
        NewVideoTestResultRaceFragment fragment = new NewVideoTestResultRaceFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new VideoTestResultPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_result_layout;
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this).statusBarColor(R.color.color_008CFF).statusBarDarkFont(false).titleBarMarginTop(top_view).init();
        // "key_string" must hold a numeric test id, because it is passed to Integer.parseInt below
        // and a missing or non-numeric value throws.
        testId = getArguments().getString("key_string");
        isSelf = getArguments().getBoolean("isSelf");
        // The adapter, share dialog and context must be ready before the request. setTestData
        // fills questionListAdapter and showFrame loads through context.
        setShareInfo();
        initQestionAdapter();
        initShareDialog();
        // The loading indicator is stopped by setTestData or by either showError overload.
        showProgress();
        context = getActivity();
        mPresenter.getTestData(Integer.parseInt(testId));
        inviVideo();
    }

    private void inviVideo() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //设置旋转
        orientationUtils = new OrientationUtils(getActivity(), videoPlayer);

        // Full screen is switched off three ways: the button is hidden, disabled and given a no-op
        // listener. Rotation still follows the device through OrientationUtils.
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setEnabled(false);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void video(String intentUrl) {
        videoPlayer.setUp(intentUrl, true, "");
    }


    private void setShareInfo() {
        if (App.userBO != null) {
            Glide.with(this).load(App.userBO.getImage()).into(user_img);
            // A cached name containing "家长" falls back to the user's nickname. Any other cached
            // name is shown as is.
            if (Bendicache.getInstance().getname().contains("家长")) {
                share_user_name.setText(App.userBO.getNickName() + "");
            } else {
                share_user_name.setText(Bendicache.getInstance().getname() + "");
            }
        } else {
            share_user_name.setText("");
        }


        share_time.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
        if (App.userBO != null && !TextUtils.isEmpty(App.userBO.getDownloadUrl())) {
            try {
                // Builds a 300 px QR code. On WriterException the QR image is left unchanged.
                Bitmap qrCode = EncodingHandler.createQRCode(App.userBO.getDownloadUrl(), 300);
                user_qr.setImageBitmap(qrCode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.score_1, R.id.attitude_score_text, R.id.to_share})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.to_share:
                mBottomSheetDialog.show();
                break;
            case R.id.iv_back:
                _mActivity.onBackPressedSupport();
                break;
            case R.id.score_1:
                TipDialogFragment2.show("综合评分", "根据您的跳绳数量、速度、断绳等数据，并结合跳绳过程中运动轨迹等综合评估得出。", getChildFragmentManager());
                break;
            case R.id.attitude_score_text:
                TipDialogFragment2.show("姿态评分", "根据跳绳过程中空间位置轨迹变化、速度节奏变化、跳绳姿势变化等计算得出。", getChildFragmentManager());
                break;
        }
    }

    private void initShareDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_test_invitation, null);
        View tv_cancer_dialog_invitation = view.findViewById(R.id.tv_cancer_dialog_invitation);
        View ll_pyq_dialog_invitation = view.findViewById(R.id.ll_pyq_dialog_invitation);
        View ll_weixin_dialog_invitation = view.findViewById(R.id.ll_weixin_dialog_invitation);
        View ll_save_picture_dialog_invitation = view.findViewById(R.id.ll_save_picture_dialog_invitation);
        tv_cancer_dialog_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hide() keeps the dialog for reuse by the share button. It is only dismissed in
                // onDestroyView.
                mBottomSheetDialog.hide();
            }
        });
        ll_weixin_dialog_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(0);
            }
        });
        ll_pyq_dialog_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage(1);
            }
        });
        ll_save_picture_dialog_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.hide();
                saveImgs();
            }
        });
        mBottomSheetDialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        Window window = mBottomSheetDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet spans the full display width and is fixed at 160 dp tall, pinned to the
        // bottom.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = DensityUtil.dp2px(mContext, 160);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @Override
    public void setTestData(VideoTestDetailsBO bo) {
        hideProgress();

        // True only when getIsHand() is exactly 0. A null value counts as false. When true,
        // calories are shown as "-" whatever getKcal() returns.
        boolean isNotZero = bo.getIsHand() != null && bo.getIsHand() == 0;
        videoUrl = bo.getVideoUrl();
        thumbView = new ImageView(getActivity());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(thumbView);
        if (bo.isVideoExist()) {
            video(videoUrl);
            showFrame(videoUrl, thumbView);
        } else {
            // Prefer the local copy of a video that is still waiting to be uploaded
            Gson gson = new Gson();
            // The stored value is a JSON list of WaitUploadVideoBO. An entry whose uploadUrl
            // equals the server videoUrl is played from its localUrl. If several entries match,
            // each one calls video() again, so the last match wins. With no match, the server URL
            // is used.
            String wait_upload_video = (String) SPUtils.get("wait_upload_video", "");
            if (!TextUtils.isEmpty(wait_upload_video)) {
                Type listType = new TypeToken<ArrayList<WaitUploadVideoBO>>() {
                }.getType();
                ArrayList<WaitUploadVideoBO> mArrayList = gson.fromJson(wait_upload_video, listType);
                boolean sign = false;
                for (WaitUploadVideoBO videoBO : mArrayList) {
                    if (videoUrl.equals(videoBO.uploadUrl)) {
                        video(videoBO.localUrl);
                        showFrame(videoBO.localUrl, thumbView);
                        sign = true;
                    }
                }
                if (!sign) {
                    video(videoUrl);
                    showFrame(videoUrl, thumbView);
                }
            } else {
                video(videoUrl);
                showFrame(videoUrl, thumbView);
            }
        }

        if (isSelf) {
            if (App.userBO != null) {
                // Same name choice as the share header: a cached name containing "家长" falls back
                // to the nickname.
                if (Bendicache.getInstance().getname().contains("家长")) {
                    result_name_age_sex.setText(App.userBO.getNickName() + "");
                } else {
                    result_name_age_sex.setText(Bendicache.getInstance().getname() + "");
                }
            } else {
                result_name_age_sex.setText("");
            }

        } else {
            if (bo.getCompetitionSignUp() != null) {
                CompetitionSignUpBean competitionSignUpBean = bo.getCompetitionSignUp();
                // Shows name, age and sex separated by two spaces. An age that
                // StringUtils.null2Empty turns empty leaves a blank slot. Sex 0 is shown as "男",
                // any other value as "女".
                result_name_age_sex.setText(competitionSignUpBean.getName() + "  " + StringUtils.null2Empty(TimerUtil.BirthdayToAge(competitionSignUpBean.getBirthDate())) + "  " + (competitionSignUpBean.getSex() == 0 ? "男" : "女"));
            }
        }
        int skipCount = bo.getSkipNum();
        SpannableString spannableString1 = ProjectUtil.getSkipText(getContext(), skipCount + "", "个", "个数");
        skip_num.setText(spannableString1);

        String skipTime = Utils.timeToString(bo.getSkipTime());
        SpannableString spannableString2 = ProjectUtil.getSkipText(getContext(), skipTime, null, "时长");
        skip_time.setText(spannableString2);

        String skipKcal = bo.getKcal();
        if (com.blankj.utilcode.util.StringUtils.isEmpty(skipKcal) || isNotZero) {
            skipKcal = "-";
        }
        SpannableString spannableString3 = ProjectUtil.getSkipText(getContext(), skipKcal, "kcal", "消耗热量");
        skip_kcal.setText(spannableString3);

        int breakNum = bo.getBreakNum();

        SpannableString spannableString5 = ProjectUtil.getSkipText(getContext(), breakNum + "", "个", "断绳");
        skip_break_num.setText(spannableString5);

        int maneLinaZhuIntSSString = bo.getMaxCount();
        String maneLinaZhuIntSSStr = maneLinaZhuIntSSString + "";
        // A maximum streak of 0 is shown as "-" rather than "0".
        if (maneLinaZhuIntSSString == 0) {
            maneLinaZhuIntSSStr = "-";
        }
        SpannableString spannableString6 = ProjectUtil.getSkipText(getContext(), maneLinaZhuIntSSStr, "个", "最大连跳数");
        skip_max_num.setText(spannableString6);

        String skipAverageVelocity = bo.getAverageVelocity();
        if (com.blankj.utilcode.util.StringUtils.isEmpty(skipAverageVelocity)) {
            skipAverageVelocity = "-";
        }
        SpannableString spannableString7 = ProjectUtil.getSkipText(getContext(), skipAverageVelocity, "个/分", "平均速度");
        skip_average_velocity.setText(spannableString7);

        String deviceNo = bo.getMacAddress();
        if (com.blankj.utilcode.util.StringUtils.isEmpty(deviceNo)) {
            skip_device_no.setText("设备号：-");
        } else {
            skip_device_no.setText("设备号：" + deviceNo);
        }

        showQustion(bo);

        result_score_value.setText(Comformat.obj2Decimal(bo.getFinalScore(), "down", 0)); // Remove the decimal point
        Log.e("jskfgheyg", "" + bo.getSkipDate());
        // Only results 1 and 2 show the radar block. Both 3 and 0 (an unparseable date) hide it,
        // though the radar data is still set in every branch.
        switch (timeCompare(bo.getSkipDate(), "2022-07-15 08:00:00")) {
            case 1:
                //The skip date is later than the specified time
                leida.setVisibility(View.VISIBLE);
                List<Integer> integerList = new ArrayList<>();
                integerList.add(bo.getEnduranceScore());
                integerList.add(bo.getCoordinateScore());
                integerList.add(bo.getStableScore());
                integerList.add(bo.getActionScore());
                integerList.add(bo.getRhythmScore());
                attitude_score_radar.setData(integerList);
                break;
            case 2:
                //The skip date is equal to the specified time
                leida.setVisibility(View.VISIBLE);
                List<Integer> list = new ArrayList<>();
                list.add(bo.getEnduranceScore());
                list.add(bo.getCoordinateScore());
                list.add(bo.getStableScore());
                list.add(bo.getActionScore());
                list.add(bo.getRhythmScore());
                attitude_score_radar.setData(list);

                break;
            default:
                //The skip date is earlier than the specified time or could not be parsed
                leida.setVisibility(View.GONE);
                List<Integer> list1 = new ArrayList<>();
                list1.add(bo.getEnduranceScore());
                list1.add(bo.getCoordinateScore());
                list1.add(bo.getStableScore());
                list1.add(bo.getActionScore());
                list1.add(bo.getRhythmScore());
                attitude_score_radar.setData(list1);
                break;
        }
    }

    /**
     * Parses both values with "yyyy-MM-dd HH:mm". SimpleDateFormat.parse(String) stops once the
     * pattern is matched, so trailing seconds are ignored and the comparison is to the minute. For
     * example, "2022-07-15 08:00:59" against "2022-07-15 08:00:00" returns 2. Returns 1 when time1
     * is later, 2 when equal, 3 when earlier, and 0 when either value fails to parse (a null value
     * included).
     */
    public static int timeCompare(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int n = 0;
        try {
            Date dt1 = sdf.parse(time1);
            Date dt2 = sdf.parse(time2);
            if (dt2.getTime() < dt1.getTime()) {
                n = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                n = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                n = 3;
            }
        } catch (Exception e1) {
        }
        return n;
    }

    /**
     * Loads the frame at 1 microsecond of the video as the thumbnail. The empty drawable is used
     * while loading and on failure.
     */
    private void showFrame(String videoUrl, ImageView view) {
        RequestOptions requestOptions = new RequestOptions()
                .frame(1L)
                .centerCrop()
                .placeholder(R.drawable.empty_drawable)
                .error(R.drawable.empty_drawable);
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(videoUrl)
                .into(view);
    }

    //之前的问题显示
    public void showQustion(VideoTestDetailsBO bo) {
        String str = bo.getQuestionAnalysisInfo();
        List<Double> pointList = new ArrayList<>();
        if (!com.blankj.utilcode.util.StringUtils.isTrimEmpty(str)) {
            // Expected format is "point#content*point#content". Pieces without exactly one '#' are
            // skipped. A point that is not a number throws NumberFormatException. Entries are
            // appended to questionBOList, so a second call adds duplicates.
            String[] split = str.split("\\*");
            for (String s : split) {
                String[] split1 = s.split("#");
                if (split1.length == 2) {
                    QuestionBO questionBO = new QuestionBO();
                    questionBO.setPoint(Double.parseDouble(split1[0]));
                    questionBO.setContent(split1[1]);
                    questionBO.setUri(bo.getVideoUrl());
                    questionBOList.add(questionBO);
                    pointList.add(Double.parseDouble(split1[0]));
                }
            }
        }
        // With no parsed entries this passes an empty list, and the adapter then shows the
        // no_more_data_2 empty view.
        questionListAdapter.setNewData(questionBOList);
    }

    private String combineString(String one, String two, String separator) {
        String result = "";
        // A blank first part yields only the second part, without the separator. The result is
        // then broken into lines of 9 characters.
        if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(one)) {
            result = two;
        } else {
            result = one + separator + two;
        }
        String time = splitString(result, 9);
        return time;
    }

    public static String splitString(String originalStr, int step) {
        String newStr = "";
        if (step > 0) {
            if (originalStr.length() > step) {
                // Rounds up so the remainder gets its own line. For example, 12 characters with
                // step 9 give count (12 + 8) / 9 = 2, producing "abcdefghi\r\njkl". Text of length
                // up to step is returned unchanged, and step <= 0 returns "". originalStr must not
                // be null.
                int count = (originalStr.length() + step - 1) / step;
                for (int i = 0; i < count; i++) {
                    if (i == count - 1) {
                        newStr += originalStr.substring(i * step);
                    } else {
                        newStr += originalStr.substring(i * step, (i + 1) * step) + "\r\n";
                    }
                }
            } else {
                newStr = originalStr;
            }
        }
        return newStr;
    }

    private void initAdapter() {
    }

    private void initQestionAdapter() {
        videoQuestionRcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.size_list_item_divider_test)
                .colorResId(R.color.white)
                .build());
        videoQuestionRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        videoQuestionRcy.setNestedScrollingEnabled(false);
        questionListAdapter = new QuestionListAdapter(mContext);
        questionListAdapter.bindToRecyclerView(videoQuestionRcy);
        questionListAdapter.setEmptyView(R.layout.no_more_data_2);
    }

    private void saveImgs() {
        content_nest.setBackgroundColor(Color.parseColor("#FAFAFA"));
        showProgress();
        // The share footer and the #FAFAFA background must be applied before the capture. The 500
        // ms delay lets the layout redraw first. Both are reverted afterwards, and color 0 is
        // fully transparent.
        share_bottom_cs.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                Bitmap shareBitmap = ScreenShotUtils.getScrollViewBitmap(content_nest);
                if (ScreenShotUtils.saveChangBit(getActivity(), shareBitmap)) {
                    showToast("保存成功！");
                } else {
                    showToast("保存失败！");
                }
                share_bottom_cs.setVisibility(View.GONE);
                content_nest.setBackgroundColor(0);
            }
        }, 500);
    }

    private void shareImage(int shareType) {
        showProgress();
        // Same capture sequence as saveImgs: show the footer, set the background, wait 500 ms,
        // capture, then restore. shareType is 0 from the weixin item and 1 from the pyq item.
        share_bottom_cs.setVisibility(View.VISIBLE);
        content_nest.setBackgroundColor(Color.parseColor("#FAFAFA"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
                Bitmap shareBitmap = ScreenShotUtils.getScrollViewBitmap(content_nest);
                ShareUtils.shareImage(shareType, shareBitmap);
                ShareUtils.addShare(Integer.parseInt(testId), 3, shareType);
                share_bottom_cs.setVisibility(View.GONE);
                content_nest.setBackgroundColor(0);
            }
        }, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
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
    public void showError(int errorCode) {
        // Only stops the loading indicator; no message is shown for error codes.
        hideProgress();
    }

    @Override
    public void onDestroy() {
        // Glide.with() throws for a destroyed activity, so pausing requests is skipped in that
        // case.
        if (context != null && !context.isDestroyed()) {
            Glide.with(context).pauseRequests();
        }
        super.onDestroy();
        // Videos and the orientation listener are released both here and in onDestroyView, so
        // whichever runs first frees them.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(UploadVideoEvent uploadVideoEvent) {
        if ("UploadVideo".equals(uploadVideoEvent.getKey())) {
            // Once the pending upload for this video finishes, playback is set up again from the
            // server URL instead of the local copy.
            if (uploadVideoEvent.getUrl().equals(videoUrl)) {
                video(videoUrl);
            }
        }
    }

    public long timeMillisOf(String dateText) {
        return timeMillisOf(dateText, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Returns 0 when the text does not match the format. The one-argument overload expects
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static long timeMillisOf(String dateText, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = dateFormat.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0;
    }
}
