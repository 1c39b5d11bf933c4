/*
 * Shows each FenLeiBO item's name as a text row in the item_fenlei layout and highlights at most
 * one row, tracked by its index. Callers move the highlight with setSelectFenLei, which redraws
 * every row so the old selection loses its colors.
 */
package com.evvalin.skip.ui.find.fragment;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;

import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.FenLeiBO;
import com.evvalin.skip.widget.lgrecycleadapter.LGRecycleViewAdapter;
import com.evvalin.skip.widget.lgrecycleadapter.LGViewHolder;

import java.util.List;

public class FenLeiAdapter extends LGRecycleViewAdapter<FenLeiBO> {

    private List<FenLeiBO> list;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * call, and an index outside the list highlights no row.
     */
    private int selectPosition = 0;

    public FenLeiAdapter(List<FenLeiBO> list) {
        super(list);
        this.list = list;
    }

    public void setSelectFenLei(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return this.selectPosition;
    }

    @Override
    public void convert(LGViewHolder holder, FenLeiBO fenLeiBO, int position) {

        AppCompatTextView tv = (AppCompatTextView) holder.getView(R.id.fenlei_text);
        tv.setText(fenLeiBO.getName());
        if (selectPosition == position) {
            tv.setTextColor(Color.parseColor("#008cff"));
            tv.setBackgroundResource(R.drawable.fenlei_item_selected_bg);
        } else {
            tv.setTextColor(Color.parseColor("#9C9DA7"));
            tv.setBackgroundResource(R.drawable.fenlei_item_normal_bg);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_fenlei;
    }

}
