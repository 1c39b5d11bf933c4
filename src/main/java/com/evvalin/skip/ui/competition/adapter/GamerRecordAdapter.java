/*
 * Fills an item_gamer_record_layout row from an AddCompetitionBean with name, sex, age and
 * competition name, and hides the score view entirely.
 */
package com.evvalin.skip.ui.competition.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.competition.bean.AddCompetitionBean;
import com.evvalin.skip.utils.StringUtils;
import com.evvalin.skip.utils.TimerUtil;

import java.util.List;

public class GamerRecordAdapter extends BaseQuickAdapter<AddCompetitionBean, BaseViewHolder> {

    public GamerRecordAdapter(@Nullable List<AddCompetitionBean> data) {
        super(R.layout.item_gamer_record_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddCompetitionBean item) {
        String name = item.getName();
        Integer sex1 = item.getSex();
        // A null or zero sex keeps 1, which shows "男". Any other value gives 0, which shows "女".
        int sex = 1;
        if (sex1 != null){
            if (sex1 != 0){
                sex = 0;
            }
        }

        String birthday = item.getBirthDate();
        String age = "--";
        // An empty birth date keeps age at "--". Otherwise TimerUtil.BirthdayToAge derives it.
        if (StringUtils.isEmpty(birthday)){
            age = "--";
        }else {
            age = TimerUtil.BirthdayToAge(birthday);
        }

        helper.setText(R.id.item_name_tv,name)
                .setText(R.id.item_sex_tv,sex!=0?"男":"女")
                .setText(R.id.item_age_tv,age)
                .setText(R.id.item_game_name_tv,item.getCompetitionName());

        TextView item_score_tv = helper.getView(R.id.item_score_tv);
        // GONE removes the score view from the layout, so it takes no space in this row.
        item_score_tv.setVisibility(View.GONE);

    }
}
