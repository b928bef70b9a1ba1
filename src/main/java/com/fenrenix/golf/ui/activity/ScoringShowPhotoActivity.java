/*
 * Full-screen gallery of scoring photos whose URLs arrive in the "PHOTOURL" extra, opening at
 * "GALLERY_POSITION". Each gallery cell prefers a cached file under the external cache's
 * scoringPhoto folder and otherwise downloads through ImageLoader. Unless "isSave" is true, a
 * title-bar button offers a popup with delete and set-as-cover entries. readIntentExtras also
 * builds the adapter and finds the gallery, so it must run before setListeners.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
 * 记分照片浏览
 */
public class ScoringShowPhotoActivity extends BaseActivity {

	private ReserveGallery photoGallery;

	/**
	 * PhotoAdapter keeps this same list reference, so changes to this list affect what the gallery
	 * shows.
	 */
	ArrayList<String> photoUrls;// 照片地址列表
	/** 画廊初始选中位置 */
	private int galleryPosition;

	PhotoAdapter photoAdapter;
	PopupWindow popupWindow;
	String photoPath;

	/**
	 * 为true时不显示右侧菜单按钮
	 */
	boolean isSave;
	
	int photoPosition;

	/**
	 * 标题设置
	 */
	private void setTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	/**
	 * 获取上个窗体传来的值
	 */

	private void readIntentExtras() {
		// Extras
		galleryPosition = getIntent().getIntExtra("GALLERY_POSITION", 0);
		isSave = getIntent().getBooleanExtra("isSave", false);
		// getExtras returns null when the intent carries no extras, and this line would then
		// throw.
		photoUrls = getIntent().getExtras().getStringArrayList("PHOTOURL");

		photoAdapter = new PhotoAdapter(photoUrls);
		photoGallery = (ReserveGallery) this
				.findViewById(R.id.showImageGalleryLayout);
		photoGallery.setAdapter(photoAdapter);
		// The selection is set after the adapter so the position refers to loaded items. A missing
		// extra defaults to 0, the first photo.
		photoGallery.setSelection(galleryPosition);
	}

	/**
	 * 输入界面控件事件监听设置
	 */
	private void setListeners() {
		// photoGallery is assigned in readIntentExtras, which must run first.
		photoGallery.setOnItemSelectedListener(new PhotoSelectedListener(this));
	}

	/**
	 * 标题栏
	 */
	private void setupTitleBar() {
		// 标题文字
		setTitleText("记分照片");
		// 标题左边按钮
		setLeftButtonText(getResources().getString(R.string.common_back_button),
				new ShowPhotoDoneListener(this));
		if (!isSave) {
			setRightButtonBackground(R.drawable.ico_btn_all,
					new ScoringShowPhotoMenuClickListener(this));
		}
	}

	/**
	 * 图片可点击放大的gallery的adapter
	 */
	class PhotoAdapter extends BaseAdapter {
		ArrayList<String> photoUrls;

		public PhotoAdapter(ArrayList<String> photoUrls) {
			this.photoUrls = photoUrls;
		}

		@Override
		public int getCount() {
			// A null list and an empty list both give zero items.
			return photoUrls != null && photoUrls.size() != 0 ? photoUrls
					.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return photoUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A fresh ImageView is built for every position, and the recycled view argument is
			// ignored.
			ImageView imageView = new ImageView(ScoringShowPhotoActivity.this);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.FILL_PARENT,
					Gallery.LayoutParams.FILL_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			String url = photoUrls.get(position);
			System.out.println("uu" + url);
			// The cache path is the external directory plus "/content/images/scoringPhoto/" plus
			// the URL's file name. For example, a URL ending in "a.jpg" maps to
			// .../scoringPhoto/a.jpg.
			String localUrl = CacheUtils.getExternalDirPath()
					+ "/content/images/scoringPhoto/"
					+ UrlUtils.getFileName(url);
			File localfile = new File(localUrl);

			// A cached file is decoded synchronously on the UI thread. If decoding throws, bitmap
			// stays null and the cell shows nothing.
			if (localfile.exists() && localfile.isFile()) {
				Bitmap bitmap = null;
				try {
					bitmap = BitmapLoader.loadBitmap(localUrl,
							ImageOptions.defaultOptions());
				} catch (IOException e) {
					Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:",
							e);
				}
				imageView.setImageBitmap(bitmap);
			} else {
				// Otherwise the image loads asynchronously. The cast requires the gallery's
				// context to be an Activity.
				ImageLoader.load(url, null, imageView,
						(Activity) parent.getContext(), new ImageLoadCallback(
								this));
			}

			return imageView;
		}
	}

	/**
	 * 弹出菜单
	 */
	final void showPopupMenu() {
		View layout = this.getLayoutInflater().inflate(
				R.layout.activity_popwindow, null, true);

		TextView tx1 = (TextView) layout.findViewById(R.id.textView1);
		TextView tx2 = (TextView) layout.findViewById(R.id.textView2);
		TextView tx3 = (TextView) layout.findViewById(R.id.textView3);
		TextView tx4 = (TextView) layout.findViewById(R.id.textView4);
		
		LinearLayout l3 = (LinearLayout) layout.findViewById(R.id.l3);
		LinearLayout l2 = (LinearLayout) layout.findViewById(R.id.l2);

		// 还原到最初
		l3.setVisibility(View.VISIBLE);
		
		tx1.setText("删除");
		tx2.setText("设为封面");
		tx3.setVisibility(View.GONE);
		tx4.setVisibility(View.GONE);
		l3.setVisibility(View.GONE);
		l2.setVisibility(View.GONE);
		
		tx1.setOnClickListener(new ScoringShowDeleteListener(this));
		tx2.setOnClickListener(new CoverSetClickListener(this));

		// The popup is only built here, not shown. It is focusable and closes on outside touches,
		// and the transparent background drawable goes with the outside-touch setting.
		popupWindow = new PopupWindow(layout,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		layout.setOnTouchListener(new ScoringShowPhotoTouchListener(this));
	}

	/**
	 * 界面创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.scoring_show_photo_activity);
		// 设置参数
		readIntentExtras();
		setupTitleBar();
		setTitleViews();
		setListeners();
	}

}
