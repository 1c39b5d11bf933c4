package com.evvalin.skip.widget.waterview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose children (the "water drops", e.g. energy to collect) float gently up and down.
 */
public class WaterFlake extends FrameLayout {

    public WaterFlake(Context context) {
        this(context, null);
    }

    public WaterFlake(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterFlake(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        float distance = 6 * getResources().getDisplayMetrics().density;
        ObjectAnimator animator = ObjectAnimator.ofFloat(child, "translationY", -distance, distance);
        animator.setDuration(1500 + 200L * (getChildCount() % 4));
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        child.setTag(animator);
        if (isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Object tag = child.getTag();
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            if (tag instanceof ObjectAnimator && !((ObjectAnimator) tag).isStarted()) {
                ((ObjectAnimator) tag).start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            if (tag instanceof ObjectAnimator) {
                ((ObjectAnimator) tag).cancel();
            }
        }
        super.onDetachedFromWindow();
    }
}
