package com.evvalin.skip.ui.competition.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.clj.fastble.data.BleDevice;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.callback.OnBleSkipDataCallBack;
import com.evvalin.skip.bluetooth.databean.GetPowerBean;
import com.evvalin.skip.bluetooth.databean.GetSkipStatusBean;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordListBean;
import com.evvalin.skip.ui.competition.bean.FilterCompetitionBean;
import com.evvalin.skip.ui.competition.bean.SiteListBean;
import com.evvalin.skip.ui.competition.bean.SkipScoreUploadBean;
import com.evvalin.skip.ui.competition.bean.StageListBean;
import com.evvalin.skip.ui.competition.contract.CompetitionContract;
import com.evvalin.skip.ui.competition.presenter.CompetitionPresenter;
import com.evvalin.skip.ui.young.bean.ActivityResult;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TimerUtil;
import com.evvalin.skip.zxing.activity.CaptureActivity;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A gamer's match at the site: the rope's state, the gamer's details, begin (the rope counts),
 * end, then the result is submitted for the gamer, stage and site; a match can be run again
 * before it is submitted. The next gamer is checked in by scanning the e-ticket here.
 * A stage of mode 0 is won by count (skips within skipTime seconds), any other mode by time
 * (seconds to reach skipNum skips).
 */
public class CompetitionMainActivity extends BaseActivity<CompetitionPresenter> implements CompetitionContract.View {
    private static final String CURRENT_GAMER_BEAN = "CURRENT_GAMER_BEAN";
    private static final int TO_SCAN_NEXT_GAMER = 23;
    /** Length of a match by count when the stage names none. */
    private static final int DEFAULT_SKIP_TIME = 60;
    /** Skips to reach in a match by time when the stage names none. */
    private static final int DEFAULT_SKIP_NUM = 100;

    private static final int STATE_READY = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_ENDED = 2;
    private static final int STATE_SUBMITTED = 3;

    @BindView(R.id.game_begin_again_btn)
    Button game_begin_again_btn;
    @BindView(R.id.game_begin_btn)
    Button game_begin_btn;
    @BindView(R.id.battery_tv)
    TextView battery_tv;
    @BindView(R.id.connected_tv)
    TextView connected_tv;
    @BindView(R.id.mac_tv)
    TextView mac_tv;
    @BindView(R.id.game_state_bg)
    CheckedTextView game_state_bg;
    @BindView(R.id.game_state_tv)
    CheckedTextView game_state_tv;
    @BindView(R.id.game_score_tv)
    TextView game_score_tv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.game_name_tv)
    TextView game_name_tv;
    @BindView(R.id.game_group_tv)
    TextView game_group_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.mobile_tv)
    TextView mobile_tv;
    @BindView(R.id.school_tv)
    TextView school_tv;
    @BindView(R.id.class_tv)
    TextView class_tv;
    @BindView(R.id.game_address_tv)
    TextView game_address_tv;
    @BindView(R.id.game_score_unit_tv)
    TextView game_score_unit_tv;
    @BindView(R.id.begin_again_group)
    Group begin_again_group;
    @BindView(R.id.begin_again_tv)
    TextView begin_again_tv;

    private AddCompetitionBean mGamerBean;
    private StageListBean mStageListBean;
    private int state = STATE_READY;
    /** The rope's last status report of the running match. */
    private GetSkipStatusBean lastStatus;
    private String beginTime;

    public static void start(Context context, AddCompetitionBean gamerBean, StageListBean stageListBean) {
        Intent intent = new Intent(context, CompetitionMainActivity.class);
        intent.putExtra(CURRENT_GAMER_BEAN, gamerBean);
        intent.putExtra(AddOrModifyGamerActivity.CURRENT_COMPETITION_STAGE, stageListBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new CompetitionPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_008CFF)
                .statusBarDarkFont(false)
                .init();
        mGamerBean = (AddCompetitionBean) getIntent().getSerializableExtra(CURRENT_GAMER_BEAN);
        mStageListBean = (StageListBean) getIntent().getSerializableExtra(AddOrModifyGamerActivity.CURRENT_COMPETITION_STAGE);
        showGamer();
        showDevice();
        setState(STATE_READY);
        if (MyBleSdk.getInstance().isConnected()) MyBleSdk.getInstance().getDevicePower();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        showDevice();
    }

    @Override
    protected void onDestroy() {
        if (state == STATE_RUNNING) MyBleSdk.getInstance().endSkip();
        // a late end report from the rope finds no running match
        state = STATE_READY;
        super.onDestroy();
    }

    @OnClick({R.id.game_begin_again_btn, R.id.game_begin_btn, R.id.begin_again_tv, R.id.iv_back, R.id.add_by_scan,
            R.id.edit_tv, R.id.connect_view_bg})
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.game_begin_btn) {
            if (state == STATE_READY) {
                beginMatch();
            } else if (state == STATE_RUNNING) {
                MyBleSdk.getInstance().endSkip();
                endMatch();
            } else if (state == STATE_ENDED) {
                submitScore();
            }
        } else if (id == R.id.game_begin_again_btn || id == R.id.begin_again_tv) {
            if (state == STATE_ENDED) {
                setState(STATE_READY);
                beginMatch();
            }
        } else if (id == R.id.add_by_scan) {
            if (isBusy()) return;
            Intent intent = new Intent(this, CaptureActivity.class);
            intent.putExtra(CaptureActivity.SCAN_QR_TYPE, CaptureActivity.TYPE_COMPETITION_CODE);
            startActivityForResult(intent, TO_SCAN_NEXT_GAMER);
        } else if (id == R.id.edit_tv) {
            if (isBusy()) return;
            AddOrModifyGamerActivity.start(this, mGamerBean, mStageListBean, false);
        } else if (id == R.id.connect_view_bg) {
            if (MyBleSdk.getInstance().isConnected()) {
                MyBleSdk.getInstance().getDevicePower();
                showToast("设备已连接");
            } else {
                Intent intent = new Intent(this, SearchActivty.class);
                intent.putExtra("isConnectColose", true);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isBusy()) return;
        super.onBackPressed();
    }

    /** A running match or a result not yet submitted keeps the gamer on this screen. */
    private boolean isBusy() {
        if (state == STATE_RUNNING) {
            showToast("比赛进行中，请先结束比赛");
            return true;
        }
        if (state == STATE_ENDED) {
            showToast("请先提交本次成绩");
            return true;
        }
        return false;
    }

    private boolean byCount() {
        return mStageListBean == null || mStageListBean.getMode() == 0;
    }

    private void beginMatch() {
        if (!MyBleSdk.getInstance().isConnected()) {
            showToast("请先添加设备");
            return;
        }
        if (!MyBleSdk.getInstance().isReady()) {
            showToast("设备准备中，请稍后再试");
            return;
        }
        int time = 0;
        int num = 0;
        if (byCount()) {
            time = mStageListBean != null && mStageListBean.getSkipTime() > 0 ? mStageListBean.getSkipTime() : DEFAULT_SKIP_TIME;
        } else {
            num = mStageListBean.getSkipNum() > 0 ? mStageListBean.getSkipNum() : DEFAULT_SKIP_NUM;
        }
        lastStatus = null;
        beginTime = now();
        setState(STATE_RUNNING);
        MyBleSdk.getInstance().startSkip(time, num, new OnBleSkipDataCallBack() {
            @Override
            public void onStartTraining() {
                runOnUiThread(() -> {
                    if (state == STATE_RUNNING) game_state_tv.setText("比赛中");
                });
            }

            @Override
            public void onEndTraining() {
                runOnUiThread(() -> endMatch());
            }
        });
    }

    /** The rope stopped (or the referee ended the match): the last report is the result. */
    private void endMatch() {
        if (state != STATE_RUNNING) return;
        setState(STATE_ENDED);
        showScore();
    }

    private void submitScore() {
        SkipScoreUploadBean bean = new SkipScoreUploadBean();
        bean.setSignUpId(mGamerBean.getId());
        bean.setSiteId(mGamerBean.getSiteId());
        bean.setStageId(mStageListBean.getId());
        bean.setSkipNum(lastStatus == null ? 0 : lastStatus.getCount());
        bean.setSkipDuration(lastStatus == null ? 0 : lastStatus.getTime());
        bean.setBreakNum(lastStatus == null ? 0 : lastStatus.getBreakCount());
        bean.setCreateTime(beginTime);
        bean.setUpdateTime(now());
        showProgress();
        mPresenter.addCompetitionScore(bean);
    }

    private void setState(int newState) {
        state = newState;
        game_state_bg.setChecked(newState == STATE_RUNNING);
        game_state_tv.setChecked(newState == STATE_RUNNING);
        begin_again_group.setVisibility(newState == STATE_ENDED ? View.VISIBLE : View.GONE);
        game_begin_btn.setVisibility(View.VISIBLE);
        game_begin_btn.setEnabled(true);
        switch (newState) {
            case STATE_READY:
                game_state_tv.setText("待开始");
                game_begin_btn.setText("开始比赛");
                lastStatus = null;
                showScore();
                break;
            case STATE_RUNNING:
                game_state_tv.setText("准备开始");
                game_begin_btn.setText("结束比赛");
                break;
            case STATE_ENDED:
                game_state_tv.setText("比赛结束");
                game_begin_btn.setText("提交成绩");
                break;
            default:
                game_state_tv.setText("成绩已提交");
                game_begin_btn.setText("成绩已提交");
                game_begin_btn.setEnabled(false);
                break;
        }
    }

    /** By count: the skips; by time: the seconds. */
    private void showScore() {
        if (byCount()) {
            game_score_tv.setText(String.valueOf(lastStatus == null ? 0 : lastStatus.getCount()));
            game_score_unit_tv.setText("个");
        } else {
            game_score_tv.setText(String.valueOf(lastStatus == null ? 0 : lastStatus.getTime()));
            game_score_unit_tv.setText("秒");
        }
    }

    private void showGamer() {
        if (mGamerBean == null) return;
        name_tv.setText(StringUtils.null2Empty(mGamerBean.getName()));
        String birthDate = mGamerBean.getBirthDate();
        age_tv.setText(StringUtils.isEmpty(birthDate) ? "--" : StringUtils.null2Empty(TimerUtil.BirthdayToAge(birthDate)));
        sex_tv.setText(mGamerBean.getSex() != null && mGamerBean.getSex() == 0 ? "男" : "女");
        game_name_tv.setText(StringUtils.null2Empty(mGamerBean.getCompetitionName()));
        game_group_tv.setText(StringUtils.null2Empty(mGamerBean.getGroupName()));
        city_tv.setText(StringUtils.null2Empty(mGamerBean.getSiteArea()));
        mobile_tv.setText(StringUtils.null2Empty(mGamerBean.getPhone()));
        school_tv.setText(StringUtils.null2Empty(mGamerBean.getSchoolName()));
        class_tv.setText(StringUtils.null2Empty(mGamerBean.getClassName()));
        game_address_tv.setText(StringUtils.null2Empty(mGamerBean.getSiteName()) + " " + StringUtils.null2Empty(mGamerBean.getSiteAddress()));
    }

    private void showDevice() {
        boolean connected = MyBleSdk.getInstance().isConnected();
        connected_tv.setText(connected ? "设备已连接" : "设备未连接，点击连接");
        BleDevice device = MyBleSdk.getInstance().getLastConnectDevice();
        mac_tv.setText(connected && device != null ? StringUtils.null2Empty(device.getMac()) : "");
        if (!connected) battery_tv.setText("");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The rope's battery and, while the match runs, its count and time. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataEvent(DataEvent event) {
        Object data = event.getObject();
        if (data instanceof GetPowerBean) {
            battery_tv.setText("电量" + ((GetPowerBean) data).getPercent() + "%");
        } else if (data instanceof GetSkipStatusBean && state == STATE_RUNNING) {
            GetSkipStatusBean status = (GetSkipStatusBean) data;
            if (status.getStatus() == 1 || status.getStatus() == 2) game_state_tv.setText("比赛中");
            lastStatus = status;
            showScore();
            if (status.getStatus() == 3) endMatch();
        } else if (data instanceof GetSkipStatusBean && state == STATE_ENDED && ((GetSkipStatusBean) data).getStatus() == 3) {
            // the rope's last report after the referee ended the match: its final count and time
            lastStatus = (GetSkipStatusBean) data;
            showScore();
        }
    }

    /** Losing the rope mid-match voids the match. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnect(ConnectStatusEvent event) {
        showDevice();
        if (MyBleSdk.getInstance().isConnected()) {
            MyBleSdk.getInstance().getDevicePower();
        } else if (state == STATE_RUNNING) {
            setState(STATE_READY);
            showToast("设备已断开，请重新开始比赛");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == TO_SCAN_NEXT_GAMER) {
            String code = data.getStringExtra(CaptureActivity.SCAN_QR_ADD_COMPETITION_CODE_RESULT);
            if (StringUtils.isEmpty(code)) {
                showToast("电子票识别失败");
                return;
            }
            showProgress();
            mPresenter.getMySignUpInfo(mStageListBean.getId(), code);
        } else if (requestCode == AddOrModifyGamerActivity.IS_MODIFY_INFO_CODE) {
            AddCompetitionBean bean = (AddCompetitionBean) data.getSerializableExtra(CURRENT_GAMER_BEAN);
            if (bean != null) {
                mGamerBean = bean;
                showGamer();
            }
        }
    }

    /** The scanned gamer takes the screen if they may run this stage. */
    @Override
    public void setMySignUpInfo(AddCompetitionBean bean) {
        hideProgress();
        if (bean.getCanJoin() == 0) {
            showToast("该参赛人未晋级本阶段");
        } else if (bean.getCanJoin() == 2) {
            showToast("二维码不是本赛事二维码");
        } else if (bean.getHasScore() == 1) {
            showToast("该参赛人已有成绩");
        } else {
            mGamerBean = bean;
            showGamer();
            setState(STATE_READY);
        }
    }

    @Override
    public void addCompetitionScoreSuccess(ActivityResult data) {
        hideProgress();
        setState(STATE_SUBMITTED);
        showToast(data != null && StringUtils.isNotEmpty(data.getContent()) ? data.getContent() : "跳绳结果上传成功");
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
        hideProgress();
    }

    @Override
    public void setCompetitionList(List<CompetitionInfoBean> dataList) {
    }

    @Override
    public void setCompetitionDetail(CompetitionInfoBean data) {
    }

    @Override
    public void setCompetitionSiteList(List<SiteListBean> dataList, boolean isLastPage) {
    }

    @Override
    public void setCompetitionRecord(CompetitionRecordListBean data) {
    }

    @Override
    public void setFilterCompetitionName(List<FilterCompetitionBean> dataList) {
    }

    @Override
    public void setFilterSchoolName(List<String> dataList) {
    }

    @Override
    public void setFilterClassName(List<String> dataList) {
    }

    @Override
    public void setGamerList(List<AddCompetitionBean> dataList) {
    }

    @Override
    public void setUsingAreaList(List<SiteListBean> dataList) {
    }

    @Override
    public void setStageList(List<StageListBean> dataList) {
    }

    @Override
    public void addGamerOrJoinActivitySuccess(String message) {
    }

    @Override
    public void applySiteSuccess(String message) {
    }
}
