/*
 * Binds each TestBO to one row of the training record list, showing its date, skip count and a
 * duration split into a minute part and a second part. convert gets both parts from the static
 * helpers getMunite and getSecond, which pad through numToString. When a helper returns an empty
 * string, the value view and its unit view are hidden together. Otherwise both views are shown and
 * the text is set.
 */
package com.evvalin.skip.ui.train.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.common.adapter.BaseRvAdapter;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.utils.StringUtils;

import java.util.ArrayList;

public class TranRecordListAdapter extends BaseRvAdapter<TestBO, BaseViewHolder> {

    /**
     * Starts with an empty list, so no rows show until data is supplied.
     */
    public TranRecordListAdapter(Context context) {
        super(R.layout.layout_fragment_train_record_list_item, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBO item) {
        // Registering the look view as a child click lets the host's item-child-click listener
        // receive taps on it; the int skip count is turned into text by adding "".
        helper.addOnClickListener(R.id.tv_look_layout_fragment_train_record_list_item)
                .setText(R.id.tv_time_layout_fragment_train_record_list_item, item.getSkipDate())
                .setText(R.id.tv_jb_layout_fragment_train_record_list_item, item.getSkipNum()+"");
        // Under 60 seconds no minute part is shown; for example, 125 seconds gives "02".
        String m = getMunite(item.getSkipTime());
        if (StringUtils.isEmpty(m)) {
            helper.getView(R.id.fen_text).setVisibility(View.GONE);
            helper.getView(R.id.fen_unit).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.fen_text).setVisibility(View.VISIBLE);
            helper.getView(R.id.fen_unit).setVisibility(View.VISIBLE);
            helper.setText(R.id.fen_text, m);
        }
        // 125 seconds gives "05", but 120 gives "" so only "02" minutes shows and the seconds
        // value and unit are hidden.
        String s = getSecond(item.getSkipTime());
        //有值的时候肯定会有时间单位
        if (StringUtils.isEmpty(s)) {
            helper.getView(R.id.tv_pay_time_layout_fragment_train_record_list_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay_time_table_layout_fragment_train_record_list_item).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_pay_time_layout_fragment_train_record_list_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pay_time_table_layout_fragment_train_record_list_item).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay_time_layout_fragment_train_record_list_item, s);
        }
    }

    /**
     * Minutes are not wrapped at the hour, since both branches return the same value: 3725 seconds
     * gives 62, shown as "62".
     */
    public static String getMunite(int allSeconds) {
        if (allSeconds < 60) {
            return "";
        }
        if (allSeconds < 60 * 60) {
            return numToString(allSeconds / 60);
        }
        return numToString(allSeconds / 60);
    }

    /**
     * An exact "00" remainder becomes empty, so 0 seconds hides both the minute and the second
     * views.
     */
    public static String getSecond(int allSeconds) {
        if (allSeconds < 60) {
            return numToString(allSeconds).equals("00") ? "" : numToString(allSeconds);
        }
        if (allSeconds < 60 * 60) {
            return numToString(allSeconds % (60)).equals("00") ? "" : numToString(allSeconds % (60));
        }
        // Taking % 3600 before % 60 leaves the same remainder as % 60 alone: 3725 gives 5, shown
        // as "05".
        return numToString(allSeconds % (60 * 60) % (60)).equals("00") ? "" : numToString(allSeconds % (60 * 60) % (60));

    }

    // Pads single digits with a leading zero
    public static String numToString(int num) {
        // Values of 10 and above, such as 62, come back unpadded.
        if (num < 10) {
            return "0" + num;
        }
        return num + "";
    }
}
