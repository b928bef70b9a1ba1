/*
 * Shows a product's pictures in a swipeable gallery with a row of dots, one per picture, marking
 * the current one. setGoodsImages replaces all children with a newly inflated gallery layout,
 * builds the dots and lights the first. It then gives the gallery an adapter over the URL array,
 * plus click and selection listeners that receive this layout.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.GoodsDetail;
import com.fenrenix.golf.util.ImageDisplayer;

/**
 * 商品详情顶部的图片画廊，下方一排圆点标出当前图片
 */
public class ProductDetailsGalleryLayout extends RelativeLayout {

	private ReserveGallery gallery;
	private TextView[] dots = new TextView[0];

	public ProductDetailsGalleryLayout(Context context) {
		super(context);
	}

	public ProductDetailsGalleryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProductDetailsGalleryLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 显示商品的图片（images 为空时不显示图片）
	 */
	public void setGoodsImages(GoodsDetail goodsDetail, String[] images, Context context) {
		// A null array is treated as empty, which gives no dots and an empty gallery.
		final String[] urls = images == null ? new String[0] : images;
		// Removing the old children first means repeated calls do not stack galleries or dots.
		removeAllViews();
		View view = View.inflate(context, R.layout.gallery_layout, null);
		addView(view);
		gallery = (ReserveGallery) view.findViewById(R.id.myGallery);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.activityGalleryLinearLayout);
		float density = getResources().getDisplayMetrics().density;
		dots = new TextView[urls.length];
		for (int i = 0; i < urls.length; i++) {
			TextView dot = new TextView(context);
			// Each dot is 7 dp square with 4 dp on each side, for example 14 px with 8 px margins
			// at density 2.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (7 * density), (int) (7 * density));
			params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
			dotLayout.addView(dot, params);
			dots[i] = dot;
		}
		updateSelection(0);
		final ImageDisplayer imageLoader = new ImageDisplayer(context, R.drawable.bg_golfcaddy_loading);
		gallery.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return urls.length;
			}

			@Override
			public Object getItem(int position) {
				return urls[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A new image view is made on each call and filled from the URL at that position
				// through the shared ImageDisplayer.
				ImageView imageView = new ImageView(parent.getContext());
				imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageLoader.display(imageView, urls[position], false);
				return imageView;
			}
		});
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
	}

	/**
	 * 第 position 个圆点亮起
	 */
	final void updateSelection(int position) {
		// A position outside the dot range lights no dot; with no dots, the call does nothing.
		for (int i = 0; i < dots.length; i++) {
			dots[i].setBackgroundResource(i == position ? R.drawable.yuan_lv : R.drawable.point_off);
		}
	}
}
