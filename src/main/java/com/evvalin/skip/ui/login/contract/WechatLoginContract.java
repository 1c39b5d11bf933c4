/*
 * Pairs the WeChat phone-binding view and presenter. The calls check whether a phone is
 * registered, send it a binding code, then bind it to the WeChat union id. A successful bind
 * yields the logged-in user.
 */
package com.evvalin.skip.ui.login.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.UserBO;

public interface WechatLoginContract {

    interface View extends BaseView {
        void sendCaptchaSuccess(String responseText);

        void checkMobileRegisteredSuccess(boolean registered);

        void bindMobileSuccess(UserBO data);
    }

    interface Presenter extends BasePresenter<View> {
        void checkMobile(String mobile);

        void wechatBingMobileSendCode(String mobile);

        void wechatBingMobile(String unionId, String mobile, String captcha, int isBuy, String password);
    }
}
