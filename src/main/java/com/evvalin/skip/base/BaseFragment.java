package com.evvalin.skip.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evvalin.skip.utils.LoadingUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Inflates the layout, binds the views, makes and attaches the presenter, then hands over to
 * initEventAndData, all before the fragment first becomes visible.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SupportFragment implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        createView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        initEventAndData();
        if (BaseActivity.subscribesToEvents(this) && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.detachView();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    /** Receives the inflated root view, before the presenter is made. */
    public void createView(View view) {
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    protected abstract void initEventAndData();

    protected abstract String getLogTag();

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    public void stopProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    /** Opens the screen; with finishHostActivity the activity hosting this fragment closes. */
    public void gotoActivity(Class<?> clz, boolean finishHostActivity) {
        gotoActivity(clz, null, finishHostActivity);
    }

    public void gotoActivity(Class<?> clz, Bundle bundle, boolean finishHostActivity) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
        if (finishHostActivity) mActivity.finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showError(int code) {
    }
}
