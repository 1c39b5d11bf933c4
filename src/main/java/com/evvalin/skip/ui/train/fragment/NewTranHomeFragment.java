package com.evvalin.skip.ui.train.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.data.BleDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evvalin.commonlibrary.apt.SingleClick;
import com.evvalin.commonlibrary.decoration.HorizontalDividerItemDecoration;
import com.evvalin.skip.R;
import com.evvalin.skip.api.Familybean;
import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.app.App;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.bluetooth.BleInfoManager;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.callback.OnBleDataCallBack;
import com.evvalin.skip.bluetooth.callback.OnBleSkipDataCallBack;
import com.evvalin.skip.bluetooth.databean.GetPowerBean;
import com.evvalin.skip.bluetooth.databean.GetSkipStatusBean;
import com.evvalin.skip.bluetooth.event.ConnectStatusEvent;
import com.evvalin.skip.bluetooth.event.DataEvent;
import com.evvalin.skip.bluetooth.event.GetLastVersionEvent;
import com.evvalin.skip.bluetooth.manager.MyBleSyncDataManager;
import com.evvalin.skip.bluetooth.utils.VersionUtils;
import com.evvalin.skip.common.fragment.ImageTipDialogFragment;
import com.evvalin.skip.common.fragment.TipDialogFragment;
import com.evvalin.skip.event.model.SyncSuressEvent;
import com.evvalin.skip.model.SkipUploadBean;
import com.evvalin.skip.pojo.po.BeatsBO;
import com.evvalin.skip.pojo.po.MusicBO;
import com.evvalin.skip.pojo.po.MusicBeatBO;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.pojo.po.TestDataBO;
import com.evvalin.skip.pojo.po.VideoRecordBO;
import com.evvalin.skip.pojo.po.VideoRecordListBO;
import com.evvalin.skip.pojo.po.XIaoJiangBO;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.competition.ui.CompetitionChooseSiteActivity;
import com.evvalin.skip.ui.course.activity.CourseIntroductionActivity;
import com.evvalin.skip.ui.course.activity.CourseListActivity;
import com.evvalin.skip.ui.course.activity.NewCoursePlanActivity;
import com.evvalin.skip.ui.course.bean.ServiceSet;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.mine.activity.DeviceInfoActivity;
import com.evvalin.skip.ui.mine.bean.FirmwareVersionInfo;
import com.evvalin.skip.ui.posenet.CameraActivity;
import com.evvalin.skip.ui.train.activity.AllRopeSkipRecordActivity;
import com.evvalin.skip.ui.train.activity.CountDownActivity;
import com.evvalin.skip.ui.train.activity.TainMainTransActivity;
import com.evvalin.skip.ui.train.activity.WebActivity;
import com.evvalin.skip.ui.train.adapter.CourseImageAdapter;
import com.evvalin.skip.ui.train.adapter.RopeSkipRecordAdapter;
import com.evvalin.skip.ui.train.adapter.RopeVideoRecordAdapter;
import com.evvalin.skip.ui.train.bean.ImageBean;
import com.evvalin.skip.ui.train.contract.TranHomeContract;
import com.evvalin.skip.ui.train.music.Player;
import com.evvalin.skip.ui.train.presenter.TranHomePresenter;
import com.evvalin.skip.ui.young.fragment.NewStatisticsActivity;
import com.evvalin.skip.utils.Bendicache;
import com.evvalin.skip.utils.Comformat;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.CycleWheelView;
import com.evvalin.skip.utils.GlideImageLoader;
import com.evvalin.skip.utils.LoadDialogUtils;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.ToastUtil;
import com.evvalin.skip.utils.Utils;
import com.evvalin.skip.widget.MyHeaderView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Implements the presenter's view contract, so every list, total and family result the presenter
 * loads comes back through the overridden callbacks below and is applied on this fragment's views.
 */
public class NewTranHomeFragment extends BaseFragment<TranHomePresenter> implements TranHomeContract.View {

    @BindView(R.id.mNews_xianshi)
    LinearLayout mNews_xianshi;
    @BindView(R.id.mjishi_jishu)
    LinearLayout mjishi_jishu;
    @BindView(R.id.iv_mode_time)
    ImageView ivModeTime;
    @BindView(R.id.iv_mode_num)
    ImageView ivModeNum;
    @BindView(R.id.iv_mode_both)
    ImageView ivModeBoth;
    @BindView(R.id.iv_mode_unlimite)
    ImageView ivModeUnlimite;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.tv_choice_mode)
    TextView tvChoiceMode;
    @BindView(R.id.tv_mode_name)
    TextView tvModeName;
    @BindView(R.id.tv_mode_time)
    TextView tvModeTime;
    @BindView(R.id.tv_mode_content)
    TextView tvModeContent;
    @BindView(R.id.tv_mode_start)
    TextView tvModeStart;
    @BindView(R.id.tv_mode_synthesis)
    TextView tvModeSynthesis;
    @BindView(R.id.line_synthesis)
    View lineSynthesis;
    @BindView(R.id.line_time)
    View lineTime;
    @BindView(R.id.cl_synthesis)
    ConstraintLayout clSynthesis;
    @BindView(R.id.cl_time)
    ConstraintLayout clTime;
    @BindView(R.id.recently_record_video_rcy)
    RecyclerView recently_record_video_rcy;
    @BindView(R.id.mNew_qiehuan)
    LinearLayout mNew_qiehuan;
    @BindView(R.id.mQiehuan_qiehuan)
    ImageView mQiehuan_qiehuan;
    @BindView(R.id.mQiehuan_parents)
    ImageView mQiehuan_parents;
    @BindView(R.id.banner_view)
    Banner banner_view;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refresh_view;
    @BindView(R.id.battery_tv)
    TextView battery_tv;
    @BindView(R.id.connect_tv)
    TextView connect_tv;
    @BindView(R.id.add_device_btn)
    TextView add_device_btn;
    @BindView(R.id.recently_record_rcy)
    RecyclerView recently_record_rcy;
    /**
     * Placeholder group shown when the active tab has no records; setRecordList and
     * setVideoRecordList decide its visibility from currentType.
     */
    @BindView(R.id.empty_group)
    Group empty_group;


    @BindView(R.id.total_number)
    TextView total_number;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.total_count)
    TextView total_count;
    @BindView(R.id.total_calorie)
    TextView total_calorie;


    @BindView(R.id.course_rcy)
    RecyclerView course_rcy;

    @BindView(R.id.mNew_tongji)
    RelativeLayout mNew_tongji;
    @BindView(R.id.mNew_mac)
    TextView mNew_mac;
    @BindView(R.id.mNews_zhineng)
    TextView mNews_zhineng;
    @BindView(R.id.mNews_shipin)
    TextView mNews_shipin;
    @BindView(R.id.mNew_moshi_time)
    TextView mNew_moshi_time;
    @BindView(R.id.mNew_moshi_counts)
    TextView mNew_moshi_counts;
    @BindView(R.id.mNew_moshi_zi)
    TextView mNew_moshi_zi;
    @BindView(R.id.mNew_ding)
    TextView mNew_ding;
    @BindView(R.id.mXianshi_details)
    LinearLayout mXianshi_details;

    @BindView(R.id.mShijian_recy)
    CycleWheelView mShijian_recy;
    @BindView(R.id.mShijian_recy_two)
    CycleWheelView mShijian_recy_two;
    @BindView(R.id.mShijian_counts)
    CycleWheelView mShijian_counts;
    @BindView(R.id.mShijian_counts_two)
    CycleWheelView mShijian_counts_two;
    @BindView(R.id.mNew_wuxianzhi)
    TextView mNew_wuxianzhi;
    @BindView(R.id.mNew_name_zhang)
    TextView mNew_name_zhang;

    //实时跳绳状态

    @BindView(R.id.rope_skip_group)
    Group rope_skip_group;

    @BindView(R.id.skip_record_video)
    ConstraintLayout skipRecordVideo;


    //实时跳绳次数
    @BindView(R.id.rope_skip_number)
    TextView rope_skip_number;

    //实时跳绳时间
    @BindView(R.id.rope_skip_time)
    TextView rope_skip_time;

    @BindView(R.id.rope_start)
    TextView rope_start;

    @BindView(R.id.game_mode_tv)
    TextView game_mode_tv;
    @BindView(R.id.skip_record_cs)
    ConstraintLayout skip_record_cs;
    //参加比赛
    @BindView(R.id.to_rope_skip_game)
    TextView to_rope_skip_game;

    /**
     * Mode currently applied to a session, using getModeName's numbering: 0 timed, 1 counted, 2
     * timed and counted, 3 free. It starts at 3, and the start paths overwrite it with
     * currentModetwo.
     */
    int currentMode = 3;
    /**
     * Seconds chosen on a time wheel; -1 means nothing is chosen yet, and every mode button resets
     * it to -1 before its wheel loader sets a real value.
     */
    private int currentTime = -1;
    /**
     * Target count chosen on a count wheel, with the same -1 rule as currentTime.
     */
    private int currentNum = -1;
    /**
     * Both popups start as empty placeholders so that dismiss calls are harmless before Start and
     * Start1 replace them with inflated windows.
     */
    private PopupWindow popupWindow2 = new PopupWindow(), popupWindow1 = new PopupWindow();
    /**
     * Only one of beatId and musicId is non-zero after a settings result: picking music zeroes
     * beatId and picking a beat zeroes musicId, and both are sent to saveMusic.
     */
    private int beatId;
    private int musicId;

    private int newestRecordId;

    /**
     * Record whose swipe menu was tapped, kept so delRecordSuccess can remove that same object
     * once the server confirms the delete.
     */
    private TestBO mClickItemTestBO;

    Player player;
    /**
     * Guards startMusic so that only the first running status packet starts playback; completion
     * and stopMusic clear it.
     */
    private boolean isPlaying = false;

    /**
     * True while the rope reports a session; it blocks the start button, tab switches and mode
     * buttons, and is cleared by status 3, by a disconnect and by the device's end-of-training
     * callback.
     */
    boolean isSkip = false;

    /**
     * Active tab: 1 is device skipping, 2 is video skipping. It selects which totals query (0 or
     * 2) and which record list are used.
     */
    private int currentType = 1;
    private RopeSkipRecordAdapter mRopeSkipRecordAdapter;
    private RopeVideoRecordAdapter mRopeVidoRecordAdapter;
    private CourseImageAdapter mCourseImageAdapter;
    private PresonalAdapter presonalAdapter;
    private List<TestBO> dataList;
    private List<VideoRecordBO> videoRecordList;
    private List<SkipCourse> mSkipCourses;
    /**
     * Counts down by one for each tick of the handler below.
     */
    private int remainingSeconds = 60;
    /**
     * Main-thread handler that polls once per second: each message with what 1 re-posts itself
     * until the cached finish flag contains "finish", then closes the two sync dialogs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                remainingSeconds--;
                // Stops the loop and closes the dialogs together, so the dialogs stay up exactly
                // as long as the flag is missing.
                if (Bendicache.getInstance().getfinish().contains("finish")) {
                    LoadDialogUtils.closeDialog(dialog2);
                    LoadDialogUtils.closeDialog(dialog3);
                } else {
                    Message msg1 = handler.obtainMessage(1);
                    handler.sendMessageDelayed(msg1, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Holds "1" until the user taps the switch-user button, which sets "2" so that the next family
     * response in getFamily opens the member list popup instead of only filling the name.
     */
    private String one_false = "1";
    /**
     * Id of the family member whose totals are queried; it is updated from the cache, the first
     * family entry or a picker selection.
     */
    private int ueserid = 0;
    /**
     * Last skip-status packet from the rope; onSupportVisible checks it for status 3 to decide
     * between a syncing refresh and a plain reload.
     */
    GetSkipStatusBean mGetSkipStatusBean;
    /**
     * Mode picked with the mode buttons but not yet applied; the start button and result code 99
     * copy it into currentMode.
     */
    private int currentModetwo = 3;
    /**
     * Labels for the timed-mode wheel, rebuilt by loadData; daojishi_counts does the same for the
     * counted-mode wheel in loadData1.
     */
    private ArrayList<String> daojishi = new ArrayList<String>();
    private String jishi = "";
    private ArrayList<String> daojishi_counts = new ArrayList<String>();
    private String jishu = "";
    /**
     * Time labels for the combined wheel, and next to it the count labels that change with the
     * chosen time, both built in loadData2.
     */
    private ArrayList<String> ding = new ArrayList<String>();
    private ArrayList<String> ding_counts = new ArrayList<String>();
    private String jishijishu_time = "";
    private String jishijishu_num = "";
    /**
     * Subscription of the periodic battery request; onBleConnect disposes of it on every
     * connection event before deciding whether to start a new one, so two polls never run at once.
     */
    private Disposable powerDisposable;
    /**
     * While it is zero, afterUpDateNewRecordShowDialog does nothing; a positive value makes the
     * next record load show the result prompt once and reset it.
     */
    int curRecordCount;

    /**
     * A null bundle leaves the fragment without arguments instead of setting null ones.
     */
    public static NewTranHomeFragment newInstance(Bundle bundle){
        NewTranHomeFragment fragment = new NewTranHomeFragment();
        if(bundle!=null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TranHomePresenter();
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_train_home;
    }

    /**
     * Wires views, adapters and listeners, then starts the first loads: totals for the active tab,
     * the competition entry, general info and the family list. The adapters must wrap the list
     * fields created here, since later updates clear and refill those same lists.
     */
    @Override
    protected void initEventAndData() {
        // The switch-user row is shown only when the cached flag contains "1"; onResume and each
        // pull-to-refresh repeat this check so a changed flag is picked up.
        if (Bendicache.getInstance().getbiaoshi().contains("1")){
            mNew_qiehuan.setVisibility(View.VISIBLE);
        }else {
            mNew_qiehuan.setVisibility(View.GONE);
        }
        // Query type 0 loads device totals and 2 loads video totals, always for the member in
        // ueserid.
        if (currentType==1){
            mPresenter.getTestTotal(0, ueserid);
        } else {
            mPresenter.getTestTotal(2, ueserid);
        }
        Onclick();
        // 跳绳记录
        dataList = new ArrayList<>();
        videoRecordList = new ArrayList<>();
        mSkipCourses = new ArrayList<>();
        // Each adapter holds the same list instance that the set* callbacks clear and refill, so
        // notifyDataSetChanged is enough to redraw.
        mRopeSkipRecordAdapter = new RopeSkipRecordAdapter(dataList);
        mRopeVidoRecordAdapter = new RopeVideoRecordAdapter(videoRecordList);
        mCourseImageAdapter = new CourseImageAdapter(mSkipCourses);

        recently_record_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        recently_record_rcy.addItemDecoration
                (new HorizontalDividerItemDecoration.Builder(getContext())
                        .sizeResId(R.dimen.dp_1).colorResId(R.color.color_F4F4F4)
                        .build());
        mRopeSkipRecordAdapter.bindToRecyclerView(recently_record_rcy);

        recently_record_video_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        recently_record_video_rcy.addItemDecoration
                (new HorizontalDividerItemDecoration.Builder(getContext())
                        .sizeResId(R.dimen.dp_1).colorResId(R.color.color_F4F4F4)
                        .build());
        mRopeVidoRecordAdapter.bindToRecyclerView(recently_record_video_rcy);

        // 跳绳课程RecyclerView设置
        course_rcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseImageAdapter.bindToRecyclerView(course_rcy);
        //空数据
        mCourseImageAdapter.setEmptyView(R.layout.no_more_data_2);


        // A near-zero header height together with the custom header keeps the pull indicator
        // small; load-more is off because only the first page is requested.
        refresh_view.setHeaderHeight(1.0f);
        refresh_view.setEnableRefresh(true);
        refresh_view.setEnableLoadMore(false);
        refresh_view.setRefreshHeader(new MyHeaderView(getContext()));

        initPtrRefresh();
        // The banner is shown only to users whose campus flag is 1; setBannerImageList applies the
        // same rule again after images arrive.
        if (App.userBO.getCampusUser() == 1) {
            banner_view.setVisibility(View.VISIBLE);
        }else {
            banner_view.setVisibility(View.GONE);
        }

        // Nested scrolling is turned off on API 21 and later so the banner does not take part in
        // the parent's scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            banner_view.setNestedScrollingEnabled(false);
        }


        // Record ids are turned into strings because the detail screen reads them under
        // key_string.
        mRopeSkipRecordAdapter.setOnItemClickListener((adapter, view, position)
                -> toTestResultDetail(dataList.get(position).getId() + ""));

        mRopeVidoRecordAdapter.setOnItemClickListener((adapter, view, position)
                -> toVideoTestResultDetail(videoRecordList.get(position).getId() + ""));

        // The clicked record is remembered before the delete call, because delRecordSuccess
        // removes it by object identity after the server answers.
        mRopeSkipRecordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mClickItemTestBO = dataList.get(position);
            if (view.getId() == R.id.right_menu) {
                // 按钮右滑 删除
                showProgress();
                mPresenter.delCourseHandSkipRecord(mClickItemTestBO.getId());
            }
        });

        // 课程
        mCourseImageAdapter.setOnItemClickListener((adapter, view, position)->{
            SkipCourse mSkipCourse=(SkipCourse)adapter.getData().get(position);
            int iIsBuy=mSkipCourse.getIsBuy();//是否购买
            // Bought courses (isBuy 1) open the plan screen; any other value opens the
            // introduction screen. Both receive the course object under skipCourse.
            Intent intent=new Intent(getContext(),iIsBuy==1?NewCoursePlanActivity.class:CourseIntroductionActivity.class);
            intent.putExtra("skipCourse",mSkipCourse);
            startActivity(intent);
        });

        setYoungGeneralInfoText();

        mPresenter.getYoungGeneralInfo();

        ivMusic.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingMusicActivity.class);
                intent.putExtra("type", 0);
                // Request code 0x11 is sent here, but onActivityResult branches on the result
                // code, and 0x11 or 0x22 there decides between music and beat.
                startActivityForResult(intent, 0x11);
            }
        });

        mNew_tongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewStatisticsActivity.class);
                startActivity(intent);
            }
        });
        mNew_qiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the name label contains that text, switching members is refused with a
                // toast. Otherwise one_false is set so that the family response opens the member
                // popup.
                if (mNew_name_zhang.getText().toString().contains("数据")){
                    ToastUtil.shortShow("数据正在同步,请稍后");
                }else {
                    one_false = "2";
                    mPresenter.getFamily();
                }
            }
        });
        // First family load; one_false is still "1", so the response only fills the current member
        // and does not open the popup.
        mPresenter.getFamily();
    }


    /**
     * Plays the selected track once a session starts. A music URL wins over a beat URL, and
     * nothing happens when no selection has been loaded into App.musicBeatBO.
     */
    private void startMusic() {
        if (App.musicBeatBO != null) {
            String url = "";
            if (!StringUtils.isEmpty(App.musicBeatBO.getMusicUrl())) {
                url = App.musicBeatBO.getMusicUrl();
            } else if (!StringUtils.isEmpty(App.musicBeatBO.getBeatUrl())) {
                url = App.musicBeatBO.getBeatUrl();
            }
            // A single Player is reused until stopMusic discards it; completion only clears
            // isPlaying, so the next running status can start playback again.
            if (player == null) {
                player = new Player();
            }
            player.playUrl(url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    isPlaying = false;
                }
            });
        }
    }

    /**
     * Stops playback and drops the Player so the next startMusic builds a fresh one; calling it
     * with no player is a no-op.
     */
    final void stopMusic() {
        if (player != null) {
            player.stop();
            isPlaying = false;
            player = null;
        }
    }

    /**
     * Shows the competition entry only for a logged-in user whose competition flag is 1; with no
     * user or any other value it is hidden.
     */
    private void setYoungGeneralInfoText() {
        if (App.userBO != null) {
            int competition = App.userBO.getCompetition();
            if(competition==1){
                to_rope_skip_game.setVisibility(View.VISIBLE);
            } else {
                to_rope_skip_game.setVisibility(View.GONE);
            }
        }else{
            to_rope_skip_game.setVisibility(View.GONE);
        }
    }



    /**
     * Pull-to-refresh either syncs the rope first or simply reloads server data, depending on
     * whether a saved device is connected.
     */
    private void initPtrRefresh() {
        refresh_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                if(Bendicache.getInstance().getbiaoshi().contains("1")){
                    mNew_qiehuan.setVisibility(View.VISIBLE);
                }else {
                    mNew_qiehuan.setVisibility(View.GONE);
                }
                // Refreshes that arrive while the fragment is hidden are ended at once, so the
                // header never stays spinning off screen.
                if (!isSupportVisible()) {
                    refresh_view.finishRefresh();
                    return;
                }

                // Syncing is tried only when a history_device entry is saved and the rope reports
                // connected, and then only if connectLast returns true; every other path reloads
                // server data.
                if (StringUtils.isNotEmpty(App.spUtils.getString("history_device"))) {
                    // 判断连接状态
                    if (MyBleSdk.getInstance().isConnected()) {
                        // 已连接成功直接同步
                        boolean haveLastDev = MyBleSdk.getInstance().connectLast();
                        if (haveLastDev) {
                            syncDirec();
                        }else{
                            requestData();
                        }
                    } else {
                        requestData();
                    }
                }else{
                    requestData();
                }

            }
        });
    }

    @SingleClick
    @OnClick({R.id.rope_start, R.id.add_device_btn, R.id.to_all_record, R.id.to_rope_skip_game,R.id.connect_tv, R.id.add_course})
    public void viewClick(View view) {
        switch (view.getId()) {
            // 开始跳绳按钮
            case R.id.rope_start:
                if (isSkip){
                    return;
                }
                // 去看到分析用户体态
                if(currentType==2){
                    currentMode =currentModetwo;
                    int time = 0;
                    int num = 0;
                    switch (currentMode) {
                        case 0:
                            time = currentTime;
                            break;
                        case 1:
                            num = currentNum;
                            break;
                        case 2:
                            time = currentTime;
                            num = currentNum;
                            break;
                    }
                    Log.i(getLogTag(), "currentMode "+currentMode+" currentTime " + currentTime + " currentNum " + currentNum);
                    Bundle bundle = new Bundle();
                    bundle.putInt("mode", currentMode);
                    bundle.putInt("time", currentTime);
                    bundle.putInt("num", currentNum);
                    // 此处跳转相机界面
                    gotoActivity(CameraActivity.class, bundle, false);
                }else {
                    // Device path: the wheels are hidden and the live panel is shown before the
                    // count-down screen opens; the session itself starts in onActivityResult.
                    mNews_xianshi.setVisibility(View.VISIBLE);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_recy_two.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.GONE);
                    mShijian_counts_two.setVisibility(View.GONE);
                    startActivityForResult(new Intent(getActivity(), CountDownActivity.class), App.COUNT_DOWN);
                }

                break;

            // 连接设备，跳转绑定设备
            case R.id.add_device_btn:
            // The add-device and connection-status buttons both open the device search screen.
            case R.id.connect_tv:
                toSearchBle();
                break;
            // 更多记录
            case R.id.to_all_record:
                gotoActivity(AllRopeSkipRecordActivity.class, false);
                break;
            case R.id.to_rope_skip_game:
                CompetitionChooseSiteActivity.start(getContext());
                break;
            case R.id.add_course:
                CourseListActivity.start(getContext(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the device search screen with isConnectColose set to true.
     */
    private void toSearchBle() {
        Intent intent = new Intent(getContext(), SearchActivty.class);
        intent.putExtra("isConnectColose", true);
        startActivity(intent);
    }

    /**
     * Applies page 1 of device records. The result prompt check runs for empty and non-empty lists
     * alike. The list is replaced, not appended, and the refresh view is made visible again at the
     * end, because confirming the member picker hides it while the refresh runs.
     */
    @Override
    public void setRecordList(List<TestBO> data) {
        hideProgress();
        Log.e("data===", "" + data.size());
        // An empty list takes only this call, because CommUtil.notEmpty below is false for it; a
        // non-empty list takes only the call inside the next branch.
        if (data.size() == 0) {
            afterUpDateNewRecordShowDialog(data);
        }
        if (CommUtil.notEmpty(data)) {
            afterUpDateNewRecordShowDialog(data);
            // The same list object is cleared and refilled, so the adapter bound to it stays
            // valid.
            if (CommUtil.notEmpty(dataList)) {
                dataList.clear();
            }
            dataList.addAll(data);
            mRopeSkipRecordAdapter.notifyDataSetChanged();
            // The empty group is touched only on the device tab, so a device list arriving while
            // the video tab is shown does not hide the video placeholder.
            if(currentType==1){
                empty_group.setVisibility(View.GONE);
                skip_record_cs.setVisibility(View.VISIBLE);
            }
        } else {
            // With no device records, the video tab decides the placeholder from the video list it
            // already holds.
            if(currentType==1){
                empty_group.setVisibility(View.VISIBLE);
            }else {
                if (CommUtil.notEmpty(videoRecordList)) {
                    empty_group.setVisibility(View.GONE);
                }else {
                    empty_group.setVisibility(View.VISIBLE);
                }
            }
            skip_record_cs.setVisibility(View.INVISIBLE);
        }
        //初始化完成
        refresh_view.setVisibility(View.VISIBLE); refresh_view.finishRefresh();
    }

    /**
     * Shows the finished-session prompt at most once per positive curRecordCount and reloads the
     * active tab's totals. The confirm button closes the sync dialog and opens the record whose id
     * is cached.
     */
    private void afterUpDateNewRecordShowDialog(List<TestBO> records) {
        if (curRecordCount > 0) {
            curRecordCount = 0;
            ImageTipDialogFragment.show(R.drawable.pic_popup_success,
                    "本次跳绳结束,快去查看你的得分吧！",
                    "立即查看",
                    getChildFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {
                        @Override
                        public void confirmClick() {
                            LoadDialogUtils.closeDialog(dialog3);
                            toTestResultDetail(Bendicache.getInstance().geid() + "");
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
            if (currentType == 1) {
                mPresenter.getTestTotal(0, ueserid);
            } else {
                mPresenter.getTestTotal(2, ueserid);
            }
        }

    }

    /**
     * Opens the device record detail through the shared host activity in mode 12, passing the id
     * as a string and isSelf true.
     */
    private void toTestResultDetail(String id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("key_string", id);
        bundle.putBoolean("isSelf", true);
        intent.putExtra("arg_bundle", bundle);
        intent.putExtra("arg_mode", 12);
        intent.setClass(_mActivity, TainMainTransActivity.class);
        startActivity(intent);
    }

    /**
     * Same as toTestResultDetail, but with mode 17, which opens the video record detail.
     */
    private void toVideoTestResultDetail(String id) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("key_string", id);
        bundle.putBoolean("isSelf", true);
        intent.putExtra("arg_bundle", bundle);
        intent.putExtra("arg_mode", 17);
        intent.setClass(_mActivity, TainMainTransActivity.class);
        startActivity(intent);
    }


    /**
     * Shows the battery percent; the type argument is not used here.
     */
    @Override
    public void getDeviceQcAndType(String qc, String type) {
        battery_tv.setText(qc + "%");
    }

    /**
     * Fills the four totals; an empty suffix is passed, so setTextStyle adds no grey part.
     */
    @Override
    public void getTestData(TestDataBO data) {
        hideProgress();
        setTextStyle(total_number, String.valueOf(data.getSkipTotalNum()), "");
        setTextStyle(total_time, Comformat.obj2Decimal(data.getTotalMinute(), "up", 1), "");
        setTextStyle(total_count, String.valueOf(data.getTestTotalNum()), "");
        setTextStyle(total_calorie, String.valueOf(data.getTotalKcal()), "");
    }


    // 跳绳课程
    @Override
    public void setCourseList(List<SkipCourse> data) {
        // A null or empty course list leaves the current courses on screen, so a failed refresh
        // does not wipe the list.
        if (CommUtil.notEmpty(data)) {
            if (CommUtil.notEmpty(mSkipCourses)) {
                mSkipCourses.clear();
            }
            mSkipCourses.addAll(data);
            mCourseImageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Rebuilds the video list from the server items: score is stored as text and the skip date
     * becomes the upload time. The visibility of the placeholder and the video section changes
     * only while the video tab is active.
     */
    @Override
    public void setVideoRecordList(List<VideoRecordListBO> data) {
        videoRecordList.clear();
        for (VideoRecordListBO bo : data) {
            VideoRecordBO record = new VideoRecordBO();
            record.setId(bo.getId());
            record.setQuestionNumber(bo.getQuestionNumber());
            record.setVideoDuration(bo.getVideoDuration());
            record.setFinalScore(String.valueOf(bo.getFinalScore()));
            record.setUploadTime(bo.getSkipDate());
            record.setVideoUrl(bo.getVideoUrl());
            videoRecordList.add(record);
        }
        mRopeVidoRecordAdapter.notifyDataSetChanged();
        if (currentType == 2) {
            empty_group.setVisibility(videoRecordList.isEmpty() ? View.VISIBLE : View.GONE);
            skipRecordVideo.setVisibility(videoRecordList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setYoungGeneralInfo(XIaoJiangBO bo) {
        setYoungGeneralInfoText();
    }

    @Override
    public void setServiceSetData(List<ServiceSet> data) {

    }

    /**
     * Loads banner images and click targets. An empty list hides the banner; otherwise campus
     * users see it, with rounded corners and each image linked to its jump URL.
     */
    @Override
    public void setBannerImageList(List<ImageBean> data) {
        if(data.size()>0){
            if (App.userBO.getCampusUser() == 1) {
                banner_view.setVisibility(View.VISIBLE);
            }else {
                banner_view.setVisibility(View.GONE);
            }
            if (CommUtil.notEmpty(data)) {
                List<String> mDatas = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    mDatas.add(data.get(i).getUrl());
                }
                banner_view.update(mDatas);
                //设置圆角
                banner_view.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        // Corner radius 15 px, applied on the view's current width and height each
                        // time the outline is taken.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);
                    }
                });
                banner_view.setClipToOutline(true);
                banner_view.setImageLoader(new GlideImageLoader())
                        .setImages(mDatas)
                        .start();
                banner_view.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Only jump URLs longer than 10 characters open the web screen, so short
                        // or placeholder values do nothing when tapped.
                        if(data.get(position).getJumpUrl().length()>10){
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("name", data.get(position).getJumpUrl());
                            startActivity(intent);
                        }
                    }
                });
            }
        }else {
            banner_view.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the record remembered at swipe time; if a reload has already replaced that object,
     * the list is left as it is.
     */
    @Override
    public void delRecordSuccess(String msg) {
        hideProgress();
        showToast("删除成功");
        if (dataList.contains(mClickItemTestBO)) {
            dataList.remove(mClickItemTestBO);
            mRopeSkipRecordAdapter.notifyDataSetChanged();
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

    /**
     * Ends a running refresh so the header does not stay stuck after a failed request; the message
     * is not shown.
     */
    @Override
    public void showError(String msg) {
        hideProgress();
        if (refresh_view != null) {
            if (refresh_view.getState() == RefreshState.Refreshing) {
                refresh_view.finishRefresh();
            }
        }
    }

    @Override
    public void showError(int msg) {
        hideProgress();
    }

    /**
     * On becoming visible, a stored status of 3 (session finished) triggers a refresh, which may
     * sync the rope first; otherwise only server data is reloaded.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mGetSkipStatusBean!=null&&mGetSkipStatusBean.getStatus() == 3 && refresh_view != null) {
            refresh_view.autoRefresh();
        } else {
            requestData();
        }
    }

    /**
     * Reloads courses, page 1 of device records and the banner, and page 1 of video records only
     * on the video tab.
     */
    private void requestData() {
        mPresenter.getCourseList2();
        mPresenter.getTestList2(1);
        if (currentType == 2) mPresenter.getVideoTestList(1);
        mPresenter.getImageBannerList();
    }

    /**
     * A successful-sync event reloads the lists, but only while the fragment is visible;
     * onSupportVisible reloads later otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(SyncSuressEvent event){
        if(isSupportVisible()){
            requestData();
        }
    }

    /**
     * Builds center+bottom and paints the bottom part grey at 12 dp. Example: center "120", bottom
     * "次" gives "120次" with the spans over index 3 to 4. With an empty bottom both spans cover the
     * empty range at index 0, so only center shows.
     */
    private void setTextStyle(TextView textView, String center, String bottom) {
        String totalStr = center + bottom;
        int index = totalStr.indexOf(bottom);
        int lenght = bottom.length() + index;
        SpannableString str = new SpannableString(totalStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_A0A1AB));
        str.setSpan(colorSpan, index, lenght, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan abs = new AbsoluteSizeSpan(12, true);
        str.setSpan(abs, index, lenght, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(str);
    }

    /**
     * Applies rope packets on the main thread. Battery packets update the percent label. Status
     * packets start or stop music, refresh after a finished session, switch the screen to live
     * mode, highlight the active mode button and show count and time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataReceive(DataEvent event) {
        Object object = event.getObject();
        if (object instanceof GetPowerBean) {
            GetPowerBean powerBean = (GetPowerBean) object;
            battery_tv.setText(powerBean.getPercent() + "%");
        } else if (object instanceof GetSkipStatusBean) {
            // isPlaying becomes true on the first running status packet (1 or 2), which starts the
            // chosen music; it stays true until the music stops or completes.
            if (!isPlaying && ((GetSkipStatusBean) object).getStatus() > 0 && ((GetSkipStatusBean) object).getStatus() < 3) {
                isPlaying = true; startMusic();
            }
            // Storing the packet before the status check lets onSupportVisible see status 3 later
            // if this refresh happens while hidden.
            mGetSkipStatusBean = (GetSkipStatusBean) object;
            if (mGetSkipStatusBean.getStatus() == 3) {
                refresh_view.autoRefresh(); stopMusic();
            }
            // Any status packet means a rope is talking, so the add-device button is hidden and
            // the live panel, device number and mode name are shown.
            add_device_btn.setVisibility(View.GONE);
            mNews_xianshi.setVisibility(View.VISIBLE);
            mNew_mac.setText("设备号：" + Bendicache.getInstance().getmac());
            game_mode_tv.setVisibility(View.VISIBLE);
            rope_skip_group.setVisibility(View.VISIBLE);
            game_mode_tv.setText(mGetSkipStatusBean.getModeName());
            // Device mode numbers differ from currentMode: device mode 1 highlights the free
            // button, 2 the count button, 3 the time button and 4 the combined button. Every one
            // of them sets isSkip and hides the start button and wheels, so a running session
            // cannot be changed from here.
            if (mGetSkipStatusBean.getMode() == 1) {
                isSkip = true;
                rope_start.setVisibility(View.GONE);
                mShijian_recy.setVisibility(View.GONE);
                mShijian_recy_two.setVisibility(View.GONE);
                mShijian_counts_two.setVisibility(View.GONE);
                mShijian_counts.setVisibility(View.GONE);
                mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back);
                mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                mNews_zhineng.setBackgroundResource(R.mipmap.new_anniu_one);
                mNews_zhineng.setText("");
                mNews_shipin.setBackgroundColor(Color.parseColor("#00000000"));
                mNews_shipin.setText("视频跳绳");

                mNew_wuxianzhi.setVisibility(View.GONE);
            } else if (mGetSkipStatusBean.getMode() == 2) {
                isSkip = true;
                rope_start.setVisibility(View.GONE);
                mShijian_recy.setVisibility(View.GONE);
                mShijian_recy_two.setVisibility(View.GONE);
                mShijian_counts_two.setVisibility(View.GONE);
                mShijian_counts.setVisibility(View.GONE);
                mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back);
                mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                mNews_zhineng.setBackgroundResource(R.mipmap.new_anniu_one);
                mNews_zhineng.setText("");
                mNews_shipin.setBackgroundColor(Color.parseColor("#00000000"));
                mNews_shipin.setText("视频跳绳");

                mNew_wuxianzhi.setVisibility(View.GONE);
            } else if (mGetSkipStatusBean.getMode() == 3) {
                isSkip = true;
                rope_start.setVisibility(View.GONE);
                mShijian_recy.setVisibility(View.GONE);
                mShijian_recy_two.setVisibility(View.GONE);
                mShijian_counts_two.setVisibility(View.GONE);
                mShijian_counts.setVisibility(View.GONE);
                mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back);
                mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                mNews_zhineng.setBackgroundResource(R.mipmap.new_anniu_one);
                mNews_zhineng.setText("");
                mNews_shipin.setBackgroundColor(Color.parseColor("#00000000"));
                mNews_shipin.setText("视频跳绳");

                mNew_wuxianzhi.setVisibility(View.GONE);
            } else if (mGetSkipStatusBean.getMode() == 4) {
                isSkip = true;
                rope_start.setVisibility(View.GONE);
                mShijian_recy.setVisibility(View.GONE);
                mShijian_recy_two.setVisibility(View.GONE);
                mShijian_counts_two.setVisibility(View.GONE);
                mShijian_counts.setVisibility(View.GONE);
                mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_ding.setBackgroundResource(R.drawable.moshi_back);
                mNews_zhineng.setBackgroundResource(R.mipmap.new_anniu_one);
                mNews_zhineng.setText("");
                mNews_shipin.setBackgroundColor(Color.parseColor("#00000000"));
                mNews_shipin.setText("视频跳绳");

                mNew_wuxianzhi.setVisibility(View.GONE);
            }

            // Cleared after the mode branches, so a finished packet leaves isSkip false even
            // though its mode branch set it to true.
            if (mGetSkipStatusBean.getStatus() == 3) {
                isSkip = false;
            }
            // Counts below 10 get a leading zero: 7 shows "07" and 12 shows "12".
            rope_skip_number.setText(mGetSkipStatusBean.getCount() > 9 ? mGetSkipStatusBean.getCount() + "" : "0" + mGetSkipStatusBean.getCount());
            String time = Utils.timeToString(mGetSkipStatusBean.getTime());
            rope_skip_time.setText("时间  " + time);
        }
    }

    /**
     * Reacts to connection changes. First the UI is reset or filled from the live connection
     * state, then the reported status sets the status label, and status 6 starts battery polling
     * and a delayed sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleConnect(ConnectStatusEvent event) {
        // The old battery poll is always stopped first; only status 6 starts a new one, so polling
        // exists only after a successful connection.
        if (powerDisposable != null) {
            if (!powerDisposable.isDisposed()) {
                powerDisposable.dispose();
            }
            powerDisposable = null;
        }
        // On a disconnect the sync dialogs close, the name label goes back to the stored member
        // name, every mode button is reset and the live panel and wheels are hidden.
        if (!MyBleSdk.getInstance().isConnected()) {
            Log.e("jshgbfhe", "走了");
            isSkip = false;
            add_device_btn.setVisibility(View.VISIBLE);
            if (dialog != null) {
                LoadDialogUtils.closeDialog(dialog);
            }
            if (dialog1 != null) {
                closeDialog(dialog1);
            }
            mNew_name_zhang.setText(string);
            mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
            mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
            mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
            mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
            rope_start.setVisibility(View.GONE);
            mShijian_counts.setVisibility(View.GONE);
            mShijian_recy.setVisibility(View.GONE);
            mShijian_counts_two.setVisibility(View.GONE);
            mShijian_recy_two.setVisibility(View.GONE);
            rope_skip_group.setVisibility(View.GONE);
            game_mode_tv.setVisibility(View.GONE);
            mNew_wuxianzhi.setVisibility(View.GONE);
            mNew_mac.setText("设备号：--");

            // On the video tab a disconnect restores the same free-mode setup as tapping the video
            // tab, because camera sessions do not need the rope.
            if (currentType == 2) {
                currentModetwo = 3;
                currentTime = -1;
                currentNum = -1;
                mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back);
                mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                mNews_xianshi.setVisibility(View.GONE);
                mShijian_recy.setVisibility(View.GONE);
                mShijian_counts.setVisibility(View.GONE);
                mShijian_recy_two.setVisibility(View.GONE);
                mShijian_counts_two.setVisibility(View.GONE);
                mNew_wuxianzhi.setVisibility(View.VISIBLE);
                rope_start.setVisibility(View.VISIBLE);
                mjishi_jishu.setVisibility(View.GONE);
                add_device_btn.setVisibility(View.GONE);
            }

        } else {
            // When connected, the mode label shows currentMode's name and the device number comes
            // from the last connected device, if it has a MAC address.
            Log.e("jshgbfhe", "走了1");
            add_device_btn.setVisibility(View.GONE);
            rope_skip_group.setVisibility(View.VISIBLE);
            game_mode_tv.setVisibility(View.VISIBLE);
            game_mode_tv.setText(getModeName(currentMode));
            BleDevice lastDev = MyBleSdk.getInstance().getLastConnectDevice();
            if (lastDev != null) {
                String devMac = lastDev.getMac();
                if (StringUtils.isNotEmpty(devMac)) {
                    mNew_mac.setText("设备号：" + devMac);
                }
            }
        }


        // Status codes: 1 shows connecting, 3 shows connected, and 2, 4 and 5 show not connected.
        // Statuses 4 and 5 also end a pending refresh, and 4 blanks the battery label.
        switch (event.getConnectStatus()) {
            case 1:
                connect_tv.setText("连接中...");
                break;
            case 2:
                connect_tv.setText("未连接");
                mNews_xianshi.setVisibility(View.GONE);
                break;
            case 3:
                connect_tv.setText("已连接");
                mNews_xianshi.setVisibility(View.VISIBLE);
                break;
            case 4:
                connect_tv.setText("未连接");
                refresh_view.finishRefresh();
                battery_tv.setText("--");
                mNews_xianshi.setVisibility(View.GONE);
                break;
            case 5:
                connect_tv.setText("未连接");
                //初始化完成
                refresh_view.finishRefresh();
                mNews_xianshi.setVisibility(View.GONE);
                break;
            case 6: // 初始化成功时连接成功
                // With free mode active, status 6 only shows the live panel and highlights the
                // free button; other modes keep their wheels.
                if (currentMode == 3) {
                    mNews_xianshi.setVisibility(View.VISIBLE);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.GONE);
                    mShijian_recy_two.setVisibility(View.GONE);
                    mShijian_counts_two.setVisibility(View.GONE);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    rope_start.setVisibility(View.GONE);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back);
                }


                //定时获取蓝牙手环电量
                powerDisposable = Flowable.interval(1, 60 * 2, TimeUnit.SECONDS).observeOn(Schedulers.io()).
                        subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long along) throws Exception {
                                // Ticks arrive 1 second after subscribing and then every 120
                                // seconds on the io scheduler; each asks the rope for its battery
                                // level, and the answer comes back as a GetPowerBean DataEvent.
                                if (refresh_view != null) {
                                    MyBleSdk.getInstance().getDevicePower();
                                    return;
                                }

                            }
                        });


                // Syncing waits 1 second after the connection. With the cached flag containing "1"
                // a sync dialog is shown first; both branches then run syncDirec1.
                refresh_view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 连接成功后同步数据
                        if(Bendicache.getInstance().getbiaoshi().contains("1")){
                            dialog = LoadDialogUtils.createLoadingDialog(NewTranHomeFragment.this.getContext(), "正在同步绳柄数据");
                            syncDirec1();
                        }else {
                            syncDirec1();
                        }

                    }
                }, 1000);

                break;
            default:
                break;
        }


    }

    /**
     * 检查设备固件版本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLastVersion(GetLastVersionEvent event) {
        // 历史设备版本更新提示
        FirmwareVersionInfo info = BleInfoManager.getInstance().getFirmwareVersionInfo();
        // Runs only when both the latest known firmware version and the device's version are
        // non-blank; a positive comparison result offers the update.
        if (info != null) {
            if (com.blankj.utilcode.util.StringUtils.isTrimEmpty(info.getVersion()) || com.blankj.utilcode.util.StringUtils.isTrimEmpty(BleInfoManager.getInstance().getFirmwareVersion())) {
                return;
            }
            int ret = VersionUtils.versionCompare(info.getVersion(), BleInfoManager.getInstance().getFirmwareVersion());
            if (ret > 0) {
                // 发现新版本固件提示用户更新固件
                TipDialogFragment.show("提示", "发现新的固件版本" + BleInfoManager.getInstance().getFirmwareVersionInfo().getVersion(), "取消", "确定", getChildFragmentManager(), new TipDialogFragment.BtnClickCallback() {
                    @Override
                    public void confirmClick() {
                        // The update screen is not opened while a data sync is in progress,
                        // because leaving would interrupt the transfer.
                        if (MyBleSyncDataManager.getInstance().isSyncing()) {
                            ToastUtil.shortShow("数据同步中，请稍后");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("fromMain", true);
                        intent.setClass(_mActivity, DeviceInfoActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
            }
        }
    }


    /**
     * Branches on the result code, not the request code: 0x11 carries a chosen music, 0x22 a
     * chosen beat, and 99 starts a device session or opens device search when the rope is not
     * connected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(getLogTag(), "requestCode " + requestCode + " resultCode " + resultCode);
        int time, num;
        switch (resultCode) {
            // Only a non-null extra changes the choice, and the other id is zeroed so the server
            // receives just one selection.
            case 0x11:
                MusicBO musicBO = (MusicBO) data.getSerializableExtra("music");
                if (musicBO != null) {
                    musicId = musicBO.getId();
                    beatId = 0;
                }
                break;
            case 0x22:
                BeatsBO beatsBO = (BeatsBO) data.getSerializableExtra("beat");
                if (beatsBO != null) {
                    beatId = beatsBO.getId();
                    musicId = 0;
                }
                break;
            case 99:
                if (MyBleSdk.getInstance().isConnected()) {

                    currentMode = currentModetwo;
                    time = 0;
                    num = 0;
                    // Turns the chosen mode into the start command: timed mode sends only the
                    // time, counted mode only the count, combined mode both, and free mode 0 and
                    // 0. Example: combined with 60 s and 30 counts calls startSkip(60, 30).
                    switch (currentMode) {
                        case 0:
                            time = currentTime;
                            break;
                        case 1:
                            num = currentNum;
                            break;
                        case 2:
                            time = currentTime;
                            num = currentNum;
                            break;
                    }
                    // The callbacks set isSkip to true at start and false at end, and put the
                    // start button back to its default text and background.
                    MyBleSdk.getInstance().startSkip(time, num, new OnBleSkipDataCallBack() {
                        @Override
                        public void onStartTraining() {
                            Log.i(getLogTag(), "开始跳");
                            isSkip = true;
                            rope_start.setText("开始");
                            rope_start.setBackgroundResource(R.drawable.kaishi_back);
                        }

                        @Override
                        public void onEndTraining() {
                            Log.i(getLogTag(), "onEndTraining 结束");
                            isSkip = false;
                            rope_start.setText("开始");
                            rope_start.setBackgroundResource(R.drawable.kaishi_back);
                        }
                    });
                } else {
                    toSearchBle();
                }

                break;
        }

        // The save runs after the switch so that the updated musicId and beatId are sent together.
        if (resultCode == 0x11 || resultCode == 0x22) {
            saveMusic();
        }
    }

    /**
     * Sends both ids as strings; on success getMusic reloads the saved choice, and on failure the
     * server message is shown.
     */
    private void saveMusic() {
        HttpServerImpl.saveMusicAndBeat(beatId + "", musicId + "").subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String entity) {
                getMusic();
            }

            @Override
            public void onFiled(String message) {
                ToastUtil.shortShow(message);
            }
        });
    }

    /**
     * Stores the saved selection in App.musicBeatBO, which startMusic reads on the next session
     * start.
     */
    private void getMusic() {
        HttpServerImpl.getMusicAndBeat().subscribe(new HttpResultSubscriber<MusicBeatBO>() {
            @Override
            public void onSuccess(MusicBeatBO musicBeatBO) {
                App.musicBeatBO = musicBeatBO;
                ToastUtil.show("保存成功");
            }

            @Override
            public void onFiled(String message) {

            }
        });
    }

    /**
     * Stops music and the battery poll before teardown so neither keeps running after the fragment
     * is gone.
     */
    @Override
    public void onDestroy() {
        stopMusic();
        if (powerDisposable != null && !powerDisposable.isDisposed()) {
            powerDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Wires the two tabs and the four mode buttons. All of them refuse to act while isSkip is
     * true.
     */
    private void Onclick() {
        mNews_zhineng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkip){
                    ToastUtil.shortShow("正在跳绳中");
                }else {
                    currentType = 1;
                    mXianshi_details.setVisibility(View.VISIBLE);
                    mPresenter.getTestTotal(0, ueserid);
                    // the rope records replace the video records
                    skipRecordVideo.setVisibility(View.GONE);
                    mPresenter.getTestList2(1);
                    mNews_zhineng.setBackgroundResource(R.mipmap.new_anniu_one);
                    mNews_shipin.setTextColor(Color.parseColor("#002D4F"));
                    mNews_shipin.setBackgroundColor(Color.parseColor("#00000000"));
                    mNews_shipin.setText("视频跳绳");
                    mNews_zhineng.setText("");
                    // connect_tv contains that character only after connection status 3; otherwise
                    // the device tab resets the mode buttons and wheels and shows the add-device
                    // button.
                    if (!connect_tv.getText().toString().contains("已")) {
                        mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                        mShijian_recy.setVisibility(View.GONE);
                        mShijian_counts.setVisibility(View.GONE);
                        mShijian_recy_two.setVisibility(View.GONE);
                        mShijian_counts_two.setVisibility(View.GONE);
                        rope_start.setVisibility(View.GONE);
                        mNew_wuxianzhi.setVisibility(View.GONE);
                        mNews_xianshi.setVisibility(View.GONE);
                        mjishi_jishu.setVisibility(View.GONE);
                        add_device_btn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mNews_shipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkip){
                    ToastUtil.shortShow("正在跳绳中");
                }else {
                    // Switching to video hides the device records and loads page 1 of video
                    // records with video totals.
                    currentType = 2;
                    mXianshi_details.setVisibility(View.GONE);
                    mPresenter.getTestTotal(2, ueserid);
                    skip_record_cs.setVisibility(View.GONE);
                    mPresenter.getVideoTestList(1);
                    mNews_shipin.setBackgroundResource(R.mipmap.shipin);
                    mNews_zhineng.setTextColor(Color.parseColor("#002D4F"));
                    mNews_zhineng.setBackgroundColor(Color.parseColor("#00000000"));
                    mNews_shipin.setText("");
                    mNews_zhineng.setText("设备跳绳");

                    // The video tab always starts in free mode with time and count cleared to -1.
                    currentModetwo = 3;
                    currentTime = -1;
                    currentNum = -1;
                    mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back);
                    mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                    mNews_xianshi.setVisibility(View.GONE);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.GONE);
                    mShijian_recy_two.setVisibility(View.GONE);
                    mShijian_counts_two.setVisibility(View.GONE);
                    mNew_wuxianzhi.setVisibility(View.VISIBLE);
                    rope_start.setVisibility(View.VISIBLE);
                    mjishi_jishu.setVisibility(View.GONE);
                    add_device_btn.setVisibility(View.GONE);
                }

            }
        });
        mNew_moshi_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkip){
                    ToastUtil.shortShow("等待当前跳绳结束");
                }else {
                // On the device tab a mode can be picked only while connect_tv shows the status 3
                // text; on the video tab it can be picked at any time.
                if (currentType == 1) {
                    if(connect_tv.getText().toString().contains("已")){
                        currentModetwo = 0;
                        currentTime = -1;
                        currentNum = -1;
                        mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back);
                        mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                        mShijian_recy.setVisibility(View.VISIBLE);
                        mShijian_counts.setVisibility(View.GONE);
                        mShijian_recy_two.setVisibility(View.GONE);
                        mShijian_counts_two.setVisibility(View.GONE);
                        rope_start.setVisibility(View.VISIBLE);
                        mNew_wuxianzhi.setVisibility(View.GONE);
                        mNews_xianshi.setVisibility(View.GONE);
                        mjishi_jishu.setVisibility(View.GONE);
                        // Fills the timed wheel and sets currentTime to its first label.
                        loadData();
                    }else {
                        ToastUtil.shortShow("设备未连接");
                    }
                } else {
                    currentModetwo = 0;
                    currentTime = -1;
                    currentNum = -1;
                    mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back);
                    mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                    mShijian_recy.setVisibility(View.VISIBLE);
                    mShijian_counts.setVisibility(View.GONE);
                    mShijian_recy_two.setVisibility(View.GONE);
                    mShijian_counts_two.setVisibility(View.GONE);
                    rope_start.setVisibility(View.VISIBLE);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    mNews_xianshi.setVisibility(View.GONE);
                    mjishi_jishu.setVisibility(View.GONE);
                    add_device_btn.setVisibility(View.GONE);
                    loadData();
                }}
            }
        });

        mNew_moshi_counts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkip){
                    ToastUtil.shortShow("等待当前跳绳结束");
                }else {
                if (currentType == 1) {
                    // Same connection check as the time button, then the counted wheel is filled
                    // by loadData1.
                    if(connect_tv.getText().toString().contains("已")){
                        currentModetwo = 1;
                    currentTime = -1;
                    currentNum = -1;
                    mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.VISIBLE);
                    mShijian_recy_two.setVisibility(View.GONE);
                    mShijian_counts_two.setVisibility(View.GONE);
                    rope_start.setVisibility(View.VISIBLE);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    mNews_xianshi.setVisibility(View.GONE);
                    mjishi_jishu.setVisibility(View.GONE);
                        loadData1();
                    }else {
                        ToastUtil.shortShow("设备未连接");
                    }
                } else {
                    currentModetwo = 1;
                    currentTime = -1;
                    currentNum = -1;
                    mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.VISIBLE);
                    mShijian_recy_two.setVisibility(View.GONE);
                    mShijian_counts_two.setVisibility(View.GONE);
                    rope_start.setVisibility(View.VISIBLE);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    mNews_xianshi.setVisibility(View.GONE);
                    mjishi_jishu.setVisibility(View.GONE);
                    add_device_btn.setVisibility(View.GONE);
                    loadData1();
                }}
            }
        });


        mNew_moshi_zi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkip){
                    ToastUtil.shortShow("等待当前跳绳结束");
                }else {
                    if (currentType == 1) {
                        if(connect_tv.getText().toString().contains("已")){
                        // Free mode needs no wheel, so time and count stay -1 and the start button
                        // is shown at once.
                        currentModetwo = 3;
                        currentTime = -1;
                        currentNum = -1;
                        mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back);
                        mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                        mNews_xianshi.setVisibility(View.GONE);
                        mShijian_recy.setVisibility(View.GONE);
                        mShijian_counts.setVisibility(View.GONE);
                        mShijian_recy_two.setVisibility(View.GONE);
                        mShijian_counts_two.setVisibility(View.GONE);
                        mNew_wuxianzhi.setVisibility(View.VISIBLE);
                        rope_start.setVisibility(View.VISIBLE);
                        mjishi_jishu.setVisibility(View.GONE);
                        }else {
                            ToastUtil.shortShow("设备未连接");
                        }
                    } else {
                        currentModetwo = 3;
                        currentTime = -1;
                        currentNum = -1;
                        mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                        mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back);
                        mNew_ding.setBackgroundResource(R.drawable.moshi_back_un);
                        mNews_xianshi.setVisibility(View.GONE);
                        mShijian_recy.setVisibility(View.GONE);
                        mShijian_counts.setVisibility(View.GONE);
                        mShijian_recy_two.setVisibility(View.GONE);
                        mShijian_counts_two.setVisibility(View.GONE);
                        mNew_wuxianzhi.setVisibility(View.VISIBLE);
                        rope_start.setVisibility(View.VISIBLE);
                        mjishi_jishu.setVisibility(View.GONE);
                        add_device_btn.setVisibility(View.GONE);
                    }
                }
            }
        });

        mNew_ding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSkip){
                    ToastUtil.shortShow("等待当前跳绳结束");
                }else {
                if (currentType == 1) {
                    // Combined mode shows both wheels; loadData2 then sets the default time and
                    // count.
                    if(connect_tv.getText().toString().contains("已")){
                        currentModetwo = 2;
                    currentTime = -1;
                    currentNum = -1;
                    mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_ding.setBackgroundResource(R.drawable.moshi_back);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    mNews_xianshi.setVisibility(View.GONE);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.GONE);
                    rope_start.setVisibility(View.VISIBLE);
                    mShijian_recy_two.setVisibility(View.VISIBLE);
                    mShijian_counts_two.setVisibility(View.VISIBLE);
                    mjishi_jishu.setVisibility(View.VISIBLE);
                        loadData2();
                    }else {
                        ToastUtil.shortShow("设备未连接");
                    }
                } else {
                    currentModetwo = 2;
                    currentTime = -1;
                    currentNum = -1;
                    mNew_moshi_time.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_counts.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_moshi_zi.setBackgroundResource(R.drawable.moshi_back_un);
                    mNew_ding.setBackgroundResource(R.drawable.moshi_back);
                    mNew_wuxianzhi.setVisibility(View.GONE);
                    mNews_xianshi.setVisibility(View.GONE);
                    mShijian_recy.setVisibility(View.GONE);
                    mShijian_counts.setVisibility(View.GONE);
                    rope_start.setVisibility(View.VISIBLE);
                    mShijian_recy_two.setVisibility(View.VISIBLE);
                    mShijian_counts_two.setVisibility(View.VISIBLE);
                    mjishi_jishu.setVisibility(View.VISIBLE);
                    add_device_btn.setVisibility(View.GONE);
                    loadData2();
                }}
            }
        });
    }

    /**
     * Builds 120 labels from 30s to 3600s in 30 s steps (i = 1 gives "30s" and i = 120 gives
     * "3600s"), selects the first and sets currentTime to 30.
     */
    private void loadData() {
        daojishi.clear();
        for (int i = 0; i < 121; i++) {
            if (i == 0) {
            } else {
                daojishi.add((i * 30) + "s");
            }
        }
        mShijian_recy.setLabels(daojishi);
        mShijian_recy.setSelection(0);
        mShijian_recy.setAlphaGradual(0.5f);
        // Removing "s" turns the label back into whole seconds, for example "90s" into 90.
        jishi = daojishi.get(0).replace("s", "");
        currentTime = Integer.parseInt(jishi);
        mShijian_recy.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                jishi = daojishi.get(position).replace("s", "");
                currentTime = Integer.parseInt(jishi);
            }
        });

    }

    /**
     * Builds 20 count labels from 50 to 1000 in steps of 50, selects the first and sets currentNum
     * to 50.
     */
    private void loadData1() {
        daojishi_counts.clear();
        for (int i = 0; i < 21; i++) {
            if (i == 0) {
            } else {
                daojishi_counts.add((i * 50) + "");
            }
        }
        mShijian_counts.setLabels(daojishi_counts);
        mShijian_counts.setSelection(0);
        mShijian_counts.setAlphaGradual(0.5f);
        jishu = daojishi_counts.get(0);
        currentNum = Integer.parseInt(jishu);
        mShijian_counts.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                jishu = daojishi_counts.get(position);
                currentNum = Integer.parseInt(jishu);
            }
        });
    }

    /**
     * Offers five time choices for combined mode. Each time selection rebuilds the count list that
     * goes with it and resets the count wheel to its first entry.
     */
    private void loadData2() {
        ding.clear();
        ding.add("30s");
        ding.add("60s");
        ding.add("120s");
        ding.add("300s");
        ding.add("600s");
        mShijian_recy_two.setLabels(ding);
        mShijian_recy_two.setSelection(0);
        mShijian_recy_two.setAlphaGradual(0.5f);
        jishijishu_time = ding.get(0).replace("s", "");
        currentTime = Integer.parseInt(jishijishu_time);
        // Starting count of 10, matching the first count label of the 30 s list, because the count
        // wheel gets labels only after a time is selected.
        currentNum = 10;
        mShijian_recy_two.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                ding_counts.clear();
                jishijishu_time = ding.get(position).replace("s", "");
                currentTime = Integer.parseInt(jishijishu_time);
                Log.e("shuliang", currentTime+"");
                // Example: picking "30s" gives counts 10, 30, 60, 90, 120, 150, and currentNum
                // becomes 10. Picking "120s" matches neither earlier test and reaches the fixed
                // 120 s list.
                if (ding.get(position).contains("30s")) {
                    for (int i = 0; i < 6; i++) {
                        if (i == 0) {
                            ding_counts.add("10");
                        } else {
                            ding_counts.add(i * 30 + "");
                        }
                    }
                } else if (ding.get(position).contains("60s")) {
                        for(int i=0;i<6;i++){
                            if(i==0){
                                ding_counts.add("30");
                            }else {
                                ding_counts.add(i*60+"");
                            }
                        }
                } else if (ding.get(position).contains("120s")) {
                    ding_counts.add("100");
                    ding_counts.add("160");
                    ding_counts.add("240");
                    ding_counts.add("300");
                    ding_counts.add("400");
                    ding_counts.add("600");
                } else if (ding.get(position).contains("300s")) {
                    ding_counts.add("150");
                    ding_counts.add("300");
                    ding_counts.add("600");
                    ding_counts.add("1000");
                    ding_counts.add("1200");
                    ding_counts.add("1500");
                } else if (ding.get(position).contains("600s")) {
                    ding_counts.add("600");
                    ding_counts.add("900");
                    ding_counts.add("1200");
                    ding_counts.add("1800");
                    ding_counts.add("2400");
                    ding_counts.add("3000");
                }
                // The first count is applied right away, so a start without touching the count
                // wheel still sends a valid target.
                jishijishu_num = ding_counts.get(0);
                currentNum = Integer.parseInt(jishijishu_num);
                mShijian_counts_two.setLabels(ding_counts);
                mShijian_counts_two.setSelection(0);
                mShijian_counts_two.setAlphaGradual(0.5f);
                // A new count listener is set on every time change so that it reads the freshly
                // rebuilt ding_counts.
                mShijian_counts_two.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String label) {
                        jishijishu_num = ding_counts.get(position);
                        Log.e("ding_counts==", jishijishu_num + "");
                        currentNum = Integer.parseInt(jishijishu_num);
                    }
                });
            }
        });
    }

    /**
     * Formats seconds as minutes and seconds: 90 gives "1:30" and 120 gives "2:00"; remainders are
     * not zero-padded.
     */
    private String numberTime2String(int currentTime) {
        int min = currentTime / 60;
        int sends = currentTime % 60;
        String time = "";
        if (sends == 0) {
            time = min + ":" + "00";
        } else {
            time = min + ":" + sends;
        }
        return time;
    }

    private String num2String(int num) {
        String numover = "";
        numover = num + "";
        return numover;
    }

    /**
     * Builds the member list popup. Tapping a member builds the confirm popup through Start1,
     * shows it and closes this list. Start1 must run first because it inflates popview, which
     * gives the anchor view.
     */
    private void Start(List<Familybean> dataBO) {
        popview2 = LayoutInflater.from(getContext()).inflate(R.layout.qiehuan_item, null);
        mShow_recy = popview2.findViewById(R.id.mShow_recy);
        mRela_wai = popview2.findViewById(R.id.mRela_wai);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mShow_recy.setLayoutManager(linearLayoutManager);
        presonalAdapter = new PresonalAdapter(dataBO, getContext());
        mShow_recy.setAdapter(presonalAdapter);
        presonalAdapter.setOnclickItem(new PresonalAdapter.OnclickItem() {
            @Override
            public void OnclickItem(int position) {
                Start1(dataBO, position);
                popupWindow1.showAtLocation((View) popview.findViewById(R.id.mShuju_qu), Gravity.CENTER, 0, 0);
                popupWindow2.dismiss();
            }
        });
        // Full-screen focusable window with a transparent background; outside taps do not close
        // it, so only the outer layout's click or a member tap does.
        popupWindow2 = new PopupWindow(popview2, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow2.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow2.setOutsideTouchable(false);
        popupWindow2.setTouchable(true);
        popupWindow2.setFocusable(true);
        mRela_wai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow2.dismiss();
            }
        });
    }

    /**
     * Views and data of the two member popups; they are created again on every Start and Start1
     * call.
     */
    private TextView mShuju_qu, mShuju_sure, mTitle_name;
    private View popview;
    private View popview2;
    private List<Familybean> list = new ArrayList<>();
    private RecyclerView mShow_recy;
    private RelativeLayout mRela_wai;

    /**
     * Stores the family list. The cached member wins if a name is cached; otherwise the first
     * entry becomes the current member and is written to the cache. Either way the totals are
     * reloaded for that id.
     */
    @Override
    public void getFamily(List<Familybean> data) {
                list.clear();
                list.addAll(data);
        if (Bendicache.getInstance().getname().length() > 0) {
            ueserid = Bendicache.getInstance().getuser();
            string = Bendicache.getInstance().getname();
            mNew_name_zhang.setText(Bendicache.getInstance().getname() + "");
            if (currentType == 1) {
                mPresenter.getTestTotal(0, ueserid);
            } else {
                mPresenter.getTestTotal(2, ueserid);
            }
        } else {
            // This path reads data.get(0), so the family list must hold at least one member when
            // no name is cached.
            ueserid = data.get(0).getId();
            string = data.get(0).getStudentName();
            Bendicache.getInstance().setuser(ueserid);
            Bendicache.getInstance().setname(data.get(0).getStudentName() + "");
            Bendicache.getInstance().setsex1(data.get(0).getSex());
            Bendicache.getInstance().setage(data.get(0).getBornDate());
            mNew_name_zhang.setText(data.get(0).getStudentName() + "");
            if (currentType == 1) {
                mPresenter.getTestTotal(0, ueserid);
            } else {
                mPresenter.getTestTotal(2, ueserid);
            }
        }
        // The member popup opens only after the switch button has set one_false to a value without
        // "1".
        if (!one_false.contains("1")) {
            Start(list);
            popupWindow2.showAtLocation((View) popview2.findViewById(R.id.mShow_recy), Gravity.CENTER, 0, 0);
        }

        Log.e("hsgfdhsfgdes", Bendicache.getInstance().getuser() + "");
    }

    /**
     * Each resume rereads the cached member, because the sync picker and the member popups may
     * have changed it, and reloads that member's totals and the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Bendicache.getInstance().getbiaoshi().contains("1")){
            mNew_qiehuan.setVisibility(View.VISIBLE);
        }else {
            mNew_qiehuan.setVisibility(View.GONE);
        }
        ueserid = Bendicache.getInstance().getuser();
        mNew_name_zhang.setText(Bendicache.getInstance().getname());
        if (currentType == 1) {
            mPresenter.getTestTotal(0, ueserid);
        } else {
            mPresenter.getTestTotal(2, ueserid);
        }
        mPresenter.getImageBannerList();
    }

    /**
     * Builds the confirm popup for the member at position; confirming writes the member's id,
     * name, sex and birth date to the cache and reloads totals for the active tab.
     */
    private void Start1(List<Familybean> dataBO, int position) {

        popview = LayoutInflater.from(getContext()).inflate(R.layout.qiehuan_user, null);
        mShuju_qu = popview.findViewById(R.id.mShuju_qu);
        mShuju_sure = popview.findViewById(R.id.mShuju_sure);
        mTitle_name = popview.findViewById(R.id.mTitle_name);
        mTitle_name.setText("当前用户为" + dataBO.get(position).getStudentName() + "，运动产生的数据");
        popupWindow1 = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow1.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow1.setOutsideTouchable(false);
        popupWindow1.setTouchable(true);
        popupWindow1.setFocusable(true);
        mShuju_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow1.dismiss();
            }
        });
        mShuju_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ueserid = dataBO.get(position).getId();
                Bendicache.getInstance().setuser(ueserid);
                Bendicache.getInstance().setname(dataBO.get(position).getStudentName());
                Bendicache.getInstance().setsex1(dataBO.get(position).getSex());
                Bendicache.getInstance().setage(dataBO.get(position).getBornDate());
                mNew_name_zhang.setText(dataBO.get(position).getStudentName() + "");
                if (currentType == 1) {
                    mPresenter.getTestTotal(0, ueserid);
                } else {
                    mPresenter.getTestTotal(2, ueserid);
                }

                popupWindow1.dismiss();
            }
        });
    }

    /**
     * Pull-to-refresh sync: HomeSyncCallBack drives the header progress, then uploads the
     * synced records and reloads the lists.
     */
    private void syncDirec() {
        MyBleSdk.getInstance().syncDeviceData(new HomeSyncCallBack(this));
    }

    /**
     * Sync used after a connection. When the transfer completes, the cached flag decides between
     * asking which family member owns the data and starting a refresh right away; the package and
     * finish callbacks close the sync dialogs.
     */
    private void syncDirec1() {
        MyBleSdk.getInstance().syncDeviceData(new OnBleDataCallBack() {
            @Override
            public void onStartSync() {

            }

            @Override
            public void onSyncDirec(int current, int total) {
                // 同步成功的通知
                if (total == 0) {
                    // A total of 0 means nothing to sync, so only the sync dialog is closed.
                    LoadDialogUtils.closeDialog(dialog);
                } else {
                    if (Bendicache.getInstance().getbiaoshi().contains("1")) {
                        if (current > 0 && total > 0) {
                            // Acts only on the final step: current must equal total and both must
                            // be positive, for example 5 of 5 and not 4 of 5.
                            if (current == total) {
                                LoadDialogUtils.closeDialog(dialog);
                                dialog1 = createLoadingDialog(getContext(), "", list);
                            }
                        }
                    } else {
                        if (current > 0 && total > 0) {
                            if (current == total) {
                                LoadDialogUtils.closeDialog(dialog);
                                // Without member selection a second loading dialog is shown and a
                                // refresh starts; the handler loop and the package callback close
                                // that dialog.
                                dialog3 = LoadDialogUtils.createLoadingDialog(getContext(), "正在同步绳柄数据");

                                refresh_view.autoRefresh();
                            }
                        }
                    }
                }
            }

            // The arrival of package data closes both loading dialogs.
            @Override
            public void onSyncPkgData(int pkgNo, int thirds, int curThird, int secondNo) {
                LoadDialogUtils.closeDialog(dialog);
                LoadDialogUtils.closeDialog(dialog3);
            }

            // Clearing the syncing flag here lets the firmware update prompt proceed after the
            // transfer.
            @Override
            public void onTransDataFinish(List<SkipUploadBean> data) {
                MyBleSyncDataManager.getInstance().setSyncing(false);
                LoadDialogUtils.closeDialog(dialog);
                LoadDialogUtils.closeDialog(dialog3);
            }
        });
    }

    /**
     * Name of the current member; a disconnect writes it back to the name label.
     */
    String string = "";
    private List<String> list1 = new ArrayList<>();
/**
 * The sync dialog opened at connection, the member picker and the post-sync loading dialog;
 * dialog2 is closed only by the handler loop.
 */
private Dialog dialog,dialog1,dialog3;
    Dialog dialog2;

    /**
     * Shows a full-screen, non-cancelable picker of family member names. The first member is
     * written to the cache immediately and each wheel change overwrites it, so the cache always
     * holds the current choice. Confirming hides the refresh view, refreshes and closes the
     * picker. The list must not be empty, since entry 0 is read directly.
     */
    public Dialog createLoadingDialog(Context context, String msg, List<Familybean> list) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_loading, null);// 得到加载view
        RelativeLayout layout = v.findViewById(R.id.layout);// 加载布局
        TextView mXuanzhong_sure = v.findViewById(R.id.mXuanzhong_sure);
        CycleWheelView mXuanzhong_recy = v.findViewById(R.id.mXuanzhong_recy);
        mXuanzhong_sure.setText("确认上传");
        // list1 mirrors the family list index by index, so a wheel position maps straight to
        // list.get(position).
        list1.clear();
        for (int i = 0; i < list.size(); i++) {
            list1.add(list.get(i).getStudentName() + "");
        }
        mXuanzhong_recy.setLabels(list1);
        mXuanzhong_recy.setSelection(0);
        mXuanzhong_recy.setAlphaGradual(0.5f);
        string = list1.get(0);
        ueserid = list.get(0).getId();
        Bendicache.getInstance().setname(string);
        Bendicache.getInstance().setuser(list.get(0).getId());
        Bendicache.getInstance().setsex1(list.get(0).getSex());
        Bendicache.getInstance().setage(list.get(0).getBornDate());
        mXuanzhong_recy.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                string = list1.get(position);
                ueserid = list.get(position).getId();
                Bendicache.getInstance().setname(string);
                Bendicache.getInstance().setuser(list.get(position).getId());
                Bendicache.getInstance().setsex1(list.get(position).getSex());
                Bendicache.getInstance().setage(list.get(position).getBornDate());
            }
        });

        mXuanzhong_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh view stays hidden until setRecordList makes it visible again after
                // the reload.
                refresh_view.autoRefresh();
                refresh_view.setVisibility(View.GONE);
                closeDialog(dialog1);
            }
        });
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        // Back and outside taps cannot dismiss it, so the only way out is the confirm button.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        Window window = loadingDialog.getWindow();
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        //一个属性一个属性的修改
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        //设置Gravity属性
        window.setGravity(Gravity.CENTER);
        //把attributes属性重新设置进去
        window.setAttributes(attributes);
        //设置窗口动画
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Dismisses the dialog only if it exists and is showing, so repeated or early calls are
     * harmless.
     */
    public void closeDialog(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }

    /**
     * Maps a currentMode value to its label: 0 timed, 1 counted, 2 timed and counted, 3 free; any
     * other value gets the idle label.
     */
    final String getModeName(int mode) {
        String modeName = "";
        switch (mode) {
            case 0:
                modeName = "计时模式";
                break;
            case 1:
                modeName = "计数模式";
                break;
            case 2:
                modeName = "计时计数模式";
                break;
            case 3:
                modeName = "自由跳模式";
                break;
            default:
                modeName = "空闲模式";
                break;
        }
        return modeName;
    }


}
