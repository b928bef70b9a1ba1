/*
 * Shows photo cells from server-relative paths, adding a trailing add-photo cell while there are
 * fewer than four photos. Each cell first shows the add-photo drawable. A photo is then loaded
 * from a cached file under the external directory, or fetched through ImageLoader from a URL
 * prefixed with GolfHousekeeper.protocolHost.
 */
package com.fenrenix.golf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoAdapter extends BaseAdapter{

	private Context				context;
	private ArrayList<String> 	photoPaths ;



	public PhotoAdapter(Context context,ArrayList<String> photoPaths2) {

		this.context = context;
		this.photoPaths = photoPaths2;
		System.out.println(photoPaths2);

	}

	public void setPhotoPaths(ArrayList<String> photoPaths) {

		this.photoPaths = photoPaths;
		this.notifyDataSetChanged();
	}
	@Override
	public int getCount() {

		// A null or empty list gives 0 cells, so no add cell either. With 1 to 3 photos there is
		// one extra add cell, so 2 photos give 3 cells. With 4 or more photos the count equals the
		// photo count.
		return  photoPaths==null||photoPaths.size()==0? 0:(photoPaths.size()<4 ?(photoPaths.size()+1):photoPaths.size());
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

		ImageView topPhotoImageView;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_scoring_top_photo, parent, false);
			topPhotoImageView = (ImageView)convertView.findViewById(R.id.item_scoring_photo_top);
			convertView.setTag(topPhotoImageView);
		}else{
			topPhotoImageView = (ImageView)convertView.getTag();

		}
		
		topPhotoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Every cell starts as the add-photo image. Only the extra cell at index photoPaths.size()
		// keeps it.
		topPhotoImageView.setImageResource(R.drawable.scoring_add_photo);
		// With four or more photos no position equals the size, so every cell loads a photo.
		if (position != photoPaths.size()) {
			loadPhoto(topPhotoImageView, GolfHousekeeper.protocolHost + photoPaths.get(position));
		}
		return convertView;
	}
	/**加载一张图片*/
	private void loadPhoto(ImageView imgView, String ImgFileUrl) {

		// The cache file name comes from the full URL and is looked up in a fixed subfolder of
		// CacheUtils.getExternalDirPath().
		String imgFileName = UrlUtils.getFileName(ImgFileUrl);
		String folder = CacheUtils.getExternalDirPath() + "/content/images/NoEntityFolder/";
		String imagePath = folder + imgFileName;


		Bitmap bitmap = null;
		File imageFile = new File(imagePath);
		// A cached file is decoded at the view's layout width. If decoding throws, the error is
		// logged and a null bitmap is set, which clears the image. Without a cached file
		// ImageLoader is used, and the context must be an Activity for the cast.
		if (imageFile.exists() && imageFile.isFile()) {
			try {
				bitmap = BitmapLoader.loadBitmap(imagePath,imgView.getLayoutParams().width);
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			imgView.setImageBitmap(bitmap);
		} else {
			ImageLoader.load(ImgFileUrl, null, imgView, (Activity)context,null);
		}
	}
}
