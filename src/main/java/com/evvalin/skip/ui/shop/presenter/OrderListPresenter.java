/*
 * Loads the order list page by page and asks the server for fresh payment parameters for an unpaid
 * order. It inherits the order-detail calls and the attached view from OrderPresenter. Both
 * requests report back through that view. Results that arrive after the view is gone are dropped.
 */
package com.evvalin.skip.ui.shop.presenter;

import com.evvalin.skip.api.HttpResultSubscriber;
import com.evvalin.skip.api.HttpServerImpl;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.mine.presenter.OrderPresenter;
import com.evvalin.skip.ui.shop.bean.OrderListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表：在订单详情之外，分页获取订单，以及为待付款订单重新获取支付参数
 */
public class OrderListPresenter extends OrderPresenter {
    /**
     * Last page that loaded successfully; starts at 1.
     */
    private int pageNum = 1;

    /**
     * 获取订单列表
     *
     * @param isRefresh true 从第一页开始，false 下一页
     */
    public void getOrderList(boolean isRefresh) {
        // The next page is computed from the last successful page rather than stored before the
        // request. If page 3 fails, pageNum stays 2 and the next load-more asks for page 3 again.
        int page = isRefresh ? 1 : pageNum + 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Fixed page size of 20 rows.
        params.put("pageSize", 20);
        HttpServerImpl.getOrderList(params).subscribe(new HttpResultSubscriber<List<OrderListBean>>() {
            @Override
            public void onSuccess(List<OrderListBean> list) {
                // The page only counts once it arrived, so a failed load-more retries the same page.
                pageNum = page;
                if (mView != null) {
                    mView.setOrderList(list);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }

    /**
     * 待付款订单重新支付：服务端为该订单重新生成支付参数
     */
    public void repayOrder(String orderNum) {
        Map<String, Object> params = new HashMap<>();
        // Only the order number is sent, so the server creates the payment for the existing order
        // and does not create a new order.
        params.put("orderNum", orderNum);
        HttpServerImpl.createOrder(params).subscribe(new HttpResultSubscriber<WxPayOrder>() {
            @Override
            public void onSuccess(WxPayOrder wxPayOrder) {
                if (mView != null) {
                    mView.repaySuccess(wxPayOrder);
                }
            }

            @Override
            public void onFiled(String message) {
                if (mView != null) {
                    mView.showError(message);
                }
            }
        });
    }
}
