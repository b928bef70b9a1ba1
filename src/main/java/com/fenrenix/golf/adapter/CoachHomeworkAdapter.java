/*
 * Shows a list of coach homework images, each stretched to the full screen width with its height
 * kept in proportion. The constructor works out every row height once from the image's width and
 * height. getView looks that height up by position, sets it on the row's ImageView, and hands the
 * image URL to ImageDisplayer with a loading placeholder.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachHomeworkImage;
import com.fenrenix.golf.util.ImageDisplayer;

import java.util.ArrayList;
import java.util.List;

public class CoachHomeworkAdapter extends BaseAdapter {

	private Context context;
	private List<CoachHomeworkImage> images;
	/**
	 * Row heights in pixels, one per image in the same order. They are filled only in the
	 * constructor, so the images list must keep its size and order afterwards.
	 */
	private List<Double> h =new ArrayList<Double>();
	private ImageDisplayer imageLoader;
	public CoachHomeworkAdapter(Context context,
			List<CoachHomeworkImage> images) {
		this.context = context;
		this.images = images;
		imageLoader = new ImageDisplayer(context, R.drawable.bg_golfcaddy_loading);

		WindowManager wm = (WindowManager) context
		.getSystemService(Context.WINDOW_SERVICE);

		// Example: a 1080-pixel screen gives 1075, and an image 500 wide and 300 high then gets
		// 1075 / 500 * 300 = 645.
		double screenWidth=wm.getDefaultDisplay().getWidth()-5;		
		double w,hh;
		for(int i01=0;i01<images.size();i01++){	
		w=	images.get(i01).getImg_width();	
		hh=screenWidth/w*images.get(i01).getImg_height();
		h.add(hh);	
		}
}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.coach_showhome_image, null);
			holder = new ImageHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ImageHolder) convertView.getTag();
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
		// Rounds up, so a height such as 644.2 becomes 645 instead of losing a pixel row.
		lp.height = (int) Math.ceil(h.get(position));

		holder.image.setLayoutParams(lp);
		imageLoader.display(holder.image, images.get(position)
				.getImg_url(), false);
		return convertView;
	}

	class ImageHolder {
		ImageView image;

		public ImageHolder(View view) {
			image = (ImageView) view.findViewById(R.id.showhomework_image);
		}
	}
}
