/*
 * Pairs the device-saving view and presenter: getshebei sends a device's id, name, address and
 * type, and the view's save receives the server's result string.
 */
package com.evvalin.skip.ui.heavy.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;

/**
 * 保存绑定的手环。
 */
public interface ShebeiContract {
    interface View extends BaseView {
        void save(String result);
    }

    interface Presenter extends BasePresenter<View> {
        void getshebei(int id, String name, String mac, int type);
    }
}
