/*
 * Pairs the password-reset view and presenter in three calls. They send an SMS code, verify the
 * phone with that code, and set the new password, each success with its own view callback.
 */
package com.evvalin.skip.ui.login.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

public interface RetrievePasswordContract {

    interface View extends BaseView {
        void getYZMSuccess();

        void verifyPhoneSuress();

        void forwordPasswordSuress();
    }

    interface Presenter extends BasePresenter<View> {
        void sendCode(String phone);

        void verifyPhone(String mobile, String code);

        void forgetPassword(String phone, String password);
    }
}
