package com.evvalin.skip.ui.find.contract;

import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.ZhiShiBO;

public interface ZhiShiDetailsContract {
    interface View extends BaseView {
        void setKnowledgeDetail(ZhiShiBO zhiShiBO);

        /** Whether the signed-in user has the article in the collection; msg is a toast or null. */
        void setCollectState(boolean collected, String msg);
    }
}
