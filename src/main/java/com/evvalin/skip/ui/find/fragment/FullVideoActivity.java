package com.evvalin.skip.ui.find.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.utils.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays the extra "url" full screen in landscape, starting at the int extra "startTime" (ms).
 * Leaving (back, the player's back or full-screen button) returns result code 1 with the reached
 * position as the int extra "startTime", so the caller's inline player goes on from there.
 */
public class FullVideoActivity extends BaseActivity {

    public static final int RESULT_POSITION = 1;

    StandardGSYVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full_video;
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
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        String url = getIntent().getStringExtra("url");
        int startTime = getIntent().getIntExtra("startTime", 0);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.getFullscreenButton().setOnClickListener(v -> onBackPressed());
        videoPlayer.setIsTouchWiget(true);
        if (StringUtils.isEmpty(url)) {
            showToast("视频地址无效");
            finish();
            return;
        }
        videoPlayer.setUp(url, true, "");
        videoPlayer.setSeekOnStart(startTime);
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("startTime", (int) videoPlayer.getCurrentPositionWhenPlaying());
        setResult(RESULT_POSITION, data);
        finish();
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
        // Only this player: by now the caller may already play on from the handed-back position.
        videoPlayer.release();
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
