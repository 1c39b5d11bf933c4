package com.evvalin.skip.base;

/**
 * Holds the view while it is attached; mView is null after detachView, so answers that arrive
 * later are dropped by the null checks of the subclasses.
 */
public class RxPresenter<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
