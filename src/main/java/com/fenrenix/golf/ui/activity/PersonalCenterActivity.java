/*
 * Personal center screen: shows the member's name and avatar, links to the account, order,
 * password and about pages, and lets the member replace the avatar. Member data comes from two
 * sources: the "Member-Login-Auth" preference parsed by MemberInfoParser, and a MemberInfoRequest
 * to the server. Worker threads for the session check, member fetch, local load, icon download and
 * avatar upload each post a Message to one main-thread Handler, which updates memberInfo, the
 * views and the progress dialog. An avatar change runs a chain of activity results: a chooser
 * screen, then the camera or gallery, then the system crop, and finally a Base64 PNG upload.
 * GolfHousekeeper.iconUrl holds the last known avatar URL and is preferred when the screen loads.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.data.MemberInfoParser;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.request.AvatarUploadRequest;
import com.fenrenix.golf.request.LoginCheckRequest;
import com.fenrenix.golf.request.MemberInfoRequest;
import com.fenrenix.golf.user_defined.RoundedImageView;
import com.fenrenix.golf.util.IntentUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {
	private LinearLayout accountBalanceLayout; // 账户余额
	private LinearLayout accountVoucherLayout; // 账户代金券
	private LinearLayout accountInvoiceLayout; // 账户发票
	private LinearLayout accountCreditCardLayout; // 账户信用卡
	private LinearLayout aboutGolfLayout;
	private LinearLayout changePasswordLayout;
	LinearLayout editInfoLayout;
	private LinearLayout orderDetailLayout;
	private Button backButton;
	User user;
	RoundedImageView memberIcon;
	TextView memberName;
	/**
	 * Replaced by handler cases 1, 10001 and 2206 and read by later ones, so its value depends on
	 * which message was handled last.
	 */
	MemberInfo memberInfo;
	private String avatarBase64;
	/**
	 * Camera output target. Its path is saved in onSaveInstanceState and restored in onCreate, so
	 * the MEMBER_WITHTAKE_PIC result can still find the file if the activity was recreated while
	 * the camera was open.
	 */
	private File photoFile;
	Bitmap avatarBitmap;
	private final int defaultType = 1;

	/**
	 * Posted by CheckLoginThread only when the login check succeeds.
	 */
	private static final int CHECK_LOGIN = 2207;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Each case matches one worker: 1 from LoadLocalMemberThread, 10001 from
			// FetchMemberInfoThread, 10003 from DownloadIconThread, and 2206 from
			// UploadAvatarThread.
			switch (msg.what) {
			case 1:
				memberInfo = (MemberInfo) msg.obj;
				break;
			case 10001:
				PersonalCenterActivity.this.dismissProgress();
				// A null obj means the server fetch failed, so the screen keeps what it already
				// shows.
				if (msg.obj == null) {
					break;
				}
				memberInfo = (MemberInfo) msg.obj;
				memberName.setText(memberInfo.name);
				// A missing or empty icon URL uses the bundled icon2. Otherwise a download thread
				// later posts 10003 with the bitmap.
				if (memberInfo.icon == null || memberInfo.icon.equals("")) {
					memberIcon.setImageResource(R.drawable.icon2);
				} else {
					new DownloadIconThread(memberInfo.icon).start();
				}
				break;
			case 10003:
				// Any exception while applying the bitmap or reading memberInfo.icon is swallowed,
				// so the progress dismissal below still runs.
				try {
					Bitmap bitmap = (Bitmap) msg.obj;
					memberIcon.setImageBitmap(bitmap);
					GolfHousekeeper.iconUrl = memberInfo.icon;
				} catch (Exception e) {

				}
				PersonalCenterActivity.this.dismissProgress();
				break;
			case UploadAvatarThread.UPLOAD_AVATAR_SUCCESS:
				PersonalCenterActivity.this.dismissProgress();
				// iconUrl is copied from memberInfo before that field is replaced. The upload
				// result replaces memberInfo only when the request returned one.
				GolfHousekeeper.iconUrl = memberInfo.icon;
				if (msg.obj != null) {
					memberInfo = (MemberInfo) msg.obj;
				}
				break;
			}
		}
	};

	private void checkSession() {
		CheckLoginThread thread = new CheckLoginThread();
		showProgress(R.string.common_waiting_please, thread);
		thread.start();
	}

	private void loadMemberInfo() {
		// Parses the stored login string synchronously on the UI thread, so the icon choice below
		// can use it at once.
		memberInfo = MemberInfoParser.parse(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		// Icon source priority: the cached GolfHousekeeper.iconUrl, then the parsed member icon,
		// then the bundled icon2.
		if (GolfHousekeeper.iconUrl != null && !GolfHousekeeper.iconUrl.equals("")) {
			new DownloadIconThread(GolfHousekeeper.iconUrl).start();
		} else if (memberInfo.icon == null || memberInfo.icon.equals("")) {
			memberIcon.setImageResource(R.drawable.icon2);
		} else {
			new DownloadIconThread(memberInfo.icon).start();
		}
	}

	private void initTitleBar() {
		setLeftButtonText("返回", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		setRightButtonBackground(R.drawable.btn_message, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callHotPhone();
			}
		});
		setTitleText(getResources().getString(R.string.orderTitle));
	}

	private void bindViews() {
		aboutGolfLayout = (LinearLayout) findViewById(R.id.about_golf);
		backButton = (Button) findViewById(R.id.moreBackButton);
		memberIcon = (RoundedImageView) findViewById(R.id.member_icon);
		memberName = (TextView) findViewById(R.id.member1_name);
		changePasswordLayout = (LinearLayout) findViewById(R.id.member_changepassword_layout);
		editInfoLayout = (LinearLayout) findViewById(R.id.edit_member_info);
		orderDetailLayout = (LinearLayout) findViewById(R.id.order_detail_layout);
		accountBalanceLayout = (LinearLayout) findViewById(R.id.account_balance_layout);
		accountVoucherLayout = (LinearLayout) findViewById(R.id.account_voucher_layout);
		accountCreditCardLayout = (LinearLayout) findViewById(R.id.account_credit_card_layout);
		accountInvoiceLayout = (LinearLayout) findViewById(R.id.account_invoice_layout);
	}

	private void hideTitleBar() {
		int ids[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button };
		adaptViews(ids);
	}

	private void bindClickListeners() {
		accountBalanceLayout.setOnClickListener(new ItemClickListener());
		accountVoucherLayout.setOnClickListener(new ItemClickListener());
		accountCreditCardLayout.setOnClickListener(new ItemClickListener());
		accountInvoiceLayout.setOnClickListener(new ItemClickListener());
		aboutGolfLayout.setOnClickListener(new ItemClickListener());
		backButton.setOnClickListener(new ItemClickListener());
		changePasswordLayout.setOnClickListener(new ItemClickListener());
		orderDetailLayout.setOnClickListener(new ItemClickListener());
		memberIcon.setOnClickListener(new ItemClickListener());
	}

	private void loadMemberDetail() {
		FetchMemberInfoThread infoThread = new FetchMemberInfoThread();
		showProgress(R.string.common_waiting_please, infoThread);
		infoThread.start();
	}

	/**
	 * Always posts 10001, with obj set only on success, so the handler can dismiss the progress
	 * dialog on either outcome.
	 */
	public class FetchMemberInfoThread extends Thread {
		@Override
		public void run() {
			Message msg = handler.obtainMessage(10001);
			MemberInfoRequest request = new MemberInfoRequest();
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getMemberInfo();
			}
			handler.sendMessage(msg);
		}
	}

	/**
	 * Parses the same preference as loadMemberInfo, but off the UI thread, and hands the result
	 * over as message 1.
	 */
	private class LoadLocalMemberThread extends Thread {
		@Override
		public void run() {
			MemberInfo memberInfo = MemberInfoParser.parse(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
			Message msg = new Message();
			msg.what = 1;
			msg.obj = memberInfo;
			handler.sendMessage(msg);
		}
	}

	/**
	 * 
	 * @param bitmap
	 *            Original bitmap to be used to generate bytes stream.
	 * @return the bytes stream to be used for post to the server.
	 */
	public String encodeBitmap(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 does not change the bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
		byte[] b = byteArrayBitmapStream.toByteArray();
		// Base64.DEFAULT inserts a line break every 76 output characters, so a sizeable image
		// yields a multi-line string.
		result = Base64.encodeToString(b, Base64.DEFAULT);
		return result;
	}

	/**
	 * 调用系统裁剪方法
	 * 
	 * @param uri
	 * @param type 裁剪结果返回时的请求码
	 */
	public void startCrop(Uri uri, int type) {

		// IntentUtils builds the crop request, and type becomes the request code. It is
		// MEMBER_ICON for camera shots or ALBUM_ICON for gallery picks, which onActivityResult
		// uses to choose the decoding path.
		Intent intent = IntentUtils.getCropIntent(uri);
		startActivityForResult(intent, type);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, including a cancelled camera, gallery or crop, are dropped
		// without feedback.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			// MEMBER_TAKE_PIC returns from the chooser screen; its ButtonType extra selects the
			// camera or the gallery.
			case ItemClickListener.MEMBER_TAKE_PIC:
				Intent toTakePicIntent = new Intent();
				toTakePicIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

				// 文件保存到SD卡根目录中
				photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

				// The file name is the current millisecond count, so 1234567890 gives
				// 1234567890.jpg in the external storage root. The File object is set before the
				// mount check, but the camera is launched only when storage is mounted.
				toTakePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

					// A ButtonType other than TAKE_PICTURES or FROM_ALBUM starts nothing.
					Bundle extras = data.getExtras();
					String buttonType = (String) extras.get("ButtonType");
					if ("TAKE_PICTURES".equals(buttonType)) {

						startActivityForResult(toTakePicIntent, ItemClickListener.MEMBER_WITHTAKE_PIC);
					} else if ("FROM_ALBUM".equals(buttonType)) {
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, ItemClickListener.FROM_PICK);
					}

				} else {
					Toast.makeText(PersonalCenterActivity.this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
				}
				break;
			case ItemClickListener.FROM_PICK:
				// The picked image's Uri is cropped next, and the crop result comes back under
				// ALBUM_ICON.
				Uri photoUri = data.getData();
				if (null != photoUri) {
					startCrop(photoUri, ItemClickListener.ALBUM_ICON);
				}
				break;

			case ItemClickListener.MEMBER_WITHTAKE_PIC:
				// The camera wrote to photoFile through EXTRA_OUTPUT, so the file is cropped
				// rather than the returned data. The crop comes back under MEMBER_ICON.
				Uri uri = Uri.fromFile(photoFile);
				if (null != uri) {
					startCrop(uri, ItemClickListener.MEMBER_ICON);
				}
				break;
			case ItemClickListener.MEMBER_ICON: {
				Bitmap bitmap = null;
				// Tries the file path of the result Uri first, then the "data" bitmap extra.
				// ALBUM_ICON below uses only the extra.
				Uri path = data.getData();
				if (path != null) {
					bitmap = BitmapFactory.decodeFile(path.getPath());
				}
				if (bitmap == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						Bitmap photoBitmap = (Bitmap) bundle.get("data");
						bitmap = photoBitmap;
					}
				}
				if (null != bitmap) {

					// The new image is shown at once and uploaded as Base64 under a progress
					// dialog, which the 2206 case later dismisses.
					avatarBase64 = encodeBitmap(bitmap);
					memberIcon.setImageBitmap(bitmap);
					UploadAvatarThread thread = new UploadAvatarThread(avatarBase64);
					showProgress(R.string.common_waiting_please, thread);

					thread.start();

				} else {
					Toast.makeText(PersonalCenterActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
				}
				break;
			}
			case ItemClickListener.ALBUM_ICON: {
				Bitmap bitmap = null;
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					bitmap = (Bitmap) bundle.get("data");
				}
				if (null != bitmap) {

					avatarBase64 = encodeBitmap(bitmap);
					memberIcon.setImageBitmap(bitmap);
					UploadAvatarThread thread = new UploadAvatarThread(avatarBase64);
					showProgress(R.string.common_waiting_please, thread);

					thread.start();

				} else {
					Toast.makeText(PersonalCenterActivity.this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
				}
				break;
			}

			}
		}
	}

	/**
	 * Always posts UPLOAD_AVATAR_SUCCESS, whatever the outcome. Only a successful request fills
	 * obj, which the handler then adopts as memberInfo.
	 */
	private class UploadAvatarThread extends Thread {

		private final static int UPLOAD_AVATAR_SUCCESS = 2206;

		private String avatarBase64;

		public UploadAvatarThread(String avatarBase64) {

			this.avatarBase64 = avatarBase64;
		}

		@Override
		public void run() {
			super.run();

			Message msg = handler.obtainMessage(UPLOAD_AVATAR_SUCCESS);
			AvatarUploadRequest request = new AvatarUploadRequest(avatarBase64);
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getResult();
			}

			handler.sendMessage(msg);
		}
	}

	private class CheckLoginThread extends Thread {
		@Override
		public void run() {
			Message msg = handler.obtainMessage(CHECK_LOGIN);
			LoginCheckRequest request = new LoginCheckRequest();
			request.execute();
			// On failure no message is sent at all.
			if (request.isSuccess()) {
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getAbsolutePath());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores photoFile before anything else, so a pending camera result can still be matched
		// to its file.
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		setContentView(R.layout.yq_xinxi);
		// The order matters: views are bound before loadMemberInfo, which writes to memberIcon.
		checkSession();
		initTitleBar();
		bindViews();
		loadMemberInfo();
		hideTitleBar();
		bindClickListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from other screens refetches member data. The server
		// fetch and the local parse both post to the handler, and whichever is handled last sets
		// memberInfo.
		loadMemberDetail();
		LoadLocalMemberThread localThread = new LoadLocalMemberThread();
		showProgress(R.string.common_waiting_please, localThread);
		localThread.start();
	}

	/**
	 * One listener class serves all items, switching on the view id. Its static request codes also
	 * key onActivityResult.
	 */
	class ItemClickListener implements View.OnClickListener {

		final static int MEMBER_ICON = 2202;// 裁剪后的拍照头像
		final static int ALBUM_ICON = 2203;// 裁剪后的相册头像
		final static int MEMBER_WITHTAKE_PIC = 2204;// 相机
		final static int MEMBER_TAKE_PIC = 2201;// 拍照

		final static int FROM_PICK = 2205;// 从相册中选择

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.account_balance_layout:
				Intent intent = new Intent(PersonalCenterActivity.this, AccountBalanceActivity.class);
				startActivity(intent);
				break;
			case R.id.account_voucher_layout:
				Intent intent1 = new Intent(PersonalCenterActivity.this, AccountVoucherActivity.class);
				intent1.putExtra("from", "PersonalCenterActivity");
				intent1.putExtra("isfive", false);
				startActivity(intent1);
				break;
			case R.id.account_credit_card_layout:
				// bindCredit "2" opens the card list; any other value opens the card-binding
				// screen. The stored login data is parsed again here instead of using memberInfo.
				MemberInfo info = MemberInfoParser.parse(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
				Intent intent2 = null;
				if (info.bindCredit.equals("2")) {
					intent2 = new Intent(PersonalCenterActivity.this, AccountCreditCardActivity.class);
				} else {
					intent2 = new Intent(PersonalCenterActivity.this, AccountConnectCreditCardActivity.class);
				}
				startActivity(intent2);
				break;
			case R.id.account_invoice_layout:
				Intent intent3 = new Intent(PersonalCenterActivity.this, AccountInvoiceActivity.class);
				startActivity(intent3);
				break;
			case R.id.about_golf:
				// Sets the about_flag preference to false before opening AboutGolfActivity.
				SharedPreferences preferences = getSharedPreferences("about_flag", MODE_PRIVATE);
				preferences.edit().putBoolean("about_flag", false).commit();
				Intent intent4 = new Intent(PersonalCenterActivity.this, AboutGolfActivity.class);
				startActivity(intent4);
				break;
			case R.id.moreBackButton:
				// The back button asks for confirmation; only the confirm listener finishes the
				// activity.
				showCustomDialog(PersonalCenterActivity.this, "", getResources().getString(R.string.moreDialogMessageStr), "确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});
				break;
			case R.id.edit_member_info:
				Intent intent5 = new Intent(PersonalCenterActivity.this, PersonalEditInfoActivity.class);
				intent5.putExtra("bitmap", "");
				Bundle bundle = new Bundle();
				System.out.println(user.getYear());
				// Passes the user field as a Serializable extra named "user", alongside an empty
				// "bitmap" extra.
				bundle.putSerializable("user", user);
				intent5.putExtras(bundle);
				startActivity(intent5);
				break;
			case R.id.member_changepassword_layout:

				Intent intent6 = new Intent(PersonalCenterActivity.this, ChangeKeyActivity.class);
				startActivity(intent6);
				break;
			case R.id.order_detail_layout:
				Intent intent7 = new Intent(PersonalCenterActivity.this, OrderCategoryActivity.class);
				startActivity(intent7);
				break;
			case R.id.member_icon:
				Intent toTakePictureIntent = new Intent(PersonalCenterActivity.this, MemberToTakePicActivity.class);
				// Opens the chooser screen. Its RESULT_OK answer starts the avatar chain in
				// onActivityResult.
				startActivityForResult(toTakePictureIntent, MEMBER_TAKE_PIC);
				break;
			}

		}
	}

	/**
	 * Fetches an image over HTTP and posts it as 10003. On a malformed URL or an I/O error, the
	 * stack trace is printed and no message is sent.
	 */
	private class DownloadIconThread extends Thread {
		private String imageUrl = null;

		public DownloadIconThread(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		@Override
		public void run() {
			super.run();
			Message msg = handler.obtainMessage(10003);
			try {
				URL url = new URL(imageUrl);
				HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
				urlConn.setDoInput(true);
				urlConn.connect();
				InputStream is = urlConn.getInputStream();
				// decodeStream returns null for data it cannot decode, and that null is still
				// posted.
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				Log.e("Bitmap", "returned");
				msg.obj = bitmap;
				handler.sendMessage(msg);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
