package com.evvalin.skip.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.evvalin.skip.R;

public class MyHeaderView extends InternalAbstract implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉同步";
    public static String REFRESH_HEADER_RELEASE = "释放立即同步";
    public static String REFRESH_HEADER_LOADING = "正在同步...";
    public static String REFRESH_HEADER_FINISH = "同步成功";
    public static String REFRESH_HEADER_FAILED = "同步失败";

    private TextView mTitleTextView;
    private SVGAImageView svgaImage;

    public MyHeaderView(Context context) {
        this(context, null);
    }

    public MyHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.cube_ptr_my_header, this);
        mTitleTextView = (TextView) rootView.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        svgaImage = rootView.findViewById(R.id.svgaImage);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (success) {
            mTitleTextView.setText(REFRESH_HEADER_FINISH);
        } else {
            mTitleTextView.setText(REFRESH_HEADER_FAILED);
        }
        super.onFinish(layout, success);
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                mTitleTextView.setText(REFRESH_HEADER_PULLING);
                break;
            case Refreshing:
                mTitleTextView.setText(REFRESH_HEADER_LOADING);
                break;
            case ReleaseToRefresh:
                mTitleTextView.setText(REFRESH_HEADER_RELEASE);
                break;
        }
    }

    //设置字符串
    public void setTitleTextView(String title) {
        mTitleTextView.setText(title);
    }

    public void useDefaultText(){
        REFRESH_HEADER_PULLING = "下拉可以刷新";
        REFRESH_HEADER_LOADING = "努力刷新中...";
        REFRESH_HEADER_RELEASE = "释放立即刷新";
        REFRESH_HEADER_FINISH = "刷新完成";
        REFRESH_HEADER_FAILED = "刷新失败";
    }
}
