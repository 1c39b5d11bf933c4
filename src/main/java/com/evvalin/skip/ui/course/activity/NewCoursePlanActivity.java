/*
 * Shows the stages of one skip-rope course passed in the launching intent, and lets the user open
 * study or training screens, while mirroring the Bluetooth rope's connection, battery and firmware
 * state. initEventAndData reads the course, fills the list and asks CoursePresenter for the
 * stages. The presenter answers through setCourseStageList, which marks the trainable stages
 * before display and offers a restart when the first stage has expired. List items, the Bluetooth
 * layer and firmware checks reach the screen as EventBus events handled on the main thread. A
 * battery poll held in powerDisposable starts on connect status 6 and is cancelled by the next
 * connection event or by onDestroy.
 */
package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.bluetooth.BleInfoManager;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.databean.GetPowerBean;
import com.evvalin.skip.bluetooth.databean.GetSkipStatusBean;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.bluetooth.event.GetLastVersionEvent;
import com.evvalin.skip.bluetooth.utils.VersionUtils;
import com.evvalin.skip.common.fragment.ImageTipDialogFragment;
import com.evvalin.skip.common.fragment.TipDialogFragment;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.common.CommonEvent;
import com.evvalin.skip.ui.course.adapter.CoursePlanAdapter2;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;
import com.evvalin.skip.ui.course.contract.CourseContract;
import com.evvalin.skip.ui.course.presenter.CoursePresenter;
import com.evvalin.skip.ui.mine.activity.DeviceInfoActivity;
import com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程计划
 */
public class NewCoursePlanActivity extends BaseActivity<CoursePresenter> implements CourseContract.View {

    /**
     * Bound views are package-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.course_name)
    TextView course_name;

    @BindView(R.id.battery_tv)
    TextView battery_tv;

    @BindView(R.id.connected_tv)
    TextView connected_tv;

    @BindView(R.id.course_plan_rcy)
    RecyclerView course_plan_rcy;

    private CoursePlanAdapter2 mCoursePlanAdapter2;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<ResSkipCourseStage> mDataList;

    private SkipCourse skipCourse;

    /**
     * Running battery poll, or null when none is active.
     */
    private Disposable powerDisposable;

    @Override
    protected void initPresenter() {
        mPresenter = new CoursePresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        title_tv.setText("训练详情");
        ImmersionBar.with(this).statusBarColor(R.color.color_5BCEF8).statusBarDarkFont(false).init();

        mDataList = new ArrayList<>();
        // Expects the launcher to put a SkipCourse under the key "skipCourse".
        Serializable serializable = getIntent().getSerializableExtra("skipCourse");
        skipCourse = (SkipCourse) serializable;
        course_name.setText(skipCourse.getCourseName());
        mCoursePlanAdapter2 = new CoursePlanAdapter2(mDataList, skipCourse);
        course_plan_rcy.setLayoutManager(new LinearLayoutManager(this));
        course_plan_rcy.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.dp_16).colorResId(R.color.transparent).build());
        course_plan_rcy.setAdapter(mCoursePlanAdapter2);
        // Power is only requested when already connected; the answer arrives later as a DataEvent
        // carrying a GetPowerBean.
        if (MyBleSdk.getInstance().isConnected()) {
            //获取相关信息
            MyBleSdk.getInstance().getDevicePower();//获取电量
            connected_tv.setText("已连接");
        }
        requestData();
    }

    /**
     * With no course nothing is requested; otherwise the loading shown here is hidden by
     * setCourseStageList, setCourseStudyAgain or showError.
     */
    private void requestData() {
        if (null != skipCourse) {
            showProgress();
            mPresenter.getCoursePlanSub(skipCourse.getId());
        }
    }

    /**
     * 页面重新启动刷新
     */
    @Override
    protected void onRestart() {
        // Reloading on return picks up progress made in the study or training screens.
        super.onRestart();
        requestData();
    }

    @OnClick({R.id.connected_tv, R.id.iv_back})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                onBackPressedSupport();
                break;
            case R.id.connected_tv://连接蓝牙
                toSearchBle();
                break;
        }
    }

    /**
     * Presenter callback: replaces the list contents, flagging stages as trainable before the
     * adapter redraws.
     */
    @Override
    public void setCourseStageList(List<ResSkipCourseStage> list) {
        hideProgress();
        if (CommUtil.notEmpty(mDataList)) {
            mDataList.clear();
        }
        //设置是否可以训练
        setNextStageStatus(list);
        mDataList.addAll(list);
        mCoursePlanAdapter2.notifyDataSetChanged();
        if (CommUtil.notEmpty(mDataList)){
            // Only the first stage is checked: run status 3 there means the course expired, and
            // confirming asks the presenter to reset it.
            boolean isOver = mDataList.get(0).getRunStatus() == 3;
            if (isOver){
                ImageTipDialogFragment.show(R.drawable.pic_popup_fail, "训练已过期", "是否重新开始？", "取消", "重新开始", getSupportFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {
                    @Override
                    public void confirmClick() {
                        showProgress();
                        mPresenter.setCoursePlanStudyAgain(skipCourse.getId());
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
            }
        }
    }

    @Override
    public void setCourseStudyAgain(String s) {
        hideProgress();
        showToast("重置成功");
        // After a reset the stages are fetched again, so their new statuses replace the expired
        // ones.
        requestData();
    }

    /**
     * 设置下一阶段的训练状态
     * */
    private void setNextStageStatus (List<ResSkipCourseStage> list){
        // Walks the stages in order, so an unlock written into stage i+1 is not undone when the
        // loop reaches it, since status 0 only touches index 0. Example: statuses [1, 0, 0] with
        // stage 0 at progress 5 give stage 0 and stage 1 trainable; stage 2 keeps whatever flag it
        // arrived with. Expired stages are always locked, and the unlock reaches only the next
        // stage and only one still at status 0.
        for (int i =0;i<list.size();i++){
            ResSkipCourseStage stage = list.get(i);
            /**训练状态 0未训练 1训练中 2重复训练 3已过期*/
            switch (stage.getRunStatus()){
                case 0:
                    if (i==0){
                        stage.setCanTrain(true);
                    }
                    break;
                case 1:
                case 2:
                    stage.setCanTrain(true);
                    break;
                case 3:
                    stage.setCanTrain(false);
                    break;
            }
            //进度是5次则设置下一个阶段可以训练
            if (stage.getCurrentProgress() == 5 || stage.getTrainDays()>=5){
                if (i+1<list.size()){
                    ResSkipCourseStage nextStage = list.get(i+1);
                    if (nextStage.getRunStatus() == 0){
                        nextStage.setCanTrain(true);
                    }
                }
            }
        }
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
        showToast(error);
    }

    /**
     * Numeric error codes are ignored here; only the string form hides loading and shows a toast.
     */
    @Override
    public void showError(int errorCode) {

    }

    /**
     * 去训练
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemChildClick(CommonEvent event) {
        // List items post a CommonEvent carrying a prepared Intent: "ToStudy" is redirected to
        // CourseStudyActivity, "ToTrain" is checked by toTrain, and other keys are ignored.
        String key = event.getKey();
        Object obj = event.getObject();
        if ("ToStudy".equals(key)) {
            if (obj instanceof Intent) {
                Intent mIntent = (Intent) obj;
                mIntent.setClass(this, CourseStudyActivity.class);
                startActivity(mIntent);
            }
        } else if ("ToTrain".equals(key)) {
            if (obj instanceof Intent) {
                toTrain((Intent) obj);
            }
        }
    }

    /**
     * 去链接蓝牙
     */
    private void toSearchBle() {
        // The "isConnectColose" flag is passed to the search screen under that exact key.
        Intent intent = new Intent(NewCoursePlanActivity.this, SearchActivty.class);
        intent.putExtra("isConnectColose", true);
        startActivity(intent);
    }

    private void toTrain(Intent intent) {
        // Training needs a connected rope; otherwise a dialog offers to open the search screen and
        // nothing starts.
        if (!MyBleSdk.getInstance().isConnected()) {
            ImageTipDialogFragment.show(R.drawable.pic_popup_warning, "请先链接设备", null, false, "立即连接", true, getSupportFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {
                @Override
                public void confirmClick() {
                    toSearchBle();
                }

                @Override
                public void cancelClick() {
                }
            });
            return;
        }

         // The item's intent must carry both a ResSkipCourseStage and a SkipSetTrain.
         ResSkipCourseStage skipCourseStage = (ResSkipCourseStage)intent.getSerializableExtra("skipCourseStage");
        SkipSetTrain skipSetTrain = (SkipSetTrain)intent.getSerializableExtra("skipSetTrain");
        // The target class is set before the dialog so that the confirm callback launches the
        // already prepared intent.
        intent.setClass(NewCoursePlanActivity.this, NewCourseTrainMainActivity.class);
        // Repeat status 2, or all groups passed (for example 3 of 3), asks for confirmation before
        // retraining; otherwise training starts at once.
        if (skipCourseStage.getRunStatus() == 2 || skipSetTrain.getPassGroupNum() == skipSetTrain.getGroupNum()){//重复训练
            ImageTipDialogFragment.show(R.drawable.pic_popup_success, "您已完成该阶段的训练，需要再次训练吗？", null, false, "取消", "确定", true, getSupportFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {

                @Override
                public void confirmClick() {
                    startActivity(intent);
                }

                @Override
                public void cancelClick() {

                }
            });
        }else{
            startActivity(intent);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_course_plan;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceive(DataEvent event) {
        // A power reading updates the percentage, and any rope status reply confirms the link is
        // up.
        Object data = event.getObject();
        if (data instanceof GetPowerBean) {
            //获取设备电量
            GetPowerBean powerData = (GetPowerBean) data;
            battery_tv.setText(powerData.getPercent() + "%");
            connected_tv.setText("已连接");
        } else if (data instanceof GetSkipStatusBean) {
            //返回跳绳状态数据
            GetSkipStatusBean getSkipStatusBean = (GetSkipStatusBean) data;
            connected_tv.setText("已连接");

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnect(ConnectStatusEvent event) {
        // Every connection event cancels a running poll, so at most one exists and only status 6
        // restarts it.
        if (null != powerDisposable) {
            if (!powerDisposable.isDisposed()) {
                powerDisposable.dispose();
            }
            powerDisposable = null;
        }

        // Statuses 2, 4 and 5 all show disconnected, but only 4 also blanks the battery to "--";
        // unlisted statuses change nothing.
        switch (event.getConnectStatus()) {
            case 1://连接中
                connected_tv.setText("连接中...");
                break;
            case 2:
                connected_tv.setText("未连接");
                break;
            case 3:
                connected_tv.setText("已连接");
                break;
            case 4:
                connected_tv.setText("未连接");
                battery_tv.setText("--");
                break;
            case 5:
                connected_tv.setText("未连接");
                break;
            case 6:
                //定时读取设备电量
                powerDisposable = Flowable.interval(1, 120, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        MyBleSdk.getInstance().getDevicePower();
                    }
                });
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLastVersion(GetLastVersionEvent event) {
        //当前固件最新版本信息
        FirmwareVersionInfo firmwareVersionInfo = BleInfoManager.getInstance().getFirmwareVersionInfo();
        if (null != firmwareVersionInfo) {
            String nVersion = firmwareVersionInfo.getVersion();
            //当前版本号
            String cVersion = BleInfoManager.getInstance().getFirmwareVersion();
            if (StringUtils.isTrimEmpty(nVersion) || StringUtils.isTrimEmpty(BleInfoManager.getInstance().getFirmwareVersion())) {
                return;
            } else {
                int result = VersionUtils.versionCompare(nVersion, cVersion);
                // A positive compare result shows an update prompt whose confirm opens
                // DeviceInfoActivity with "fromMain" set to true.
                if (result > 0) {
                    TipDialogFragment.show("提示", "发现新的固件版本" + BleInfoManager.getInstance().getFirmwareVersionInfo().getVersion(),
                            "取消", "确定", getSupportFragmentManager(), new TipDialogFragment.BtnClickCallback() {
                                @Override
                                public void confirmClick() {
                                    Intent intent = new Intent();
                                    intent.putExtra("fromMain",true);
                                    intent.setClass(NewCoursePlanActivity.this, DeviceInfoActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void cancelClick() {

                                }
                            });
                }
            }
        }
    }

    @Override
    public void setCourseList(List<SkipCourse> list) {
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the interval from requesting power after the screen is gone.
        if (null != powerDisposable && !powerDisposable.isDisposed()) {
            powerDisposable.dispose();
        }
        powerDisposable = null;
        super.onDestroy();
    }

}
