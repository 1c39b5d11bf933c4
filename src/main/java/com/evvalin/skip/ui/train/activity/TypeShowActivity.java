package com.evvalin.skip.ui.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.app.App;
import com.evvalin.skip.utils.TimerUtil;

/**
 * Shows the chosen jump mode for 2 s, then opens CountDownActivity and passes its result code back
 * to the caller.
 */
public class TypeShowActivity extends AppCompatActivity {
    private TextView mContentType;
    private int mode; //0定时    1.定数    2.计时定数      3.自由跳绳

    private int time;  //跳绳的时间

    private int num; //跳绳的个数

    private long TOTAL_TIME = 2000;
    private long ONECE_TIME = 1000;

    private CountDownTimer countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            mContentType.setVisibility(View.GONE);
            Intent intent = new Intent(TypeShowActivity.this, CountDownActivity.class);
            // The extras of this screen's intent are copied into CountDownActivity's intent.
            intent.putExtras(getIntent());
            startActivityForResult(intent, App.COUNT_DOWN);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_type_show);
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                mode = getIntent().getIntExtra("mode", -1);
                // The time is reduced by one: an extra of 60 becomes 59. A missing extra gives -1.
                time = getIntent().getIntExtra("time", 0) - 1;
                Log.e("time===", time + TimerUtil.getMinuteSecond3(time));
                num = getIntent().getIntExtra("num", 0);
            }
        }
        mContentType = findViewById(R.id.fullscreen_type);
        // With no extras, mode keeps its default of 0, not -1, so the timed branch runs with time
        // 0.
        switch (mode) {
            case 0:
                //0定时
                if (time < 60 * 60) {
                    mContentType.setText("跳绳\n" + TimerUtil.getMinuteSecond3(time));
                } else {
                    mContentType.setText("跳绳\n" + time/60+"分钟");
                }
                break;
            case 1:
                //1.定数
                mContentType.setText("跳绳\n" + num + "个");
                break;
            case 2:
                //2.计时定数
                mContentType.setText(TimerUtil.getMinuteSecond3(time) + "跳绳\n" + num + "个");
                break;
            case 3:
                //3.自由跳绳
                mContentType.setText("自由\n跳绳");
                break;
        }
        countDownTimer.start();

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever result code the child returns is passed on unchanged, and this screen then
        // closes.
        setResult(resultCode);
        finish();
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the mode is shown.
        return;
    }

}
