// Stand-in for SmartRefreshLayout 1.x (not served by the registry): only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds its content child. Pulling down at the top (or autoRefresh) starts a refresh and
 * calls onRefresh; pulling up at the bottom starts a load-more and calls onLoadMore. The header
 * and footer views lie over the content while their action runs; finishRefresh /
 * finishLoadMore end it. Load-more is on once a load-more listener is set, unless
 * setEnableLoadMore chose otherwise.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /**
     * A pull of 60 dp (120 px at density 2) is the trigger here, whatever the header height, and
     * the header only switches to visible over the content. The library instead drags the header
     * and content along with the finger.
     */
    private static final int PULL_DP = 60;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private Boolean mEnableLoadMore;
    private boolean mNoMoreData;
    private int mHeaderHeight = LayoutParams.WRAP_CONTENT;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        View view = footer.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    /** Height of the header, in dp. */
    public RefreshLayout setHeaderHeight(float heightDp) {
        mHeaderHeight = Math.round(heightDp * getResources().getDisplayMetrics().density);
        if (mHeader != null) {
            mHeader.getView().getLayoutParams().height = mHeaderHeight;
            mHeader.getView().requestLayout();
        }
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        // as the library does, the header rolls down first and onRefresh comes after, never inside this call
        setState(RefreshState.ReleaseToRefresh);
        post(() -> {
            if (mState == RefreshState.ReleaseToRefresh) startRefresh();
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            int delay = mHeader != null ? mHeader.onFinish(this, true) : 0;
            setState(RefreshState.None);
            postDelayed(() -> {
                if (mState == RefreshState.None) {
                    showHeader(false);
                }
            }, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            if (mFooter != null) {
                mFooter.onFinish(this, true);
            }
            setState(RefreshState.None);
            showFooter(false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                onPull(dy);
                break;
            case MotionEvent.ACTION_UP:
                onRelease(dy);
                break;
            case MotionEvent.ACTION_CANCEL:
                onRelease(0);
                break;
            default:
                break;
        }
        // Every touch still reaches the children. The layout only watches the gesture and never
        // intercepts it, while the library takes over the drag.
        return super.dispatchTouchEvent(e);
    }

    private void onPull(float dy) {
        boolean pulling = mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh;
        if (dy > 0 && mEnableRefresh && (pulling || mState == RefreshState.None) && !contentCanScroll(-1)) {
            showHeader(true);
            setState(dy >= pullDistance() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (pulling) {
            setState(RefreshState.None);
            showHeader(false);
        }
    }

    private void onRelease(float dy) {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.PullDownToRefresh) {
            setState(RefreshState.None);
            showHeader(false);
        } else if (mState == RefreshState.None && dy <= -pullDistance() && loadMoreEnabled()
                && !mNoMoreData && !contentCanScroll(1)) {
            showFooter(true);
            setState(RefreshState.Loading);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        }
    }

    private void startRefresh() {
        showHeader(true);
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private boolean loadMoreEnabled() {
        return mEnableLoadMore != null ? mEnableLoadMore : mLoadMoreListener != null;
    }

    private void showHeader(boolean shown) {
        if (mHeader != null) {
            mHeader.getView().setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private void showFooter(boolean shown) {
        if (mFooter != null) {
            mFooter.getView().setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private float pullDistance() {
        return PULL_DP * getResources().getDisplayMetrics().density;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean decoration = (mHeader != null && child == mHeader.getView())
                    || (mFooter != null && child == mFooter.getView());
            if (!decoration) {
                return child.canScrollVertically(direction);
            }
        }
        return false;
    }
}
