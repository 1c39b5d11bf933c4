/*
 * Presenter and view pair for messages, in which the view is handed a MessageListBO detail, a list
 * of MessageTypeBO and an unread count as an int. It also gets a list position through
 * handleMessageSuccess, while the presenter declares no methods of its own.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.MessageListBO;
import com.evvalin.skip.pojo.po.MessageTypeBO;

import java.util.List;

public interface MessageContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void setAppMessageDetail(MessageListBO messageListBO);

        void setMessageTypeList(List<MessageTypeBO> list);

        void setUnReadNoticeCountData(int count);

        void handleMessageSuccess(int pos);
    }
}
