/*
 * Header view for a pull-to-refresh frame that inflates its own layout holding a title text and an
 * SVGA image. The frame calls its PtrUIHandler methods through each refresh cycle: prepare shows
 * the pull-to-sync prompt, begin shows syncing, and complete shows sync done. While the finger is
 * down in prepare status, crossing the refresh offset downward shows the release prompt and
 * crossing back upward restores the pull prompt.
 */
package com.evvalin.skip.widget.myrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.evvalin.skip.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MyRotateHeader extends FrameLayout implements PtrUIHandler {

    private TextView mTitleTextView;
    private SVGAImageView svgaImage;

    public MyRotateHeader(Context context) {
        super(context);
        initViews(null);
    }

    public MyRotateHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public MyRotateHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    /**
     * Inflates with this view as root, so the layout's views become children of the header.
     */
    protected void initViews(AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View header = layoutInflater.inflate(R.layout.cube_ptr_my_header, this);
        mTitleTextView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);

        svgaImage = (SVGAImageView) header.findViewById(R.id.svgaImage);

        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

        mTitleTextView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            mTitleTextView.setText("下拉同步");
        } else {
            mTitleTextView.setText("下拉同步");
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("正在同步");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mTitleTextView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("同步完成");
    }

    @SuppressLint("NewApi")
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Detects a crossing by comparing last and current offsets with the threshold, e.g. with
        // offset 120, moving from 125 to 118 crosses upward and restores the pull prompt, while
        // moving from 118 to 125 crosses downward; both only act while touched in prepare status.
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        // The release prompt appears only when the frame is not in pull-to-refresh mode; otherwise
        // the title keeps its current text.
        if (!frame.isPullToRefresh()) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText("释放立即同步");
        }
    }

    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        mTitleTextView.setVisibility(View.VISIBLE);
        if (frame.isPullToRefresh()) {
            mTitleTextView.setText("下拉同步");
        } else {
            mTitleTextView.setText("下拉同步");
        }
    }

    /**
     * Text set here lasts until the next prepare, begin, complete or crossing callback writes its
     * own.
     */
    public void setTitleTextView(String message) {
        mTitleTextView.setText(message);
    }

    private void resetView() {

    }
}
