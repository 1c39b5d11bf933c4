/*
 * Fetches the user's linked devices from the server and deletes one of them by id, then reports
 * each result to the attached view. Both requests go through HttpServerImpl with
 * HttpResultSubscriber callbacks. Each callback first checks that a view is still attached, and
 * drops the reply if none is. It then hides the progress indicator and shows the list, the removed
 * device or the error message.
 */
package com.evvalin.skip.ui.devicemanager;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.DeviceBO;
import com.evvalin.skip.pojo.po.DeviceLinkBO;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理：服务器保存的用户设备的列表和删除。
 */
public class DeviceManagerPresenter extends RxPresenter<DeviceManagerPresenter.View> {

    /** 设备管理页（DeviceManagerContract.View 的 getContext，加上列表的展示）。 */
    public interface View extends com.evvalin.skip.base.BaseView, DeviceManagerContract.View {
        void showDevices(List<DeviceBO> devices);

        void deviceDeleted(DeviceBO device);
    }

    public DeviceManagerPresenter() {
    }

    public void loadDevices() {
        HttpServerImpl.getLinkDevice().subscribe(new HttpResultSubscriber<DeviceLinkBO>() {
            @Override
            public void onSuccess(DeviceLinkBO data) {
                if (mView == null) return;
                mView.hideProgress();
                // A null response or a null device list becomes an empty list, so showDevices
                // never receives null.
                mView.showDevices(data == null || data.getDeviceList() == null ? new ArrayList<DeviceBO>() : data.getDeviceList());
            }

            @Override
            public void onFiled(String message) {
                if (mView == null) return;
                mView.hideProgress();
                mView.showError(message);
            }
        });
    }

    public void deleteDevice(final DeviceBO device) {
        if (mView != null) mView.showProgress();
        // device must not be null, because its id is read before the request is sent.
        HttpServerImpl.deleteDevice(device.getId()).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView == null) return;
                mView.hideProgress();
                // Hands back the same DeviceBO that was passed in, so the view can remove that
                // object from its list. The server's string reply is not used.
                mView.deviceDeleted(device);
            }

            @Override
            public void onFiled(String message) {
                if (mView == null) return;
                mView.hideProgress();
                mView.showError(message);
            }
        });
    }
}
