/*
 * Signs users in by phone and password, or through WeChat authorization followed by a server login
 * with the account's unionid. Both paths normally end in the view's loginSuccess. For WeChat, a
 * failure code of 422 instead hands the unionid to setWechatOpenId and reports the code to the
 * view. Every callback checks mView, so results after detachment are dropped.
 */
package com.evvalin.skip.ui.login.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.login.contract.LoginContract;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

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

    /** Signs in to WeChat, then logs in with the account's unionid; 422: no phone bound to it yet. */
    @Override
    public void wechatLogin() {
        // The listener is set on ShareSDK's WeChat platform before showUser(null) below starts
        // authorization, so no result can be missed.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The unionid is read from the authorization result map; if the key is absent,
                // null is passed on to the server login.
                String unionid = (String) res.get("unionid");
                HttpServerImpl.wechatLogin(unionid).subscribe(new HttpResultSubscriber<UserBO>() {
                    @Override
                    public void onSuccess(UserBO userBO) {
                        if (mView != null) mView.loginSuccess(userBO);
                    }

                    @Override
                    public void onFiled(int code, String message) {
                        // Returning early covers both branches, since each one touches the view.
                        if (mView == null) return;
                        // For 422 the unionid is stored on the view before showError gets the
                        // code, so the view already holds the id when it reacts.
                        if (code == 422) {
                            mView.setWechatOpenId(unionid);
                            mView.showError(code);
                        } else {
                            mView.showError(message);
                        }
                    }

                    @Override
                    public void onFiled(String message) {
                        if (mView != null) mView.showError(message);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                if (mView != null) mView.showError("微信授权失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (mView != null) mView.showError("微信授权已取消");
            }
        });
        wechat.showUser(null);
    }
}
