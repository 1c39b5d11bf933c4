/*
 * Presenter and view pair whose view receives a list of MultiItemEntity, so one list can mix
 * entries that each report their own item type to a multi-type adapter.
 */
package com.evvalin.skip.ui.mine.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

import java.util.List;

public interface MyCollectContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void setCollectList(List<MultiItemEntity> list);
    }
}
