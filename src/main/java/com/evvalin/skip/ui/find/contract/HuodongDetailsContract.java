/*
 * Declares what the activity detail view must handle: showing an activity's details and reporting
 * a successful sign-up.
 */
package com.evvalin.skip.ui.find.contract;

import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.HuodongBO;

public interface HuodongDetailsContract {
    interface View extends BaseView {
        void setActivityDetail(HuodongBO huodongBO);

        void joinSuccess(String msg);
    }
}
