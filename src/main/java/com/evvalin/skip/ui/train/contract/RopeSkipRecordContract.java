package com.evvalin.skip.ui.train.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.TestBO;

import java.util.List;

/**
 * 全部跳绳记录：按月份、来源筛选，删除与添加手动记录。
 */
public interface RopeSkipRecordContract {
    interface View extends BaseView {
        /** 一页记录；pageNum 为 1 时替换列表，否则追加 */
        void setRecordList(List<TestBO> list, int pageNum);

        void delRecordSuccess(TestBO record);

        void addRecordSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
