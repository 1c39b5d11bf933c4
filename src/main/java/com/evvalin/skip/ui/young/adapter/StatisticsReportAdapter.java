package com.evvalin.skip.ui.young.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.young.bean.StatisticsReportBean;

import java.util.List;
import java.util.Locale;

/**
 * The report lines: ability, mean score and its comment.
 */
public class StatisticsReportAdapter extends BaseQuickAdapter<StatisticsReportBean, BaseViewHolder> {

    public StatisticsReportAdapter(@Nullable List<StatisticsReportBean> data) {
        super(R.layout.item_statistics_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsReportBean item) {
        helper.setText(R.id.item_report_name, item.getName())
                .setText(R.id.item_report_score, String.format(Locale.CHINA, "%.1f分", item.getScore()))
                .setText(R.id.item_report_comment, item.getComment());
    }
}
