/*
 * Presenter contract that binds and unbinds a view of type V.
 */
package com.evvalin.skip.mvp;

public interface BasePresenter<V extends BaseView>{

    void attachView(V view);

    void detachView();

}
