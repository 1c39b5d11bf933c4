/*
 * Empty view and presenter contract for device management, built on the mvp package's base types.
 */
package com.evvalin.skip.ui.devicemanager;

import com.evvalin.skip.mvp.BasePresenter;
import com.evvalin.skip.mvp.BaseView;

public class DeviceManagerContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<View> {


    }
}
