/*
 * Binds bookable sites to list rows using the view-holder pattern: the first inflation of a row
 * looks up its six child views once and stores them in the row's tag, and recycled rows read them
 * back from there. Each row shows the site's icon, distance in km, short name, memo, price with a
 * yuan sign, and a marker image that is shown only when closed_field is 1. setSites replaces the
 * list and asks the list to redraw; getItem and getItemId always return null and 0.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSite;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;

public class BookSiteAdapter extends BaseAdapter{
	/**
	 * The constructor assigns its argument as is, replacing this initial empty list.
	 */
	private ArrayList<BookSite> sites = new ArrayList<BookSite>();
	private Context context;
	private ImageDisplayer defaultLoader;

	public BookSiteAdapter(Context context, ArrayList<BookSite> sites){
		this.context = context;
		this.sites = sites;
		defaultLoader = new ImageDisplayer(context, R.drawable.book_site_default_icon);
	}

	public void setSites(ArrayList<BookSite> sites){
		this.sites = sites;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sites.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookSiteViewHolder holder;
		if (convertView == null) {
			// Passing the parent with false gives the row the parent's layout params without
			// attaching it; the list attaches it itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_book_site, parent, false);
			holder = new BookSiteViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.book_site_icon);
			holder.fengIcon = (ImageView) convertView.findViewById(R.id.book_site_feng_icon);
			holder.distance = (TextView) convertView.findViewById(R.id.book_site_distance);
			holder.name = (TextView) convertView.findViewById(R.id.book_site_name);
			holder.detail = (TextView) convertView.findViewById(R.id.book_site_detail);
			holder.price = (TextView) convertView.findViewById(R.id.book_site_price);
			convertView.setTag(holder);
		} else {
			holder = (BookSiteViewHolder) convertView.getTag();
		}
		// The icon is reset to a fixed drawable before the load starts, so a recycled row does not
		// show the previous site's icon meanwhile.
		holder.icon.setImageResource(R.drawable.coach_deault_icon);
		defaultLoader.display(holder.icon,sites.get(position).getIcon(),false);
		holder.distance.setText(sites.get(position).getDis()+"km");
		holder.name.setText(sites.get(position).getShortName());
		holder.detail.setText(sites.get(position).getMemo());
		// Any value other than 1 hides the marker; the else branch is needed because a recycled
		// row may still have it visible.
		if(sites.get(position).getClosed_field() == 1){
			holder.fengIcon.setVisibility(View.VISIBLE);
		}else{
			holder.fengIcon.setVisibility(View.GONE);
		}
		holder.price.setText("¥"+sites.get(position).getrPrice());
		return convertView;
	}

	/**
	 * Holds the looked-up child views of one row, stored in that row's tag.
	 */
	private class BookSiteViewHolder{
		ImageView icon,fengIcon;
		TextView distance,name,detail,price;
	}

}
