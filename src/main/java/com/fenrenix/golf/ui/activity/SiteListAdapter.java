/*
 * BaseAdapter backed directly by the list it is given, so the count and items follow that list.
 * Rows use the platform simple_list_item_1 layout, whose root is a TextView.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.entity.MyDatingGame;

import java.util.List;

/**
 * One row per own game: its site's name.
 */
class SiteListAdapter extends BaseAdapter {
	final Context context;
	final List<MyDatingGame> games;

	SiteListAdapter(Context context, List<MyDatingGame> games) {
		this.context = context;
		this.games = games;
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public MyDatingGame getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and only their text is replaced. New rows take parent's layout
		// params but are not attached here.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView).setText(games.get(position).site.getName());
		return convertView;
	}
}
