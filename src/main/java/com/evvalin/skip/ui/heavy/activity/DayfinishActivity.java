package com.evvalin.skip.ui.heavy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;

public class DayfinishActivity extends BaseActivity {
    @BindView(R.id.mFinish_time_counts)
    TextView mFinish_time_counts;
    @BindView(R.id.mFinish_kcal_counts)
    TextView mFinish_kcal_counts;
    @BindView(R.id.mFinish_dong_counts)
    TextView mFinish_dong_counts;
    @BindView(R.id.mFinish_cook)
    LinearLayout mFinish_cook;
    @BindView(R.id.mFinish_back)
    TextView mFinish_back;
    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dayfinish;
    }

    @Override
    protected void initEventAndData() {
        mFinish_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
