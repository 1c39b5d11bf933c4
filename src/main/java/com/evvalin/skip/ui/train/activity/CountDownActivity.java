package com.evvalin.skip.ui.train.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.ui.train.music.Player;

import java.io.IOException;

/**
 * Full-screen 3-2-1-GO countdown. When the timer ends it returns App.COUNT_DOWN_RESULT and closes.
 */
public class CountDownActivity extends AppCompatActivity {
    private TextView mContentView;
    private int mode; //0定时    1.定数    2.计时定数

    private int time;  //跳绳的时间

    private int num; //跳绳的个数
    private long TOTAL_TIME = 4000;
    private long ONECE_TIME = 1000;

    /**
     * Ticks land just under each second mark. For example, 3998 ms left shows "3", and 998 ms
     * shows "GO" because the whole-second value is 0.
     */
    private CountDownTimer countDownTimer=new CountDownTimer(TOTAL_TIME,ONECE_TIME) {
        @Override
        public void onTick(long l) {
            Log.d("CountDownActivity","millisUntilFinished "+l);
            String time=String.valueOf((int) (l/1000));
            mContentView.setText(time);
            if (l<1000){
                mContentView.setText("GO");
            }
        }

        @Override
        public void onFinish() {
            setResult(App.COUNT_DOWN_RESULT);
            finish();
        }
    };
    private Player playerNotify = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_count_down);
        mContentView = findViewById(R.id.fullscreen_content);
        // The timer and the countdown sound start together so the digits and the audio stay in
        // step.
        countDownTimer.start();
        startNotify("321go.mp3");

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so this screen only closes through onFinish.
        return;
    }
    /**
     * 开始播放提示语声音
     */
    private void startNotify(String name) {
        // Any earlier prompt is stopped first so two sounds never overlap.
        if (playerNotify != null) {
            playerNotify.stop();
            playerNotify = null;
        }
        Log.d("", " 播放提示语 " + name);
        try {
            final AssetFileDescriptor assetFileDescriptor = this.getAssets().openFd(name);
            playerNotify = new Player();
            playerNotify.playAss(assetFileDescriptor, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {

                }
            });
        } catch (IOException e) {
            // A missing asset is only logged. The countdown still runs, without sound.
            e.printStackTrace();
        }
    }

}
