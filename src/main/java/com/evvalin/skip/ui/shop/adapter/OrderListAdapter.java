/*
 * Shows each order as a card with a nested list of its goods and a status area. Each bind builds a
 * fresh goods list and a new MultipleGoodsAdapter for that order. It then sets the status text and
 * colour through ProjectUtil and shows either a pay button or a paid-price line.
 */
package com.evvalin.skip.ui.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.shop.bean.GoodInfoBean;
import com.evvalin.skip.ui.shop.bean.OrderListBean;
import com.evvalin.skip.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderListBean> data) {
        super(R.layout.item_order_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        // Taps on the pay button reach the adapter's child-click listener with the row position,
        // so the hosting screen handles payment.
        helper.addOnClickListener(R.id.item_pay_btn);
        Context context = helper.itemView.getContext();
        boolean typeCourse = item.getOrderType() == 0;
        List<GoodInfoBean> list = new ArrayList<>();
        if (typeCourse) {
            // Course orders have no goods list, so one empty bean makes the nested adapter draw
            // exactly one row, which it fills from the order.
            list.add(new GoodInfoBean());
        } else {
            list.addAll(item.getGoodsList());
        }
        RecyclerView rcy = helper.getView(R.id.goods_rcy);
        rcy.setLayoutManager(new LinearLayoutManager(context));
        MultipleGoodsAdapter adapter = new MultipleGoodsAdapter(list,item);
        rcy.setAdapter(adapter);
        // Touches on the nested list go to the row's own view, which returns the result, so a tap
        // there acts on the order row rather than staying in the inner list.
        rcy.setOnTouchListener((v, event) -> helper.itemView.onTouchEvent(event));

        int orderState = item.getOrderStatus();
        TextView orderStateTv = helper.getView(R.id.order_type2);
        TextView payPriceTv = helper.getView(R.id.order_commodity_pay_price);
        TextView payBtn = helper.getView(R.id.item_pay_btn);
        String stateStr = ProjectUtil.getOrderStateStr(orderState);
        orderStateTv.setText(stateStr);
        orderStateTv.setTextColor(ContextCompat.getColor(context, ProjectUtil.getOrderStateTextColor(orderState)));
        // Status 0 shows the pay button and hides the price. Every other status hides the button
        // and shows the total formatted by ProjectUtil.
        if (orderState == 0) {
            payBtn.setVisibility(View.VISIBLE);
            payPriceTv.setVisibility(View.GONE);
        } else {
            String price = item.getTotalPrice();
            payBtn.setVisibility(View.GONE);
            payPriceTv.setVisibility(View.VISIBLE);
            payPriceTv.setText(ProjectUtil.getPayPrice(context, price));
        }
    }
}
