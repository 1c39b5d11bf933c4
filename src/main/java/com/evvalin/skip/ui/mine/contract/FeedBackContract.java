/*
 * Presenter and view pair where the view receives a list of FeedBackBO through getFeedBack and a
 * no-argument addSouress callback, and the presenter adds nothing of its own.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.FeedBackBO;

import java.util.List;

public interface FeedBackContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void getFeedBack(List<FeedBackBO> list);
        void addSouress();
    }
}
