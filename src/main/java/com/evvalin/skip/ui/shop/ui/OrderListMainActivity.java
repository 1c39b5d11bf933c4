/*
 * Lists the user's orders in a pull-to-refresh list. Refresh, restart and a successful payment
 * reload page 1; load-more appends the next page. The cleanData flag tells setOrderList whether to
 * replace or append. Tapping a row opens the order's detail. The pay button asks
 * OrderListPresenter for new payment parameters and hands them to PayService with that order's pay
 * type.
 */
package com.evvalin.skip.ui.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.base.BaseActivity;
import com.evvalin.skip.event.model.PageRefreshEvent;
import com.evvalin.skip.ui.course.bean.WxPayOrder;
import com.evvalin.skip.ui.mine.contract.OrderContract;
import com.evvalin.skip.ui.shop.presenter.OrderListPresenter;
import com.evvalin.skip.ui.shop.adapter.OrderListAdapter;
import com.evvalin.skip.ui.shop.bean.OrderListBean;
import com.evvalin.skip.ui.shop.pay.PayService;
import com.evvalin.skip.utils.CommUtil;
import com.evvalin.skip.utils.LoadingUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的订单：课程订单和商品订单及其状态。点一行看详情；待付款的订单可以去支付。
 */
public class OrderListMainActivity extends BaseActivity<OrderListPresenter> implements OrderContract.View {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.order_refresh)
    SmartRefreshLayout order_refresh;
    @BindView(R.id.order_rcy)
    RecyclerView order_rcy;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * always sees the same list object.
     */
    private final List<OrderListBean> mOrders = new ArrayList<>();
    private OrderListAdapter mAdapter;
    /** true: the next list replaces the rows (refresh); false: it is appended (load-more). */
    private boolean cleanData = true;
    /** The order being paid again, so the pay step knows its pay type. */
    private OrderListBean mPayingOrder;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderListMainActivity.class);
        // Starting an activity from a non-activity context, such as the application, needs a new
        // task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list_main;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new OrderListPresenter();
    }

    @Override
    protected String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void initEventAndData() {
        title_tv.setText("我的订单");
        mAdapter = new OrderListAdapter(mOrders);
        order_rcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.bindToRecyclerView(order_rcy);
        // Shown when mOrders is empty, including after a refresh that returns null.
        mAdapter.setEmptyView(R.layout.layout_no_datas_record);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                OrderDetailActivity.start(this, mOrders.get(position).getOrderNum()));
        // The order is remembered before the request because repaySuccess needs its pay type when
        // the parameters come back.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_pay_btn) {
                mPayingOrder = mOrders.get(position);
                showProgress();
                mPresenter.repayOrder(mPayingOrder.getOrderNum());
            }
        });
        order_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Set before the request so that setOrderList appends this page.
                cleanData = false;
                mPresenter.getOrderList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        showProgress();
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Sets replace mode and asks for page 1. The refresh listener, onRestart and a successful
        // payment all use this path.
        cleanData = true;
        mPresenter.getOrderList(true);
    }

    /** Back from an order's detail or a payment: the states may have changed. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the order detail or the payment app reloads the list, because order
        // states may have changed.
        loadFirstPage();
    }

    @Override
    public void setOrderList(List<OrderListBean> list) {
        hideProgress();
        // Replace mode: a null list leaves the list empty, and load-more is enabled again after a
        // previous "no more data".
        if (cleanData) {
            mOrders.clear();
            if (list != null) {
                mOrders.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            order_refresh.finishRefresh();
            order_refresh.setNoMoreData(false);
        } else if (CommUtil.notEmpty(list)) {
            mOrders.addAll(list);
            mAdapter.notifyDataSetChanged();
            order_refresh.finishLoadMore();
        } else {
            order_refresh.finishLoadMoreWithNoMoreData();
            showToast("没有更多数据了");
        }
    }

    @Override
    public void setOrderDetail(OrderListBean orderListBean) {
    }

    @Override
    public void repaySuccess(WxPayOrder wxPayOrder) {
        hideProgress();
        // Falls back to WeChat if no order was remembered.
        int payType = mPayingOrder == null ? PayService.PAY_TYPE_WECHAT : mPayingOrder.getPayType();
        PayService.pay(this, wxPayOrder, payType, (paid, message) -> {
            showToast(message);
            if (paid) {
                // Other screens are told about the payment through the "paySuc" event, and this
                // list reloads to show the new status.
                EventBus.getDefault().post(new PageRefreshEvent("paySuc"));
                loadFirstPage();
            }
        });
    }

    public void viewClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void showProgress() {
        LoadingUtil.getInstance().showLoading();
    }

    @Override
    public void hideProgress() {
        LoadingUtil.getInstance().stopLoading();
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        showToast(msg);
        // Ends both the refresh and load-more spinners, because the failed request could have been
        // either.
        order_refresh.finishRefresh();
        order_refresh.finishLoadMore();
    }

    @Override
    public void showError(int code) {
        hideProgress();
    }
}
