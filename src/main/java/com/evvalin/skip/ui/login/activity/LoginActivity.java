/*
 * Hosts the login fragments in a single container. On start it loads NewLoginFragment as the root,
 * but only when the mode is 1 and no instance is already present.
 */
package com.evvalin.skip.ui.login.activity;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.ui.login.fragment.NewLoginFragment;

/**
 * Hosts the login fragments; arg_mode 1 (and the launcher, which sends none) opens the login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initEventAndData() {
        // The findFragment check avoids a second login fragment when recreation restores the
        // first; a missing arg_mode defaults to 1, and any other mode leaves the container empty.
        if (findFragment(NewLoginFragment.class) == null && getIntent().getIntExtra("arg_mode", 1) == 1) {
            loadRootFragment(R.id.fragment_container, NewLoginFragment.newInstance(null));
        }
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }
}
