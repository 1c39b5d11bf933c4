/*
 * Serves as one container for several personal-area screens, choosing which fragment to load from
 * the arg_mode extra at start. initPresenter creates MineMainPresenter. Errors reported to the
 * view are shown through showMsg.
 */
package com.evvalin.skip.ui.mine.activity;

import android.content.Intent;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseTransActivity;
import com.evvalin.skip.ui.mine.contract.MineMainContract;
import com.evvalin.skip.ui.mine.fragment.FamilyMemberFragment;
import com.evvalin.skip.ui.mine.fragment.HelpCenterFragment;
import com.evvalin.skip.ui.mine.fragment.MyAddressListFragment;
import com.evvalin.skip.ui.mine.fragment.PersonalDataFragment;
import com.evvalin.skip.ui.mine.fragment.SystemSettingFragment;
import com.evvalin.skip.ui.mine.presenter.MineMainPresenter;

/*
 *  我的 多fragment
 * */
public class MineMainActivity extends BaseTransActivity<MineMainPresenter> implements MineMainContract.View {
    /**
     * These values must match the arg_mode ints that senders put in the intent.
     */
    public static final int MODE_HELP = 1;
    public static final int MODE_SETTING = 2;
    public static final int MODE_ADDRESS = 3;
    public static final int MODE_FAMILY = 4;
    public static final int MODE_PERSONAL_DATA = 11;

    /**
     * The arg_mode extra picks the one fragment shown: 1 help center, 2 settings, 3 receiving
     * addresses, 4 family members, 11 personal data. Any other value closes the screen.
     */
    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        // A missing extra reads as -1, which no case matches.
        int mode = intent.getIntExtra("arg_mode", -1);
        switch (mode) {
            case MODE_HELP:
                loadRootFragment(R.id.frame_container_activity_mine_main, HelpCenterFragment.newInstance());
                break;
            case MODE_SETTING:
                loadRootFragment(R.id.frame_container_activity_mine_main, SystemSettingFragment.newInstance());
                break;
            case MODE_ADDRESS:
                loadRootFragment(R.id.frame_container_activity_mine_main, MyAddressListFragment.newInstance());
                break;
            case MODE_FAMILY:
                loadRootFragment(R.id.frame_container_activity_mine_main, FamilyMemberFragment.newInstance());
                break;
            case MODE_PERSONAL_DATA:
                loadRootFragment(R.id.frame_container_activity_mine_main, PersonalDataFragment.newInstance());
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_main;
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void showError(String msg) {
        // Errors reach the user through the base class's showMsg.
        showMsg(msg);
    }
}
