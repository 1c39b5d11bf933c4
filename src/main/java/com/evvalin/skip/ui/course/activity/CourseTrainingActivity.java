package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.algorithm.skipevaluation.Evaluator;
import com.algorithm.skipevaluation.dto.SkipInfo;
import com.algorithm.skipevaluation.dto.SkipUnitData;
import com.algorithm.skipevaluation.ext.AnalyseCircle;
import com.blankj.utilcode.util.TimeUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.base.BaseDialog;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.callback.OnBleTrainingDataCallBack;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;
import com.evvalin.skip.ui.find.fragment.FullVideoActivity;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.widget.WebUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @ClassName: CourseTrainingActivity
 * @Description: 课程训练
 */
public class CourseTrainingActivity extends BaseActivity {

    private static final String TAG = "CourseTrainingActivity";

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_trainName)
    TextView tvTrainName;
    @BindView(R.id.tv_train_count)
    TextView tvTrainCount;
    @BindView(R.id.web_view)
    WebView webView;
    private OrientationUtils orientationUtils;
    private BaseDialog confirmDialog;
    private ResSkipCourseStage skipCourseStage;

    private BaseDialog baseDialog;
    private Subscription subscription;
    /**
     * The first countdown runs from 5. Once it completes, the value is switched to 20 and stays
     * there, so the rests between groups count down from 20. Skipping the first countdown bypasses
     * onCompleted and leaves the value at 5.
     */
    private int COUNT_DOWN = 5;
    private TextView tv_jump_count;
    private TextView tv_count_down;
    private List<SkipUnitData> skipUnitDataAllList = new ArrayList<>();
    private SkipCourse skipCourse;
    private SkipSetTrain skipSetTrain;
    /**
     * Only endTrain() sets this. Once it is true, group-end callbacks are ignored, so nothing is
     * uploaded and no countdown restarts after the screen is left.
     */
    private boolean cancelTrain;
    private boolean isCourseFirst;
    /**
     * Groups still to run. It drops by one per finished group. Upload starts only when it reaches
     * exactly 0; any other value starts another countdown.
     */
    private int remainingGroups;

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("课程训练");
        // These extras are read without null checks. skipSetTrain is used right away; skipCourse
        // and skipCourseStage are used only when uploading.
        skipCourse = (SkipCourse) getIntent().getSerializableExtra("skipCourse");
        skipCourseStage = (ResSkipCourseStage) getIntent().getSerializableExtra("skipCourseStage");
        skipSetTrain = (SkipSetTrain) getIntent().getSerializableExtra("skipSetTrain");
        isCourseFirst = getIntent().getBooleanExtra("isCourseFirst",false);

        remainingGroups = skipSetTrain.getGroupNum();

        tvTrainName.setText(skipSetTrain.getTrainName());
        tvTrainCount.setText(skipSetTrain.getGroupNum()+"组*"+skipSetTrain.getTimesNumGroup()+"次");
        WebUtils.initWeb(webView);
        // The introduction is HTML text, loaded without a base URL.
        webView.loadDataWithBaseURL( null,skipSetTrain.getTrainIntroduction(),"text/html",  "utf-8", null);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);


        inviVideo();
        initConfirmDialog();
        initCountDownDialog();
        // Training begins only when the countdown runs out or its skip text is tapped.
        startCountDown();

    }


    @OnClick(R.id.tv_end)
    public void onViewClicked() {
        confirmDialog.show();
    }

    /**
     * 初始化确认框
     */
    private void initConfirmDialog() {
        confirmDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_course_confirm_no_complete);
        Button button = confirmDialog.findViewById(R.id.btn_1);
        Button button1 = confirmDialog.findViewById(R.id.btn_2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // Finishing leads to onDestroy, which ends the device training and sets
                // cancelTrain.
                finish();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setCancelable(false);


    }


    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // endTrain runs last, so a group-end callback arriving after this is dropped rather than
        // uploading or reopening the countdown dialog.
        endTrain();
    }

    private void endTrain() {
        cancelTrain = true;
        MyBleSdk.getInstance().endTrain();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data, playback is left as it is.
        if (data == null) return;
        // Result code 1 carries the playback position back from full screen. Playback restarts
        // from the same URL and seeks to that position.
        if (resultCode == 1) {
            // Read as an int extra and widened to long. A missing extra seeks to 0.
            long startTime = data.getIntExtra("startTime", 0);
            videoPlayer.setUp(skipSetTrain.getTrainVideoUrl(), true, "");
            videoPlayer.startPlayLogic();
            videoPlayer.setSeekOnStart(startTime);
        }
    }

    /**
     * 视频显示
     */
    private void inviVideo() {
        //外部的辅助类
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.setIsTouchWiget(true);
        //全屏按键功能
        videoPlayer.getFullscreenButton().setEnabled(true);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 1, matched in onActivityResult. The current position is handed over
                // so full screen continues from the inline playback point.
                Intent intent = new Intent(CourseTrainingActivity.this, FullVideoActivity.class);
                intent.putExtra("url", skipSetTrain.getTrainVideoUrl());
                intent.putExtra("startTime", videoPlayer.getCurrentPositionWhenPlaying());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Called at the start of every group, so the video restarts from the beginning each time.
     */
    private void video() {
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(imageView);
        videoPlayer.setUp(skipSetTrain.getTrainVideoUrl(), true, "");
        videoPlayer.startPlayLogic();
    }

    private void initCountDownDialog() {
        baseDialog = new BaseDialog(CourseTrainingActivity.this, R.style.BaseDialog, R.layout.dialog_training_count_down);
        // Not cancelable: the countdown ends only by running out or through the skip text.
        baseDialog.setCancelable(false);
        tv_count_down = baseDialog.findViewById(R.id.tv_count_down);
        tv_jump_count = baseDialog.findViewById(R.id.tv_jump_count);
        tv_jump_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "跳过倒计时，直接开始: ");
                // Unsubscribing keeps onCompleted from calling startTrain a second time.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                startTrain();
            }
        });

    }

    private void startCountDown() {

        baseDialog.show();
        subscription =
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(COUNT_DOWN + 1)
                        .map(new Func1<Long, Long>() {
                            @Override
                            public Long call(Long aLong) {
                                return COUNT_DOWN - aLong;
                            }
                        })
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {

                            @Override
                            public void onCompleted() {
                                Log.d(TAG, "onCompleted: ");
                                // Only the first completed countdown changes the length; every
                                // later one uses 20.
                                if (COUNT_DOWN == 5) {
                                    COUNT_DOWN = 20;
                                }
                                // This visibility applies to the next time the dialog is shown, so
                                // it governs the rest countdowns, not the first.
                                if (COUNT_DOWN == 20) {
                                    tv_jump_count.setVisibility(View.VISIBLE);
                                } else {
                                    tv_jump_count.setVisibility(View.GONE);
                                }
                                startTrain();


                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(Long aLong) {
                                Log.d(TAG, "onNext: " + aLong);
                                tv_count_down.setText(aLong + "");
                            }
                        });
    }

    /**
     * 开始训练
     */
    private void startTrain() {
        // The dialog closes before the device starts, on both the timed path and the skip path.
        baseDialog.dismiss();
        MyBleSdk.getInstance().startTrain(0,skipSetTrain.getTimesNumGroup(), new OnBleTrainingDataCallBack() {
            @Override
            public void onStartTraining() {
                // The video starts when the device reports that training has started, not when the
                // countdown ends.
                video();
                ToastUtil.shortShow("开始训练");
            }

            @Override
            public void onEndTraining(List<SkipUnitData> skipUnitData) {
                // Set once the screen is being destroyed; this group's data is discarded.
                if (cancelTrain) {
                    return;
                }
                Log.i(TAG, "onEndTraining: ==zu==" + remainingGroups);
                // Data from every group is kept for the combined analysis in uploadData().
                skipUnitDataAllList.addAll(skipUnitData);
                remainingGroups--;
                if (remainingGroups == 0) {
                    ToastUtil.shortShow("结束训练");
                    // On a first run, the first-time record must succeed before the training
                    // record is uploaded. If it fails, only a toast is shown and nothing more is
                    // saved.
                    if (isCourseFirst){
                        Log.i(TAG, "onEndTraining: 首次训练上传");
                        uploadFirstTime();
                    }else {
                        Log.i(TAG, "onEndTraining: 训练上传");
                        uploadData();
                    }

                } else {
                    // Rest countdown before the next group.
                    startCountDown();
                }
            }
        });
    }

    /**
     * 首次跳绳训练上传
     */
    private void uploadFirstTime(){
        Map<String, Object> params = new HashMap<>();
        params.put("isFirst", 1);
        params.put("skipCourseId", skipCourse.getId());
        params.put("userInfoId", App.userBO.getId());
        HttpServerImpl.saveFirstSkipCourseUserInfo(params).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                uploadData();
            }

            @Override
            public void onFiled(String errMag) {
                ToastUtil.shortShow(errMag);
            }
        });
    }

    /**
     * 上传数据
     */
    private void uploadData() {

        // Final because the background task below adds skipScore to it.
        final Map<String, Object> params = new HashMap<>();
        params.put("courseStageId", skipCourseStage.getCourseStageID());
        params.put("delStatus", skipSetTrain.getDelStatus());
        params.put("skipCourseId", skipCourse.getId());
        params.put("skipDate", TimeUtils.getNowString());
        params.put("skipGroupNum", skipSetTrain.getGroupNum());
        params.put("skipKeepTime", skipSetTrain.getTrainTime());
        params.put("skipSetTrainId", skipSetTrain.getId());
        params.put("skipTimesNumGroup", skipSetTrain.getTimesNumGroup());
        params.put("userInfoId", App.userBO.getId());


        Observable<Object> createObs = Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                //可以在这里做耗时操作
                try {
                    // Any exception here is only logged. onNext and onCompleted still run, so the
                    // record is saved without skipScore.
                    SkipInfo skipInfo = new SkipInfo();
                    List<List<SkipUnitData>> unitDataList = AnalyseCircle.process(skipUnitDataAllList);
                    skipInfo.setSkipData(unitDataList);
                    skipInfo.setCircleCount(unitDataList.size());
                    skipInfo.setBreakCount(0);
                    // Groups times count per group, e.g. 3 groups × 50 = 150.
                    skipInfo.setDuration(skipSetTrain.getGroupNum() * skipSetTrain.getTimesNumGroup());

                    new Evaluator(App.getInstance().context, skipInfo);
                    params.put("skipScore", 5);
                } catch (Exception e) {
                    Log.i(TAG, "Exception: " + e.getMessage());
                }

                subscriber.onNext("成功执行异步任务");
                subscriber.onCompleted();
            }
        });
        // The analysis runs on an IO thread; the subscriber callbacks, including the upload call,
        // run on the main thread.
        createObs.subscribeOn(Schedulers.io())  //创建一个subscribeOn()，用来把任务工作在子线程。参数决定调度器：Schedulers.io(),
                .observeOn(AndroidSchedulers.mainThread())//因为Observable是在子线程中运行的，所以我们还需要一个observeOn() 方法，用来把任务返回到主线程（这里是指UI线程）
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: " + params.toString());

                        // The upload starts only after the analysis step has finished, so params
                        // holds everything added above.
                        HttpServerImpl.saveSkipUserRecord(params).subscribe(new HttpResultSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtil.shortShow("保存成功");

                                // Listeners for "trainingSuc" refresh. The screen closes only on
                                // success; a failed save leaves it open.
                                EventBus.getDefault().post(new PageRefreshEvent("trainingSuc"));
                                finish();
                            }

                            @Override
                            public void onFiled(String errMag) {
                                ToastUtil.shortShow(errMag);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        //异常回调

                    }

                    @Override
                    public void onNext(Object s) {
                    }
                });


    }


    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_training;
    }

    @Override
    protected void initPresenter() {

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
    public void showError(String errorMag) {

    }

}
