/*
 * Binds cart rows that can be swiped open to reveal a delete menu and ticked for selection.
 * Swiping is allowed only while enableShowDel is true. Selection lives in a set that this adapter
 * reads but never changes. Delete, tick, add and minus taps are reported as child clicks, so the
 * host updates the set or the data and then rebinds.
 */
package com.evvalin.skip.ui.shop.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.shop.bean.ShoppingCartBean;
import com.evvalin.skip.utils.ProjectUtil;
import com.evvalin.skip.widget.SwipeItemLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCarAdapter extends BaseQuickAdapter<ShoppingCartBean, BaseViewHolder> {
    /**
     * True by default. When it is cleared, the next bind also closes a row that is still swiped
     * open, so no row stays open while swiping is disabled.
     */
    private boolean enableShowDel = true;
    /**
     * Membership is checked with ShoppingCartBean's equals and hashCode.
     */
    private Set<ShoppingCartBean> selectedShopCartList = new HashSet<>();

    public ShopCarAdapter(@Nullable List<ShoppingCartBean> data) {
        super(R.layout.item_shop_car_layout, data);
    }

    public void setEnableShowDel(boolean enableShowDel) {
        this.enableShowDel = enableShowDel;
    }


    /**
     * Returns the same set that convert reads, so changes callers make show on rows once those
     * rows are bound again.
     */
    public Set<ShoppingCartBean> getSelectedShopCartList() {
        return selectedShopCartList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartBean item) {
        RoundedImageView commentIv = helper.getView(R.id.item_comment_iv);
        TextView commodityPriceTv = helper.getView(R.id.item_commodity_price);
        TextView commodityColorTv = helper.getView(R.id.item_commodity_color);
        SwipeItemLayout sil = (SwipeItemLayout) helper.itemView;
        sil.setSwipeEnable(enableShowDel);
        if (!enableShowDel && sil.isOpen()) {
            sil.close();
        }
        CheckedTextView checked = helper.getView(R.id.item_shop_car_choose);
        Glide.with(helper.itemView)
                .load(item.getGoodImage())
                .into(commentIv);
        helper.setText(R.id.item_commodity_name, item.getGoodName())
                .setText(R.id.commodity_num, item.getGoodNum() + "");
        commodityPriceTv.setText(ProjectUtil.getCommodityPrice2(item.getCurrentPrice(), item.getScorePrice()));
        commodityColorTv.setText(item.getGoodSku());
        helper.addOnClickListener(R.id.right_menu);
        helper.addOnClickListener(R.id.item_shop_car_choose);
        helper.addOnClickListener(R.id.minus_btn);
        helper.addOnClickListener(R.id.add_btn);
        // Both branches set the checked state, so a recycled row never keeps the previous item's
        // tick.
        if (selectedShopCartList.contains(item)) {
            checked.setChecked(true);
        } else {
            checked.setChecked(false);
        }
    }
}
