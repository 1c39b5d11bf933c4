/*
 * Shows the band's latest heart rate, battery and temperature, redrawn once a second from the
 * Bendicache singleton. initEventAndData binds the three views and runs the refresh task once.
 * That task reads the cache and reposts itself on the main looper every 1000 ms. onDestroy removes
 * the pending post so the loop stops with the screen. The back and finish buttons both just close
 * the activity.
 */
package com.evvalin.skip.ui.heavy.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.utils.Bendicache;

/**
 * 热身：每秒显示手环最新的心率、电量和体温（绑定页每秒读一次手环，存在 Bendicache）。
 */
public class WarmActivity extends BaseActivity {
    private TextView mWarmHeart;
    private TextView mWarmBattery;
    private TextView mWarmTemperature;
    /**
     * Bound to the main looper, so show() runs on the thread that may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            show();
            // Reposting itself keeps the loop going until onDestroy removes it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warm;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.mWarm_back).setOnClickListener(v -> finish());
        findViewById(R.id.mWarm_finish).setOnClickListener(v -> finish());
        mWarmHeart = findViewById(R.id.mWarm_heart);
        mWarmBattery = findViewById(R.id.mWarm_battery);
        mWarmTemperature = findViewById(R.id.mWarm_temperature);
        // Run directly rather than posted, so values appear without a first one-second wait; the
        // views must be bound above first or show() would hit null.
        refresh.run();
    }

    private void show() {
        Bendicache cache = Bendicache.getInstance();
        // A reading of zero or less shows --, e.g. 0 gives -- while 72 gives 72 次/分.
        mWarmHeart.setText(cache.getxinlv() > 0 ? cache.getxinlv() + " 次/分" : "--");
        mWarmBattery.setText(cache.getdianliang() > 0 ? cache.getdianliang() + "%" : "--");
        String temperature = cache.gettiwen();
        // A null or empty temperature string also shows --, otherwise the text gets the ℃ unit
        // appended.
        mWarmTemperature.setText(temperature == null || temperature.isEmpty() ? "--" : temperature + " ℃");
    }

    @Override
    protected String getLogTag() {
        return "WarmActivity %s";
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }
}
