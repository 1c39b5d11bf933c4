/*
 * Pairs the registration view and presenter: sendCode requests an SMS code, register creates the
 * account and login signs in, each success reported through its own view callback.
 */
package com.evvalin.skip.ui.login.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.UserBO;

public interface RegisterContract {

    interface View extends BaseView {
        void registerSuccess();

        void getYZMSuccess();

        void school(String school);

        void loginSuccess(UserBO userBO);
    }

    interface Presenter extends BasePresenter<View> {
        void sendCode(String phone);

        void register(String phone, String password, String smsCode, int isBuy);

        void login(String phone, String password);
    }
}
