/*
 * Lists player names, each with a checkbox. The checked flags live in a static list indexed in
 * parallel with names. Each constructor call replaces that static list with one false entry per
 * name. CheckChangeListener writes into it as boxes toggle, and getCheckedStates exposes it, so
 * readers see the flags of the most recently built adapter.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenrenix.golf.R;

import java.util.ArrayList;

public class NearbyPlayerAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> names;
    /**
     * The list is static, so it is shared by every instance. Its size is fixed when built, and it
     * only stays aligned with names if the names list does not change size afterwards.
     */
    static ArrayList<Boolean> checkedStates;

    public NearbyPlayerAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
        checkedStates = new ArrayList<Boolean>();
        initCheckedStates();
    }

    public static ArrayList<Boolean> getCheckedStates() {
        return checkedStates;

    }

    private void initCheckedStates() {
        for (int i = 0; i < this.names.size(); i++) {
            checkedStates.add(false);
        }
    }

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(int position) {
        return this.names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyPlayerViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new NearbyPlayerViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_nearbyplayer, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.select);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (NearbyPlayerViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(names.get(position));
        // The listener must be replaced before setChecked. A recycled checkbox still holds the
        // previous row's listener, and setChecked would otherwise write this row's state into the
        // old row's slot.
        viewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
        viewHolder.checkBox.setChecked(checkedStates.get(position));
        return convertView;
    }

    class NearbyPlayerViewHolder {
        TextView nameView;
        CheckBox checkBox;
    }
}
