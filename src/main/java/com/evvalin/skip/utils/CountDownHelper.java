package com.evvalin.skip.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a text view, which stays disabled and shows the seconds left until the end,
 * when it takes its finish text back.
 */
public class CountDownHelper {
    private final TextView view;
    private final String finishText;
    private final CountDownTimer timer;
    private boolean timeFinished = true;

    public CountDownHelper(TextView view, int seconds, int step) {
        this(view, seconds, step, view.getText().toString());
    }

    public CountDownHelper(TextView view, int seconds, String finishText) {
        this(view, seconds, 1, finishText);
    }

    private CountDownHelper(TextView view, int seconds, int step, String finishText) {
        this.view = view;
        this.finishText = finishText;
        timer = new CountDownTimer(seconds * 1000L, step * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownHelper.this.view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    public void start() {
        timeFinished = false;
        view.setEnabled(false);
        timer.start();
    }

    public void stop() {
        timer.cancel();
        finish();
    }

    private void finish() {
        timeFinished = true;
        view.setEnabled(true);
        view.setText(finishText);
    }

    public boolean isTimeFinished() {
        return timeFinished;
    }
}
