package com.evvalin.skip.base;

/**
 * A presenter bound to its view between attachView and detachView.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
