/*
 * Feeds a ListView from a list of DataDTO entries. Each row shows the entry's name. A letter
 * header appears only on the first row whose upper-cased initial matches the row's first initial
 * character, so the list should already be grouped, for example by PinyinComparator.
 * getPositionForSelection finds that first row.
 */
package com.evvalin.skip.ui.login.fragment.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalin.skip.R;
import com.evvalin.skip.ui.login.Cityschoolbean;

import java.util.List;

public class SortAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged.
     */
    private List<Cityschoolbean.DataDTO> persons;
    private Context context;
    private LayoutInflater inflater;

    public SortAdapter(Context context, List<Cityschoolbean.DataDTO> persons) {
        this.context = context;
        this.persons = persons;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return persons.size();
    }

    @Override
    public Object getItem(int position) {
        return persons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is used as the id, so ids are not stable when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Cityschoolbean.DataDTO person = persons.get(position);
        // A new row is inflated and given a holder only when there is no recycled view; a recycled
        // view reuses the holder stored in its tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item, null);
            holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_lv_item_tag);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_lv_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Suppose rows 3 to 5 have initials starting with 'B'. For each of them the lookup returns
        // 3, so only row 3 shows the tag. The lookup upper-cases the list side but not this key,
        // so a lower-case initial never matches; the lookup returns -1 and the tag stays hidden.
        if (position == getPositionForSelection(person.getInitials().charAt(0))) {//获取该字母首次出现的position
            holder.tv_tag.setVisibility(View.VISIBLE);
            // The tag shows the entry's whole initials string, not just its first letter.
            holder.tv_tag.setText(person.getInitials());
        } else {
            // The tag must be hidden explicitly, because a recycled row may still have it visible
            // from an earlier position.
            holder.tv_tag.setVisibility(View.GONE);
        }

        holder.tv_name.setText(person.getName());

        return convertView;
    }

    /**
     * Scans the list from the start on every call, so each lookup is linear in the list size. It
     * compares against the upper-cased first initial, so callers should pass an upper-case letter.
     * It returns -1 when no entry matches.
     */
    public int getPositionForSelection(int key) {
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getInitials().toUpperCase().charAt(0) == key) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caches the two TextViews of a row so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_tag;
        TextView tv_name;
    }

}
