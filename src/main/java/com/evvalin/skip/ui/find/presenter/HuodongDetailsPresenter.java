/*
 * Requests an activity's details and signs up the signed-in user through HttpServerImpl, passing
 * each reply to the attached view. Every callback checks mView first, so a reply that arrives
 * after the view is gone is dropped. Failures from either request go to showError.
 */
package com.evvalin.skip.ui.find.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.HuodongBO;
import com.evvalin.skip.ui.find.contract.HuodongDetailsContract;

/**
 * Loads an activity as the signed-in user sees it and signs the user up.
 */
public class HuodongDetailsPresenter extends RxPresenter<HuodongDetailsContract.View> {

    public void getActivityDetail(int id) {
        HttpServerImpl.getActivityInfo(id).subscribe(new HttpResultSubscriber<HuodongBO>() {
            @Override
            public void onSuccess(HuodongBO huodongBO) {
                if (mView != null)
                    mView.setActivityDetail(huodongBO);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }

    /**
     * On success the server's message goes to joinSuccess, which then reloads the detail. Failures
     * go to showError, which closes the view's loading indicator.
     */
    public void joinActivity(int id) {
        HttpServerImpl.joinActivity(id).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mView != null)
                    mView.joinSuccess(msg);
            }

            @Override
            public void onFiled(String error) {
                if (mView != null)
                    mView.showError(error);
            }
        });
    }
}
