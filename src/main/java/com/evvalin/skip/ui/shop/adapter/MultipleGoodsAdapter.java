/*
 * Renders the goods lines inside one order row and picks its data source by the order type of the
 * OrderListBean given at construction. For type 0 every field comes from the order itself and the
 * list item is not read, so the caller supplies a single placeholder GoodInfoBean. For other
 * types, each item's goods details, SKU and quantity fill the row. The tag's text, background and
 * text colour all follow the same type check.
 */
package com.evvalin.skip.ui.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.shop.bean.GoodInfoBean;
import com.evvalin.skip.ui.shop.bean.OrderListBean;

import java.util.List;

public class MultipleGoodsAdapter extends BaseQuickAdapter<GoodInfoBean, BaseViewHolder> {

    /**
     * Every row shares this order, and it decides the layout branch, so one adapter instance
     * serves exactly one order.
     */
    private OrderListBean mOrderListBean;

    public MultipleGoodsAdapter(@Nullable List<GoodInfoBean> data, OrderListBean orderListBean) {
        super(R.layout.item_multiple_goods_layout, data);
        this.mOrderListBean = orderListBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodInfoBean item) {
        ImageView iv = helper.getView(R.id.order_commodity_image);
        boolean typeCourse = mOrderListBean.getOrderType() == 0;
        helper.setText(R.id.order_type, typeCourse ? "课程" : "商品");

        String image, name, type, price, num;
        if (typeCourse) {
            image = mOrderListBean.getSkipCourseImage();
            name = mOrderListBean.getSkipCourseName();
            type = "";
            // The course price joins the order's score price and total price around a fixed label,
            // and the quantity always shows as *1.
            price = mOrderListBean.getScorePrice() + "能量+ ¥" + mOrderListBean.getTotalPrice();
            num = "*1";
        } else {
            ShopDetailsBO bo = item.getGoodInfoResult();
            image = bo.getImage();
            name = bo.getName();
            type = item.getSku();
            price = bo.getScorePrice() + "能量+ ¥" + bo.getCurrentPrice();
            num = "*" + item.getQuantity();
        }
        Glide.with(helper.itemView)
                .load(image)
                .into(iv);
        helper.setText(R.id.order_commodity_name, name)
                .setText(R.id.order_commodity_type, type)
                .setText(R.id.order_commodity_original_price, price)
                .setText(R.id.order_commodity_num, num);
        Context context = helper.itemView.getContext();
        helper.setBackgroundRes(R.id.order_type, typeCourse ? R.drawable.bg_color_ebfef9_round_10dp : R.drawable.bg_color_eaf7ff_round_10dp);
        helper.setTextColor(R.id.order_type, ContextCompat.getColor(context, typeCourse ? R.color.color_21C197 : R.color.color_008CFF));
    }
}
