/*
 * Binds a phone number to a WeChat account in steps the view drives. The view checks whether the
 * phone is registered and sends it a binding SMS code. It then binds with the union id, code and
 * password, which returns the logged-in user. Results go to the matching view callbacks and
 * failures to showError, each dropped when no view is attached.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.login.contract.WechatLoginContract;

public class WechatLoginPresenter extends RxPresenter<WechatLoginContract.View> implements WechatLoginContract.Presenter {
    /** sendCode type of binding a phone to a WeChat account */
    private static final int CODE_WECHAT_BIND = 4;

    @Override
    public void checkMobile(String mobile) {
        HttpServerImpl.checkMobile(mobile).subscribe(new HttpResultSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean registered) {
                if (mView != null) mView.checkMobileRegisteredSuccess(registered);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }

    @Override
    public void wechatBingMobileSendCode(String mobile) {
        // Type 4 marks a WeChat binding code; unlike the other sendCode callers, the reply text is
        // passed on to the view.
        HttpServerImpl.sendCode(mobile, CODE_WECHAT_BIND).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.sendCaptchaSuccess(s);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }

    @Override
    public void wechatBingMobile(String unionId, String mobile, String captcha, int isBuy, String password) {
        // All five values pass through unchanged; success yields a UserBO, as a normal login does.
        HttpServerImpl.wechatBindMobile(unionId, mobile, captcha, isBuy, password).subscribe(new HttpResultSubscriber<UserBO>() {
            @Override
            public void onSuccess(UserBO userBO) {
                if (mView != null) mView.bindMobileSuccess(userBO);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
