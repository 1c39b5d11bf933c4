/*
 * Sends one device record to the server through saveDevices and hands the reply string to the
 * view's save, or the failure message to showError. A reply that arrives with no view attached is
 * dropped, and the presenter keeps no state between calls.
 */
package com.evvalin.skip.ui.heavy.precenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.heavy.contract.ShebeiContract;

/**
 * 把连接上的手环保存到服务器（设备类型 1 为手环）。
 */
public class SaveshebeiPresenter extends RxPresenter<ShebeiContract.View> implements ShebeiContract.Presenter {

    public SaveshebeiPresenter() {
    }

    @Override
    public void getshebei(int id, String name, String mac, int type) {
        // All four arguments pass through unchanged; this presenter does not check the type value
        // itself.
        HttpServerImpl.saveDevices(id, name, mac, type).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) mView.save(s);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
