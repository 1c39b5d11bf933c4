package com.evvalin.skip.ui.find.contract;

import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.pojo.po.ZhiShiBO;

import java.util.List;

public interface KnowledgeContract {
    interface View extends BaseView {
        /** The knowledge categories, one tab each. */
        void setKnowledgeClassList(List<FenLeiBO> list);

        /** One page of knowledge articles. */
        void setKnowledgeList(List<ZhiShiBO> list);
    }
}
