/*
 * Fetches one order by its number and passes the OrderListBean to the view as the server returned
 * it, or passes the failure message to showError. With no view attached, the answer is dropped.
 */
package com.evvalin.skip.ui.mine.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.base.RxPresenter;
import com.evvalin.skip.ui.mine.contract.OrderContract;
import com.evvalin.skip.ui.shop.bean.OrderListBean;

/**
 * The user's orders: one order's details by its number.
 */
public class OrderPresenter extends RxPresenter<OrderContract.View> implements OrderContract.Presenter {

    public void requestOrderDetailByOrderNum(String orderNum) {
        HttpServerImpl.getOrderDetail(orderNum).subscribe(new HttpResultSubscriber<OrderListBean>() {
            @Override
            public void onSuccess(OrderListBean order) {
                // There is no null check on order, so a null answer reaches setOrderDetail as
                // null.
                if (mView != null) mView.setOrderDetail(order);
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) mView.showError(message);
            }
        });
    }
}
