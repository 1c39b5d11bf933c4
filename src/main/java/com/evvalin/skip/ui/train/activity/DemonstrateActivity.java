package com.evvalin.skip.ui.train.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.app.App;

/**
 * Three-step guide. Each step lasts 4 s or ends on a tap of the next button, and the screen then
 * returns App.DEMONSTRATE_RESULT.
 */
public class DemonstrateActivity extends AppCompatActivity {

    private TextView tvC1, tvC2;
    private ImageView ivNext,ivBg;

    /**
     * Current step, 1 to 3. The button handler switches on it, so every step change must update it
     * together with the text and image.
     */
    private int stage = 1;

    private long TOTAL_TIME = 4000;
    private long ONECE_TIME = 1000;

    private CountDownTimer countDownTimer1 = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            tvC1.setText("您也可以将手机");
            tvC2.setText("交给家人或者小伙伴");
            ivBg.setImageResource(R.mipmap.pic_show_taren);
            stage = 2;
            // The timers are chained, and they are fields so a button tap can cancel whichever one
            // is running.
            countDownTimer2.start();
        }
    };
    private CountDownTimer countDownTimer2 = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            tvC1.setText("您可以将手机");
            tvC2.setText("放置于支架上");
            ivBg.setImageResource(R.mipmap.pic_show_zhijia);
            stage = 3;
            countDownTimer3.start();
        }
    };
    private CountDownTimer countDownTimer3=new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            setResult(App.DEMONSTRATE_RESULT);
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demonstrate);
        ivBg=findViewById(R.id.iv_bg);
        ivNext = findViewById(R.id.iv_next);
        tvC1 = findViewById(R.id.tv_content1);
        tvC2 = findViewById(R.id.tv_content2);
        countDownTimer1.start();
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each case repeats a timer's onFinish. Cancelling the running timer keeps its
                // onFinish from firing later and changing the step again.
                switch (stage) {
                    case 1:
                        tvC1.setText("您也可以将手机");
                        tvC2.setText("交给家人或者小伙伴");
                        ivBg.setImageResource(R.mipmap.pic_show_taren);
                        countDownTimer1.cancel();
                        countDownTimer2.start();
                        stage = 2;
                        break;
                    case 2:
                        tvC1.setText("您可以将手机");
                        tvC2.setText("放置于支架上");
                        ivBg.setImageResource(R.mipmap.pic_show_zhijia);
                        countDownTimer2.cancel();
                        countDownTimer3.start();
                        stage = 3;
                        break;
                    // The last step closes right away. Cancelling timer 3 stops it from calling
                    // finish a second time.
                    case 3:
                        countDownTimer3.cancel();
                        setResult(App.DEMONSTRATE_RESULT);
                        finish();
                        break;
                }

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        countDownTimer1.cancel();
        countDownTimer2.cancel();
        countDownTimer3.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the guide only closes after step 3.
        return;
    }
}
