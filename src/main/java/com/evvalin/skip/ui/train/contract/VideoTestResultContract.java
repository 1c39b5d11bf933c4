package com.evvalin.skip.ui.train.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.VideoTestDetailsBO;

/**
 * 视频跳绳成绩单。
 */
public interface VideoTestResultContract {
    interface View extends BaseView {
        void setTestData(VideoTestDetailsBO bo);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
