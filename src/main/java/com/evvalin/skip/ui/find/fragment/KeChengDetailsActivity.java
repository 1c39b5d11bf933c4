/*
 * Plays a free video course and shows its details. initEventAndData reads the course id and sets
 * up the player, the web view and the lesson list. It then asks KeChengDetailsPresenter for the
 * course and for its collection state. setCourseDetail fills in the texts, loads the HTML
 * introduction, makes the cover the player's thumbnail and prepares the first lesson without
 * starting it; tapping a lesson plays it. The full-screen button passes the current url and
 * position to FullVideoActivity, and onActivityResult resumes playback from the position it
 * returns.
 */
package com.evvalin.skip.ui.find.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.find.adapter.KeChengVideoAdapter;
import com.evvalin.skip.ui.find.bean.KeChengInfoBean;
import com.evvalin.skip.ui.find.bean.KeChengVideoBean;
import com.evvalin.skip.ui.find.contract.KeChengDetailsContract;
import com.evvalin.skip.ui.find.presenter.KeChengDetailsPresenter;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.widget.WebUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;

/**
 * A free video course: the player on top, who the course suits and how long it runs, the favourite
 * icon, and two tabs: the HTML introduction and the lesson list (a tap plays that lesson). The
 * player's full-screen button opens FullVideoActivity, which hands back the position to go on from.
 * <p>
 * Callers send the course id three ways: a String "id" (collections, test results, category
 * courses), an int "id" (course lists) or an int "kechengId" (older test results).
 */
public class KeChengDetailsActivity extends BaseActivity<KeChengDetailsPresenter> implements KeChengDetailsContract.View {

    /**
     * Request code checked in onActivityResult to recognise the full-screen result.
     */
    private static final int REQUEST_FULL_VIDEO = 1;

    TextView zhishiTitle;
    TextView shiyongnianling;
    TextView tizhong;
    TextView shengao;
    ImageView shoucangImg;
    TextView shijian;
    TextView kechengList;
    View zhishiView;
    RelativeLayout myZhishi;
    TextView kechengText;
    View kechengView;
    RelativeLayout myKecheng;
    RecyclerView recycleView;
    StandardGSYVideoPlayer videoPlayer;
    WebView webView;

    /**
     * 0 when no usable id arrived; both requests are still sent with that value.
     */
    private int courseId;
    private KeChengVideoAdapter videoAdapter;
    /** The address in the player, null before a lesson is set up. */
    private String playingUrl;
    /** Known only after the server answered; until then the icon does nothing. */
    private Boolean collected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ke_cheng_details;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new KeChengDetailsPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        courseId = readCourseId(getIntent());
        initVideo();
        WebUtils.initWeb(webView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; setCourseDetail swaps in the lessons.
        videoAdapter = new KeChengVideoAdapter(new ArrayList<>());
        videoAdapter.bindToRecyclerView(recycleView);
        // A tapped lesson plays at once, unlike the first lesson, which setCourseDetail only
        // prepares.
        videoAdapter.setOnItemClickListener((adapter, view, position) ->
                play(videoAdapter.getItem(position), true));
        // The introduction tab is shown first.
        selectTab(true);
        showProgress();
        mPresenter.getCourseDetail(courseId);
        // The two requests run independently and either may answer first. The favourite icon stays
        // inert until the collection state arrives.
        mPresenter.getCollectState(courseId);
    }

    /** The id as each caller sends it: String "id", int "id", or int "kechengId". */
    static int readCourseId(Intent intent) {
        // hasExtra only checks the key, so the stored value's type is tested next. A String is
        // trimmed and parsed: " 42 " gives 42 and "abc" gives 0. Any other value is read with
        // getIntExtra, which returns the default 0 when the value is not an int.
        if (intent.hasExtra("id")) {
            // getExtras is not null here, because hasExtra found the key.
            Object id = intent.getExtras().get("id");
            if (id instanceof String) {
                try {
                    return Integer.parseInt(((String) id).trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            return intent.getIntExtra("id", 0);
        }
        // Reached only when there is no "id" extra; if "kechengId" is also missing, the result is
        // 0.
        return intent.getIntExtra("kechengId", 0);
    }

    private void initVideo() {
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // The player's back button closes the whole screen.
        videoPlayer.getBackButton().setOnClickListener(v -> finish());
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // Before a lesson is set up there is nothing to show full screen, so the tap is
            // ignored.
            if (playingUrl == null) return;
            Intent intent = new Intent(this, FullVideoActivity.class);
            intent.putExtra("url", playingUrl);
            // The position in milliseconds is narrowed to int, which is how FullVideoActivity
            // reads the extra.
            intent.putExtra("startTime", (int) videoPlayer.getCurrentPositionWhenPlaying());
            startActivityForResult(intent, REQUEST_FULL_VIDEO);
        });
    }

    /** Sets the lesson up in the player and marks it; with start it plays at once. */
    private void play(KeChengVideoBean video, boolean start) {
        // A null lesson, or one without an address, shows a toast and leaves the current lesson,
        // its highlight and playingUrl unchanged.
        if (video == null || StringUtils.isEmpty(video.getVideoUrl())) {
            showToast("该课程暂无视频");
            return;
        }
        playingUrl = video.getVideoUrl();
        // Highlights the row; setPlaying redraws the whole list.
        videoAdapter.setPlaying(video);
        videoPlayer.setUp(playingUrl, true, video.getTitle());
        // Without start the lesson is only prepared, so the first lesson waits for the user to
        // press play.
        if (start) videoPlayer.startPlayLogic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Full screen returns 1 with the position it reached; playing goes on from there.
        if (requestCode == REQUEST_FULL_VIDEO && resultCode == 1 && data != null && playingUrl != null) {
            // Defaults to 0 when the extra is missing, so playback would start from the beginning.
            long startTime = data.getIntExtra("startTime", 0);
            // The player is set up again with the same url and an empty title, then seeks to the
            // returned position once playback starts.
            videoPlayer.setUp(playingUrl, true, "");
            videoPlayer.setSeekOnStart(startTime);
            videoPlayer.startPlayLogic();
        }
    }

    public void shoucang() {
        // Ignored until setCollectState has run once. After that it requests the opposite of the
        // current state, and the icon changes only when the server confirms.
        if (collected == null) return;
        mPresenter.changeCollect(courseId, !collected);
    }

    public void clickTitle(View view) {
        // Any view other than the my_zhishi tab selects the lesson list.
        selectTab(view.getId() == R.id.my_zhishi);
    }

    /** The introduction tab (web view) or the lesson list tab. */
    private void selectTab(boolean introduction) {
        webView.setVisibility(introduction ? View.VISIBLE : View.GONE);
        recycleView.setVisibility(introduction ? View.GONE : View.VISIBLE);
        // The underline views use INVISIBLE rather than GONE, so they keep their space and the tab
        // row does not shift.
        zhishiView.setVisibility(introduction ? View.VISIBLE : View.INVISIBLE);
        kechengView.setVisibility(introduction ? View.INVISIBLE : View.VISIBLE);
        // kechengText labels the introduction tab and kechengList labels the lesson tab, so the
        // selected label turns blue and the other turns grey.
        kechengText.setTextColor(introduction ? 0xFF2B88FF : 0xFF999999);
        kechengList.setTextColor(introduction ? 0xFF999999 : 0xFF2B88FF);
    }

    @Override
    public void setCourseDetail(KeChengInfoBean course) {
        hideProgress();
        zhishiTitle.setText(course.getTitle());
        shiyongnianling.setText("适用年龄：" + StringUtils.null2Empty(course.getApplyAge()));
        tizhong.setText("适用体重：" + StringUtils.null2Empty(course.getWeight()));
        shengao.setText("适用身高：" + StringUtils.null2Empty(course.getHeight()));
        shijian.setText("课程时长：" + course.getTotalMinute() + "分钟");
        // The HTML is loaded from a string with no base URL.
        webView.loadDataWithBaseURL(null, StringUtils.null2Empty(course.getContent()), "text/html", "utf-8", null);
        // A new ImageView is created each time to serve as the player's cover, cropped to fill the
        // player.
        ImageView thumb = new ImageView(this);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(course.getImage()).into(thumb);
        videoPlayer.setThumbImageView(thumb);
        // With lessons, the tab shows their count (for example 课程列表（5）), the list shows them and
        // the first one is prepared without playing. With none, the count is 0 and the list is
        // emptied.
        if (CommUtil.notEmpty(course.getVideoList())) {
            kechengList.setText("课程列表（" + course.getVideoList().size() + "）");
            videoAdapter.setNewData(course.getVideoList());
            play(course.getVideoList().get(0), false);
        } else {
            kechengList.setText("课程列表（0）");
            videoAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void setCollectState(boolean collected, String msg) {
        // Stored on every confirmation, so the next tap on the icon toggles from the server's
        // state.
        this.collected = collected;
        shoucangImg.setImageResource(collected ? R.drawable.icon_shoucang_yes : R.drawable.icon_shoucang_no);
        // Only replies to changeCollect carry a message; the initial state load passes null, so no
        // toast appears.
        if (msg != null) showToast(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the screen's lifecycle, so it stops while the screen is
        // in the background.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // Releases every player GSYVideoManager tracks when this screen is destroyed.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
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
        // A code-only error just closes the loading indicator; no message is shown.
        hideProgress();
    }
}
