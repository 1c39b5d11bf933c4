package com.evvalin.skip.ui.young.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.callback.OnBleSkipDataCallBack;
import com.evvalin.skip.bluetooth.databean.GetPowerBean;
import com.evvalin.skip.bluetooth.databean.GetSkipStatusBean;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.pojo.po.PkChangCiBO;
import com.evvalin.skip.ui.young.bean.UserPk;
import com.evvalin.skip.ui.young.bean.UserPkRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A PK round against a robot: the player and the rope's state, a short match for an opponent
 * (UserRobot), then "开始PK" runs a 60-second timed session on the rope. When the rope reports the
 * end, the robot's round is drawn by level, the winner is decided by the PK rules, the player's
 * record is saved and PKResult2Activity shows the result.
 * <p>
 * Extras: "pkChangCiBO" (the stake) and "curUserPk" (the player's PK standing).
 */
public class PKStartActivity extends BaseActivity {

    /** Length of a PK round in seconds. */
    public static final int PK_SECONDS = 60;
    /** How long the match for an opponent runs, in seconds. */
    private static final int MATCH_SECONDS = 3;
    /** GetSkipStatusBean status of a finished session. */
    private static final int SKIP_STATUS_END = 3;

    public static final int RESULT_WIN = 0;
    public static final int RESULT_LOSE = 1;
    public static final int RESULT_DRAW = 2;

    LinearLayout back;
    TextView titleText;
    Button btnAlbum;
    ImageView rightImg;
    AppCompatTextView tvBatteryFragmentTrainMain;
    AppCompatImageView ivConnnetState;
    AppCompatTextView tvConnectState;
    LinearLayout blueLayout;
    CircleImageView userImg;
    TextView userName;
    ImageView duanweiImg;
    TextView duanweiText;
    ImageView progressImg;
    TextView tvMatchTime;
    LinearLayout progressBar;
    CircleImageView duishouUserImg;
    TextView duishouUserName;
    ImageView duishouDuanweiImg;
    TextView duishouDuanweiText;
    LinearLayout duishouLayout;
    TextView btText;
    TextView pkTimer;
    RelativeLayout startBt;
    LinearLayout llWhiteTitle;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PkChangCiBO pkChangCiBO;
    private UserPk curUserPk;
    private String robotName;
    private UserPk robotUserPk;
    private boolean matched;
    private boolean running;
    private boolean finished;
    private int matchSeconds;
    private GetSkipStatusBean lastStatus;
    private String startDateTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pk_start;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("PK挑战");
        btnAlbum.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        pkChangCiBO = (PkChangCiBO) getIntent().getSerializableExtra("pkChangCiBO");
        curUserPk = (UserPk) getIntent().getSerializableExtra("curUserPk");
        if (pkChangCiBO == null || curUserPk == null) {
            showToast("PK信息有误");
            finish();
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        userName.setText(App.userBO.getNickName());
        Glide.with(this).load(App.userBO.getImage()).into(userImg);
        duanweiImg.setImageResource(R.mipmap.pk_duanwei);
        duanweiText.setText(rankName(curUserPk));
        pkTimer.setText(String.valueOf(PK_SECONDS));
        showConnectState();
        if (MyBleSdk.getInstance().isConnected()) MyBleSdk.getInstance().getDevicePower();
        startMatch();
    }

    /** Looks for an opponent for MATCH_SECONDS, then shows the robot. */
    private void startMatch() {
        matched = false;
        matchSeconds = 0;
        progressBar.setVisibility(View.VISIBLE);
        duishouLayout.setVisibility(View.INVISIBLE);
        progressImg.setImageResource(R.mipmap.pk_matching);
        btText.setText("匹配中...");
        startBt.setEnabled(false);
        tvMatchTime.setText("正在匹配对手 0s");
        handler.postDelayed(matchTick, 1000);
    }

    private final Runnable matchTick = new Runnable() {
        @Override
        public void run() {
            matchSeconds++;
            if (matchSeconds < MATCH_SECONDS) {
                tvMatchTime.setText("正在匹配对手 " + matchSeconds + "s");
                handler.postDelayed(this, 1000);
                return;
            }
            robotName = UserRobot.getRobot();
            robotUserPk = UserRobot.getRobotUserPk(curUserPk.getUserPkFraction());
            robotUserPk.setUserPkRankName(curUserPk.getUserPkRankName());
            matched = true;
            progressBar.setVisibility(View.GONE);
            duishouLayout.setVisibility(View.VISIBLE);
            duishouUserName.setText(robotName);
            duishouUserImg.setImageResource(R.mipmap.pk_robot);
            duishouDuanweiImg.setImageResource(R.mipmap.pk_duanwei);
            duishouDuanweiText.setText(rankName(robotUserPk));
            btText.setText("开始PK");
            startBt.setEnabled(true);
        }
    };

    private static String rankName(UserPk pk) {
        String name = pk.getUserPkRankName() == null ? "" : pk.getUserPkRankName();
        return name + " PK值" + pk.getUserPkFraction();
    }

    public void startPk() {
        if (!matched || running || finished) return;
        if (!MyBleSdk.getInstance().isReady()) {
            showToast("请先连接跳绳设备！");
            return;
        }
        running = true;
        lastStatus = null;
        startDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        btText.setText("PK中 0个");
        startBt.setEnabled(false);
        // Timed mode: the rope counts for PK_SECONDS and then reports the end.
        MyBleSdk.getInstance().startSkip(PK_SECONDS, 0, new OnBleSkipDataCallBack() {
            @Override
            public void onStartTraining() {
            }

            @Override
            public void onEndTraining() {
                endPk();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceive(DataEvent event) {
        Object object = event.getObject();
        if (object instanceof GetPowerBean) {
            tvBatteryFragmentTrainMain.setText(((GetPowerBean) object).getPercent() + "%");
        } else if (object instanceof GetSkipStatusBean && running) {
            lastStatus = (GetSkipStatusBean) object;
            btText.setText("PK中 " + lastStatus.getCount() + "个");
            pkTimer.setText(String.valueOf(Math.max(0, PK_SECONDS - lastStatus.getTime())));
            if (lastStatus.getStatus() == SKIP_STATUS_END) endPk();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatus(ConnectStatusEvent event) {
        showConnectState();
        if (running && !MyBleSdk.getInstance().isConnected()) {
            running = false;
            btText.setText("开始PK");
            startBt.setEnabled(true);
            pkTimer.setText(String.valueOf(PK_SECONDS));
            showToast("跳绳设备已断开，本次PK无效");
        }
    }

    private void showConnectState() {
        boolean connected = MyBleSdk.getInstance().isConnected();
        ivConnnetState.setImageResource(connected ? R.mipmap.pk_ble_on : R.mipmap.pk_ble_off);
        tvConnectState.setText(connected ? "已连接" : "未连接");
        if (!connected) tvBatteryFragmentTrainMain.setText("");
    }

    /** The round is over: draw the robot's round, decide, save and show the result. */
    private void endPk() {
        if (!running || finished) return;
        running = false;
        finished = true;
        pkTimer.setText("0");
        int count = lastStatus == null ? 0 : lastStatus.getCount();
        int breaks = lastStatus == null ? 0 : lastStatus.getBreakCount();

        UserPkRecord robotRecord = UserRobot.getRobotPkRecord(robotLevel(curUserPk));
        robotRecord.setPkSkipTime(PK_SECONDS);
        int result = decide(count, breaks, curUserPk.getUserPkFraction(),
                robotRecord.getPkSkipNum(), robotRecord.getPkBreakNum(), robotUserPk.getUserPkFraction());
        robotRecord.setPkResult(result == RESULT_WIN ? RESULT_LOSE : result == RESULT_LOSE ? RESULT_WIN : RESULT_DRAW);

        UserPkRecord record = new UserPkRecord();
        record.setUserPkId(curUserPk.getId());
        record.setPkSkipNum(count);
        record.setPkBreakNum(breaks);
        record.setPkSkipTime(PK_SECONDS);
        record.setPkSkipTimeInfo(PK_SECONDS + "秒");
        record.setPkSkipStartDateTime(startDateTime);
        record.setPkSkipStartDate(startDateTime.substring(0, 10));
        record.setPkResult(result);
        record.setPkResultName(result == RESULT_WIN ? "胜" : result == RESULT_LOSE ? "负" : "平");
        record.setPkFraction(result == RESULT_WIN ? pkChangCiBO.getValue()
                : result == RESULT_LOSE ? -pkChangCiBO.getValue() : 0);
        showProgress();
        HttpServerImpl.addUserPkRecord(record).subscribe(new HttpResultSubscriber<UserPkRecord>() {
            @Override
            public void onSuccess(UserPkRecord saved) {
                hideProgress();
                showResult(saved, robotRecord);
            }

            @Override
            public void onFiled(String message) {
                hideProgress();
                showToast(message);
                showResult(record, robotRecord);
            }
        });
    }

    /** The robot's level 1-3 follows the player's rank. */
    static int robotLevel(UserPk pk) {
        return Math.max(1, Math.min(3, pk.getUserPkRank()));
    }

    /**
     * The PK rules: more skips wins; with equal counts fewer breaks wins; with both equal the
     * smaller current PK value wins; if that too is equal it is a draw. Returns the player's result.
     */
    public static int decide(int myCount, int myBreaks, int myFraction, int otherCount, int otherBreaks, int otherFraction) {
        if (myCount != otherCount) return myCount > otherCount ? RESULT_WIN : RESULT_LOSE;
        if (myBreaks != otherBreaks) return myBreaks < otherBreaks ? RESULT_WIN : RESULT_LOSE;
        if (myFraction != otherFraction) return myFraction < otherFraction ? RESULT_WIN : RESULT_LOSE;
        return RESULT_DRAW;
    }

    private void showResult(UserPkRecord record, UserPkRecord robotRecord) {
        Bundle bundle = new Bundle();
        bundle.putString("robotName", robotName);
        bundle.putSerializable("robotUserPk", robotUserPk);
        bundle.putSerializable("curUserPk", curUserPk);
        bundle.putSerializable("pkChangCiBO", pkChangCiBO);
        bundle.putSerializable("userPkRecord", record);
        bundle.putSerializable("robotPkRecord", robotRecord);
        gotoActivity(PKResult2Activity.class, bundle, true);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (running) MyBleSdk.getInstance().endSkip();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showError(int code) {
    }
}
