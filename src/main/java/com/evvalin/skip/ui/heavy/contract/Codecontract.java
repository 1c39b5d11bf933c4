/*
 * Pairs the activation-code view and presenter: the presenter sends a code with a user id, and the
 * view gets the server's reply or an error.
 */
package com.evvalin.skip.ui.heavy.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

/**
 * 手环激活码。
 */
public interface Codecontract {
    interface View extends BaseView {
        /** 激活结果，含 "true" 为激活成功。 */
        void codeshowview(String msg);

        void codejiaoview(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * code is the entered band activation code; Codepresenter hands the reply to codeshowview.
         */
        void getCode(String code, int userId);
    }
}
