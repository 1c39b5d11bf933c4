package com.evvalin.commonlibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalin.skip.R;

/**
 * A title bar: a back button on the left, the title in the middle and a small progress spinner on
 * the right that shows while the screen works.
 */
public class ToolbarWithBackRightProgress extends RelativeLayout {
    private final ImageButton backIB;
    private final TextView titleTV;
    private final ProgressBar rightProgress;

    public ToolbarWithBackRightProgress(Context context) {
        this(context, null);
    }

    public ToolbarWithBackRightProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarWithBackRightProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same size for width and height gives the back button a square touch area, e.g. 48dp
        // becomes 144px at density 3.0.
        int bar = dp(48);
        backIB = new ImageButton(context);
        backIB.setImageResource(R.drawable.icon_back);
        backIB.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams backLp = new LayoutParams(bar, bar);
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(backIB, backLp);
        // The default back action closes the hosting activity.
        backIB.setOnClickListener(v -> {
            // Only a context that is an Activity itself reaches onBackPressed; any other context,
            // a plain wrapper included, makes the tap do nothing.
            if (getContext() instanceof android.app.Activity) ((android.app.Activity) getContext()).onBackPressed();
        });

        titleTV = new TextView(context);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTV.setTextColor(Color.parseColor("#333333"));
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setSingleLine(true);
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar, not on the space between the two side views, so the title
        // stays put whether or not the spinner shows.
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleTV, titleLp);

        rightProgress = new ProgressBar(context);
        // GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
        rightProgress.setVisibility(View.GONE);
        LayoutParams progressLp = new LayoutParams(dp(24), dp(24));
        progressLp.addRule(ALIGN_PARENT_RIGHT);
        progressLp.addRule(CENTER_VERTICAL);
        progressLp.rightMargin = dp(12);
        addView(rightProgress, progressLp);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates toward zero: at density 1.33, 24dp is 31.92 and
        // becomes 31px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Replaces what the back button does. */
    public void setBackIBClick(View.OnClickListener listener) {
        // A view keeps a single click listener, so this drops the default onBackPressed call
        // entirely.
        backIB.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public TextView getTitleTextView() {
        // Hands out the live view, so styling or text set on it changes the bar directly.
        return titleTV;
    }

    public void showProgress(boolean show) {
        rightProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
