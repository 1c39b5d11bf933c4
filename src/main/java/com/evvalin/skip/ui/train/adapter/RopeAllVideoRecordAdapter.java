package com.evvalin.skip.ui.train.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.pojo.po.VideoRecordListBO;
import com.evvalin.skip.widget.SwipeItemLayout;

import java.util.List;

/**
 * Plain RecyclerView adapter for video records, with swipe-to-delete rows.
 */
public class RopeAllVideoRecordAdapter  extends RecyclerView.Adapter<RopeAllVideoRecordAdapter.Holder>{

    private Context context;
    private List<VideoRecordListBO> data;
    private ItemClickShuju itemClickShuju;
    private  DeleteClick deleteClick;

    public RopeAllVideoRecordAdapter(Context context, List<VideoRecordListBO> data) {
        this.context = context;
        // The caller's list is kept as is, not copied. Changes to it appear only after the owner
        // calls a notify method.
        this.data = data;

    }

    /**
     * Both listeners are optional. A click with no listener set does nothing.
     */
    public void setItemClickShuju(ItemClickShuju itemClickShuju) {
        this.itemClickShuju = itemClickShuju;
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.shuju_item,viewGroup,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") final int i) {

        VideoRecordListBO bo = data.get(i);
        holder.number.setText(bo.getSkipNum()+"");
        holder.time.setText(bo.getSkipTime()+"");
        holder.date.setText(bo.getSkipDate()+"");
        holder.scorse.setText(bo.getFinalScore()+"");
        // Swipe, and with it the delete menu, is enabled only for records whose hand value is 0.
        // This is set on every bind because rows are recycled.
        if (bo.getHand()==0) {
            holder.mShuju_lin.setSwipeEnable(true);
        }else {
            holder.mShuju_lin.setSwipeEnable(false);
        }
        // Rows alternate colours: even positions are white, odd ones use a #AARRGGBB colour whose
        // leading 80 makes it about half transparent.
        if (i%2==0){
            holder.mShuju_lin.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            holder.mShuju_lin.setBackgroundColor(Color.parseColor("#8034A7FF"));
        }

        // Tags store the bind-time position on the row and on its delete button.
        holder.itemView.setTag(i);
        holder.delete.setTag(i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickShuju!=null){
                    // Callbacks receive the position i that was captured when the row was bound.
                    itemClickShuju.ItemClickShuju(i);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClick!=null){
                    deleteClick.DeleteClick(i);
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's views once per holder so binding avoids repeated lookups.
     */
    public class Holder extends RecyclerView.ViewHolder{

        private TextView delete;
        private  TextView number,time,date,scorse;
        private SwipeItemLayout mShuju_lin;
        public Holder(@NonNull View view) {
            super(view);
            number=view.findViewById(R.id.number_text1);
            time=view.findViewById(R.id.time_text1);
            date=view.findViewById(R.id.date_text1);
            scorse=view.findViewById(R.id.score_text1);
            mShuju_lin=view.findViewById(R.id.mShuju_lin);
            delete=view.findViewById(R.id.mShuju_delete);

        }


    }

    /**
     * Method names match their interface names, so implementers override ItemClickShuju and
     * DeleteClick.
     */
    public interface ItemClickShuju{
        void ItemClickShuju(int position);
    }

    public interface DeleteClick{
        void DeleteClick(int position);
    }
}
