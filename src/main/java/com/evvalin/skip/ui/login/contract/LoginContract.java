/*
 * Pairs the login view and presenter. Phone-and-password or WeChat sign-in ends in loginSuccess,
 * and setWechatOpenId receives the WeChat id when that account has no phone bound yet.
 */
package com.evvalin.skip.ui.login.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.UserBO;

public interface LoginContract {

    interface View extends BaseView {
        void loginSuccess(UserBO userBO);

        void banji(String status);

        void setWechatOpenId(String openid);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String phone, String password);

        void wechatLogin();
    }
}
