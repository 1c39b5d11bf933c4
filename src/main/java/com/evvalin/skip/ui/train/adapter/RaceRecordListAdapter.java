package com.evvalin.skip.ui.train.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.utils.StringUtils;

import java.util.ArrayList;

/**
 * 比赛记录record
 */
public class RaceRecordListAdapter extends BaseRvAdapter<TestBO, BaseViewHolder> {
    public RaceRecordListAdapter(Context context) {
        super(R.layout.activity_race_record_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBO item) {

        // Race record row. Duration shows in minutes when the minute string is non-empty, and
        // otherwise in seconds with an "s" unit.
        int item_position = getData().indexOf(item);

        String min = TranRecordListAdapter.getMunite(item.getSkipTime());
        String second = TranRecordListAdapter.getSecond(item.getSkipTime());

        if (StringUtils.isNotEmpty(min)) {
            helper.setText(R.id.tv_num2, min).setText(R.id.tv_num2_unit, "min");
        } else {
            helper.setText(R.id.tv_num2, second).setText(R.id.tv_num2_unit, "s");
        }
        // A record with no sign-up entry shows a fixed placeholder name instead of failing on
        // null.
        helper.setText(R.id.tv_name, item.getCompetitionSignUpRecordIdShow()!=null?item.getCompetitionSignUpRecordIdShow().getName():"大帅比")
                .setText(R.id.tv_mac, item.getMacAddress())
                .setText(R.id.tv_num1, item.getSkipNum() + "")
                .setText(R.id.tv_time, item.getSkipDate())
                .setText(R.id.tv_num3, item.getFinalScore() + "");
    }
}
