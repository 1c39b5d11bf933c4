/*
 * Shows the registration screen by loading NewRegisterFragment as the root of its single
 * container.
 */
package com.evvalin.skip.ui.login.activity;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.login.fragment.NewRegisterFragment;

/**
 * The registration screen: it hosts NewRegisterFragment.
 */
public class ZhuceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        // Skipped when the fragment already exists, as after recreation restores it, so only one
        // copy is stacked.
        if (findFragment(NewRegisterFragment.class) == null) {
            loadRootFragment(R.id.fragment_container, NewRegisterFragment.newInstance(null));
        }
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
