/*
 * Presenter and view pair for a paged list, where the presenter exposes getList taking a message
 * type string and a page number. The view receives MessageBO items through setList and a list
 * position through handleMessageSuccess.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.MessageBO;

import java.util.List;

public interface MessageListContract {

    interface Presenter extends BasePresenter<View> {
        void getList(String messageType, int currentPage);
    }

    interface View extends BaseView {
        void setList(List<MessageBO> list);

        void handleMessageSuccess(int pos);
    }
}
