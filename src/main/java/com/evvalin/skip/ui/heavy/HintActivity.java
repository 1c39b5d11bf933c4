package com.evvalin.skip.ui.heavy;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;

public class HintActivity extends BaseActivity {
    @Override
    protected String getLogTag() {
        return null;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hint;
    }

    @Override
    protected void initEventAndData() {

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
