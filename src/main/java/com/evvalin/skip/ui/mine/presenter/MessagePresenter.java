package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.MessageListBO;
import com.evvalin.skip.pojo.po.MessageTypeBO;
import com.evvalin.skip.ui.mine.contract.MessageContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The message center: the types with their unread counts, the pages of one type, and the team
 * leader's answer to a join request. The page number is kept here.
 */
public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {
    private static final int PAGE_SIZE = 10;
    private int pageNum = 1;

    public void getAppMessageList() {
        HttpServerImpl.getAppMessageList().subscribe(new HttpResultSubscriber<List<MessageTypeBO>>() {
            @Override
            public void onSuccess(List<MessageTypeBO> types) {
                if (mView != null) mView.setMessageTypeList(types == null ? new ArrayList<>() : types);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** clean: the first page again; otherwise the page after the last one that had messages. */
    public void getAppMessageDetail(boolean clean, String type) {
        final int page = clean ? 1 : pageNum + 1;
        HttpServerImpl.getAppMessageDetail(type, page, PAGE_SIZE).subscribe(new HttpResultSubscriber<MessageListBO>() {
            @Override
            public void onSuccess(MessageListBO result) {
                if (result == null) result = new MessageListBO();
                if (result.getList() == null) result.setList(new ArrayList<>());
                if (clean || !result.getList().isEmpty()) pageNum = page;
                if (mView != null) mView.setAppMessageDetail(result);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** Lets the asker into the team; the view hears 1. */
    public void getAcceptTeamResult(String requestId) {
        HttpServerImpl.acceptTeamJoin(requestId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) mView.handleMessageSuccess(1);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** Turns the asker down; the view hears 2. */
    public void getRejectTeamResult(String requestId) {
        HttpServerImpl.rejectTeamJoin(requestId).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) mView.handleMessageSuccess(2);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    private void fail(String message) {
        if (mView != null) mView.showError(message);
    }
}
