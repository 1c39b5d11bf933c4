/*
 * Fills a participant record row with the name, sex, age worked out from the birth date,
 * competition name and final score. The score text and colour depend on whether the score is above
 * zero.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.CompetitionRecordBean;
import com.evvalin.skip.utils.Comformat;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TimerUtil;

import java.util.List;

public class CompetitionRecordAdapter extends BaseQuickAdapter<CompetitionRecordBean, BaseViewHolder> {

    public CompetitionRecordAdapter(@Nullable List<CompetitionRecordBean> data) {
        super(R.layout.item_gamer_record_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionRecordBean item) {
        Context context = helper.itemView.getContext();
        String name = item.getName();
        Integer sex1 = item.getSex();
        // A sex of null or 0 leaves sex at 1, which shows "男". Any other value sets it to 0, which
        // shows "女".
        int sex = 1;
        if (sex1 != null && sex1 != 0){
            sex = 0;
        }

        String birthday = item.getBirthDate();
        // Age stays "--" unless a non-empty birth date lets TimerUtil.BirthdayToAge compute it.
        String age = "--";
        if (StringUtils.isNotEmpty(birthday)){
            age = TimerUtil.BirthdayToAge(birthday);
        }

        helper.setText(R.id.item_name_tv,name)
                .setText(R.id.item_sex_tv,sex!=0?"男":"女")
                .setText(R.id.item_age_tv,age)
                .setText(R.id.item_game_name_tv,item.getCompetitionName());

        TextView item_score_tv = helper.getView(R.id.item_score_tv);
        String score = item.getFinalScore();
        // An empty score is treated as "0", so it falls into the "-" branch below.
        if (StringUtils.isEmpty(score)){
            score = "0";
        }
        String text = "-";
        // When Comformat.compare ranks the score above "0", the score is shown in color_FF6D0A.
        // Otherwise "-" is shown in color_091019. For example, "15" displays "15", and "0"
        // displays "-".
        if (Comformat.compare(score,"0") > 0){
            text = ""+score;
            item_score_tv.setTextColor(ContextCompat.getColor(context,R.color.color_FF6D0A));
        }else {
            item_score_tv.setTextColor(ContextCompat.getColor(context,R.color.color_091019));
        }
        item_score_tv.setText(text);

    }
}
