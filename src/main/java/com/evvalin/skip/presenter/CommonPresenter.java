/*
 * Presenter for the common contract; it keeps the RetrofitHelper passed to its constructor but
 * makes no requests through it here.
 */
package com.evvalin.skip.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.presenter.contract.CommonContract;

public class CommonPresenter extends RxPresenter<CommonContract.View> implements CommonContract.Presenter {

    RetrofitHelper mRetrofitHelper;

    public CommonPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }
}
