/*
 * Backs a picture grid whose list holds image paths plus one empty trailing entry. While imageCy
 * holds fewer images than imageNumber, the last cell shows an add-picture icon; otherwise each
 * cell loads its path through ImageLoader. imageCy is set apart from the grid data, so callers
 * must keep the two lists in step.
 */
package com.evvalin.skip.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.commonlibrary.utils.ImageLoader;
import com.evvalin.skip.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ArrayList<String> imageCy = null;

    private int imageNumber = 99;

    public ImageGridAdapter(ArrayList<String> data, ArrayList<String> images, Context context) {
        super(R.layout.layout_image_grid_fragment_common, data);
        if (mData != null) {
            // The empty string reserves the last cell for the add tile, so two paths give three
            // cells.
            mData.add("");
        }
        this.mContext = context;
        this.imageCy = images;
    }

    public int getImageNumber() {
        return imageNumber;
    }

    public void setImageNumber(int imageNumber) {
        this.imageNumber = imageNumber;
    }

    public void setImagesCy(ArrayList<String> images) {
        this.imageCy = images;
    }

    public ArrayList<String> getImagesCy() {
        return imageCy;
    }

    @Override
    protected void convert(BaseViewHolder helper, String imagePath) {
        // With imageNumber at 99 and three images held, the limit is not reached, so the cell at
        // mData.size() - 1 becomes the add tile; a null imageCy falls through to plain loading.
        if (imageCy != null && imageCy.size() < imageNumber) {
            if (helper.getLayoutPosition() == mData.size() - 1) {
                helper.setImageResource(R.id.iv_layout_image_grid_fragment_task_order_feedback, R.mipmap.ic_menu_add_picture);
            } else {
                ImageView imageView = helper.getView(R.id.iv_layout_image_grid_fragment_task_order_feedback);
                ImageLoader.load(mContext, imageView, imagePath);
            }
        } else {
            ImageView imageView = helper.getView(R.id.iv_layout_image_grid_fragment_task_order_feedback);
            ImageLoader.load(mContext, imageView, imagePath);
        }
    }
}
