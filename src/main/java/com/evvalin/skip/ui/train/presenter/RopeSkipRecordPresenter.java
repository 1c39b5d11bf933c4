package com.evvalin.skip.ui.train.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.ui.train.contract.RopeSkipRecordContract;
import com.evvalin.skip.utils.Bendicache;

import java.util.List;

/**
 * 当前成员（Bendicache 中的 userid）的全部跳绳记录。
 */
public class RopeSkipRecordPresenter extends RxPresenter<RopeSkipRecordContract.View> implements RopeSkipRecordContract.Presenter {
    public static final int PAGE_SIZE = 20;

    /**
     * @param month  "yyyy-MM"，空串为全部
     * @param isHand -1 全部，1 智能跳绳，0 手动记录
     */
    public void getRecordList(int pageNum, String month, int isHand) {
        HttpServerImpl.getTestList2(pageNum, PAGE_SIZE, Bendicache.getInstance().getuser(), month, isHand)
                .subscribe(new HttpResultSubscriber<List<TestBO>>() {
                    @Override
                    public void onSuccess(List<TestBO> list) {
                        if (mView != null) {
                            mView.setRecordList(list, pageNum);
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

    public void delRecord(TestBO record) {
        HttpServerImpl.delCourseHandSkipRecord(record.getId()).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mView != null) {
                    mView.delRecordSuccess(record);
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
     * 添加一条手动记录（没有手柄数据，只有个数和时长）
     *
     * @param skipTime 秒
     */
    public void addHandRecord(int skipNum, int skipTime) {
        HttpServerImpl.addHandSkipRecord(Bendicache.getInstance().getuser(), skipNum, skipTime)
                .subscribe(new HttpResultSubscriber<String>() {
                    @Override
                    public void onSuccess(String msg) {
                        if (mView != null) {
                            mView.addRecordSuccess(msg);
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
