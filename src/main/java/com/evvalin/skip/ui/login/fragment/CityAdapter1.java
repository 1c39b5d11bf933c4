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

/**
 * Same two-level list as CityAdapter, for ListDTO items. Items are grouped by initials in
 * first-seen order, and each outer row holds a nested CitysAdapter1 over its group. Taps on nested
 * items reach the listener with the item and its index in the group.
 */
public class CityAdapter1 extends RecyclerView.Adapter<CityAdapter1.Holder> {

    /**
     * Keys in first-appearance order; outer positions map to these.
     */
    private List<String> strings = new ArrayList<>();
    public OnItemClickListener listener;

    /**
     * Items per key, in input order.
     */
    private Map<String, List<Cityschoolbean.DataDTO.ListDTO>> mList = new HashMap<>();

    private Context context;

    public CityAdapter1(List<Cityschoolbean.DataDTO.ListDTO> school_intelligent_system_list) {
        for (Cityschoolbean.DataDTO.ListDTO useInformationBo : school_intelligent_system_list) {
            String cityname = useInformationBo.getInitials();
            List<Cityschoolbean.DataDTO.ListDTO> cityschools = mList.get(cityname);
            // The isEmpty test is always false inside the loop, so a key goes to strings only the
            // first time it is met; for example, initials C, C, D give strings [C, D].
            if (cityschools != null && !school_intelligent_system_list.isEmpty()) {
                cityschools.add(useInformationBo);
                mList.put(cityname, cityschools);
            } else {
                strings.add(cityname);
                cityschools = new ArrayList<>();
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
        // Stored so onBindViewHolder can build the nested layout manager.
        context = parent.getContext();
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int position) {

        holder.tv.setText(strings.get(position));
        List<Cityschoolbean.DataDTO.ListDTO> dataDTOS = mList.get(strings.get(position));
        // A fresh nested adapter per bind, so recycled rows never keep a previous group.
        CitysAdapter1 citysAdapter = new CitysAdapter1(dataDTOS);
        holder.recycler.setLayoutManager(new LinearLayoutManager(context));
        citysAdapter.bindToRecyclerView(holder.recycler);
        citysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                Cityschoolbean.DataDTO.ListDTO useInformationBo = dataDTOS.get(position1);
                if (listener != null) {
                    // Sends the group-relative index, so listeners must not treat it as an outer
                    // row position.
                    listener.OnItemClick(position1, useInformationBo);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // Matches strings.size(), since both grow together only for new keys.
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
        void OnItemClick(int position, Cityschoolbean.DataDTO.ListDTO school_intelligent_systemBO);
    }

    public void setListener(OnItemClickListener listener1) {
        this.listener = listener1;
    }

}
