/*
 * Lists course sites for the user to pick, one text row per ScoringSite showing its name. getItem
 * returns the site at a position, so a click handler can read the chosen site from the adapter.
 * getView reuses rows through a ViewHolder stored on the view's tag. The site list is the caller's
 * reference and must be non-null for getCount.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringSite;

import java.util.List;

/**
 * 选择球场适配器
 * 
 * 
 */
public class ScoringSiteAdapter extends ViewPreDrawAdapter {

    private List<ScoringSite> sites;
    private Context context;

    public ScoringSiteAdapter(Context context, List<ScoringSite> sites) {
        this.context = context;
        this.sites = sites;
    }

    @Override
    public int getCount() {
        return sites.size();
    }

    @Override
    public Object getItem(int position) {
        return sites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false lets the row's root layout parameters
            // apply without adding the row to the list itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_select_ball_park, parent,
                    false);
            holder.nameView = (TextView) convertView.findViewById(R.id.select_ball_park_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the name is rebound, because it is the single field each row shows.
        holder.nameView.setText(sites.get(position).getName());

        return convertView;
    }

    private class ViewHolder {
        private TextView nameView;
    }

}
