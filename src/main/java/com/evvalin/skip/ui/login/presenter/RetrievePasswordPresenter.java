/*
 * Drives a password reset on the server in three calls: send a reset-type SMS code, verify the
 * phone with that code, then set a new password. Each call reports success through its own view
 * callback and drops the reply text. Failure messages go to showError when a view is attached.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.login.contract.RetrievePasswordContract;

public class RetrievePasswordPresenter extends RxPresenter<RetrievePasswordContract.View> implements RetrievePasswordContract.Presenter {
    /** sendCode type of a password reset */
    private static final int CODE_RESET = 2;

    @Override
    public void sendCode(String phone) {
        // Type 2 marks the code as a reset code, as opposed to 1 for registration in
        // RegisterPresenter.
        HttpServerImpl.sendCode(phone, CODE_RESET).subscribe(new HttpResultSubscriber<String>() {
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
    public void verifyPhone(String mobile, String code) {
        HttpServerImpl.verifyPhone(mobile, code).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.verifyPhoneSuress();
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }

    @Override
    public void forgetPassword(String phone, String password) {
        // Only the phone and the new password are sent; the code checked in verifyPhone is not
        // passed again here.
        HttpServerImpl.forgetPassword(phone, password).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.forwordPasswordSuress();
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
