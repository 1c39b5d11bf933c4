/*
 * Runs the address list, delete and set-default calls against the server. Each success goes to its
 * own view method and each failure goes to showError through fail. Callbacks are skipped when no
 * view is attached.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.ui.mine.contract.MyAddressListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's receiving addresses: the list, deleting one, making one the default.
 */
public class MyAddressListPresenter extends RxPresenter<MyAddressListContract.View> implements MyAddressListContract.Presenter {

    public void getAddressList() {
        HttpServerImpl.getAddressList().subscribe(new HttpResultSubscriber<List<AddressBO>>() {
            @Override
            public void onSuccess(List<AddressBO> list) {
                // A null list becomes an empty one, so the view can show an empty list without its
                // own null check.
                if (mView != null) mView.getAddressList(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void deleteAddress(int id) {
        HttpServerImpl.deleteAddress(id).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // Only the fact of success is passed on, and the presenter does not reload the
                // list after a delete.
                if (mView != null) mView.deleteAddressSouress();
            }

            @Override
            public void onFiled(String message) {
                fail(message);
            }
        });
    }

    public void setDefaultAddress(int id) {
        HttpServerImpl.setDefaultAddress(id).subscribe(new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                // As after a delete, the view gets no data, and no reload is started from here.
                if (mView != null) mView.defaltAddressSourcess();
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
