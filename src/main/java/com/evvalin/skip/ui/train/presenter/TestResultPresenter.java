package com.evvalin.skip.ui.train.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.TestDetailsBO;
import com.evvalin.skip.ui.train.contract.TestResultContract;

/**
 * 跳绳成绩单：读取记录详情（上传时评估出的得分、问题、风险与推荐课程），把推荐课程加入改善计划。
 */
public class TestResultPresenter extends RxPresenter<TestResultContract.View> implements TestResultContract.Presenter {

    public TestResultPresenter() {
    }

    public void getTestData(String id) {
        HttpServerImpl.getTestData(id).subscribe(new HttpResultSubscriber<TestDetailsBO>() {
            @Override
            public void onSuccess(TestDetailsBO testDetailsBO) {
                if (mView != null) {
                    mView.setList(testDetailsBO);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * @param planId 推荐课程的 id
     */
    public void addImprovePlan(int planId) {
        HttpServerImpl.addImprovePlan(planId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mView != null) {
                    mView.addPlanSuccess(msg);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }
}
