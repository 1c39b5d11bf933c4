/*
 * Implements the swipe by scrolling the layout itself horizontally: scrollX 0 shows the content,
 * and scrollX equal to menuWidth shows the whole menu. onInterceptTouchEvent takes horizontal
 * drags away from the children. onTouchEvent follows the finger with scrollTo, clamped to
 * 0..menuWidth, and on release settles open or closed through the Scroller, which computeScroll
 * advances each frame. Both touch methods share the down, last-x and dragging fields. Measuring
 * gives the menu children the row's height.
 */
package com.evvalin.skip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.VelocityTracker;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides left to show its menu (e.g. a delete button). The first child is the
 * row's content and fills the row; the other children are the menu, laid out to its right.
 * A drag past half the menu's width (or a quick fling) opens it, anything else closes it.
 * setSwipeEnable(false) keeps the row closed.
 */
public class SwipeItemLayout extends ViewGroup {
    private final Scroller mScroller;
    /**
     * Moves within this distance still count as a tap.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private boolean mSwipeEnable = true;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * Set once a horizontal move passes the slop, by either touch method.
     */
    private boolean mDragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setSwipeEnable(boolean enable) {
        mSwipeEnable = enable;
        if (!enable) {
            mScroller.abortAnimation();
            // Jumps closed without animation.
            scrollTo(0, 0);
        }
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    /** Whether the menu is (being) shown. */
    public boolean isOpen() {
        // A running animation toward an open position counts as open.
        return getScrollX() > 0 || (!mScroller.isFinished() && mScroller.getFinalX() > 0);
    }

    public void open() {
        if (mSwipeEnable) {
            // Only open checks mSwipeEnable; close always works.
            smoothScrollTo(menuWidth());
        }
    }

    public void close() {
        smoothScrollTo(0);
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content, and skips GONE children as onLayout does.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        // Starts from the current scroll. For example, closing from 60 scrolls by -60 over 250ms.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        // Schedules computeScroll for the next frame.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Returns false once the animation ends, which stops the frame loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            // The content is exactly the row's width; its height follows its own layout params.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
            height = content.getMeasuredHeight();
        }
        // An exact height from the parent overrides the content's height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            LayoutParams lp = menu.getLayoutParams();
            // A menu child with a fixed width keeps it; otherwise it may take up to the row's
            // width. Its height is forced to the row's height.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            menu.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() == 0) {
            return;
        }
        // The content fills the visible area at scroll 0.
        getChildAt(0).layout(0, 0, width, height);
        // The menu starts at the right edge, off screen until scrolled in.
        int left = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            menu.layout(left, 0, left + menu.getMeasuredWidth(), height);
            left += menu.getMeasuredWidth();
        }
        // If the menu shrank, the scroll is clamped so no empty gap shows. For example, scroll 200
        // with a new menu width of 120 becomes 120.
        if (getScrollX() > menuWidth()) {
            scrollTo(menuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // State is reset for each gesture. Aborting the animation freezes the row where
                // the finger catches it.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A move that is mostly horizontal and past the slop is taken from the children,
                // and the parent is told not to take it for its own vertical scrolling.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // a tap on the content of an open row closes it instead of clicking
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Returning true keeps the gesture here when no child took the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can also begin here when the down landed where no child consumed it.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Moving the finger left raises the scroll. For example, lastX 300, x 290 and
                    // scroll 50 give 60.
                    int target = (int) (getScrollX() + (mLastX - ev.getX()));
                    scrollTo(Math.max(0, Math.min(target, menuWidth())), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    // The X velocity is negated so that a positive value means a leftward, opening
                    // motion.
                    float leftVelocity = -mVelocityTracker.getXVelocity();
                    boolean fling = Math.abs(leftVelocity) > mMinFlingVelocity;
                    // The position test comes first. With a 160px menu, releasing at 90 opens even
                    // on a rightward fling, while releasing at 70 opens only on a fast leftward
                    // fling.
                    if (getScrollX() > menuWidth() / 2 || (fling && leftVelocity > 0)) {
                        open();
                    } else {
                        close();
                    }
                } else if (isOpen()) {
                    close();
                }
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row comes back closed when it is attached again.
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
