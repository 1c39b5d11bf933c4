package com.evvalin.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading overlay: a spinner centred over the content below it. Shown and hidden through
 * setVisibility; while shown it takes the touches meant for the content.
 */
public class ProgressbarLayout extends FrameLayout {
    public ProgressbarLayout(Context context) {
        this(context, null);
    }

    public ProgressbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        ProgressBar bar = new ProgressBar(context);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
