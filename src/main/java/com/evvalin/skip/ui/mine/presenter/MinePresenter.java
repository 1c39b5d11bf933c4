/*
 * Issues the Mine tab's server requests and hands each answer to the matching view method.
 * Failures of all five calls go through fail to showError, and an answer that arrives with no view
 * attached is dropped. isPushDay and getUserInfo both end in the view's getUserInfo, so the user
 * display is refreshed the same way whether the user was read or changed.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.DeviceLinkBO;
import com.evvalin.skip.pojo.po.ShareBO;
import com.evvalin.skip.pojo.po.UserBO;
import com.evvalin.skip.ui.mine.contract.MineContract;

/**
 * The Mine tab's account summary: the user, his ropes, the unread messages, the daily push switch
 * and the app share.
 */
public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

    public void getUserInfo() {
        HttpServerImpl.getUserInfo().subscribe(new HttpResultSubscriber<UserBO>() {
            @Override
            public void onSuccess(UserBO user) {
                if (mView != null) mView.getUserInfo(user);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void getDeviceData() {
        HttpServerImpl.getLinkDevice().subscribe(new HttpResultSubscriber<DeviceLinkBO>() {
            @Override
            public void onSuccess(DeviceLinkBO devices) {
                // This one attached-view check covers both view calls below.
                if (mView == null) return;
                mView.getDeviceData(devices);
                // getDeviceData always gets the answer, even a null one. getLinkDevice is called
                // only when there is an answer, and it receives that answer's device list.
                if (devices != null) mView.getLinkDevice(devices.getDeviceList());
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void getNoReadMessageCount() {
        HttpServerImpl.getNoReadMessageCount().subscribe(new HttpResultSubscriber<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A missing count is shown as 0, so the view always gets a plain int.
                if (mView != null) mView.getUnReadNoticeCountData(count == null ? 0 : count);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** Flips the daily training push on the server; the view then shows the user as he is now. */
    public void isPushDay() {
        HttpServerImpl.updateDayPush().subscribe(new HttpResultSubscriber<UserBO>() {
            @Override
            public void onSuccess(UserBO user) {
                // The returned user carries the new push state, so the view is redrawn from the
                // server's answer.
                if (mView != null) mView.getUserInfo(user);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    /** Fetches what the app share shows on the channel (0 WeChat friends, 1 moments). */
    public void shareWx(int type) {
        HttpServerImpl.getAppShareInfo(type).subscribe(new HttpResultSubscriber<ShareBO>() {
            @Override
            public void onSuccess(ShareBO share) {
                // type goes back together with the share data, so the view knows which channel the
                // data was asked for.
                if (mView != null) mView.getShareToWechat(share, type);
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
