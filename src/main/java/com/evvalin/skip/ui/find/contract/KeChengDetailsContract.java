package com.evvalin.skip.ui.find.contract;

import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.ui.find.bean.KeChengInfoBean;

public interface KeChengDetailsContract {
    interface View extends BaseView {
        void setCourseDetail(KeChengInfoBean course);

        /** Whether the signed-in user has the course in the collection; msg is a toast or null. */
        void setCollectState(boolean collected, String msg);
    }
}
