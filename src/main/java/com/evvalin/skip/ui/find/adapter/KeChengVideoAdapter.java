/*
 * Binds each lesson of a video course to a row showing its 1-based number, its title and its mm:ss
 * length. The number and title are blue for the lesson set as playing and dark grey for the
 * others. setPlaying stores that lesson and redraws every row.
 */
package com.evvalin.skip.ui.find.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.find.bean.KeChengVideoBean;

import java.util.List;
import java.util.Locale;

/**
 * The lessons of a video course: number, title and length; the lesson in the player is marked.
 */
public class KeChengVideoAdapter extends BaseQuickAdapter<KeChengVideoBean, BaseViewHolder> {

    /**
     * Compared by reference in convert, so it must be the very object held in the adapter's data.
     */
    private KeChengVideoBean playing;

    public KeChengVideoAdapter(@Nullable List<KeChengVideoBean> data) {
        super(R.layout.item_kecheng_video, data);
    }

    public void setPlaying(KeChengVideoBean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, KeChengVideoBean item) {
        int color = item == playing ? 0xFF2B88FF : 0xFF333333;
        // The number is the item's position in mData, found with indexOf, plus one. For example,
        // the third lesson shows 第3节.
        helper.setText(R.id.item_video_index, "第" + (mData.indexOf(item) + 1) + "节")
                .setText(R.id.item_video_title, item.getTitle())
                .setText(R.id.item_video_length, formatLength(item.getVideoLength()))
                .setTextColor(R.id.item_video_index, color)
                .setTextColor(R.id.item_video_title, color);
    }

    /** Seconds as mm:ss, e.g. 330 → "05:30". */
    public static String formatLength(int seconds) {
        // Minutes are not capped at 59, so a lesson of 3725 seconds shows as "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
