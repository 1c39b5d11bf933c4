package com.evvalin.skip.ui.young.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.young.bean.TrainRecordBean;

import java.util.List;
import java.util.Locale;

/**
 * The sessions of a month: date and time, count, duration, breaks and kcal.
 */
public class TrainRecordAdapter extends BaseQuickAdapter<TrainRecordBean, BaseViewHolder> {

    public TrainRecordAdapter(@Nullable List<TrainRecordBean> data) {
        super(R.layout.item_statistics_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainRecordBean item) {
        String date = item.getSkipDate() == null ? "" : item.getSkipDate();
        // "2024-05-03 18:20:00" is shown as "05-03 18:20".
        if (date.length() >= 16) date = date.substring(5, 16);
        helper.setText(R.id.item_record_date, date)
                .setText(R.id.item_record_count, item.getSkipNum() + "次")
                .setText(R.id.item_record_duration, formatDuration(item.getSkipTime()))
                .setText(R.id.item_record_break, "断绳" + item.getBreakNum() + "次")
                .setText(R.id.item_record_kcal, String.format(Locale.CHINA, "%.1f千卡", item.getKcal()));
    }

    /** Seconds as "m分s秒", e.g. 75 → "1分15秒". */
    public static String formatDuration(int seconds) {
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }
}
