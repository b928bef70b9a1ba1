/*
 * Binds a mixed list of city entries to one TextView per row and reuses rows through a ViewHolder
 * kept in each row's tag. Each item is styled by its type and its text length: CityAll entries are
 * white rows showing their name, one-character values are grey section headers, and any other
 * value is a light-blue row showing its toString().
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CityAll;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
	/**
	 * Raw list that holds CityAll objects alongside other values such as single-letter index
	 * headers; getView tells them apart by type first, then by text length.
	 */
	private ArrayList cities;

	private Context context;

	public CityListAdapter(Context context, ArrayList cities) {
		this.context = context;
		this.cities = cities;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// With no recycled row to reuse, a row is inflated and its TextView is cached in the tag,
		// so later reuse skips findViewById.
		if (convertView == null) {
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.select_city_item, null);
			holder = new ViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.example_text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// CityAll is tested before the length check, so a CityAll is always drawn as a plain white
		// row even when its name is one character long.
		if(cities.get(position) instanceof CityAll){
			CityAll cityAll=(CityAll) cities.get(position);
			holder.textView.setText(cityAll.name);
			holder.textView.setTextColor(Color.parseColor("#000000"));
			holder.textView.setBackgroundColor(Color.parseColor("#ffffff"));

			holder.textView.setTextSize(18);
		}else{
		// A one-character value such as "B" is drawn as a header with a grey background, the
		// default colour and size 18. Longer text such as "Beijing" gets a light-blue background
		// and size 20.
		if (cities.get(position).toString().length() == 1) {
			holder.textView.setText(cities.get(position).toString());
			holder.textView.setTextColor(context.getResources().getColor(R.color.default_color));
			holder.textView.setBackgroundColor(Color.parseColor("#E5E5E5"));

			holder.textView.setTextSize(18);

		} else {
			holder.textView.setText(cities.get(position).toString());
			holder.textView.setTextColor(Color.parseColor("#000000"));
			holder.textView.setBackgroundColor(Color.parseColor("#F2F4FA"));
			holder.textView.setTextSize(20);
		}
		}
		return convertView;
	}

	class ViewHolder {
		public TextView textView;
	}
}
