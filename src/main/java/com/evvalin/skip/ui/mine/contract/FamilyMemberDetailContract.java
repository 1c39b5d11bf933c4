/*
 * Presenter and view pair whose view takes a single FamilyUserDetailsBO through getUserDetails,
 * while the presenter adds no methods of its own beyond BasePresenter.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FamilyUserDetailsBO;

public interface FamilyMemberDetailContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void getUserDetails(FamilyUserDetailsBO familyUserDetailsBO);
    }
}
