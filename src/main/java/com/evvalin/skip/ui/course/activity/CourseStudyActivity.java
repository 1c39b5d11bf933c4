/*
 * Plays a training's demo video and shows its name and HTML introduction, all taken from the
 * SkipSetTrain in the "skipSetTrain" extra; without that extra the screen closes at once.
 * onViewClicked checks the device connection and whether the work is already done, then toTrain
 * hands the same intent to NewCourseTrainMainActivity and closes this screen. The lifecycle
 * methods pause, resume and release the player.
 */
package com.evvalin.skip.ui.course.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.bluetooth.MyBleSdk;
import com.evvalin.skip.common.fragment.ImageTipDialogFragment;
import com.evvalin.skip.ui.SearchActivty;
import com.evvalin.skip.ui.course.bean.ResSkipCourseStage;
import com.evvalin.skip.ui.course.bean.SkipSetTrain;
import com.evvalin.skip.widget.WebUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import butterknife.BindView;

/**
 * 课程学习：播放一项训练的示范视频，显示训练名称和介绍；"去训练"进入该训练（与计划页的"训练"相同的数据）。
 */
public class CourseStudyActivity extends BaseActivity {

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
    @BindView(R.id.tv_go_train)
    TextView tvGoTrain;
    @BindView(R.id.tv_trainName)
    TextView tvTrainName;
    @BindView(R.id.web_courseIntroduction)
    WebView webCourseIntroduction;

    /**
     * Created in initEventAndData and released in onDestroy; it stays null if the activity
     * finished early for lack of a training.
     */
    private OrientationUtils orientationUtils;
    private SkipSetTrain skipSetTrain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_study;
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
        setTitleText("课程学习");
        btnAlbum.setVisibility(View.GONE);
        rightImg.setVisibility(View.GONE);
        skipSetTrain = (SkipSetTrain) getIntent().getSerializableExtra("skipSetTrain");
        if (skipSetTrain == null) {
            showToast("没有找到该训练");
            finish();
            return;
        }
        tvTrainName.setText(skipSetTrain.getTrainName());
        WebUtils.initWeb(webCourseIntroduction);
        // The HTML string is loaded directly with a null base URL, so relative links inside it
        // have no base to resolve against.
        webCourseIntroduction.loadDataWithBaseURL(null, skipSetTrain.getTrainIntroduction(), "text/html", "utf-8", null);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getFullscreenButton().setEnabled(false);
        // A blank center-cropped ImageView serves as the thumbnail shown before playback.
        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.setThumbImageView(cover);
        videoPlayer.setUp(skipSetTrain.getTrainVideoUrl(), true, "");
        videoPlayer.startPlayLogic();
    }

    /**
     * 去训练：与计划页的"训练"相同的检查。设备未连接时提示连接；该阶段已练完时先确认是否再次训练；
     * 然后带着同样的课程、阶段、训练进入训练页，并关闭学习页。
     */
    public void onViewClicked() {
        // While disconnected nothing else is checked; the dialog only offers to open the device
        // search screen.
        if (!MyBleSdk.getInstance().isConnected()) {
            ImageTipDialogFragment.show(R.drawable.pic_popup_warning, "请先链接设备", null, false, "立即连接", true, getSupportFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {
                @Override
                public void confirmClick() {
                    Intent intent = new Intent(CourseStudyActivity.this, SearchActivty.class);
                    intent.putExtra("isConnectColose", true);
                    startActivity(intent);
                }

                @Override
                public void cancelClick() {
                }
            });
            return;
        }
        ResSkipCourseStage stage = (ResSkipCourseStage) getIntent().getSerializableExtra("skipCourseStage");
        // Done means the stage extra has runStatus 2, or the training has passed all its groups;
        // for example, passGroupNum 3 of groupNum 3 asks for confirmation even without a stage
        // extra.
        boolean stageDone = (stage != null && stage.getRunStatus() == 2) || skipSetTrain.getPassGroupNum() == skipSetTrain.getGroupNum();
        if (stageDone) {
            ImageTipDialogFragment.show(R.drawable.pic_popup_success, "您已完成该阶段的训练，需要再次训练吗？", null, false, "取消", "确定", true, getSupportFragmentManager(), new ImageTipDialogFragment.BtnClickCallback() {
                @Override
                public void confirmClick() {
                    toTrain();
                }

                @Override
                public void cancelClick() {
                }
            });
        } else {
            toTrain();
        }
    }

    private void toTrain() {
        // Copies the whole launching intent, so skipSetTrain, skipCourseStage and any other extras
        // reach the training screen unchanged; only the target class changes.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, NewCourseTrainMainActivity.class);
        startActivity(intent);
        // Because this screen finishes, leaving the training screen returns to the screen before
        // this one.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player manager's video along with this screen.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            // Guarded because orientationUtils is never created when the activity finished for a
            // missing training.
            orientationUtils.releaseListener();
        }
    }
}
