/*
 * Shows the cover photos from "topPhotoList" in a gallery starting at "position", with buttons for
 * set-as-cover and delete. Each stored path is prefixed with GolfHousekeeper.protocolHost and
 * handed to loadPhoto, which reads the cached copy or downloads it. setCoverAndFinish moves the
 * photo at selectedIndex to the front and stores the reordered list as the activity result.
 * onCreate must find views and read extras before the title and gallery setup that use them.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 记分封面照片详情
 */
public class ScoringTopPhotoDetailActivity extends BaseActivity {

	ReserveGallery photoGallery;
	ArrayList<String> photoList;
	int position;
	TopPhotoAdapter photoAdapter;
	private Button topButton; // 首页图按钮
	private Button deleteButton; // 删除按钮

	// 选中的图片索引
	int selectedIndex;

	/**
	 * Portrait bitmaps (height greater than width) use CENTER_CROP, and others use FIT_CENTER. For
	 * example, a 600x800 image is cropped to fill the view.
	 */
	private void loadPhoto(String url,ImageView image){
		String photoName = UrlUtils.getFileName(url);
		String localFolder=CacheUtils.getExternalDirPath()+"/content/images/scoringPhoto/";
		String localUrl = localFolder + photoName;
		File filesh = new File(localUrl);
		if (filesh.exists() && filesh.isFile()) {
			Bitmap bitmap = null;
			try {
				bitmap = BitmapLoader.loadBitmap(localUrl,
						ImageOptions.defaultOptions());
				if (bitmap.getHeight() > bitmap.getWidth()) {
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				} else {
					image.setScaleType(ImageView.ScaleType.FIT_CENTER);
				}
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}
			image.setImageBitmap(bitmap);
		} else {
			ImageLoader.load(url, null, image, this,
					new ScoringTopPhotoImageLoader(this));
		}
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		photoGallery = ((ReserveGallery) this.findViewById(R.id.showTopImageGalleryLayout));
		topButton = ((Button) findViewById(R.id.top_top_photo_bt));
		deleteButton = ((Button) findViewById(R.id.top_del_photo_bt));
	}

	/**
	 * 设置标题栏
	 */
	private void setTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.left_button, R.id.right_button });
	}

	/**
	 * 弹出删除对话框
	 */
	final void showDeleteConfirm() {
		showCustomDialog(this, "", "确定删除照片？", "取消", "确定",new ScoringTopPhotoEmptyClickListener(this) , new ScoringTopPhotoDeleteListener(this));
	}

	/**
	 * 读取界面传值
	 */
	private void readIntentExtras() {
		photoList = getIntent().getStringArrayListExtra("topPhotoList");
		// A missing extra defaults to 1, not 0, so the second photo is selected and the title
		// reads "2/n".
		position = getIntent().getIntExtra("position", 1);
	}

	/**
	 * 设置画廊
	 */
	private void setupGallery() {
		// The adapter reads photoList straight from the activity, so readIntentExtras must run
		// before this. Reordering shows only after notifyDataSetChanged.
		photoAdapter = new TopPhotoAdapter();
		photoGallery.setAdapter(photoAdapter);
		photoGallery.setSelection(position);
		photoGallery.setOnItemSelectedListener(new ScoringTopPhotoSelectedListener(this));
		// 删除按钮
		deleteButton.setOnClickListener(new ScoringTopPhotoRefreshClickListener(this));
		topButton.setOnClickListener(new ScoringTopPhotoDetailClickListener(this));
	}

	/**
	 * 标题栏
	 */
	private void setupTitleBar() {
		// 标题文字
		setTitleText((position + 1) + "/" + photoList.size());

		setLeftButtonText("返回", new ScoringTopPhotoDetailBackClickListener(this));
	}

	/**
	 * 设置选中图片为首页图并返回结果
	 */
	final void setCoverAndFinish(){
		// Worked example: [a,b,c] with selectedIndex 2 becomes [a,b] after the removal and [c,a,b]
		// after the insert. selectedIndex is then reset to 0 so it still points at c. This only
		// sets the result and does not close the screen.
		String coverPhoto = photoList.get(selectedIndex);
		photoList.remove(selectedIndex);
		photoList.add(0, coverPhoto);
		selectedIndex = 0;
		photoAdapter.notifyDataSetChanged();
		photoGallery.setSelection(0);
		Toast.makeText(this, "封面设置完成", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent();
		intent.putStringArrayListExtra("topPhotoList", photoList);
		setResult(RESULT_OK, intent);
	}
	
	/**
	 * 图片可点击放大的gallery的adapter
	 */
	class TopPhotoAdapter extends BaseAdapter {
		private TopPhotoAdapter() {
		}

		@Override
		public int getCount() {
			return photoList != null && photoList.size() != 0 ? photoList
					.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return photoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ImageView imageView = new ImageView(ScoringTopPhotoDetailActivity.this);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.FILL_PARENT,
					Gallery.LayoutParams.FILL_PARENT));
			String url = photoList.get(position);
			// Entries are host-relative paths. Prefixing the host gives the URL that loadPhoto
			// downloads and also derives the cache file name from.
			url=GolfHousekeeper.protocolHost+url;
			loadPhoto(url,imageView);
			return imageView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_scoring_photo_top_detail);
		// initView must precede setupGallery, which uses the gallery and buttons. readIntentExtras
		// must precede setupTitleBar, which reads photoList and position.
		initView();
		setTitleViews();
		readIntentExtras();
		setupTitleBar();
		setupGallery();
	}

}
