/*
 * Fills each commodity row from a ShopBO. Glide loads the image into the row's image view, and the
 * name is set directly. ProjectUtil builds the price text from the price view, the context and the
 * original, current and score prices.
 */
package com.evvalin.skip.ui.shop.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.ShopBO;
import com.evvalin.skip.utils.ProjectUtil;

import java.util.List;

public class CommodityListAdapter extends BaseQuickAdapter<ShopBO, BaseViewHolder> {

    public CommodityListAdapter(@Nullable List<ShopBO> data) {
        super(R.layout.item_commodity_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBO item) {
        ImageView imageView = helper.getView(R.id.item_commodity_image);
        Glide.with(helper.itemView)
                .load(item.getImage())
                .into(imageView);
        helper.setText(R.id.item_commodity_name, item.getName());
        TextView priceView = helper.getView(R.id.item_commodity_price);
        Context context = helper.itemView.getContext();
        String price = item.getCurrentPrice();
        String integral = item.getScorePrice();
        // The arguments run original price, then current price, then score price. The returned
        // text replaces whatever price a recycled row showed before.
        priceView.setText(ProjectUtil.getCommodityPrice(priceView, context, item.getOriginalPrice(), price, integral));
    }
}
