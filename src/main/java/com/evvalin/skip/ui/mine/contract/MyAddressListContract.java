/*
 * Presenter and view pair for the address list, where the view gets a list of AddressBO and two
 * no-argument callbacks, deleteAddressSouress and defaltAddressSourcess, while the presenter adds
 * nothing.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.AddressBO;

import java.util.List;

public interface MyAddressListContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void getAddressList(List<AddressBO> list);
        void deleteAddressSouress();
        void defaltAddressSourcess();

    }
}
