package com.evvalin.skip.base;

/**
 * What every screen shows for its presenter: progress and errors.
 */
public interface BaseView {
    void showProgress();

    void hideProgress();

    void showError(String msg);

    void showError(int code);
}
