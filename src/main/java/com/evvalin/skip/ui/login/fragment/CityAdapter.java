/*
 * Shows items grouped by their initials as a two-level list. The constructor splits the input into
 * groups in first-seen order, keeping the group keys in strings and the items in mList. Each outer
 * row shows one key and fills its nested RecyclerView with a new CitysAdapter over that group. A
 * tap on a nested item goes to the registered OnItemClickListener.
 */
package com.evvalin.skip.ui.login.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalin.skip.R;
import com.evvalin.skip.ui.login.Cityschoolbean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Holder> {
    public static final String Tag = "CityAdapter";

    /**
     * Group keys in the order they first appear; the outer row position indexes into this list.
     */
    private List<String> strings = new ArrayList<>();
    public OnItemClickListener listener;

    /**
     * Items for each key, in input order.
     */
    private Map<String, List<Cityschoolbean.DataDTO>> mList = new HashMap<>();

    private Context context;

    public CityAdapter(List<Cityschoolbean.DataDTO> school_intelligent_system_list) {
        // Example: initials A, B, A give strings [A, B] and mList A to [first, third], B to
        // [second].
        for (Cityschoolbean.DataDTO useInformationBo : school_intelligent_system_list) {
            String cityname = useInformationBo.getInitials();
            List<Cityschoolbean.DataDTO> cityschools = mList.get(cityname);
            // Inside the loop the input list is never empty, so the branch depends only on whether
            // this key was seen before.
            if (cityschools == null || school_intelligent_system_list.isEmpty()) {
                strings.add(cityname);
                cityschools = new ArrayList<>();
                cityschools.add(useInformationBo);
                mList.put(cityname, cityschools);
            } else {

                cityschools.add(useInformationBo);
                mList.put(cityname, cityschools);
            }

        }
    }





    public List<String> getStrings() {
        return strings;
    }

    @Override
    @NonNull
    @NotNull
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Kept so onBindViewHolder can build the nested LinearLayoutManager.
        context = parent.getContext();
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int position) {

        holder.tv.setText(strings.get(position));
        List<Cityschoolbean.DataDTO> dataDTOS = mList.get(strings.get(position));
        // A new nested adapter and layout manager are created on every bind, so recycled rows
        // always show the current group.
        CitysAdapter citysAdapter = new CitysAdapter(dataDTOS);
        holder.recycler.setLayoutManager(new LinearLayoutManager(context));
        citysAdapter.bindToRecyclerView(holder.recycler);
        citysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                Cityschoolbean.DataDTO useInformationBo = dataDTOS.get(position1);

                if (listener != null) {

                    // position1 is the item's index within its group, not the outer row position.
                    listener.OnItemClick(position1, useInformationBo);
                }

            }
        });




    }

    @Override
    public int getItemCount() {
        // Equals strings.size(), since each key is added to strings exactly once, when first seen.
        return mList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv;
        RecyclerView recycler;

        public Holder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_lv_item_tag);
            recycler = itemView.findViewById(R.id.recycler);

        }
    }




    public interface OnItemClickListener {
        void OnItemClick(int position, Cityschoolbean.DataDTO  school_intelligent_systemBO);
    }

    public void setListener(OnItemClickListener listener1) {
        this.listener = listener1;
    }

}
