/*
 * Binds each TaskBO to one row of a RecyclerView list through BaseQuickAdapter, which inflates
 * item_task_layout once per row and calls convert whenever a row is bound or rebound. The adapter
 * holds no state of its own beyond the data list passed to the superclass. Clicks on the row's
 * button reach whichever listener the hosting screen registers for child clicks.
 */
package com.evvalin.skip.ui.young.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.TaskBO;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBO,BaseViewHolder> {

    public TaskAdapter(@Nullable List<TaskBO> data) {
        super(R.layout.item_task_layout,data);
    }

    /**
     * Row views are recycled, so every view that varies per item must be set here on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskBO item) {
        // Three text fields: typeName goes to item_task_name, name to item_task_des, and describes
        // to item_task_award.
        helper.setText(R.id.item_task_name,item.getTypeName());
        helper.setText(R.id.item_task_des,item.getName());
        helper.setText(R.id.item_task_award,item.getDescribes());

       Button button = helper.getView(R.id.item_btn);
       ImageView imageView = helper.getView(R.id.item_task_img);

        // Marks item_btn as a clickable child so the base adapter forwards its clicks to the
        // screen's child-click listener with the row position.
        helper.addOnClickListener(R.id.item_btn);

       // Types 0 to 4 each pick an icon and a button label, and types 1 and 3 share a label but
       // not an icon. Any other type changes neither view, so a recycled row keeps the icon and
       // label of the item it last showed.
       switch (item.getType()){
           case 0:
               imageView.setImageResource(R.drawable.icon_pk);
               button.setText("去挑战");
               break;
           case 1:
               imageView.setImageResource(R.drawable.icon_duihuan);
               button.setText("去浏览");
               break;
           case 2:
               imageView.setImageResource(R.drawable.icon_kechengxuexi);
               button.setText("去学习");
               break;
           case 3:
               imageView.setImageResource(R.drawable.icon_zhishi);
               button.setText("去浏览");
               break;
           case 4:
               imageView.setImageResource(R.drawable.icon_wenda);
               button.setText("去参与");
               break;
       }
    }
}
