package com.evvalin.skip.ui.train.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.TestBO;
import com.evvalin.skip.utils.MyDateUtil;
import com.evvalin.skip.utils.TimerUtil;
import com.evvalin.skip.widget.SwipeItemLayout;

import java.util.List;

/**
 * 跳绳记录adapter
 */
public class RopeSkipRecordAdapter extends BaseQuickAdapter<TestBO, BaseViewHolder> {

    public RopeSkipRecordAdapter(@Nullable List<TestBO> data) {
        super(R.layout.item_rope_skip_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBO item) {

        int skipTime = item.getSkipTime();
        String skipDate = item.getSkipDate();
        // Dates with a "T" between date and time are reparsed and shown as "MM-dd HH:mm". Other
        // dates are shown as received.
        if (skipDate.contains("T")) {
            skipDate = MyDateUtil.str2strData(MyDateUtil.str2Date(skipDate.replace("T", " ")).getTime() + "", "MM-dd HH:mm", true);
        }
        ImageView iv= helper.getView(R.id.record_from_type);
        SwipeItemLayout slt= (SwipeItemLayout) helper.itemView;
        // Only records with isHand == 0 can be swiped, report clicks on the right_menu, and show
        // the source icon. Other records get swipe disabled and the icon hidden, because rows are
        // recycled.
        if (item.getIsHand()==0) {
            slt.setSwipeEnable(true);
             helper.addOnClickListener(R.id.right_menu);
             iv.setVisibility(View.VISIBLE);
        }else {
            slt.setSwipeEnable(false);
            iv.setVisibility(View.GONE);
        }
        helper.setText(R.id.item_number_tv, item.getSkipNum() + "")
                .setText(R.id.item_time_tv, TimerUtil.getMinuteSecond2(skipTime))
                .setText(R.id.item_date_tv, skipDate)
                .setText(R.id.item_score_tv, item.getFinalScore() + "");
    }
}
