// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): only the members the app calls.
// A view that keeps the URL, the title, the cover and the play/pause/position state, with a start
// button; no video is decoded.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Locale;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private final TextView timeTextView;

    private String url;
    private String title;
    private int state = CURRENT_STATE_NORMAL;
    /** Position reached before the current playing stretch, in ms. */
    private long basePosition;
    /** elapsedRealtime when the current playing stretch began. */
    private long playingSince;
    private long seekOnStart;
    /**
     * Both flags are only stored. Nothing turns the screen and no seek, volume or brightness
     * gesture exists here, whereas the library acts on them.
     */
    private boolean rotateViewAuto = true;
    private boolean touchWiget = true;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTime();
            if (state == CURRENT_STATE_PLAYING) postDelayed(this, 1000);
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setPadding(pad, pad, pad, pad);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        timeTextView = new TextView(context);
        timeTextView.setTextColor(Color.WHITE);
        timeTextView.setPadding(pad, 0, pad, 0);
        bottom.addView(timeTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        showState();
    }

    /** Sets the video to play; the player goes back to its stopped state. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here, so nothing is fetched or cached. The library can cache
        // the video while it plays.
        removeCallbacks(ticker);
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        state = CURRENT_STATE_NORMAL;
        basePosition = 0;
        showState();
        return true;
    }

    /** Starts playing the URL set up, from seekOnStart if one is set. */
    public void startPlayLogic() {
        if (url == null || url.isEmpty()) return;
        GSYVideoManager.takeOver(this);
        basePosition = seekOnStart;
        seekOnStart = 0;
        startPlaying();
    }

    /** Where the next start begins; a video already playing moves there at once. */
    public void setSeekOnStart(long seekOnStart) {
        if (isInPlayingState()) {
            basePosition = Math.max(0, seekOnStart);
            if (state == CURRENT_STATE_PLAYING) playingSince = SystemClock.elapsedRealtime();
            showTime();
        } else {
            this.seekOnStart = Math.max(0, seekOnStart);
        }
    }

    public void onVideoPause() {
        if (state != CURRENT_STATE_PLAYING) return;
        basePosition = currentPosition();
        state = CURRENT_STATE_PAUSE;
        removeCallbacks(ticker);
        showState();
    }

    public void onVideoResume() {
        if (state != CURRENT_STATE_PAUSE) return;
        GSYVideoManager.takeOver(this);
        startPlaying();
    }

    /** Stops and goes back to the start (the URL stays set). */
    public void release() {
        removeCallbacks(ticker);
        state = CURRENT_STATE_NORMAL;
        basePosition = 0;
        showState();
    }

    /** Playing or paused (a video is loaded), as opposed to stopped. */
    public boolean isInPlayingState() {
        return state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE;
    }

    /** The playing position in ms, 0 when stopped. */
    public int getCurrentPositionWhenPlaying() {
        return isInPlayingState() ? (int) currentPosition() : 0;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The cover shown while the video is stopped. */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showState();
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    /** Whether touch gestures (seek, volume, brightness) are on; the start button always works. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWiget = isTouchWiget;
    }

    private void clickStart() {
        if (state == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (state == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
    }

    private void startPlaying() {
        state = CURRENT_STATE_PLAYING;
        playingSince = SystemClock.elapsedRealtime();
        showState();
        removeCallbacks(ticker);
        postDelayed(ticker, 1000);
    }

    /**
     * The position is counted by the clock alone and has no end. For example, basePosition 5000
     * plus 3000 ms since playingSince gives 8000, shown as 00:08, and it keeps rising past any
     * real length, whereas a library player stops at the video's end.
     */
    private long currentPosition() {
        if (state == CURRENT_STATE_PLAYING) {
            return basePosition + (SystemClock.elapsedRealtime() - playingSince);
        }
        return basePosition;
    }

    private void showState() {
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbContainer.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
        showTime();
    }

    private void showTime() {
        long seconds = currentPosition() / 1000;
        timeTextView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (state == CURRENT_STATE_PLAYING) post(ticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
