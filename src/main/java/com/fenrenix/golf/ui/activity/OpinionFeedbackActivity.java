/*
 * Collects a written opinion plus optional photos and uploads them. Tapping the add tile opens
 * MemberToTakePicActivity with request 2201, whose ButtonType answer starts the camera (2207) or
 * the album picker (2205). Each decoded photo goes into galleryBitmaps, its Base64 form into
 * encodedList, and handler64 gets message 2208. Submitting starts UploadFeedbackThread, which
 * sends the text and encodedList through FeedbackRequest off the UI thread and reports 2209 to
 * handler64.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.FeedbackRequest;
import com.fenrenix.golf.ui.util.DemoGridView;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.util.widget.ConfirmDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class OpinionFeedbackActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Full-screen photo preview, built in initPhotoPopup and shown by OpinionPhotoClickListener.
	 */
	PopupWindow photoPopup;
	private View popupView;
	private EditText feedbackEdit;
	private Button submitButton;
	private DemoGridView photoGrid;
	private TextView deleteButton;
	/**
	 * Image of the add-photo tile. OpinionPhotoClickListener looks for it in the grid list to tell
	 * the add tile from real photos.
	 */
	Bitmap addPhotoBitmap;
	/**
	 * Backing list of the photo grid. It starts with only addPhotoBitmap, which initPhotoPopup
	 * adds.
	 */
	List<Bitmap> gridBitmaps = new ArrayList<Bitmap>();
	/**
	 * Photos only, without the add tile, shown in the preview gallery; both picking paths append
	 * here.
	 */
	List<Bitmap> galleryBitmaps = new ArrayList<Bitmap>();
	private File tempFile;

	TextView positionText;
	private TextView leftButton;
	ReserveGallery gallery;
	ConfirmDialog confirmDialog;
	String encodedPhoto;
	private Bitmap lastBitmap;
	PhotoGridAdapter gridAdapter;
	ImageGalleryAdapter galleryAdapter;
	/**
	 * Base64 PNG of each successfully decoded photo, in picking order. Its toString form is what
	 * gets uploaded.
	 */
	List<String> encodedList = new ArrayList<>();
	/**
	 * Receives 2208 after a photo is added and 2209 after an upload request succeeds.
	 */
	Handler handler64 = new OpinionFeedbackHandler(this);

	/**
	 * Shows a modal dialog that neither the back key nor an outside touch can close. A button's
	 * text is set only when its listener is non-null, and a blank name falls back to 确定 or 取消.
	 * DialogHolder receives both listeners.
	 */
	final void showConfirmDialog(Context context, String title, String hint,
			String confirmBtnName, String cancelBtnName,
			View.OnClickListener confirmBtnEvent, View.OnClickListener cancelBtnEvent) {
		confirmDialog = new ConfirmDialog(context,
				R.style.TransparentDialog);
		confirmDialog.setCanceledOnTouchOutside(false);
		confirmDialog.setContentText(hint);
		confirmDialog.setCancelable(false);
		confirmDialog.setButtonListener(
				new DialogHolder(this, cancelBtnEvent,
						confirmBtnEvent));
		if (confirmBtnEvent != null) {
			if (StringUtils.isBlank(confirmBtnName)) {
				confirmBtnName = "确定";
			}
			confirmDialog.setConfirmText(confirmBtnName);
		}

		if (cancelBtnEvent != null) {
			if (StringUtils.isBlank(cancelBtnName)) {
				cancelBtnName = "取消";
			}
			confirmDialog.setCancelText(cancelBtnName);
		}
		confirmDialog.show();
	}

	private void initTitleIds() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	/**
	 * Inflates the preview popup and wires its back, delete and page-change listeners, then looks
	 * up views in the main layout, so it must run after setContentView. It ends by seeding
	 * gridBitmaps with the add tile, so a fresh grid has one entry.
	 */
	private void initPhotoPopup() {
		popupView = LayoutInflater.from(this).inflate(
				R.layout.activity_opinion_feedback__show__photo, null);
		photoPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		gallery = (ReserveGallery) popupView
				.findViewById(R.id.opinionfeed_showImageGalleryLayout);
		deleteButton = (TextView) popupView.findViewById(R.id.opinion_delete);
		positionText = (TextView) popupView.findViewById(R.id.opinion_position);
		leftButton = (TextView) popupView.findViewById(R.id.opinion_left_button);

		leftButton.setOnClickListener(new FeedbackConfirmListener(this));
		deleteButton.setOnClickListener(new OpinionFeedbackDeleteListener(this));
		gallery.setOnItemSelectedListener(new OpinionPageSelectedListener(this));

		feedbackEdit = (EditText) findViewById(R.id.opinion_edittext);
		photoGrid = (DemoGridView) findViewById(R.id.opinion_feedback_gridview);
		submitButton = (Button) findViewById(R.id.opinion_feedback_submit);
		submitButton.setOnClickListener(this);
		addPhotoBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_oppion_photo);// 设置图片，加上添加按钮
		gridBitmaps.add(addPhotoBitmap);
	}

	private void initTitleBar() {
		setTitleText("意见反馈");
		setLeftButtonText("返回", new OpinionFeedbackFinishClickListener(this));
	}

	/**
	 * Compresses the bitmap to PNG, which ignores the quality of 100, and returns the bytes as
	 * Base64; the DEFAULT flag wraps the output into lines. A copy is also written to temp.jpg on
	 * external storage. A FileNotFoundException there is only printed, and encoding goes on.
	 */
	public String encodeBitmapToBase64(Bitmap image) {
		Bitmap immagex=image;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		      FileOutputStream out;
			try {
				out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg") );
				immagex.compress(Bitmap.CompressFormat.PNG, 100, out);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}

		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);
		return imageEncoded;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 2201:// 选择获取图片
				Intent camera_intent = new Intent();
				camera_intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes its full-size shot to this fixed file, so each capture
				// replaces the last one; case 2207 reads it back by the same path.
				tempFile = new File(Environment.getExternalStorageDirectory(),
						"505050.jpg");
				camera_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
						.fromFile(new File(Environment
								.getExternalStorageDirectory(), "505050.jpg")));
				// Without mounted external storage neither source is started, because the camera
				// output file lives there.
				if (Environment.MEDIA_MOUNTED.equals(Environment
						.getExternalStorageState())) {

					// data is dereferenced here, so the chooser has to return an Intent with
					// extras. A ButtonType other than the two known values starts nothing.
					String buttonType = (String) data.getExtras().get(
							"ButtonType");
					if ("TAKE_PICTURES".equals(buttonType)) {
						// buttontype 使用自定义button的点击事件返回来确定是选择拍照还是从相册获取
						startActivityForResult(camera_intent,
								2207);
					} else if ("FROM_ALBUM".equals(buttonType)) {
						// 选择图片框
						final Intent choosePictureIntent = new Intent(
								Intent.ACTION_PICK, null);
						// 获取外部的图片内容
						choosePictureIntent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(choosePictureIntent,
								2205);
						
					}
				} else {
					Toast.makeText(this, "SD Card Error! Please check it!",
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2207:// 相机获取图片
				Uri uri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "505050.jpg"));
				if (uri != null) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes at one eighth of the width and height, so a 4000x3000 shot becomes
					// 500x375, which cuts memory 64-fold. The result is then rotated by the
					// degrees read from the file.
					options.inSampleSize = 8;
					int degrees = ImageUtils.readRotationDegrees(uri.getPath());
					bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
					lastBitmap = ImageUtils.rotateBitmap(degrees, bitmap);
					galleryBitmaps.add(lastBitmap);
				}

				// Encoding happens only when decoding succeeded, and before message 2208 is sent,
				// so encodedList already holds the photo when handler64 handles the message.
				if (bitmap != null) {
					 encodedPhoto=encodeBitmapToBase64(lastBitmap);
					encodedList.add(encodedPhoto);

					Message message = handler64.obtainMessage(2208);
					handler64.sendMessage(message);
				}
				break;
			case 2205:// 相册获取图片
				try {
					// Decodes the picked content URI through ImageUtils.decodeScaled. Any
					// exception is printed and the photo is skipped.
					bitmap = ImageUtils.decodeScaled(null, null, OpinionFeedbackActivity.this,
							data.getData(), 400, false);
					if (bitmap != null) {
						 encodedPhoto=encodeBitmapToBase64(bitmap);
						lastBitmap=bitmap;
						galleryBitmaps.add(lastBitmap);
						encodedList.add(encodedPhoto);

						Message message = handler64.obtainMessage(2208);
						handler64.sendMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.opinion_feedback_submit:
			// Only empty text blocks submission; photos are optional.
			String feedbackContent = feedbackEdit.getText().toString();
			if (feedbackContent.equals("") || feedbackContent == null) {
				Toast.makeText(getApplicationContext(), "请输入您的意见！",
						Toast.LENGTH_SHORT).show();
			} else {
				Log.i("info", "photo====="+encodedList.toString());
				// The photos travel as encodedList.toString(), so two photos give "[A, B]", with
				// their Base64 strings joined by a comma and a space.
				Thread uploadFeedbackThread = new UploadFeedbackThread(
						encodedList.toString(), feedbackContent);
				startThreadDialog(R.string.common_waiting_please,
						uploadFeedbackThread);
				uploadFeedbackThread.start();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion_feedback);
		if (savedInstanceState != null) {
			Toast.makeText(getApplicationContext(),
					savedInstanceState.getString("hello"), Toast.LENGTH_SHORT)
					.show();
		}
		initTitleBar();
		initTitleIds();
		// initPhotoPopup must come before the adapter is set, because it finds photoGrid and adds
		// the add tile to gridBitmaps.
		initPhotoPopup();
		gridAdapter = new PhotoGridAdapter(gridBitmaps, this);
		photoGrid.setAdapter(gridAdapter);

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Shows gridBitmaps as tiles and gives each tile an OpinionPhotoClickListener for its
	 * position.
	 */
	class PhotoGridAdapter extends BaseAdapter {
		// 外部 Activity，供图片点击监听使用
		final OpinionFeedbackActivity activity = OpinionFeedbackActivity.this;
		/**
		 * Holder of the most recently bound tile, shared across rows. OpinionPhotoClickListener
		 * anchors the popup on its image.
		 */
		PhotoViewHolder holder = null;
		List<Bitmap> bitmaps;
		private Context context;

		public PhotoGridAdapter(List<Bitmap> bitmaps, Context context) {
			super();
			this.bitmaps = bitmaps;
			this.context = context;
		}

		public void setImages(List<Bitmap> images) {
			this.bitmaps = images;
		}

		@Override
		public int getCount() {
			return bitmaps.size();
		}

		@Override
		public Object getItem(int position) {
			return bitmaps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new PhotoViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_opinion, parent, false);

				holder.image = (ImageView) convertView
						.findViewById(R.id.opinion_gridview_image);
				convertView.setTag(holder);
			} else {
				holder = (PhotoViewHolder) convertView.getTag();
			}
			if (bitmaps.get(position) != null)
				holder.image.setImageBitmap(bitmaps.get(position));
			// Keeps the list below nine entries: with nine entries, index 8 is dropped, leaving
			// eight. A new adapter over the same list then replaces this one on the grid.
			if (bitmaps.size() >= 9) {
				bitmaps.remove(8);
				gridAdapter = new PhotoGridAdapter(bitmaps, context);
				photoGrid.setAdapter(gridAdapter);
				gridAdapter.notifyDataSetChanged();// 标记数据有更新
			}
			holder.image.setOnClickListener(new OpinionPhotoClickListener(this,
					position));

			return convertView;
		}

		public final class PhotoViewHolder {
			ImageView image;
		}

	}

	/**
	 * 上传反馈的内容
	 */
	private class UploadFeedbackThread extends Thread {
		private String content;
		private String photoList;

		public UploadFeedbackThread(String photoList, String content) {
			super();
			this.photoList = photoList;
			this.content = content;
		}

		/**
		 * Blocks on FeedbackRequest.execute off the UI thread. Message 2209 is sent only when the
		 * request succeeds, and its obj carries the reply only when that reply is "200"; otherwise
		 * obj stays null.
		 */
		@Override
		public void run() {
			super.run();
			Message message = handler64.obtainMessage(2209);
			FeedbackRequest feedbackRequest = new FeedbackRequest(content,
					photoList);// 上传图片和意见
			feedbackRequest.execute();
			if (feedbackRequest.isSuccess()) {
				if(feedbackRequest.getReply().equals("200")){
					message.obj = feedbackRequest.getReply();// 上传成功返回参数
				}
				handler64.sendMessage(message);
			}
		}
	}

	/**
	 * Adapter for the preview gallery over galleryBitmaps. Each getView builds a new ImageView
	 * that fills its cell (-1 is MATCH_PARENT) and scales the bitmap to fit, without reusing
	 * convertView.
	 */
	class ImageGalleryAdapter extends BaseAdapter {
		List<Bitmap> images;

		public ImageGalleryAdapter(List<Bitmap> images) {
			super();
			this.images = images;
		}

		@Override
		public int getCount() {
			if (images == null || images.size() == 0) {
				return 0;
			}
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
			ImageView gallery = new ImageView(OpinionFeedbackActivity.this);
			gallery.setLayoutParams(new Gallery.LayoutParams(-1, -1));
			gallery.setScaleType(ImageView.ScaleType.FIT_CENTER);
			gallery.setImageBitmap(images.get(position));
			return gallery;
		}
	}

}
