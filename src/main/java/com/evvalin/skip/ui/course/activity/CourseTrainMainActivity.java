/*
 * Shows one training set of a course, with its name, a group-by-count line and an HTML
 * introduction, and opens CourseTrainingActivity when start is tapped. initEventAndData reads the
 * course, stage, set and first-time flag from the intent, and jump passes all four on. Starting
 * has conditions: with no Bluetooth connection a dialog offers device search, while data is
 * syncing a toast is shown, and a stage with run status 2 asks for confirmation first. If device
 * search returns with auto-train set, the start tap is replayed. A "trainingSuc" page-refresh
 * event closes the screen.
 */
package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.base.BaseDialog;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.bluetooth.manager.MyBleSyncDataManager;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipCourse;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;
import com.evvalin.skip.widget.WebUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class CourseTrainMainActivity extends BaseActivity {
    /**
     * Request code that matches the device-search result in onActivityResult.
     */
    private static final int CODE_SEARCH = 888;

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    @BindView(R.id.right_img)
    ImageView rightImg;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_trainName)
    TextView tvTrainName;
    @BindView(R.id.tv_train_count)
    TextView tvTrainCount;
    @BindView(R.id.web_view)
    WebView webView;

    private SkipCourse skipCourse;
    private ResSkipCourseStage skipCourseStage;
    private SkipSetTrain skipSetTrain;
    private BaseDialog bleDialog;
    private BaseDialog baseDialog;
    /**
     * Passed unchanged to the training screen, and set to false when training reports success.
     */
    private boolean isCourseFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_train_main;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        goBack();
        setTitleText("课程训练");
        // The skipSetTrain and skipCourseStage extras must be present, because their getters are
        // called below and in onViewClicked without null checks.
        skipCourse = (SkipCourse) getIntent().getSerializableExtra("skipCourse");
        skipCourseStage = (ResSkipCourseStage) getIntent().getSerializableExtra("skipCourseStage");
        skipSetTrain = (SkipSetTrain) getIntent().getSerializableExtra("skipSetTrain");
        isCourseFirst = getIntent().getBooleanExtra("isCourseFirst", false);

        // Both dialogs are built here, before any click can reach onViewClicked, because it shows
        // them without checking for null.
        initBleDialog();
        initConfirmDialog();

        tvTrainName.setText(skipSetTrain.getTrainName());
        // For example, 3 groups of 50 times shows "3组*50次".
        tvTrainCount.setText(skipSetTrain.getGroupNum() + "组*" + skipSetTrain.getTimesNumGroup() + "次");
        WebUtils.initWeb(webView);
        // The introduction is loaded as an HTML string in UTF-8, with no base URL and no history
        // URL.
        webView.loadDataWithBaseURL(null, skipSetTrain.getTrainIntroduction(), "text/html", "utf-8", null);
    }

    @OnClick(R.id.tv_start)
    public void onViewClicked() {
        // The checks run in this order, so a disconnected device shows the connect dialog even
        // while a sync is running.
        if (!MyBleSdk.getInstance().isConnected()) {
            bleDialog.show();
            return;
        }
        if (MyBleSyncDataManager.getInstance().isSyncing()) {
            showToast("数据同步中，请稍后");
            return;
        }
        // Only run status 2 needs confirmation; any other value starts training at once.
        if (skipCourseStage.getRunStatus() == 2) {
            baseDialog.show();
        } else {
            jump();
        }
    }

    private void initConfirmDialog() {
        baseDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_course_confirm);
        RelativeLayout rlBg = baseDialog.findViewById(R.id.rl_bg);
        TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
        Button btn1 = baseDialog.findViewById(R.id.btn_1);
        Button btn2 = baseDialog.findViewById(R.id.btn_2);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
                jump();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseDialog.dismiss();
            }
        });
        // Not cancelable, so the dialog can close only through one of its two buttons.
        baseDialog.setCancelable(false);
    }

    private void initBleDialog() {
        bleDialog = new BaseDialog(this, R.style.BaseDialog, R.layout.dialog_connect_device);
        Button button1 = bleDialog.findViewById(R.id.btn_1);
        ImageView ivClose = bleDialog.findViewById(R.id.iv_close);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bleDialog.dismiss();
                // The search result comes back through onActivityResult under CODE_SEARCH.
                Intent intent = new Intent(mContext, SearchActivty.class);
                intent.putExtra("isConnectColose",true);
                startActivityForResult(intent, CODE_SEARCH);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bleDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same extra keys that initEventAndData reads.
     */
    private void jump() {
        Intent intent = new Intent(CourseTrainMainActivity.this, CourseTrainingActivity.class);
        intent.putExtra("skipCourse", skipCourse);
        intent.putExtra("skipCourseStage", skipCourseStage);
        intent.putExtra("skipSetTrain", skipSetTrain);
        intent.putExtra("isCourseFirst", isCourseFirst);
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread; any key other than "trainingSuc" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageRefresh(PageRefreshEvent event) {
        if ("trainingSuc".equals(event.getKey())) {
            isCourseFirst = false;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled results and results with no data.
        if (requestCode == CODE_SEARCH && resultCode == RESULT_OK && data != null) {
            boolean isAutoTrain = data.getBooleanExtra("isAutoTrain", false);
            if (isAutoTrain) {
                // performClick goes through the bound listener, so every check in onViewClicked
                // runs again; for example, a sync that started in the meantime still shows the
                // toast.
                tvStart.performClick();
            }
        }
    }

    /**
     * The progress and error callbacks are empty, so such reports have no visible effect on this
     * screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int str) {

    }

    @Override
    public void showError(String err) {

    }

    @Override
    protected String getLogTag() {
        // Returns null as the log tag.
        return null;
    }
}
