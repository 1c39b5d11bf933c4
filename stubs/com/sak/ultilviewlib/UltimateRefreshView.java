// Stand-in for com.sak.ultilviewlib (UltimateRefreshView library, not served by the registry): only the members the app calls.
package com.sak.ultilviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.sak.ultilviewlib.adapter.BaseFooterAdapter;
import com.sak.ultilviewlib.adapter.BaseHeaderAdapter;
import com.sak.ultilviewlib.interfaces.OnFooterRefreshListener;
import com.sak.ultilviewlib.interfaces.OnHeaderRefreshListener;

/**
 * Holds its content child. Pulling down at the top shows the header view and, on release,
 * calls onHeaderRefresh. Pulling up at the bottom shows the footer view and calls
 * onFooterRefresh; onFooterRefreshComplete hides it again and allows the next one.
 */
public class UltimateRefreshView extends FrameLayout {

    private static final int PULL_DP = 60;

    private View mHeaderView;
    private View mFooterView;
    private OnHeaderRefreshListener mHeaderListener;
    private OnFooterRefreshListener mFooterListener;
    private boolean mFooterRefreshing;
    private float mDownY;

    public UltimateRefreshView(Context context) {
        this(context, null);
    }

    public UltimateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseHeaderAdapter(BaseHeaderAdapter adapter) {
        removeView(mHeaderView);
        mHeaderView = adapter.getHeaderView();
        addHidden(mHeaderView, Gravity.TOP);
    }

    public void setBaseFooterAdapter(BaseFooterAdapter adapter) {
        removeView(mFooterView);
        mFooterView = adapter.getFooterView();
        addHidden(mFooterView, Gravity.BOTTOM);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mHeaderListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mFooterListener = listener;
    }

    public void onFooterRefreshComplete() {
        mFooterRefreshing = false;
        setShown(mFooterView, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                setShown(mHeaderView, mHeaderListener != null && dy >= pullDistance() && !contentCanScroll(-1));
                break;
            case MotionEvent.ACTION_UP:
                onRelease(dy);
                break;
            case MotionEvent.ACTION_CANCEL:
                setShown(mHeaderView, false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private void onRelease(float dy) {
        boolean headerPulled = mHeaderListener != null && dy >= pullDistance() && !contentCanScroll(-1);
        setShown(mHeaderView, false);
        if (headerPulled) {
            mHeaderListener.onHeaderRefresh(this);
        } else if (mFooterListener != null && !mFooterRefreshing && dy <= -pullDistance()
                && !contentCanScroll(1)) {
            mFooterRefreshing = true;
            setShown(mFooterView, true);
            mFooterListener.onFooterRefresh(this);
        }
    }

    private void addHidden(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private float pullDistance() {
        return PULL_DP * getResources().getDisplayMetrics().density;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }
}
