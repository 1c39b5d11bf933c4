/*
 * Presenter for the course main page that keeps the RetrofitHelper passed to its constructor.
 */
package com.evvalin.skip.ui.course.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.ui.course.contract.CourseMainContract;

/**
 * 课程页面
 */

public class CourseMainPresenter extends RxPresenter<CourseMainContract.View> implements CourseMainContract.Presenter {
    RetrofitHelper mRetrofitHelper;

    /**
     * The helper is stored as given, with no null check, in a package-visible field that classes
     * in this package can also read or replace.
     */
    public CourseMainPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getMainData() {
    }
}
