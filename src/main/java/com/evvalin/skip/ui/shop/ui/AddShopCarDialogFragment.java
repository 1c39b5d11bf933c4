/*
 * Shows a bottom dialog where the user picks a sku and a quantity for a product. The dialog is
 * created through show/instance, which puts the product into the arguments and sets the callback.
 * onAttach keeps the activity that onCreateDialog later uses to build the dialog. On confirm, the
 * chosen sku and count are written onto the product object and handed to ItemClickCallback, and
 * then the dialog closes. The plus and minus buttons change the quantity text, and that text is
 * the only place the count is stored until confirm.
 */
package com.evvalin.skip.ui.shop.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SnackbarUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvalin.skip.R;
import com.evvalin.skip.common.fragment.DialogFragmentFix;
import com.evvalin.skip.pojo.po.ShopDetailsBO;
import com.evvalin.skip.ui.shop.adapter.CommodityClassifyAdapter;
import com.evvalin.skip.utils.ProjectUtil;

import java.util.List;

public class AddShopCarDialogFragment extends DialogFragmentFix {

    /**
     * Tag under which the dialog is added to the FragmentManager.
     */
    private static final String FRAGMENT_TAG = "com.evvalin.skip.ui.shop.ui.AddShopCarDialogFragment";
    private static final String COMMODITY_DETAIL = "COMMODITY_DETAIL";
    private Activity activity;
    private ItemClickCallback mItemClickCallback;

    public static void show(ShopDetailsBO shopDetailsBO, FragmentManager manager, ItemClickCallback clickCallback) {
        instance(shopDetailsBO, clickCallback).show(manager, FRAGMENT_TAG);
    }

    /**
     * The product travels in the arguments bundle as a Serializable. The callback is kept only in
     * the instance field, and a null callback leaves it unset.
     */
    private static AddShopCarDialogFragment instance(ShopDetailsBO shopDetailsBO, ItemClickCallback clickCallback) {
        AddShopCarDialogFragment fragment = new AddShopCarDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COMMODITY_DETAIL, shopDetailsBO);
        fragment.setArguments(bundle);
        if (clickCallback != null) {
            fragment.setItemClickCallback(clickCallback);
        }
        return fragment;
    }

    public void setItemClickCallback(ItemClickCallback itemClickCallback) {
        mItemClickCallback = itemClickCallback;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is made full width, sized to its content, and placed at the bottom. It slides
        // up, has no padding, uses a transparent background, and closes on back or on an outside
        // tap.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.fragment_add_shop_car_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.comlib_anim_from_bottom_to_top);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.transparent2));
        // Fails if the fragment was not created through instance, because the arguments would then
        // hold no product.
        ShopDetailsBO shopDetailsBO = (ShopDetailsBO) getArguments().getSerializable(COMMODITY_DETAIL);
        RoundedImageView commodity_image = dialog.findViewById(R.id.commodity_image);
        Glide.with(activity).load(shopDetailsBO.getImage()).into(commodity_image);
        TextView commodity_price = dialog.findViewById(R.id.commodity_price);
        RecyclerView color_classify_rcy = dialog.findViewById(R.id.color_classify_rcy);
        TextView add_btn = dialog.findViewById(R.id.add_btn);
        TextView commodity_num = dialog.findViewById(R.id.commodity_num);
        TextView minus_btn = dialog.findViewById(R.id.minus_btn);
        Button confirm_btn = dialog.findViewById(R.id.confirm_btn);
        ImageView cancel_btn = dialog.findViewById(R.id.cancel_btn);

        // The original price is passed as "0". Only the current price and the score price come
        // from the product.
        commodity_price.setText(ProjectUtil.getCommodityPrice(commodity_price, activity, "0", shopDetailsBO.getCurrentPrice(), shopDetailsBO.getScorePrice()));

        // Each dialog starts at a quantity of 1, whatever count the product held before.
        commodity_num.setText("1");

        cancel_btn.setOnClickListener(v -> dismiss());

        List<String> skuList = shopDetailsBO.getSkuList();
        CommodityClassifyAdapter commodityClassifyAdapter = new CommodityClassifyAdapter(skuList);
        color_classify_rcy.setLayoutManager(new GridLayoutManager(activity, 4));
        color_classify_rcy.setAdapter(commodityClassifyAdapter);
        // Tapping a sku cell records its index in the adapter and redraws the grid so the
        // highlight moves.
        commodityClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            commodityClassifyAdapter.setChooseIndex(position);
            commodityClassifyAdapter.notifyDataSetChanged();
        });

        confirm_btn.setOnClickListener(v -> {
            int chooseIndex = commodityClassifyAdapter.getChooseIndex();
            // A choose index of -1 means no sku has been picked yet. The dialog stays open and
            // shows a hint.
            if (chooseIndex == -1) {
                SnackbarUtils.with(confirm_btn).setMessage("请选择类型").show();
                return;
            }
            // The chosen sku string and the quantity parsed from the counter text are stored on
            // the product object from the arguments before it is given to the callback.
            shopDetailsBO.setSelectSku(skuList.get(chooseIndex));
            shopDetailsBO.setSelectNum(Integer.parseInt(commodity_num.getText().toString()));
            if (mItemClickCallback != null)
                mItemClickCallback.onItemClick(shopDetailsBO);
            dismiss();
        });

        //增加
        add_btn.setOnClickListener(v -> addOrMinus(commodity_num, true));

        //减少
        minus_btn.setOnClickListener(v -> addOrMinus(commodity_num, false));

        return dialog;
    }


    /**
     * 增加或者减少数量
     *
     * @param num   显示数量的控件
     * @param isAdd true：增加 false：减少
     */
    private void addOrMinus(TextView num, boolean isAdd) {
        // Reads the count from the TextView, adds or removes one, and writes it back. There is no
        // upper limit, and the lower limit is 1: at 3, minus gives 2; at 1, minus shows a message
        // and leaves 1.
        int finalNum = Integer.parseInt(num.getText().toString());
        if (isAdd) {
            finalNum = finalNum + 1;
        } else {
            if (finalNum > 1)
                finalNum = finalNum - 1;
            else {
                SnackbarUtils.with(num).setMessage("该商品不能再减少了呦").show();
                return;
            }
        }
        num.setText(String.valueOf(finalNum));
    }


    public interface ItemClickCallback {
        void onItemClick(ShopDetailsBO shopDetailsBO);
    }

}
