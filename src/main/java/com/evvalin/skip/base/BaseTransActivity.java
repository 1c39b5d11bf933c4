package com.evvalin.skip.base;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * A BaseActivity drawn under a translucent status bar.
 */
public abstract class BaseTransActivity<P extends BasePresenter> extends BaseActivity<P> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
    }
}
