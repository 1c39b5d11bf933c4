/*
 * Presenter and view pair where the view receives a UserBO through getUserInfo and a string
 * through test, and the presenter declares no methods of its own.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.UserBO;

public interface PersonalDataContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void getUserInfo(UserBO userInfo);
        void test(String  msg);
    }
}
