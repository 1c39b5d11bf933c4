/*
 * Sends an activation code and a user id to the server. It passes the reply string to the view's
 * codeshowview, or the failure message to showError. Both callbacks check mView first, so a reply
 * after the view is detached is dropped.
 */
package com.evvalin.skip.ui.heavy.precenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.heavy.contract.Codecontract;

/**
 * 校验手环激活码。
 */
public class Codepresenter extends RxPresenter<Codecontract.View> implements Codecontract.Presenter {

    public Codepresenter() {
    }

    @Override
    public void getCode(String code, int userId) {
        // The reply string is forwarded unchanged; the view decides success from its content.
        HttpServerImpl.checkActivationCode(code, userId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.codeshowview(s);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
