package com.evvalin.skip.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A ViewPager as high as its current page's content (for pages inside a scrolling parent).
 * Each page registers its root view with setViewPosition(view, position); updateHeight(position)
 * then makes the pager take that page's height. A page not registered counts by where the pager
 * laid it out, and without any, the tallest page sets the height.
 */
public class AutoFitHeightViewPager extends ViewPager {
    private final Map<Integer, View> mViews = new HashMap<>();
    private int mCurrentPosition;

    public AutoFitHeightViewPager(Context context) {
        super(context);
    }

    public AutoFitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the root view of the page at position. */
    public void setViewPosition(View view, int position) {
        mViews.put(position, view);
        if (position == mCurrentPosition) {
            requestLayout();
        }
    }

    /** Fits the pager to the page at position. */
    public void updateHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int current = -1;
        View registered = mViews.get(mCurrentPosition);
        if (registered != null && registered.getParent() != null) {
            registered.measure(childWidthSpec, unspecified);
            current = registered.getMeasuredHeight();
        }
        int pageWidth = getMeasuredWidth() + getPageMargin();
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, unspecified);
            int height = child.getMeasuredHeight();
            tallest = Math.max(tallest, height);
            if (current < 0 && pageWidth > 0 && child.getWidth() > 0
                    && Math.round((child.getLeft() - getPaddingLeft()) / (float) pageWidth) == mCurrentPosition) {
                current = height;
            }
        }
        int height = (current >= 0 ? current : tallest) + getPaddingTop() + getPaddingBottom();
        if (getChildCount() > 0 && height > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
