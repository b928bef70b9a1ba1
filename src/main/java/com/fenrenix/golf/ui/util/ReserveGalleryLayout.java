/*
 * Shows a looping image gallery with a row of indicator dots, fed either by a list of activity
 * records or by an array of image URLs. Each setup method sizes the dots array, inflates
 * gallery_layout into this layout, creates one dot per item and attaches an adapter and listeners
 * to the gallery. The adapters report a huge item count and wrap positions with modulo; each loads
 * its image from a cache file when one exists and otherwise through ImageDisplayer. Auto-scroll
 * runs a Timer task every three seconds that posts a message to the handler, and a static token
 * silences every task except the newest. setDotSelected reads dots, so it needs a setup method to
 * have run first.
 */
package com.fenrenix.golf.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ActivitiesInfo;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.util.UrlUtils;
import com.fenrenix.golf.util.widget.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ReserveGalleryLayout extends RelativeLayout {
	/**
	 * One dot per gallery item, filled by createDots; stays null until a setup method runs.
	 */
	TextView [] dots;
	ReserveGallery gallery;
	/**
	 * Created by startAutoScroll; stopAutoScroll cancels it and sets it back to null.
	 */
	private Timer timer;
	
	public ReserveGalleryLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// Every constructor builds the handler, because RefreshTask dereferences it from the timer
		// thread and has no null check.
		handler = new GalleryHandler(this);
	}
	
	public ReserveGalleryLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		handler = new GalleryHandler(this);
	}
	
	public ReserveGalleryLayout(Context context)
	{
		super(context);
		handler = new GalleryHandler(this);
	}
	
	/**
	 * 设置点的选择状态
	 */
	final void setDotSelected(int pos)
	{
		// pos must be an index into dots, from 0 to length minus 1; with three dots, pos 1 lights
		// only the middle dot, and any out-of-range value turns all dots off.
		for(int i = 0; i < dots.length; i++)
		{
			if(i == pos)
			{
				dots[i].setBackgroundResource(R.drawable.yuan_lv);
			}
			else
			{
				dots[i].setBackgroundResource(R.drawable.point_off);
			}
		}
	}
	
	/**
	 * 创建图片上的点
	 * @param dotCount
	 * @param context
	 * @param dotLayout
	 */
	private void createDots(final int dotCount, Context context, LinearLayout dotLayout)
	{
		// Zero items leaves the dot row empty.
		if(dotCount == 0)
			return;
		
		for(int i = 0; i < dotCount; i++)
		{
			TextView btnImage = new TextView(context);
			// The view is added before its params are read: adding it without params gives it
			// generated LinearLayout.LayoutParams, so getLayoutParams is not null and the cast
			// holds.
			dotLayout.addView(btnImage);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)btnImage.getLayoutParams();
			// Dot size and margins are scaled from base units by pixelScale; with pixelScale 2
			// each dot is 28 px square with 14 px on each side.
			params.height = NumberUtils.roundFloatToInt(GolfHousekeeper.pixelScale * 14.0F);
			params.width = NumberUtils.roundFloatToInt(GolfHousekeeper.pixelScale * 14.0F);
			int margin = NumberUtils.roundFloatToInt(GolfHousekeeper.pixelScale * 7.0F);
			params.setMargins(margin, 0, margin, 0);
			// Only the first dot starts lit.
			if (i == 0)
			{
				btnImage.setBackgroundResource(R.drawable.yuan_lv);
			} 
			else
			{
				btnImage.setBackgroundResource(R.drawable.point_off);
			}
			// Needs dots to hold at least dotCount slots; both setup methods size it to the item
			// count before calling here.
			dots[i] = btnImage;
		}
	}
	
	/**
	 * 显示对话框
	 */
	protected void showDialog(Context context, String title, String message, String belowMessage, String aboveMessage, final android.view.View.OnClickListener positiveClick, final android.view.View.OnClickListener negativeClick)
	{
		// setCanceledOnTouchOutside and setCancelable are both false, so neither an outside tap
		// nor the back key dismisses the dialog.
		ConfirmDialog dialog = new ConfirmDialog(context, R.style.TransparentDialog);
		dialog.setCanceledOnTouchOutside(false);
		
		//内容
		dialog.setMessage(message);
		dialog.setCancelable(false);
		
		//按钮绑定事件
		DialogButtonsBinder listener = new DialogButtonsBinder(this, dialog, positiveClick, negativeClick);
		dialog.setButtonsListener(listener);
		
		//按钮文字
		if(positiveClick != null)
			dialog.setPositiveText(StringUtils.isEmpty(belowMessage) ? "确定" : belowMessage);
		
		if(negativeClick != null)
			dialog.setNegativeText(StringUtils.isEmpty(aboveMessage) ? "取消" : aboveMessage);
		
		dialog.show();
	}
	
	class ActivityImageAdapter extends BaseAdapter
	{
		Context context;
		List<ActivitiesInfo> activities;
		ImageDisplayer imageLoader;

		public ActivityImageAdapter(List<ActivitiesInfo> activities,
				Context context) {
			super();
			this.activities = activities;
			this.context = context;
			imageLoader = new ImageDisplayer(context, R.drawable.bg_golfcaddy_loading);
		}
		
		// A huge count lets the gallery scroll endlessly; positions wrap around the list
		public int getCount() 
		{
			if(activities == null || activities.size() == 0)
				return 0;
			else 
				return Integer.MAX_VALUE;
		}

		public Object getItem(int position) 
		{
			// Wraps the position into the list; with 3 items, position 7 gives 7 % 3 = 1.
			return activities.get(position % activities.size());
		}

		public long getItemId(int position) 
		{
			// Returns the raw position, not the wrapped index.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			// convertView is ignored, so a new ImageView is built on every call.
			position = position % activities.size();
			final ActivitiesInfo activityInfo = activities.get(position);
			
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT));
			// FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			String imageUrl = activityInfo.image;
			String fileName = UrlUtils.getFileName(imageUrl);
	        // The cache path is the external dir, a fixed subfolder and the file name taken from
	        // the URL; an existing file is decoded synchronously here, otherwise ImageDisplayer
	        // loads it with the loading drawable as placeholder.
	        String underLineDirPath = CacheUtils.getExternalDirPath() + "/content/images/NoEntityFolder/";
	        String filePath = underLineDirPath + fileName;
	        //判断文件是否存在
	        File imageFile = new File(filePath);
	        if(imageFile.exists() && imageFile.isFile()) {
	        	Log.d(ReserveGalleryLayout.class.getSimpleName(), "File exist:"+filePath);
	        	Bitmap bitmap = null;
	        	try {
	        		bitmap = BitmapLoader.loadBitmap(filePath, ImageOptions.getDefaultOptions());
				} catch (IOException e) {
					Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
				}
	        	// If loadBitmap threw, bitmap is still null here and the view shows no image.
	        	imageView.setImageBitmap(bitmap);
	        } else {
	        	Log.d(ReserveGalleryLayout.class.getSimpleName(), "File not exist:"+filePath);
	        	imageLoader.display(imageView, imageUrl,false);
	        }

			return imageView;
		}
	}
	
	/**
	 * Works like ActivityImageAdapter but takes URLs straight from a string array.
	 */
	private class StringImageAdapter extends BaseAdapter
	{
		Context context;
		String []images;
		ImageDisplayer imageLoader;

		public StringImageAdapter(String[] images,
				Context context) {
			super();
			this.images = images;
			this.context = context;
			imageLoader = new ImageDisplayer(context, R.drawable.bg_golfcaddy_loading);
		}
		
		// A huge count lets the gallery scroll endlessly; positions wrap around the array
		public int getCount() 
		{
			if(images == null || images.length == 0)
				return 0;
			else 
				return Integer.MAX_VALUE;
		}

		public Object getItem(int position) 
		{
			return images[position % images.length];
		}

		public long getItemId(int position) 
		{
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) 
		{
			position = position % images.length;
			final String imageUrl = images[position];
			
			ImageView imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT));
			// FIT_CENTER keeps the aspect ratio, unlike the FIT_XY used for activity images.
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			
	        String fileName = UrlUtils.getFileName(imageUrl);
	        String underLineDirPath = CacheUtils.getExternalDirPath() + "/content/images/NoEntityFolder/";
	        String filePath = underLineDirPath + fileName;
	        //判断文件是否存在
	        File imageFile = new File(filePath);
	        //是否存在
	        if(imageFile.exists() && imageFile.isFile()) {
	        	Log.d(ReserveGalleryLayout.class.getSimpleName(), "File exist:"+filePath);
	        	Bitmap bitmap = null;
	        	try {
	        		bitmap = BitmapLoader.loadBitmap(filePath, ImageOptions.getDefaultOptions());
				} catch (IOException e) {
					Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
				}
	        	imageView.setImageBitmap(bitmap);
	        } else {
	        	Log.d(ReserveGalleryLayout.class.getSimpleName(), "File not exist:"+filePath);
	        	imageLoader.display(imageView, imageUrl,false);
	        }

			return imageView;
		}
	}
	
	/**
	 * Each call inflates and adds another gallery_layout and replaces dots and gallery; a null or
	 * empty list gives no dots and an adapter count of 0.
	 */
	public void setupActivityGallery(List<ActivitiesInfo> activities, Context context)
	{
		if(activities == null || activities.size() == 0)
		{
			dots = new TextView[0];
		}
		else
		{
			dots = new TextView[activities.size()];
		}
		
		View view = View.inflate(context, R.layout.gallery_layout, null);
		addView(view);
		
		int returnIDArray1[] = {R.id.galleryRelativeLayout, R.id.activityGalleryLinearLayout};
		// Each id passed must exist in the inflated view, since addPreDrawListeners dereferences
		// findViewById's result.
		this.addPreDrawListeners(returnIDArray1, view);
		
		gallery = (ReserveGallery) view.findViewById(R.id.myGallery);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.activityGalleryLinearLayout);
		
		// The dot count comes from the array sized above, so a null list gives no dots.
		createDots(dots.length, context, dotLayout);
		
		ActivityImageAdapter imageAdapter = new ActivityImageAdapter(activities, context);
		
		gallery.setAdapter(imageAdapter);
		gallery.setOnItemClickListener(new ActivitiesItemClickListener(this, imageAdapter, context));
		
		gallery.setOnItemSelectedListener(new ListItemSelectedListener(this, activities));
		gallery.setOnTouchListener(new GalleryPressListener(this));
	}
	
	protected void addPreDrawListeners(int[] returnIDArray, View view) {
		for (int id : returnIDArray) {
			View v = view.findViewById(id);
			v.getViewTreeObserver().addOnPreDrawListener(new ViewPreDrawListener(v));
		}
		
	}

	/**
	 * images must be non-null: its length is read without a check, unlike the list in
	 * setupActivityGallery.
	 */
	public void setupImageGallery(String[] images, Context context)
	{
		if(images.length == 0)
		{
			dots = new TextView[0];
		}
		else
		{
			dots = new TextView[images.length];
		}
		
		View view = View.inflate(context, R.layout.gallery_layout, null);
		addView(view);
		
		int returnIDArray1[] = {R.id.galleryRelativeLayout, R.id.activityGalleryLinearLayout};
		this.addPreDrawListeners(returnIDArray1, view);
		
		gallery = (ReserveGallery) view.findViewById(R.id.myGallery);
		LinearLayout dotLayout = (LinearLayout) view.findViewById(R.id.activityGalleryLinearLayout);
		
		createDots(images.length, context, dotLayout);
		
		StringImageAdapter imageAdapter = new StringImageAdapter(images, context);
		
		gallery.setAdapter(imageAdapter);
		gallery.setOnItemClickListener(new GalleryImageClickListener(this, images, context));
		
		gallery.setOnItemSelectedListener(new ReserveGalleryItemSelectedListener(this, images));
		gallery.setOnTouchListener(new GalleryTouchListener(this));
	}

	/**
	 * Static, so it is shared by every instance: starting auto-scroll on one layout silences the
	 * tasks of every other one. The starting value and the stop value are negative, so no task's
	 * timestamp matches them.
	 */
	private static long tickToken = -21;
	private RefreshTask refreshTask;
	/**
	 * The what code of the slide message sent to the handler.
	 */
	private final int slideMessageWhat = 11;
	private Handler handler;
	
	public void startAutoScroll()
	{
		// Calling this again without stopAutoScroll overwrites timer and refreshTask, so only the
		// newest can be cancelled later; the older task keeps running but stops posting once the
		// token moves on.
		timer = new Timer();
		refreshTask = new RefreshTask();
		tickToken = refreshTask.createdAt;
		// The first run comes after 3000 ms and then every 3000 ms on the Timer's own thread,
		// which is why run hands work to the handler instead of touching views.
		timer.schedule(refreshTask,3000,3000);
	}
	
	public void stopAutoScroll()
	{
		// The token is reset first, so a run already in progress on the timer thread returns
		// without posting.
		tickToken = -100;
		// Both fields are null-checked and nulled, so calling stop before start or twice in a row
		// has no further effect.
		if(refreshTask != null)
		{
			refreshTask.cancel();
			refreshTask = null;
		}
		
		if(timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}
	private class RefreshTask extends TimerTask {
		public long createdAt = -1;
		
		protected RefreshTask()
		{
			// The creation time in milliseconds serves as the task's identity for the tickToken
			// comparison.
			createdAt = System.currentTimeMillis();
		}

		public void run() {
			// Only the most recently started task may trigger a slide
			if(ReserveGalleryLayout.tickToken != createdAt)
				return;
			
			Message message = new Message();
            message.what = slideMessageWhat;
            // The handler was built on the thread that constructed the view, so the message is
            // delivered on that thread's looper.
            handler.sendMessage(message);
		}
	}
}
