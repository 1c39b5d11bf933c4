/*
 * Binds each SkipOrder to a row showing its order number with a label prefix, service set name,
 * total price, order time and payment source.
 */
package com.evvalin.skip.ui.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.ui.course.bean.SkipOrder;

import java.util.ArrayList;

/**
 * 我的订单
 */
public class MyOrderAdapter extends BaseRvAdapter<SkipOrder, BaseViewHolder> {
    private Context context;

    public MyOrderAdapter(Context context) {
        super(R.layout.item_my_order, new ArrayList<SkipOrder>());
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkipOrder item) {
        helper.setText(R.id.tv_order_code,"订单编号："+item.getOrderNum());
        helper.setText(R.id.tv_order_name,item.getServiceSetName());
        helper.setText(R.id.tv_price,item.getTotalPrice());
        helper.setText(R.id.tv_order_time,item.getOrderDateTime());
        // A payType of 0 shows "支付宝". Every other value, including unexpected codes, shows "微信".
        helper.setText(R.id.tv_pay_source,item.getPayType()==0?"支付宝":"微信");
    }
}
