/*
 * Runs the registration flow against the server: request a registration-type SMS code, create the
 * account, and log in. Each call forwards success to its own view callback and failure text to
 * showError. Results with no view attached are dropped, and the presenter keeps no state between
 * calls.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.login.contract.RegisterContract;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /** sendCode type of a registration */
    private static final int CODE_REGISTER = 1;

    @Override
    public void sendCode(String phone) {
        // Type 1 selects a registration code; the server's reply text is discarded and only
        // success is reported.
        HttpServerImpl.sendCode(phone, CODE_REGISTER).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.getYZMSuccess();
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }

    @Override
    public void register(String phone, String password, String smsCode, int isBuy) {
        // isBuy passes through unchanged; success is reported without the reply, so signing in
        // takes a separate login call.
        HttpServerImpl.register(phone, password, smsCode, isBuy).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.registerSuccess();
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }

    @Override
    public void login(String phone, String password) {
        HttpServerImpl.login(phone, password).subscribe(new HttpResultSubscriber<UserBO>() {
            @Override
            public void onSuccess(UserBO userBO) {
                if (mView != null) mView.loginSuccess(userBO);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
