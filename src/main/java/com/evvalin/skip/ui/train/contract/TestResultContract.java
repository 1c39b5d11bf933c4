package com.evvalin.skip.ui.train.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.TestDetailsBO;

/**
 * 跳绳成绩单：记录详情与加入改善计划。
 */
public interface TestResultContract {
    interface View extends BaseView {
        void setList(TestDetailsBO result);

        void addPlanSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
