/*
 * Lets a coach write homework text and attach pictures for a reservation, showing them in a grid
 * of at most five cells and in a full-screen popup gallery. The shared list holds either Bitmaps
 * added on this screen or URL strings from a CoachHomework passed in the intent, and both adapters
 * branch on that type. A result with request code 2201 carries a ButtonType extra that launches
 * either the camera (2207) or the gallery picker (2205). Each of those results is decoded, rotated
 * upright and appended through addBitmap. SubmitThread sends the request off the UI thread and
 * reports back to mHandler as message 1111 or 1112.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachHomework;
import com.fenrenix.golf.entity.CoachHomeworkImage;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.ReservationOperationRequest;
import com.fenrenix.golf.ui.util.DemoGridView;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.util.ImageDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 留作业
 */
public class CoachHomeworkActivity extends BaseActivity {
	private TextView backButton;
	private TextView deleteText;
	private DemoGridView gridView;
	private RelativeLayout imageLayout;
	EditText contentEdit;
	PopupWindow popupWindow;
	private View popupView;
	ReserveGallery galleryView;
	TextView positionText;
	ImageGridAdapter adapter;
	GalleryAdapter adapter2;
	private ImageDisplayer imageLoader;
	CoachHomework homework;
	/**
	 * Together with a change in the text, makes onKeyDown ask whether to save before leaving.
	 */
	boolean edited = false;
	int position;
	boolean uploading = false;
	private c.d.a.a_2 mCache;
	String reservationId;
	/**
	 * Receives one Base64 string per item from collectImages, appended in the order of the list it
	 * is given.
	 */
	List<String> imagePaths = new ArrayList<String>();
	/**
	 * Raw list shared with ImageGridAdapter and handed back to it when the popup closes; elements
	 * are Bitmaps for new pictures or String URLs for existing homework images.
	 */
	List list = new ArrayList();
	private Bitmap currentBitmap;
	/**
	 * Decoded once in onCreate and shown in empty cells, in the trailing add cell and while remote
	 * images load.
	 */
	private Bitmap placeholderBitmap;
    private File photoFile;
	private Handler mHandler = new CoachHomeworkHandler(this);
	
	
	/**
	 * Resolves a content URI to a file path through the MediaStore DATA column. Returns null for a
	 * null URI or when the query does not give exactly one row, and throws
	 * IllegalArgumentException when the resolver returns no cursor. The cursor is closed in
	 * finally even if the column lookup throws.
	 */
	private String getImagePath(Context context, Uri uri) {
	    String path = null;
	    // 以下是对获取资源路径的一个方式的示例
	    if (uri == null) {
	    	return path;
	    }
	    String[] projection = { MediaStore.Images.Media.DATA };
	    Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
	    if (cursor != null) {
	        try {
	            if (cursor.getCount() == 1 && cursor.moveToFirst()) {
	                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
	            }
	        } finally {
	            cursor.close();
	        }
	    } else {
	        throw new IllegalArgumentException("Query on " + uri + " returns null result.");
	    }
	    
	    return path;
	}

	/**
	 * Encodes each item as Base64 PNG. A Bitmap is encoded directly; for any other item its
	 * toString() and a newly built params object are passed to mCache.a, and that result is
	 * encoded. Output order therefore matches input order.
	 */
	void collectImages(List list) {
		for(int i = 0 ; i < list.size(); i++) {
			if (list.get(i) instanceof Bitmap) {
				imagePaths.add(encodeBitmap((Bitmap) list.get(i)));
			} else {
				c.d.a.a.c_2 params = new c.d.a.a.c_2();
				params.a(c.d.a.a.b_2.a(CoachHomeworkActivity.this));
				imagePaths.add(encodeBitmap(mCache.a(list.get(i).toString(), params)));
			}
		}
	}
	
	/**
	 * The grid gains one cell per added picture until five items exist, after which the add cell
	 * disappears.
	 */
	private void addBitmap(Bitmap bitmap) {
		list.add(bitmap);
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_homework);
		// Stays null if the starting intent carries no such extra.
		reservationId = getIntent().getStringExtra("reservationId");
		String cacheDir = new File(Environment.getExternalStorageDirectory(), "golf").getAbsolutePath();
		mCache = new c.d.a.a_2(this, cacheDir, 0.5f); 
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.btn_oppion_photo);
		// When present, its text and image URLs are loaded so the screen edits existing homework
		// instead of starting empty.
		homework = (CoachHomework) getIntent().getSerializableExtra("coachHomework");
		this.imageLoader = new ImageDisplayer(this,R.drawable.btn_oppion_photo);
		setupActionBar();
		setupTitleBar();
		// Must run before the homework text is set and before the adapter is attached, because it
		// is what looks up contentEdit and gridView.
		this.initPopupView();
		if (homework != null) {
			contentEdit.setText(homework.getOperation_content());
			for (CoachHomeworkImage image : homework.getCoachHomeworkImages()) {
				list.add(image.getImg_url());
			}
		}
		// Created only after the list is filled, so the first count already includes existing
		// images.
		adapter = new ImageGridAdapter(list, CoachHomeworkActivity.this);
		gridView.setAdapter(adapter);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes the popup and puts the shared list back into the grid.
			if (popupWindow.isShowing()) {
				adapter.setItems(list);
				popupWindow.dismiss();
			} else if (this.homework != null && (!this.contentEdit.getText().toString().equals(this.homework.getOperation_content()) || this.edited)) {
				showCustomDialog(this, "提示", "是否保存本次编辑？", "不保存", "保存", new CloseListener(this), new SubmitListener(this));
			} else {
				finish();
			}
		}
		return false;
	}
	
	private void setupTitleBar() {
		this.addPreDrawListeners(new int[] {R.id.common_title_relativeLayout, R.id.common_title_linearLayout,R.id.left_button,R.id.right_button,
				R.id.right_little_button});
	}

	/**
	 * Inflates the full-screen photo popup and wires its back, delete and selection listeners. It
	 * also looks up the main layout's text field, image layout and grid, and gives initial focus
	 * to the image layout rather than the text field.
	 */
	private void initPopupView() {
		popupView = LayoutInflater.from(this).inflate(R.layout.activity_opinion_feedback__show__photo, null);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		galleryView = (ReserveGallery) popupView.findViewById(R.id.opinionfeed_showImageGalleryLayout);
		deleteText = (TextView) popupView.findViewById(R.id.opinion_delete);
		positionText = (TextView) popupView.findViewById(R.id.opinion_position);
		backButton = (TextView) popupView.findViewById(R.id.opinion_left_button);
		backButton.setOnClickListener(new PopupBackListener(this));
		deleteText.setOnClickListener(new PhotoDeleteListener(this));
		galleryView.setOnItemSelectedListener(new GallerySelectListener(this));
		contentEdit = (EditText) findViewById(R.id.opinion_edittext);
		imageLayout = (RelativeLayout) findViewById(R.id.opinion_image_relativeLayout);
		imageLayout.requestFocus();
		gridView = (DemoGridView) findViewById(R.id.opinion_feedback_gridview);
	}
	
	private void setupActionBar() {
		this.setTitleText("留作业");
		this.setLeftButtonText("返回", new LeftListener(this));
		this.setRightButtonText("完成", new Submit2Listener(this));
	}
	
	/**
	 * Compresses the bitmap as PNG twice, once to a file on external storage and once into memory,
	 * and returns the in-memory bytes as Base64. The quality argument has no effect on PNG, and
	 * Base64.DEFAULT inserts line breaks. If the file cannot be opened, the stack trace is printed
	 * and the string is still returned.
	 */
	public String encodeBitmap(Bitmap bitmap) {  
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();  
        try {  
            FileOutputStream fileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));  
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);  
        } catch (FileNotFoundException e) { 
            e.printStackTrace(); 
        }  
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);  
        byte[] byteArray = byteArrayOutputStream.toByteArray();  
        String content = Base64.encodeToString(byteArray, Base64.DEFAULT);  
        return content;  
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Activity.RESULT_OK == resultCode) {
			Bitmap bitmap = null;
			if (requestCode == 2201) {
				Intent dialogIntent = new Intent();
				dialogIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera is told to write into this fixed file, which the 2207 branch later
				// reads back.
				photoFile = new File(Environment.getExternalStorageDirectory(), 
		        		 "505050.jpg");
				dialogIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"505050.jpg")));
				// Both paths need mounted external storage; otherwise only a toast is shown. A
				// ButtonType other than the two handled values launches nothing.
				if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
					//extras不为空即为指定照片类型
					String btnType = (String) data.getExtras().get("ButtonType");
					if("TAKE_PICTURES".equals(btnType)){//点击了拍照按钮
						startActivityForResult(dialogIntent, 2207);
					}else if("FROM_ALBUM".equals(btnType)){
						Intent intent = new Intent(Intent.ACTION_PICK, null);  
				        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,   "image/*");
						startActivityForResult(intent, 2205);
					}
				}else{
					Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
				}
			} else if (requestCode == 2205) {
				if (resultCode == Activity.RESULT_OK) {
					//获取图片的路径
					try {
						// The rotation is read from the picked file's path before decoding so the
						// scaled bitmap can be turned upright. Any exception is printed and the
						// picture is dropped.
						int degrees = ImageUtils.readRotationDegrees(getImagePath(this, data.getData()));
						Bitmap bitmap2 = ImageUtils.decodeScaled(null, null, this, data.getData(), 300, false);
						this.currentBitmap = ImageUtils.rotateBitmap(degrees, bitmap2);
						// The picture is added only when decoding produced a bitmap.
						if (bitmap2 != null) {
							addBitmap(this.currentBitmap);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			} else if (requestCode == 2207) {
				Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
					        "505050.jpg"));
				// Uri.fromFile never returns null, so this block always runs.
				if (uri != null) {
					  BitmapFactory.Options options = new BitmapFactory.Options();

					  // decode at 1/8 of the original size
					  options.inSampleSize = 8;
					  // With inSampleSize 8, a 4000×3000 photo decodes to about 500×375.
					  int degrees = ImageUtils.readRotationDegrees(uri.getPath());
					  bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
					  this.currentBitmap = ImageUtils.rotateBitmap(degrees, bitmap);
				}
				if(bitmap != null){
					addBitmap(this.currentBitmap);
				}
			}
		}
	}
	
	/**
	 * One grid cell per item, plus a trailing add cell while fewer than five items exist.
	 */
	class ImageGridAdapter extends BaseAdapter {

		List items;
		private Context context;
		final CoachHomeworkActivity activity = CoachHomeworkActivity.this;
		ViewHolder holder = null;
		
		public ImageGridAdapter(List list,Context context) {
			items = list;
			this.context = context;
		}

		public void setItems(List list) {
			this.items = list;
			notifyDataSetChanged();
		}
		
		/**
		 * Examples: 0 items give 1 cell (add only), 3 give 4, and 5 or more give 5 with no add
		 * cell. Items past the fifth are not shown.
		 */
		public int getCount() {
			if(items.size() >= 5){
				return 5;
			}else {
				return items.size() + 1;
			}
		}

		/**
		 * Valid only for real items; the add-cell position equals items.size() and would be out of
		 * range.
		 */
		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_homewoek, parent, false);
				holder.imageView = (ImageView) convertView.findViewById(R.id.opinion_gridview_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Views are recycled, so the placeholder is set first and then replaced by the real
			// image if one exists.
			holder.imageView.setImageBitmap(placeholderBitmap);
			// A position equal to items.size() is the add cell; null items keep the placeholder.
			if (position != items.size() && items.get(position) != null) {
				if (items.get(position) instanceof Bitmap) {
					holder.imageView.setImageBitmap((Bitmap) items.get(position));
				} else {
					imageLoader.displayImage(holder.imageView, items.get(position).toString(), true);
				}
			}
			if (items.size() != 5) {
				if (position == items.size()) {
					holder.imageView.setImageBitmap(placeholderBitmap);
				}
			}
			// Each bind attaches a new listener built with this cell's position, including the add
			// cell.
			holder.imageView.setOnClickListener(new HomeworkPhotoClickListener(this, position));
			return convertView;
		}

		public final class ViewHolder {
			ImageView imageView;
		}

	}
	
	/**
	 * One full-screen gallery page per item, with no add slot; a null or empty list gives zero
	 * pages.
	 */
	class GalleryAdapter extends BaseAdapter{
		
		List items;

		public GalleryAdapter(List list) {
			items = list;
		}

		public void setItems(List list) {
			this.items = list;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			if(items == null || items.size() == 0){
				return 0;
			}
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a fresh ImageView on every call that fills the gallery and fits the picture
			// inside it.
			ImageView imageView = new ImageView(CoachHomeworkActivity.this);
			imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageBitmap(placeholderBitmap);
			if(items.get(position) != null){
				if (items.get(position) instanceof Bitmap) {
					imageView.setImageBitmap((Bitmap) items.get(position));
				} else {
					imageLoader.displayImage(imageView, items.get(position).toString(), true);
				}
			}
			return imageView;
		}
		
	}

	/**
	 * Runs the ReservationOperationRequest on its own thread, so the request itself never runs on
	 * the UI thread; the outcome goes to mHandler as 1111 on success or 1112 otherwise.
	 */
	@SuppressWarnings("rawtypes")
	class SubmitThread extends Thread {
		private String reservationId;
		private String coachId;
		private String content;

		public SubmitThread(String reservationId, String coachId, String content) {
			this.reservationId = reservationId;
			this.coachId = coachId;
			this.content = content;
		}

		@Override
		public void run() {
			BaseRequest request = new ReservationOperationRequest(reservationId, coachId, content);
			request.execute();
			if (request.isSuccess()) {
				mHandler.sendEmptyMessage(1111);
			} else {
				mHandler.sendEmptyMessage(1112);
			}
		}
	};
}
