/*
 * Pairs a view that accepts one TestDataBO through setMainData with a presenter exposing
 * getMainData.
 */
package com.evvalin.skip.ui.course.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.TestDataBO;

public interface CourseMainContract {
    interface View extends BaseView {
        void setMainData(TestDataBO testDataBO);
    }
    interface Presenter extends BasePresenter<View> {
        void getMainData();
    }
}
