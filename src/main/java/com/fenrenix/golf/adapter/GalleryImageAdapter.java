/*
 * Adapter for a Gallery that builds a full-size, fit-centered ImageView for each photo path. Each
 * image is loaded by joining GolfHousekeeper.protocolHost with the path, and a photo placeholder
 * shows until it loads.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.List;

public class GalleryImageAdapter extends BaseAdapter {
	private List<String> photos;			// 图片
	private Context context;				// 上下文
	private ImageDisplayer imageLoader;		// 图片加载类
	
	public GalleryImageAdapter(List<String> photos, Context context) {
		this.photos = photos;
		this.context = context;
		imageLoader = new ImageDisplayer(context,R.drawable.btn_oppion_photo);
	}
	
	@Override
	public int getCount() {
		// Null or empty photo lists both report zero items.
		if(null != photos && 0 != photos.size()){
			return photos.size();			
		}else{
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call creates a new ImageView.
		ImageView imageView = new ImageView(context);
		
		Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT,Gallery.LayoutParams.FILL_PARENT);
		imageView.setLayoutParams(params);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		
		// Photo entries are paths appended to protocolHost.
		imageLoader.display(imageView,GolfHousekeeper.protocolHost + photos.get(position),true); // 获取网络图片
		return imageView;
	}
}
