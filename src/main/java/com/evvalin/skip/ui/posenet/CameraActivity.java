/*
 * Hosts video rope skipping. It takes mode, time and num from the launching intent, keeps them in
 * fields with getters, shows a line built by describe, and adds the pose fragment once.
 */
package com.evvalin.skip.ui.posenet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.evvalin.skip.R;

import org.tensorflow.lite.examples.posenet.PosenetActivity;

/**
 * 视频跳绳的相机页。训练首页的视频标签传入 extras：mode（0 计时，1 计数，2 计时计数，3 自由跳）、
 * time（秒）、num（个），未设置的为 -1。页面显示本次的模式与目标，下方 camera_container 中是姿态识别页
 * PosenetActivity：它打开后置相机、识别每帧的姿态并计数。
 */
public class CameraActivity extends AppCompatActivity {
    private int mode;
    private int time;
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // With no mode extra, the screen falls back to 3, the free mode. Time and num fall back to
        // -1, which describe treats as unset.
        mode = getIntent().getIntExtra("mode", 3);
        time = getIntent().getIntExtra("time", -1);
        num = getIntent().getIntExtra("num", -1);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText("视频跳绳");
        ((TextView) findViewById(R.id.camera_mode_tv)).setText(describe(mode, time, num));
        // Only on first creation: after recreation the fragment manager restores the fragment
        // already in camera_container, and replacing it again would start a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.camera_container, new PosenetActivity())
                    .commit();
        }
    }

    /** 例：(2, 60, 120) → "计时计数模式：60秒 / 120个" */
    static String describe(int mode, int time, int num) {
        // Any mode other than 0, 1 or 2 gives the free-mode text.
        switch (mode) {
            case 0:
                return "计时模式：" + (time > 0 ? time + "秒" : "未设置时间");
            case 1:
                return "计数模式：" + (num > 0 ? num + "个" : "未设置个数");
            case 2:
                // Each target is shown on its own: (2, -1, 50) gives a dash for the time and 50个
                // for the count. Zero also counts as unset.
                return "计时计数模式：" + (time > 0 ? time + "秒" : "-") + " / " + (num > 0 ? num + "个" : "-");
            default:
                return "自由跳模式：不限时间，不限个数";
        }
    }

    public int getMode() {
        return mode;
    }

    public int getTime() {
        return time;
    }

    public int getNum() {
        return num;
    }
}
