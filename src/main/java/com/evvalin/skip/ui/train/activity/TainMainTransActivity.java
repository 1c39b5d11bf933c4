package com.evvalin.skip.ui.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseTransActivity;
import com.evvalin.skip.ui.mine.contract.MineMainContract;
import com.evvalin.skip.ui.mine.presenter.MineMainPresenter;
import com.evvalin.skip.ui.train.fragment.NewTestResultRaceFragment;
import com.evvalin.skip.ui.train.fragment.NewVideoTestResultRaceFragment;

/*
*  跳绳 多fragment
* */
public class TainMainTransActivity extends BaseTransActivity<MineMainPresenter> implements MineMainContract.View {

    /**
     * Every fragment this screen shows is loaded into this one container.
     */
    @BindView(R.id.frame_container_activity_mine_main)
    FrameLayout containerFrame;

    /**
     * Holds the arg_mode extra. It is -1 when the extra is missing, and then no fragment is
     * loaded.
     */
    int showFragment=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initEventAndData() {
        Intent intent=getIntent();
        // 12 and 16 load the test result and 17 the video test result. Any other value leaves the
        // container empty.
        showFragment= intent.getIntExtra("arg_mode",-1);
        switch (showFragment){
            case 12:
                // Modes 12, 16 and 17 pass on the arg_bundle extra, which is null when absent.
                NewTestResultRaceFragment fragment1=NewTestResultRaceFragment.newInstance(intent.getBundleExtra("arg_bundle"));
                loadRootFragment(R.id.frame_container_activity_mine_main,fragment1);
                break;
            case 16:
                NewTestResultRaceFragment fragment3=NewTestResultRaceFragment.newInstance(intent.getBundleExtra("arg_bundle"));
                loadRootFragment(R.id.frame_container_activity_mine_main,fragment3);
                break;
            case 17:
                NewVideoTestResultRaceFragment fragment2=NewVideoTestResultRaceFragment.newInstance(intent.getBundleExtra("arg_bundle"));
                loadRootFragment(R.id.frame_container_activity_mine_main,fragment2);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        showMsg(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int resId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initPresenter() {
        // The presenter is created here because the base class asks for it through this hook.
        mPresenter = new MineMainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_main;
    }

    @Override
    protected String getLogTag() {
        return "YoungMainActivity %s";
    }

}
