/*
 * Turns a RecyclerView into a picker wheel whose row height comes from its first child and whose
 * height becomes that row height times the adapter's visible row count. While it scrolls, the row
 * nearest the selection line is styled as selected. When scrolling stops, that row is
 * smooth-scrolled onto the line, and once it sits there exactly it is reported to a
 * ScrollPickerAdapter through chooseItem. The initial choice is reported once after layout, and
 * setAdapter resets the cached height and choice state so a new adapter is measured afresh.
 */
package com.evvalin.skip.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A vertical wheel built on RecyclerView for a ScrollPickerAdapter: it is as high as the
 * adapter's visible rows, draws two lines around the selection row, restyles rows as they pass
 * it, snaps a row onto it when scrolling stops and then tells the adapter which row was chosen.
 */
public class ScrollPickerView extends RecyclerView {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels; 0 means not yet known, and measuring, restyling and line drawing then
     * skip their work.
     */
    private int mItemHeight;
    private View mChosenView;
    /**
     * Keeps onLayout from reporting the initial choice more than once per adapter.
     */
    private boolean mFirstChoiceReported;

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollPickerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The line is one density-independent pixel wide and never thinner than one pixel.
        mLinePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mItemHeight = 0;
        mChosenView = null;
        mFirstChoiceReported = false;
        super.setAdapter(adapter);
        // A LinearLayoutManager is added only when none is set, so a manager set earlier is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private IPickerViewOperation operation() {
        return getAdapter() instanceof IPickerViewOperation ? (IPickerViewOperation) getAdapter() : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        IPickerViewOperation op = operation();
        if (op == null || getChildCount() == 0) {
            return;
        }
        // The first pass may have no children, so the height is taken only once a child exists and
        // then stays cached.
        if (mItemHeight == 0) {
            View first = getChildAt(0);
            mItemHeight = first.getMeasuredHeight();
        }
        if (mItemHeight > 0) {
            // Example: 40px rows with 3 visible rows give a 120px-high view.
            setMeasuredDimension(getMeasuredWidth(), mItemHeight * op.getVisibleItemNumber());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // If measuring found no height, the laid-out first child supplies it and a new layout lets
        // onMeasure apply the row-count height.
        if (mItemHeight == 0 && getChildCount() > 0 && getChildAt(0).getHeight() > 0) {
            mItemHeight = getChildAt(0).getHeight();
            requestLayout();
        }
        restyleRows();
        if (!mFirstChoiceReported && mChosenView != null) {
            mFirstChoiceReported = true;
            reportChoice();
        }
    }

    private int selectionTop() {
        IPickerViewOperation op = operation();
        // Example: offset 1 with 40px rows puts the line's top at 40px.
        return op == null ? 0 : op.getSelectedItemOffset() * mItemHeight;
    }

    /** Styles every visible row by whether it sits on the selection line and remembers that row. */
    private void restyleRows() {
        IPickerViewOperation op = operation();
        if (op == null || mItemHeight == 0) {
            return;
        }
        int lineTop = selectionTop();
        View chosen = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(child.getTop() - lineTop);
            // Strict less-than keeps the earliest child when two rows are equally close.
            if (distance < best) {
                best = distance;
                chosen = child;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            op.updateView(child, child == chosen);
        }
        mChosenView = chosen;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        restyleRows();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        restyleRows();
        if (mChosenView == null) {
            return;
        }
        // A positive offset means the row sits below the line. Scrolling by it lifts the row onto
        // the line, and the idle state after that scroll comes back here with offset 0 and
        // reports.
        int offset = mChosenView.getTop() - selectionTop();
        if (offset != 0) {
            smoothScrollBy(0, offset);
        } else {
            reportChoice();
        }
    }

    private void reportChoice() {
        // Only a ScrollPickerAdapter gets the choice; other IPickerViewOperation adapters get
        // styling alone.
        if (getAdapter() instanceof ScrollPickerAdapter && mChosenView != null) {
            ((ScrollPickerAdapter<?>) getAdapter()).chooseItem(mChosenView);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Lines are drawn after the rows so they appear on top, at the selection row's top and
        // bottom edges.
        super.draw(canvas);
        IPickerViewOperation op = operation();
        if (op == null || mItemHeight == 0) {
            return;
        }
        mLinePaint.setColor(op.getLineColor());
        float top = selectionTop();
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
    }
}
