/*
 * Sends the address map to the server as it is and reports back to the view: saveSouress on
 * success, or showError with the failure message. When no view is attached, the answer is dropped.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.contract.AddAddressContract;

import java.util.Map;

/**
 * Saves a new or changed receiving address.
 */
public class AddAddressPresenter extends RxPresenter<AddAddressContract.View> implements AddAddressContract.Presenter {

    /** {id (0 for a new one), name, phone, address, isDefault 1/0, area} */
    public void saveAddress(Map<String, Object> address) {
        HttpServerImpl.saveAddress(address).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // Success carries no address back; the result string is ignored.
                if (mView != null) mView.saveSouress();
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
