package com.evvalin.skip.ui.competition.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseFragment;
import com.evvalin.skip.ui.competition.bean.CompetitionInfoBean;
import com.evvalin.skip.utils.ImageGetterUtils;

public class GameInfoRuleFragment extends BaseFragment {
    private static final String TAG = "GameInfoRuleFragment";
    public static final String GAME_INFO="GAME_INFO";
    @BindView(R.id.game_intro)
    TextView game_intro;

    public static GameInfoRuleFragment newInstance(String intro) {
        GameInfoRuleFragment fragment = new GameInfoRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GAME_INFO, intro);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createView(View view) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NonSignUpDetailActivity) {
            final NonSignUpDetailActivity tempParentFragment = (NonSignUpDetailActivity) activity;
            if (tempParentFragment.view_pager!=null) {
                tempParentFragment.view_pager.setViewPosition(view, 0);
            }
        }else{
            Fragment fragment = getParentFragment();
            if (fragment!=null && fragment instanceof GameInfoMainFragment) {
                GameInfoMainFragment parentFragment = (GameInfoMainFragment) fragment;
                if (parentFragment.view_pager!=null) {
                    parentFragment.view_pager.setViewPosition(view, 0);
                }
            }
        }
    }

    @Override
    protected String getLogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        String information = (String)getArguments().getSerializable(GAME_INFO);
        setData(information);
    }

    private void setData(String information){
        if (game_intro!=null) {
            game_intro.setText(Html.fromHtml(information, new ImageGetterUtils.MyImageGetter(getContext(), game_intro),null));
        }
    }

    public void setNewData(CompetitionInfoBean bean){
        setData(bean.getIntroduction());
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_info_rule;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showError(int errorCode) {

    }

    @Override
    public void showError(String errorMsg) {

    }
}
