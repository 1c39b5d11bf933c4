/*
 * Declares the callbacks the shop screens implement so ShopPresenter can push results to them.
 * Each presenter request ends in exactly one of these methods on success, or in the inherited
 * showError on failure.
 */
package com.evvalin.skip.ui.shop.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.pojo.po.AddressBO;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;

import java.util.List;

public interface ShopContract {
    interface View extends BaseView {
        void setCommodityList(List<ShopBO> list);

        void setCommodityDetail(ShopDetailsBO shopDetailsBO);

        void setShopCarList(List<ShoppingCartBean> shoppingCartBeanList);

        /**
         * After an add, result is null; after an update, it is the server's reply. Position is
         * whatever index the caller passed in, handed back unchanged.
         */
        void addOrUpDateShopCartSuccess(String result, int position);

        void delShopCartSuccess(List<Integer> resultIds);

        void createSuccess(WxPayOrder wxPayOrder);

        void setDefaultAddress(AddressBO address);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
