/*
 * Shows each city's name in a grid cell, storing the cell's TextView in a holder kept in the
 * view's tag so recycled cells skip findViewById; getItem returns the city and getItemId its
 * position.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CityAll;

import java.util.List;

public class CityAdapter extends BaseAdapter {
	private List<CityAll> cities;
	/**
	 * This holder is shared by all getView calls and is reassigned at the start of each one, so it
	 * only refers to the cell being bound.
	 */
	CityViewHolder holder = null;
	private Context context;
	public CityAdapter(List<CityAll> cities, Context context) {
		this.cities = cities;
		this.context = context;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new CityViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chose_city_gridview_item, parent, false);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.opinion_gridview_image);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		// The holder always belongs to convertView here, either newly created or read back from
		// its tag.
		holder.nameView.setText(cities.get(position).name);
		return convertView;
	}

	public final class CityViewHolder {
		private TextView nameView;
	}

}
