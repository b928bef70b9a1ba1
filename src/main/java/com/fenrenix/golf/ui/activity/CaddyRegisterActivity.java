/*
 * Activity for the caddy registration form: it collects name, phone, gender, city, home course,
 * self-description tags and photos, prefilled from a passed CaddyInfo or from the logged-in
 * member's stored record. Worker threads do the network and database calls and post result codes
 * (1006, 1007, 1008, 1010, 1011, 2207) to the one handler16. Photo picking runs through
 * onActivityResult: request 1000 chooses camera (1003) or album (1002), and both decode, rotate,
 * Base64-encode and upload the picture behind a waiting dialog; 1004 and 1005 return the chosen
 * city and course. onSaveInstanceState packs the form into a CaddyInfo, which onCreate restores
 * and shows through showCaddyInfo.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CaddyInfoRequest2;
import com.fenrenix.golf.request.ImageUploadRequest;
import com.fenrenix.golf.request.ImageUploadRequest2;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.request.ScoringSiteListRequest;
import com.fenrenix.golf.ui.util.DemoGridView;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.ui.util.ReserveGallery;
import com.fenrenix.golf.ui.util.ReserveGalleryLayout;
import com.fenrenix.golf.util.BitmapLoader;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.ImageOptions;
import com.fenrenix.golf.util.UrlUtils;
import com.fenrenix.golf.adapter.CaddyImageAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**  
 * 球童注册
 *
 * @Title: CaddyRegisterActivity.java 
 * @Package com.fenrenix.golf.ui.activity 
 */
public class CaddyRegisterActivity extends BaseActivity {
	DemoGridView photoGrid;// 照片
	private List<String> imageList = new ArrayList<String>();// 照片
	private LinearLayout areaLayout, courtLayout;
	TextView courtText, areaText;
	EditText courtEdit;// 自定义球场输入框

	EditText nameEdit, phoneEdit;
	private Button registerButton;
	RadioGroup sexGroup;
	private RadioButton manButton, womanButton;

	/**
	 * Only "caddyPersonalCenterActivity" and "CaddyUserMainActivity" make the page edit an
	 * existing caddy; any other value, null included, loads the member record instead.
	 */
	String from; //用来判断进入此页面 是从个人中心还是 从球友会成为球童 而来
	CaddyInfo submitInfo;// 要提交的球童信息
	private CaddyInfo stateInfo;// 状态保存时的球童信息
	CaddyInfo caddyInfo;// 球童信息
	PopupWindow photoPopup; // 显示照片的PopupWindow
	private View photoPopupView; // 显示照片的View
	ReserveGallery photoViewer; // 显示照片的Gallery
	PhotoGalleryAdapter galleryAdapter; // 显示照片的Gallery的Adapter
	private TextView deleteText; // 删除照片按钮
	TextView positionText; // 显示当前照片位置的文字
	private TextView leftButton;// 返回按钮
	/**
	 * Set true in onSaveInstanceState when the free-text course box is visible and read back from
	 * "et_flag"; showCaddyInfo then shows the box instead of the course label.
	 */
	private boolean courtInputShown;// 判断球场输入是否展示
	private String city; //城市名字
	private Bitmap bitmap;
	/**
	 * Text of the free-text course box, saved and restored under "et_count".
	 */
	private String courtInputText; //保存球场的填入信息
	private String[] caddyTypes;
	TagAdapter tagAdapter;
	private DemoGridView tagGrid;//标签GridView
	ArrayList<String> tagNames = new ArrayList<String>();//标签列表
	ArrayList<String> selectedTags = new ArrayList<String>();//已选标签列表
	private Button addTagButton;
	ArrayList<ScoringSite> scoringSites;//球场列表
	Dialog dialog;
	CaddyImageAdapter imageAdapter;
	/**
	 * Photo list of an existing caddy; memberImages below plays the same role on the member path,
	 * and onSaveInstanceState picks between them by the value of from.
	 */
	List<String> caddyImages = new ArrayList<String>();
	
	//人员信息 状态保存时用到
	List<String> memberImages = new ArrayList<String>();
	boolean isLoading = false;
	/**
	 * Set true only when onCreate receives saved state.
	 */
	private boolean isRestored = false;
	/**
	 * True when the passed caddyInfo has an empty site id; reset to false when a listed course is
	 * picked, or a city is picked while the course label is showing.
	 */
	boolean isCustomSite = false;
	/**
	 * Carried across activity recreation under the key "tempScoringSites".
	 */
	ArrayList<ScoringSite> tempScoringSites;

	/**
	 * 获取手机本地图片路径
	 * 
	 * @param context
	 * @param uri
	 * @return
	 */
	private String getFilePathFromUri(Context context, Uri uri) {
		// Returns null for a null uri or when the query does not yield exactly one row, and throws
		// IllegalArgumentException when the resolver returns no cursor at all; the finally block
		// closes the cursor on the early return as well.
		if (null == uri) {
			return null;
		}

		String filePath = null;
		String[] filePathColumn = { MediaStore.MediaColumns.DATA };

		Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
		if (null == cursor) {
			throw new IllegalArgumentException("Query on " + uri + " returns null result.");
		}
		try {
			if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
				return filePath;
			}

			filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
		} finally {
			cursor.close();
		}
		return filePath;
	}

	/**
	 * 展示球童注册信息
	 * 
	 * @Title: showCaddyInfo
	 * @param info
	 * @return void
	 */
	private void showCaddyInfo(CaddyInfo info) {
		// After a restore with the free-text box open, that box and its saved text replace the
		// course label.
		if (courtInputShown) {
			this.courtText.setVisibility(View.GONE);
			this.courtEdit.setVisibility(View.VISIBLE);
			this.courtEdit.setText(courtInputText);
		} else
			this.courtText.setText(info.getShortName());

		// Tags are stored comma-joined; empty pieces are skipped, so "a,,b" yields a and b. A tag
		// not yet in tagNames is appended so it still appears as a chip, and every non-empty one
		// is marked selected.
		String[] tags = info.getSelTag().split(",");
		for (int i = 0; i < tags.length; i++) {
			if (!tagNames.contains(tags[i]) && !TextUtils.isEmpty(tags[i]))
				tagNames.add(tags[i]);
			if (!TextUtils.isEmpty(tags[i]))
				selectedTags.add(tags[i]);
		}

		this.nameEdit.setText(info.getName());
		this.phoneEdit.setText(info.getPhone());
		// Gender 1 checks the male button; any other value checks the female one.
		if (info.getGender() == 1)
			this.manButton.setChecked(true);
		else
			this.womanButton.setChecked(true);
		this.areaText.setText(info.getCity());

		// caddyImages and the grid adapter both refer to the list returned by getImageUrl.
		this.caddyImages = info.getImageUrl();
		imageAdapter = new CaddyImageAdapter(CaddyRegisterActivity.this, caddyImages);
		this.photoGrid.setAdapter(imageAdapter);
		this.photoGrid.setOnItemClickListener(new CaddyRegisterPhotoItemClickListener(this));
	}

	void showMemberInfo(MemberInfo memberInfo) {
		this.nameEdit.setText(memberInfo.name);
		this.phoneEdit.setText(memberInfo.memberPhoneNum);
		// Only the exact string "男" selects male; anything else selects female.
		if (memberInfo.memberSex.equals("男"))
			this.manButton.setChecked(true);
		else
			this.womanButton.setChecked(true);
		// city was read from the location preference in loadInitialData before this runs.
		this.areaText.setText(city);
		// The grid shows memberImages, which onCreate fills from saved state on a restore.
		this.imageAdapter = new CaddyImageAdapter(CaddyRegisterActivity.this,
																																			 memberImages);
		this.photoGrid.setAdapter(imageAdapter);
		this.photoGrid.setOnItemClickListener(new CaddyRegisterItemClickListener(this));
	}

	/**
	 * 加载球道照
	 * 
	 * @param url
	 * @param image
	 */
	private void loadScoringPhoto(String url, ImageView image) {
		// The cache path is the external dir plus /content/images/scoringPhoto/ plus the URL's
		// file name.
		String fileName = UrlUtils.getFileName(url);
		fileName = CacheUtils.getExternalDirPath() + "/content/images" + "/scoringPhoto/" + fileName;
		File photoFile = new File(fileName);
		Bitmap bitmap = null;
		// A cached file is decoded on the calling thread; if decoding throws IOException, bitmap
		// stays null and the view is set to no image.
		if (photoFile.exists() && photoFile.isFile()) {
			// 加载已下载的图片
			try {
				bitmap = BitmapLoader.loadBitmap(fileName, ImageOptions.getDefault());
			} catch (IOException e) {
				Log.e(ReserveGalleryLayout.class.getSimpleName(), "Error:", e);
			}

			image.setImageBitmap(bitmap);
		} else {
			// 加载没有下载的图片
			CaddyRegisterImageLoader imageLoader = new CaddyRegisterImageLoader(this);
			ImageLoader.load(url, null, image, CaddyRegisterActivity.this, imageLoader);
		}
	}

	/**
	 * 展示图片的PopupWindow
	 * 
	 * @Title: showPhotoPreview
	 * @param imageList
	 *          图片列表
	 * @return void
	 */
	void showPhotoPreview(List<String> imageList) {
		// Each call inflates a fresh popup view, so the delete, back and page-change listeners are
		// rebuilt each time; the delete and page listeners get the same imageList passed in here.
		photoPopupView = LayoutInflater.from(this).inflate(R.layout.activity_opinion_feedback__show__photo, null);
		photoPopup = new PopupWindow(photoPopupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		photoViewer = (ReserveGallery) photoPopupView.findViewById(R.id.opinionfeed_showImageGalleryLayout);// 得到Gallery
		deleteText = (TextView) photoPopupView.findViewById(R.id.opinion_delete);// 得到删除按钮
		positionText = (TextView) photoPopupView.findViewById(R.id.opinion_position);// 得到进度显示文本
		leftButton = (TextView) photoPopupView.findViewById(R.id.opinion_left_button);// 返回
		galleryAdapter = new PhotoGalleryAdapter(imageList);// 设置适配器
		leftButton.setOnClickListener(new CaddyRegisterDismissListener(this));
		// 删除图片
		deleteText.setOnClickListener(new CaddyRegisterDeletePhotoClickListener(this, imageList));
		// 跳转到当前View的事件
		photoViewer.setOnItemSelectedListener(new CaddyRegisterPageSelectedListener(this, imageList));
	}

	/**
	 * 判断手机号码的合法性
	 * 
	 * @Title: isValidPhone
	 * @param phone
	 * @return boolean
	 */
	public static boolean isValidPhone(String phone) {
		if (TextUtils.isEmpty(phone))
			return false;

		// The regex must match the whole string: a 1 followed by exactly ten digits. "13800000000"
		// passes; a ten-digit number or one with a "+86" prefix fails.
		String regex = "[1]\\d{10}";
		return phone.matches(regex);
	}

	/**
	 * 设置CaddyRegisterActivity的title样式 包括 标题 左键
	 * 
	 * @Title: initTitle
	 * @return void
	 */
	private void initTitle() {
		String str = "成为球童";
		// The personal-center entry edits existing data, so the title changes.
		if ("caddyPersonalCenterActivity".equals(from))
			str = "球童资料";
		setTitleText(str);
		setLeftButtonText("返回", new CaddySubmitClickListener(this));
	}

	private void initView() {
		// 关联布局文件
		this.courtEdit = (EditText) findViewById(R.id.caddy_selectcourt_et);
		this.photoGrid = (DemoGridView) findViewById(R.id.caddy_image_gridview);
		this.areaLayout = (LinearLayout) findViewById(R.id.caddy_area_linearLayout);
		this.courtLayout = (LinearLayout) findViewById(R.id.caddy_court_linearLayout);
		this.courtText = (TextView) findViewById(R.id.caddy_selectcourt_tv);
		this.areaText = (TextView) findViewById(R.id.caddy_selectarea_tv);
		this.nameEdit = (EditText) findViewById(R.id.caddy_input_name);
		this.phoneEdit = (EditText) findViewById(R.id.caddy_input_phone);
		this.registerButton = (Button) findViewById(R.id.caddy_regist_bt);
		this.sexGroup = (RadioGroup) findViewById(R.id.caddy_sex_rg);
		this.manButton = (RadioButton) findViewById(R.id.caddy_man_rb);
		this.womanButton = (RadioButton) findViewById(R.id.caddy_woman_rb);
		this.tagGrid = (DemoGridView) findViewById(R.id.chose_tag_gridview);
		// The adapter is attached while tagNames is still empty; it reads the list on each
		// getView, so tags that onCreate adds later still show.
		tagAdapter = new TagAdapter();
		tagGrid.setAdapter(tagAdapter);
		this.addTagButton = (Button) findViewById(R.id.add_tag);
	}

	private void initTitleBar() {
		// Title-bar views handed to the base class's pre-draw handling.
		int[] ids = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(ids);
	}

	/**
	 * 如果是从个人中心进入,那么要显示已经注册的球童信息 如果是从球友会成为球童进入的,那么要先获取用户信息
	 * 
	 * @Title: loadInitialData
	 * @return void
	 */
	private void loadInitialData() {
		// An existing caddy shows the intent's caddyInfo at once; otherwise the city falls back to
		// "北京" when no location is stored, and the member record is read off the main thread and
		// delivered as message 1007.
		if ("caddyPersonalCenterActivity".equals(from) || "CaddyUserMainActivity".equals(from)) {
			showCaddyInfo(this.caddyInfo);
		} else {
			city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");
			MemberInfoThread caddyThread = new MemberInfoThread();
			caddyThread.start();
		}
	}

	private void bindListeners() {
		// 绑定点击事件
		addTagButton.setOnClickListener(new CaddyRegisterClickListener(this));
		registerButton.setOnClickListener(new CaddyRegisterSubmitListener(this));
		areaText.setOnClickListener(new CaddyChooseCityClickListener(this));
		courtText.setOnClickListener(new CaddyRegisterThreadClickListener(this));
	}

	/**
	 * Every worker thread in this class posts its result codes to this handler.
	 */
	private Handler handler16 = new CaddyRegisterHandler2(this);

	// 输入自我评价标签的对话框
	final void showCommentDialog() {

		// The cancel and send listeners both receive the input box so they can read or clear its
		// text.
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_custom);
		TextView cancel = (TextView) dialog.findViewById(R.id.cir_cancle);// 取消
		TextView send = (TextView) dialog.findViewById(R.id.cir_send);// 发送
		EditText edit = (EditText) dialog.findViewById(R.id.relay_content_et);// 输入
		edit.setHint("请输入四个字的自我评价");
		cancel.setOnClickListener(new CaddyRegisterDismissClickListener(this, edit));
		send.setOnClickListener(new CaddyTagConfirmListener(this, edit));
	}

	final void requestServerData() {
		// Refreshes member info on a worker thread; 2207 is posted only when the request succeeds.
		DataRefreshThread refreshThread = new DataRefreshThread();
		refreshThread.start();
	}

	public String encodeBitmap(Bitmap bitmap) {
		// The PNG bytes are also written to temp.jpg on external storage; a FileNotFoundException
		// is only printed and encoding goes on. The quality value 100 has no effect for lossless
		// PNG.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			FileOutputStream fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		// Base64.DEFAULT inserts a line break every 76 output characters.
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is ignored unless the result is RESULT_OK.
		if(resultCode == Activity.RESULT_OK){
			switch(requestCode){
				// The capture intent aimed at temp.jpg is built first; when storage is not
				// mounted, a toast shows and neither picker starts.
				case 1000: //选择照片来源
					Intent intent = new Intent();
					intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
					Uri tempUri = Uri.fromFile(file);
					intent.putExtra("output", tempUri);
					// 判断SDCard是否正常
					if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
						Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
						return;
					}
					// The source screen reports the user's choice in the "ButtonType" extra.
					String mType = (String) (data.getExtras()).get("ButtonType");
					if ("TAKE_PICTURES".equals(mType)){
						//从照相机拍摄照片
						startActivityForResult(intent, 1003);
					}else if ("FROM_ALBUM".equals(mType)){
						//从相册选择照片
						Intent intent2 = new Intent(Intent.ACTION_PICK,null);
						intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent2, 1002);
					}
					break;
				case 1002: //从本地相册选照片
					if(resultCode == Activity.RESULT_OK){
						// The album image is decoded scaled with the bound 400, then rotated by
						// the EXIF degrees read from the file path that getFilePathFromUri
						// resolves.
						Bitmap bitmap = ImageUtils.decodeScaled(null,null,CaddyRegisterActivity.this,
								data.getData(),400,false);
						String imageName = getFilePathFromUri(CaddyRegisterActivity.this,data.getData());
						int degree = ImageUtils.readRotationDegrees(imageName);
						bitmap = ImageUtils.rotateBitmap(degree, bitmap);
						String imageCode = encodeBitmap(bitmap);
						Thread thread = new PhotoUploadThread(imageCode);
						// The waiting dialog is bound to the thread before it starts, so the
						// dialog is already up while the upload runs.
						startThreadDialog(R.string.common_waiting_please, thread);
						thread.start();
					}
					break;
				case 1003://拍照
						Uri mUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
						BitmapFactory.Options options = new BitmapFactory.Options();
						// inSampleSize 2 halves each side, for example 3264x2448 to 1632x1224.
						options.inSampleSize = 2;
						bitmap = BitmapFactory.decodeFile(mUri.getPath(), options);
						int degree = ImageUtils.readRotationDegrees(mUri.getPath());
						bitmap = ImageUtils.rotateBitmap(degree, bitmap);
						// The upright photo is also saved to the system gallery, and a scan
						// broadcast makes it visible there; a full gallery gives a null path, and
						// the photo is still uploaded below.
						String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", null);
						if(path != null){
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + getFilePathFromUri(CaddyRegisterActivity.this,Uri.parse(path)))));
							ImageUtils.decodeScaled(null,null,CaddyRegisterActivity.this,
									Uri.parse(path),400,false);
						}
						if(mUri != null){
							BitmapFactory.Options options2 = new BitmapFactory.Options();
							// inSampleSize 8 gives 3264x2448 to 408x306; this smaller, re-rotated
							// copy is what gets encoded and uploaded.
							options2.inSampleSize = 8;
							Bitmap bmpNew = BitmapFactory.decodeFile(mUri.getPath(), options2);
							degree = ImageUtils.readRotationDegrees(mUri.getPath());
							bitmap = ImageUtils.rotateBitmap(degree, bmpNew);
							String imageBytes = encodeBitmap(bitmap);
							Thread thread = new PhotoUploadThread(imageBytes);
							startThreadDialog(R.string.common_waiting_please, thread);
							thread.start();
						}
						break;
				case 1004://选择地区
					if(data != null){
						Bundle bundle = data.getExtras();
						if(bundle != null){
							String city = bundle.getString("city");
							// "附近" means the nearby entry, so the stored location city is shown
							// instead of the returned name.
							if("附近".equals(city)){
								this.city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");
								areaText.setText(this.city);
							}else {
								areaText.setText(city);
							}
							// A new city invalidates the previous course, so the label resets to
							// its prompt.
							courtText.setText("请选择您的所属球场");
							if(courtText.getVisibility() == View.VISIBLE)
								isCustomSite = false;
						}
					}
					break;
				case 1005://选择球场
					if(data != null){
						Bundle bundle = data.getExtras();
						if(bundle != null){
							String sitename = bundle.getString("sitename");
							// "自定义球场" swaps the course label for the free-text box and keeps the
							// label's old text hidden.
							if("自定义球场".equals(sitename)){
								courtText.setVisibility(View.GONE);
								courtEdit.setVisibility(View.VISIBLE);
							}else{
								isCustomSite = false;
								courtText.setText(sitename);
							}
						}
					}
					break;
			}
		}
	}

	class PhotoGalleryAdapter extends BaseAdapter {
		List<String> imageUrls;

		public PhotoGalleryAdapter(List<String> imageUrls) {
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			// Reports 0 for a null or empty list.
			return null == imageUrls || imageUrls.size() == 0 ? 0 : imageUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return imageUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			ImageView image = new ImageView(CaddyRegisterActivity.this);
			image.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Stored image paths are relative; protocolHost is prefixed before lookup in the cache
			// or download.
			loadScoringPhoto(GolfHousekeeper.protocolHost + imageUrls.get(position), image);

			return image;
		}

	}

	class TagAdapter extends BaseAdapter {
		final CaddyRegisterActivity activity = CaddyRegisterActivity.this;

		@Override
		public int getCount() {
			return tagNames.size();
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
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			// A new row is inflated every time and convertView is ignored; each row's checked
			// state comes from whether selectedTags holds its name.
			convertView = LayoutInflater.from(CaddyRegisterActivity.this).inflate(R.layout.item_tag, null);
			ToggleButton tagName = (ToggleButton) convertView.findViewById(R.id.tag_name);
			convertView.setTag(tagName);
			tagName.setText(tagNames.get(i));
			tagName.setTextOff(tagNames.get(i));
			tagName.setTextOn(tagNames.get(i));
			tagName.setChecked(selectedTags.contains(tagNames.get(i)));
			// The listener is given the adapter, through which it reaches the activity's tag
			// lists.
			tagName.setOnCheckedChangeListener(new CaddyRegisterCheckListener(this));

			return convertView;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caddy_register);

		initView();

		Intent intent = getIntent();

		// The preset caddy types are added first, so they precede any extra tags that
		// showCaddyInfo appends.
		caddyTypes = getResources().getStringArray(R.array.caddyType);
		for (int i = 0; i < caddyTypes.length; i++) {
			tagNames.add(caddyTypes[i]);
		}
		from = intent.getStringExtra("from");
		caddyInfo = (CaddyInfo) intent.getSerializableExtra("caddyInfo");
		if(caddyInfo != null){
			// An empty site id marks a course typed in by hand rather than picked from the list.
			if("".equals(caddyInfo.getSiteId()))
				isCustomSite = true;
			else isCustomSite = false;
		}

		// Saved state replaces the intent's caddyInfo, and both entry paths are then redrawn by
		// showCaddyInfo instead of loadInitialData.
		if (savedInstanceState != null) {
			isRestored = true;
			caddyInfo = (CaddyInfo) savedInstanceState.getSerializable("caddyInfo");
			if ("caddyPersonalCenterActivity".equals(from) || "CaddyUserMainActivity".equals(from)) {
			} else {
				// On the member path the saved photo list becomes memberImages, the list
				// onSaveInstanceState stores for that path.
				memberImages = caddyInfo.getImageUrl();
			}
			courtInputShown = savedInstanceState.getBoolean("et_flag");
			isCustomSite = savedInstanceState.getBoolean("custom");
			courtInputText = savedInstanceState.getString("et_count");
			tempScoringSites = (ArrayList<ScoringSite>) savedInstanceState.getSerializable("tempScoringSites");
			showCaddyInfo(caddyInfo);
		} else
			loadInitialData();

		// Listeners are bound after the data is shown.
		bindListeners();
		initTitle();
		initTitleBar();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open photo popup; repeatCount 0 ignores auto-repeat events from a
		// held key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (photoPopup != null && photoPopup.isShowing())
				photoPopup.dismiss();
			else {
				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	class ScoringSiteThread extends Thread {

		@Override
		public void run() {
			// 1006 is sent in every case; obj stays null when the request fails, so the receiver
			// must handle a missing site bundle.
			Message msg = handler16.obtainMessage(1006);
			ScoringSiteListRequest scoringSiteRequest = new ScoringSiteListRequest();

			scoringSiteRequest.execute();
			if (scoringSiteRequest.isSuccess()) {
				msg.obj = scoringSiteRequest.getBundleSite();
			}

			handler16.sendMessage(msg);
		}

	}

	private class DataRefreshThread extends Thread {
		@Override
		public void run() {
			Message msg;
			// 获取用户信息
			msg = handler16.obtainMessage(2207);
			BaseRequest req = new MemberInfoRequest();
			req.execute();
			if (req.isSuccess())
				handler16.sendMessage(msg);
		}
	}

	/**
	 * 在线程中获取用户信息
	 */
	private class MemberInfoThread extends Thread {
		@Override
		public void run() {
			SharedPreferences spf = GolfHousekeeper.defaultPrefs;
			// An empty auth string is used when no login is stored; the lookup result goes out as
			// 1007 whatever it is.
			String auth = spf.getString("Member-Login-Auth", "");
			MemberInfo memberInfo = MemberInfoDao.findByAuth(auth);
			Message msg = new Message();
			msg.what = 1007;
			msg.obj = memberInfo;
			handler16.sendMessage(msg);
		}
	}

	class CaddySubmitThread extends Thread {

		@Override
		public void run() {
			// Reads submitInfo when the thread runs, so it must be set before start; 1008 is sent
			// only on success, and a failure posts nothing.
			BaseRequest request = new CaddyInfoRequest2(submitInfo);
			request.execute();
			if (request.isSuccess()) {
				handler16.sendEmptyMessage(1008);
			}
		}

	}

	class ImageUploadThread extends Thread {
		private List<String> imagePaths;

		public ImageUploadThread(List<String> imagePaths) {
			this.imagePaths = imagePaths;
		}

		@Override
		public void run() {
			ImageUploadRequest2 request = new ImageUploadRequest2(imagePaths);
			request.execute();
			// 1010 is posted only when the request succeeds and getCount returns 200.
			if (request.isSuccess() && request.getCount() == 200) {
				handler16.sendEmptyMessage(1010);
			}
		}
	}

	private class PhotoUploadThread extends Thread {
		private String photoData;

		public PhotoUploadThread(String photoData) {
			this.photoData = photoData;
		}

		@Override
		public void run() {
			// 1011 always arrives; obj carries the uploaded image name only when the request
			// succeeds and getImageId returns 200, otherwise it is null.
			Message msg = handler16.obtainMessage(1011);
			ImageUploadRequest request = new ImageUploadRequest(photoData);
			request.execute();
			if (request.isSuccess() && request.getImageId() == 200) {
				msg.obj = request.getImageName();
			}
			handler16.sendMessage(msg);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		stateInfo = new CaddyInfo();
		// When the free-text course box is visible, its flag and text are saved; otherwise the
		// label's text goes into stateInfo as the short name.
		if (this.courtEdit.getVisibility() == View.VISIBLE){
			this.courtInputShown = true;
			outState.putBoolean("et_flag",this.courtInputShown);
			outState.putString("et_count", this.courtEdit.getText().toString());
		}
		else
			stateInfo.setShortName(this.courtText.getText().toString());
		outState.putSerializable("tempScoringSites",tempScoringSites);
		outState.putBoolean("custom",isCustomSite);

		this.stateInfo.setName(this.nameEdit.getText().toString());
		this.stateInfo.setCity(this.areaText.getText().toString());
		this.stateInfo.setPhone(this.phoneEdit.getText().toString());
		// Joining with commas matches the split in showCaddyInfo: ["a","b"] is stored as "a,b".
		this.stateInfo.setSelTag(TextUtils.join(",", selectedTags));
		// Stores 1 for the male button and 0 for anything else, the inverse of the check in
		// showCaddyInfo.
		this.stateInfo.setGender((sexGroup.getCheckedRadioButtonId() == R.id.caddy_man_rb ? 1 : 0));
		// The photo list saved matches the entry path, mirroring where onCreate puts it back.
		if ("caddyPersonalCenterActivity".equals(from) || "CaddyUserMainActivity".equals(from)) {
			this.stateInfo.setImageUrl(caddyImages);
		} else
			this.stateInfo.setImageUrl(memberImages);

		outState.putSerializable("caddyInfo", stateInfo);
		super.onSaveInstanceState(outState);
	}
}
