/*
 * Lists content entities as rows with a photo, a title and one line of detail. getView picks the
 * text by runtime type: an OrderInfo shows the court short name and formatted tee-off date, a
 * SiteDetail shows the site short name and address, and any other type gets empty strings. The
 * photo is requested through ImageLoader, with a callback bound to this adapter. setEntities swaps
 * the list without refreshing the view.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ContentEntity;
import com.fenrenix.golf.entity.OrderInfo;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.image.ImageLoader;

import java.util.List;

public class FindOrderAdapter extends ViewPreDrawAdapter {
	static final String TAG = "P";
	private Context context;
	/**
	 * May be null, in which case getCount reports zero rows.
	 */
	private List<ContentEntity> entities;

	public FindOrderAdapter(Context context, List<ContentEntity> entities) {
		this.context = context;
		this.entities = entities;
	}

	private void bindViews(View convertView) {
		int[] ids = { R.id.findOrderLayout, R.id.findOrderAdapterPhotoLayout,
				R.id.findOrderAdapterPhoto, R.id.findOrderAdapterName,
				R.id.findOrderAdapterDateTime };
		super.bindPreDrawListeners(ids, convertView);
	}

	/**
	 * 设置新的orderInfos数据列表，但不会自动更新界面，需调用@method{notifyDataSetChanged}来手动更新
	 * 
	 * @param entities
	 *            待设置orderInfos
	 */
	public void setEntities(List<ContentEntity> entities) {
		this.entities = entities;
	}

	@Override
	public int getCount() {
		if (entities == null || entities.size() == 0)
			return 0;
		else
			return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.comment_find_order, null);
			bindViews(convertView);
		}
		// These defaults stay in place for entities that are neither OrderInfo nor SiteDetail,
		// giving an empty title, detail and image URL.
		String imageUrl = "";
		String title = "";
		String info = "";
		ContentEntity contentEntity = entities.get(position);
		//是订单
		if(contentEntity instanceof OrderInfo){
			OrderInfo order = (OrderInfo) contentEntity;
			imageUrl = order.courtShortImage;
			title = order.courtShortName;
			// The detail line is prefixed with the tee-off time label, and the date goes through
			// DateUtils.formatDateTime.
			info = "开球时间: " + com.fenrenix.golf.util.DateUtils.formatDateTime(order.actDate);
		}else if (contentEntity instanceof SiteDetail){
			SiteDetail site = (SiteDetail) contentEntity;
			imageUrl = site.icon;
			title = site.shortName;
			info = "地址: " + site.addr;
		}
		
		ImageView findOrderAdapterPhoto = 
				(ImageView) convertView.findViewById(R.id.findOrderAdapterPhoto);
		TextView findOrderAdapterName = 
				(TextView) convertView.findViewById(R.id.findOrderAdapterName);
		TextView findOrderAdapterDateTime = 
				(TextView) convertView.findViewById(R.id.findOrderAdapterDateTime);
		
		findOrderAdapterName.setText(title);
		findOrderAdapterDateTime.setText(info);
		
		// The context is cast to Activity, so this adapter must be built with an Activity or
		// binding a row throws ClassCastException.
		ImageLoader.load(imageUrl, contentEntity,findOrderAdapterPhoto, (Activity)context,
				new ImageLoadCallbackImpl(FindOrderAdapter.this));
		return convertView;
	}
}
