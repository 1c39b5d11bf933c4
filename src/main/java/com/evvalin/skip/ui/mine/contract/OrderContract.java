/*
 * Presenter and view pair for orders, where the view receives lists of OrderListBean and single
 * OrderListBean details from the shop package. It also gets a WxPayOrder from the course package
 * through repaySuccess, while the presenter adds nothing.
 */
package com.evvalin.skip.ui.mine.contract;

import com.evvalin.skip.base.BasePresenter;
import com.evvalin.skip.base.BaseView;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.shop.bean.OrderListBean;

import java.util.List;

public interface OrderContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void setOrderList(List<OrderListBean> list);

        void setOrderDetail(OrderListBean orderListBean);

        void repaySuccess(WxPayOrder wxPayOrder);

    }
}
