/*
 * Creates a scoring match, or shows and edits one passed in as the "matchInfo" extra.
 * loadMatchInfo picks the mode: with no match it sets up creation, and with a match it fills the
 * form and locks fields when the user is not the creator. The match image is tracked in imageData
 * as either a one-digit, 1-based index into the default-image array or a Base64 PNG. That value is
 * produced by a chain of activity results: picker, camera or album, then crop. Create and update
 * requests run on threads and post messages 10001 and 10002 to a handler built from this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.image.ImageLoader;
import com.fenrenix.golf.request.CreateEventRequest;
import com.fenrenix.golf.request.UpdateEventRequest;
import com.fenrenix.golf.user_defined.MyPassWord;
import com.fenrenix.golf.util.IntentUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ScoringMatchCreatActivity extends BaseActivity {
	private TextView statusView;
	private Button createButton;
	private RelativeLayout statusLayout;
	private int[] defaultImages;
	private TextView arrowLeft;
	private TextView arrowRight;
	private ImageView matchImage;
	/**
	 * Visibility choice, set from the result of request 1000. It defaults to 1 and only 1 or 2
	 * change the label.
	 */
	int matchStatus = 1;
	ScoringMatch match = new ScoringMatch();
	/**
	 * Empty, a single digit such as "6" (a 1-based default image), or Base64 PNG data from a crop.
	 */
	String imageData = "";
	Handler handler = new ScoringMatchCreatHandler(this);

	EditText nameInput;
	EditText passwordInput;
	EditText contentInput;
	Dialog passwordDialog;
	MyPassWord passwordView;

	/* 显示赛事图片：默认图片序号或网络图片 */
	private void loadImage(String imageData, ImageView imageView) {
		// Example: "6" shows defaultImages[5]. Longer values are treated as a server path appended
		// to GolfHousekeeper.protocolHost. A single character that is not a digit would make
		// parseInt throw. defaultImages must already be filled.
		if (TextUtils.isEmpty(imageData)) {
			imageView.setImageResource(R.drawable.scoring_match_default);
		} else {
			if (imageData.length() == 1 && !TextUtils.isEmpty(imageData)) {
				imageView.setImageResource(defaultImages[Integer.parseInt(imageData) - 1]);
				return;
			}
			ImageLoader.load(GolfHousekeeper.protocolHost + imageData, null, imageView, this, new ScoringMatchCreatImageLoader(this));
		}
	}

	private void initView() {
		nameInput = (EditText) findViewById(R.id.match_name);
		passwordInput = (EditText) findViewById(R.id.match_password);
		contentInput = (EditText) findViewById(R.id.match_content);
		statusView = (TextView) findViewById(R.id.match_status);
		arrowLeft = (TextView) findViewById(R.id.jiantou1);
		arrowRight = (TextView) findViewById(R.id.jiantou2);
		createButton = (Button) findViewById(R.id.craet_button);
		statusLayout = (RelativeLayout) findViewById(R.id.match_statusLayout);
		matchImage = (ImageView) findViewById(R.id.match_image);
	}

	private void setupTitleBar() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	private void loadMatchInfo() {
		// Copies the resource ids out before recycle() releases the TypedArray, since loadImage
		// and the default-image picker index this array later.
		TypedArray imgs = getResources().obtainTypedArray(R.array.default_images);
		int length = imgs.length();
		defaultImages = new int[length];
		for (int i = 0; i < length; i++) {
			defaultImages[i] = imgs.getResourceId(i, 0);
		}
		imgs.recycle();
		// Moving focus to the status row at start keeps it off the text fields.
		statusLayout.setFocusable(true);
		statusLayout.setFocusableInTouchMode(true);
		statusLayout.requestFocus();
		// 读取传入的matchInfo
		try {
			// When the extra is absent this sets match to null, which selects create mode. If the
			// cast throws, match keeps the empty instance from its field initializer and the edit
			// branch runs.
			match = (ScoringMatch) getIntent().getSerializableExtra("matchInfo");
		} catch (Exception e) {

		}
		if (match != null) {
			fillMatchInfo();
			loadImage(match.getImage_url(), matchImage);
			arrowRight.setVisibility(View.GONE);
		} else {
			setTitleText("\u521b\u5efa\u8d5b\u4e8b");
			(findViewById(R.id.right_button)).setVisibility(View.GONE);

			// The string "6" uses the same 1-based encoding that loadImage and the default-image
			// picker use.
			matchImage.setImageResource(R.drawable.default_image_6);
			imageData = "6";
			// Listeners are bound only in create mode. In edit mode fillMatchInfo wires the
			// buttons itself.
			bindListeners();
		}

		passwordInput.addTextChangedListener(new ScoringMatchPasswordWatcher(this));

	}

	private void bindListeners() {
		statusLayout.setOnClickListener(new ScoringMatchCreatClickListener(this));
		createButton.setOnClickListener(new ScoringMatchCreatSubmitClickListener(this));
		matchImage.setOnClickListener(new ScoringMatchTakePicClickListener(this));
	}

	/**
	 * Runs before initView and loadMatchInfo, which later hide or show the right button depending
	 * on the mode.
	 */
	private void setupCreateTitle() {
		setTitleText("\u8d5b\u4e8b\u4fe1\u606f");
		setLeftButtonText("", new ScoringMatchCreatCloseListener(this));
		Button save = (Button) findViewById(R.id.right_button);
		save.setText("\u4fdd\u5b58");
		save.setTextSize(18);
		save.setVisibility(View.VISIBLE);
		save.setBackgroundColor(Color.TRANSPARENT);
		save.setOnClickListener(new ScoringMatchSubmitClickListener(this));
	}

	private void fillMatchInfo() {
		nameInput.setText(match.getName());
		// Puts the cursor at the end of the name. getName() must not be null here.
		nameInput.setSelection(match.getName().length());
		passwordInput.setText(match.getPassword());
		contentInput.setText(match.getContent());
		createButton = (Button) findViewById(R.id.craet_button);
		// An is_join of 2 hides the button and gives it the joined label. Any other value turns it
		// into a join button with its own listener.
		if (match.getIs_join() == 2) {
			createButton.setVisibility(View.GONE);
		} else {
			createButton.setText("\u52a0\u5165");
			createButton.setOnClickListener(new ScoringMatchCreatEnterClickListener(this));
		}
		if (match.getStatus() == 1) {
			statusView.setText("\u5bf9\u961f\u5185\u516c\u5f00");
		} else {
			statusView.setText("\u5bf9\u6240\u6709\u4eba\u516c\u5f00");
		}
		if (match.getIs_join() == 2) {
			createButton.setText("\u5df2\u52a0\u5165");
		}
		// Non-creators get a read-only form: fields lose focusability, the status row stops taking
		// clicks, and the password row and save button are hidden. Only creators get the image
		// click listener.
		if (match.getIs_creator() != 1) {
			arrowLeft.setVisibility(View.GONE);
			nameInput.setFocusable(false);
			contentInput.setHint("");
			nameInput.setFocusableInTouchMode(false);
			contentInput.setFocusable(false);
			contentInput.setFocusableInTouchMode(false);
			statusLayout.setClickable(false);
			findViewById(R.id.passwordLayout).setVisibility(View.GONE);
			(findViewById(R.id.right_button)).setVisibility(View.GONE);
		} else {
			(findViewById(R.id.right_button)).setVisibility(View.VISIBLE);
			matchImage.setOnClickListener(new ScoringMatchImageClickListener(this));
		}
	}

	/**
	 * Posts message 10001 with the request's state in arg1 and its title in obj. When the request
	 * fails, nothing is posted.
	 */
	class CreateMatchThread extends Thread {
		private ScoringMatch match;
		private String nameInput;

		public CreateMatchThread(ScoringMatch match, String nameInput) {
			this.match = match;
			this.nameInput = nameInput;
		}

		public void run() {
			Message msg = handler.obtainMessage(10001);
			CreateEventRequest request = new CreateEventRequest(match, nameInput);
			request.execute();
			if (request.isSuccess()) {
				msg.arg1 = request.getState();
				msg.obj = request.getTitle();
				handler.sendMessage(msg);
			}
		}
	}

	class MatchSubmitThread extends Thread {
		private ScoringMatch match;
		private String password;

		/**
		 * The second argument is stored as password and passed to UpdateEventRequest.
		 */
		public MatchSubmitThread(ScoringMatch match, String nameInput) {
			this.match = match;
			this.password = nameInput;
		}

		/**
		 * Posts message 10002 with the status in arg1 and the event id in obj. Nothing is posted
		 * on failure.
		 */
		public void run() {
			Message msg = handler.obtainMessage(10002);
			UpdateEventRequest request = new UpdateEventRequest(match, password);
			request.execute();
			if (request.isSuccess()) {
				msg.arg1 = request.getStatus();
				msg.obj = request.getEventId();
				handler.sendMessage(msg);
			}
		}
	}

	/* 按下时隐藏软键盘 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Activity.onTouchEvent only receives touches no view consumed, so tapping empty space
		// hides the keyboard for whichever view has focus.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("down");
			if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

			}
		}

		return super.onTouchEvent(event);

	}

	/**
	 * Builds the untitled verification dialog and wires the password widget and the cancel text.
	 * The dialog is kept in fields so listeners can reach it.
	 */
	final void showPasswordDialog() {
		passwordDialog = new Dialog(this);
		passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		passwordDialog.setContentView(R.layout.password_verify);
		passwordView = (MyPassWord) passwordDialog.findViewById(R.id.password);
		passwordView.setonClick(new PasswordVerifyListener(this));
		((TextView) passwordDialog.findViewById(R.id.matchNameText)).setText(match.getName());

		((TextView) passwordDialog.findViewById(R.id.scoring_cancle)).setOnClickListener(new ScoringMatchCreatHideKeyboardListener(this));
	}

	/* Bitmap转为base64字符串 */
	public String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT inserts
		// line breaks into the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
		byte[] buffers = bos.toByteArray();
		String base64 = Base64.encodeToString(buffers, Base64.DEFAULT);
		return base64;
	}

	/**
	 * The request code decides which branch of onActivityResult handles the crop: 2202 after the
	 * camera, 2203 after the album.
	 */
	public void launchCrop(Uri uri, int requestCode) {
		Intent cropIntent = IntentUtils.buildCropIntent(uri);
		startActivityForResult(cropIntent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {

		// Every branch below assumes a successful result, since cancelled results stop here.
		if (Activity.RESULT_OK != resultCode) {
			return;
		}

		switch (requestCode) {
		case 1000:
			if (resultCode == RESULT_OK) {
				matchStatus = resultIntent.getIntExtra("matchStatus", 1);
				switch (matchStatus) {
				case 1:
					statusView.setText("\u5bf9\u961f\u5185\u516c\u5f00");
					break;
				case 2:
					statusView.setText("\u5bf9\u6240\u6709\u4eba\u516c\u5f00");
					break;
				}
			}
			break;
		case 2201:

			Intent settingIntent = new Intent();
			settingIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			settingIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));

			// 判断SD卡是否可用
			boolean status = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
			if (!status) {
				Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
				return;
			}

			Bundle exras = resultIntent.getExtras();
			String buttonType = (String) exras.get("ButtonType");
			if ("TAKE_PICTURES".equals(buttonType)) {
				startActivityForResult(settingIntent, 2204);

			} else if ("FROM_ALBUM".equals(buttonType)) {

				settingIntent = new Intent(Intent.ACTION_PICK, null);
				settingIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(settingIntent, 2205);
			} else if ("FROM_DEFAULT".equals(buttonType)) {
				// Example: image_num 0 stores "1" and shows defaultImages[0], matching loadImage's
				// 1-based reading.
				int defid = resultIntent.getIntExtra("image_num", 0);
				imageData = defid + 1 + "";
				matchImage.setImageResource(defaultImages[defid]);
			}
			return;

		case 2204:

			Uri phoneUri;
			// The camera wrote to this same temp.jpg through EXTRA_OUTPUT, so the file is reopened
			// and sent to cropping.
			phoneUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
			if (phoneUri != null) {
				launchCrop(phoneUri, 2202);
			}
			break;

		case 2202:

			Uri croppedUri = resultIntent.getData();
			Bitmap croppedPhoto = null;
			// First tries the file behind the returned Uri, then falls back to a bitmap in the
			// "data" extra. When both are missing, the image is left unchanged.
			if (croppedUri != null) {
				croppedPhoto = BitmapFactory.decodeFile(croppedUri.getPath());
			}
			if (croppedPhoto == null) {
				Bundle croppedExtras = resultIntent.getExtras();
				if (croppedExtras != null) {
					croppedPhoto = (Bitmap) croppedExtras.get("data");
				}
			}
			if (croppedPhoto != null) {
				imageData = encodeBitmap(croppedPhoto);
				matchImage.setImageBitmap(croppedPhoto);
			}
			// 相机裁剪结果处理完毕
			break;

		case 2205:

			phoneUri = resultIntent.getData();
			if (phoneUri == null) {
				return;
			}
			launchCrop(phoneUri, 2203);
			break;

		case 2203:

			// The album crop is read only from the "data" extra. A toast is shown when no bitmap
			// arrives.
			Bundle extras = resultIntent.getExtras();
			Bitmap photo = null;
			if (extras != null) {
				photo = (Bitmap) extras.get("data");
			}

			if (photo != null) {
				imageData = encodeBitmap(photo);
				matchImage.setImageBitmap(photo);
				return;
			}
			Toast.makeText(this, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25,\u8bf7\u7a0d\u5019\u91cd\u8bd5", Toast.LENGTH_LONG).show();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_creatmatch);

		// The order matters: loadMatchInfo uses views found by initView and may override the
		// right-button visibility set by setupCreateTitle.
		setupCreateTitle();
		initView();
		loadMatchInfo();
		setupTitleBar();

	}

}
