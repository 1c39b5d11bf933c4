/*
 * Shows a list of family members as rows of names in a RecyclerView and reports which row was
 * tapped through an optional callback. The adapter reads the list it was given each time it binds
 * or counts, so the caller owns that list and must notify the adapter after changing it.
 */
package com.evvalin.skip.ui.train.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.api.Familybean;

import java.util.List;

public class  PresonalAdapter extends RecyclerView.Adapter<PresonalAdapter.Holder> {
     private List<Familybean> dataBO;
     private Context context;
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnclickItem onclickItem;

    public PresonalAdapter(List<Familybean> dataBO, Context context) {
        this.dataBO = dataBO;
        this.context = context;

    }
    public void setOnclickItem(OnclickItem onclickItem){
        this.onclickItem = onclickItem;
    }

    public  interface  OnclickItem{
           void OnclickItem(int position);
    }
    @NonNull
    @Override
    public  Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.presonal_item, parent, false);
        return new Holder(item_view);

    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
           final Familybean   bean = dataBO.get(position);
            // String concatenation turns the name into text, so a null name appears as the word
            // null.
            holder.mPre_name.setText(""+bean.getStudentName());
           holder.itemView.setTag(position);
           // The listener reports the position passed to this bind, for example 2 for the third
           // row, and does not re-read it at tap time.
           holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(onclickItem != null){
                       onclickItem.OnclickItem(position);
                   }
               }
           });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list yields no rows.
        return dataBO.size();
    }

     /**
      * Caches the name view of one row so that each bind does not have to look it up again.
      */
     public class  Holder extends RecyclerView.ViewHolder{
        private TextView mPre_name;

         public Holder(@NonNull View itemView) {
             super(itemView);
             mPre_name = itemView.findViewById(R.id.mPre_name);

         }
     }

}
