/*
 * Binds each shopping-cart bean to a payment-summary row showing image, name, SKU, score
 * deduction, quantity and money price. It also registers the add and minus buttons as child clicks
 * so the host screen receives their taps.
 */
package com.evvalin.skip.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;

import java.util.List;

public class PaymentCommodityAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {
    public PaymentCommodityAdapter(@Nullable List<ShoppingCartBean> data) {
        super(R.layout.item_payment_commodity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        ImageView commodityImage = helper.getView(R.id.item_commodity_image);
        Glide.with(helper.itemView)
                .load(item.getGoodImage())
                .into(commodityImage);
        String integral = item.getScorePrice();
        helper.setText(R.id.item_commodity_name, item.getGoodName())
                .setText(R.id.item_commodity_color, item.getGoodSku())
                .setText(R.id.integral_tv, "-" + integral)
                .setText(R.id.item_commodity_num, item.getGoodNum() + "")
                .setText(R.id.money_value, "¥" + item.getCurrentPrice());
        // Add and minus taps go to the adapter's child-click listener with the row position, and
        // this adapter never changes the count itself.
        helper.addOnClickListener(R.id.item_add_btn)
                .addOnClickListener(R.id.item_minus_btn);
    }
}
