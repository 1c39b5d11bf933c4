/*
 * Reads and updates the user's profile on the server. Both calls end in the view's getUserInfo
 * with the user the server returns, so after an update the screen shows the server's values.
 * Failures go to showError through fail.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.mine.contract.PersonalDataContract;

import java.util.Map;

/**
 * The signed-in user's own data: reading it and changing nickname, sex or birth date.
 */
public class PersonalDataPresenter extends RxPresenter<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    public void getUserInfo() {
        HttpServerImpl.getUserInfo().subscribe(new HttpResultSubscriber<UserBO>() {
            @Override
            public void onSuccess(UserBO user) {
                if (mView != null) mView.getUserInfo(user);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** fields: any of nickName, sex (1 boy, 2 girl), birthDate (yyyy-MM-dd). */
    public void updateUserInfo(Map<String, Object> fields) {
        // The map is sent as given, and nothing in it is checked here.
        HttpServerImpl.updateUserInfo(fields).subscribe(new HttpResultSubscriber<UserBO>() {
            @Override
            public void onSuccess(UserBO user) {
                if (mView == null) return;
                // The user is redrawn first; then test gets the success text.
                mView.getUserInfo(user);
                mView.test("修改成功");
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    private void fail(String message) {
        if (mView != null) mView.showError(message);
    }
}
