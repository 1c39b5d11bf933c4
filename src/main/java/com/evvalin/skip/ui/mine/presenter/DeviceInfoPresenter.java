package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.model.http.RetrofitHelper;
import com.evvalin.skip.ui.mine.contract.DeviceInfoContract;

/**
 * The device screen reads the rope over Bluetooth and asks the server nothing itself.
 */
public class DeviceInfoPresenter extends RxPresenter<DeviceInfoContract.View> implements DeviceInfoContract.Presenter {
    private final RetrofitHelper retrofitHelper;

    public DeviceInfoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }
}
