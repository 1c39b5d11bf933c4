package com.evvalin.skip.ui.activity;

import android.support.v4.app.Fragment;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.presenter.MainPresenter;
import com.evvalin.skip.presenter.contract.MainContract;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The main screen: the tab fragments under a bottom bar.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MainPresenter();
    }

    @Override
    protected void initEventAndData() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        navigationBar.titleItems(titles.toArray(new String[0]))
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .build();
    }

    /** Back on a tab puts the app in the background instead of closing it. */
    public void moveToStack() {
        moveTaskToBack(true);
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
