/*
 * Member profile screen whose avatar can be replaced by a camera photo or an album image. Profile
 * data loads through LoadInfoThread on creation. The avatar change runs as a chain of activity
 * results: request 2201 reports which source was chosen, 2204 and 2205 return the photo or picked
 * image, and each is passed to a crop intent. The cropped results, 2202 and 2203, start an
 * UploadAvatarThread. The title's right button saves through TitleSaveListener.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.util.FileUtil;
import com.fenrenix.golf.util.ImageCropUtil;

import java.io.File;

public class MemberLoginInfo extends BaseActivity{
	public static final String TAG = MemberLoginInfo.class.getSimpleName();
	
	ImageView avatarView;
	TextView titleView, changeView;
	EditText nameEdit;
	File cameraFile, albumFile;
	MemberInfo memberInfo;
	Handler handler = new MemberLoginInfoHandler(this);
	
	/**
	 * Reads the whole file and encodes it with Base64.DEFAULT, which wraps the output into lines
	 * of 76 characters.
	 */
	public static String encodeImageBase64(File imagePath) {
		return Base64.encodeToString(FileUtil.readBytes(imagePath), Base64.DEFAULT);
    }
	
	private void scaleAvatar() {
		ViewGroup.LayoutParams params = findViewById(R.id.imageViewAvatar).getLayoutParams();
		// Makes the avatar square at 21.875% of the screen width; a 1080-pixel-wide screen gives
		// 236 pixels.
		params.height = params.width = (int) (0.21875F * GolfHousekeeper.displayMetrics.widthPixels);
	}
	
	private void applyLayoutIds() {
		adjustViews(new int[] { R.id.tv_title, R.id.tv_title_left, R.id.btn_left, R.id.btn_right,
				R.id.btn_title, R.id.llyt_account, R.id.textViewDayTab, R.id.rlyt_imageview_avatar, R.id.imageViewAvatar, R.id.textViewTip,
				R.id.textViewAvatarChange, R.id.tvChange, R.id.etName, R.id.rlyt_name, R.id.tvPhone, R.id.tvAlert, R.id.etPhone,
				R.id.rlyt_qq, R.id.tvQQ });
	}
	
	public void startCrop(Uri sUri, int requestCode) {
		Uri uri = sUri;
		Intent sIntent = ImageCropUtil.cropIntent(uri);
		startActivityForResult(sIntent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			case 2201: {
				// Without mounted external storage, a toast appears and neither the camera nor the
				// album is launched.
				if (!Environment.MEDIA_MOUNTED.equals(
						Environment.getExternalStorageState())) {
					Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();  
		            break;  
		        } 
				
				// The returned intent must carry a ButtonType extra; any value other than the two
				// checked below starts nothing.
				String extraData = (String)data.getExtras().get("ButtonType");
				
				if("TAKE_PICTURES".equals(extraData)){
					// cameraFile must already be set, since the camera writes the photo there and
					// request 2204 reads it back.
					Log.d("======file_1=========", cameraFile.toString());
					Intent takeIntent = ImageCropUtil.takePictureIntent(cameraFile);
					startActivityForResult(takeIntent, 2204);
				}else if("FROM_ALBUM".equals(extraData)){
					Intent albumIntent = ImageCropUtil.pickFromAlbumIntent();
					startActivityForResult(albumIntent, 2205);
				}
				
			}
				break;
			case 2202: {
				Bitmap bitmap = null;
				// The cropped image is first read from the file path in the result URI, then from
				// the "data" extra. If both fail, a toast reports it and no upload starts.
				Uri data1 = data.getData();
				if (data1 != null) {
					bitmap = BitmapFactory.decodeFile(data1.getPath());
				}
				
				if (bitmap == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						bitmap = (Bitmap) bundle.get("data");
					}
				}
				if (bitmap != null) {
					UploadAvatarThread uploadAvatarThread = new UploadAvatarThread(this, bitmap);
					showLoading(R.string.message_upload_image, uploadAvatarThread);
					uploadAvatarThread.start();
				} else {
					Toast.makeText(this, this.getString(R.string.request_camera_fail), Toast.LENGTH_LONG).show();
				}

			}
				break;
			case 2203: {
				Bitmap bitmap1 = null;
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The album crop is read only from the "data" extra.
					bitmap1 = (Bitmap) extras.get("data");
				}
				
				UploadAvatarThread uploadAvatarThread1 = new UploadAvatarThread(this, bitmap1);
				showLoading(R.string.message_upload_image, uploadAvatarThread1);
				uploadAvatarThread1.start();
			}
				break;
			case 2204: {
				// The photo the camera wrote to cameraFile is cropped, and the crop comes back as
				// request 2202.
				Uri fileUri = Uri.fromFile(cameraFile);
				if (fileUri != null) {
					startCrop(fileUri, 2202);
				}
			}
				break;
			case 2205: {
				// The picked image's URI is cropped, coming back as request 2203; a result without
				// data or a URI starts nothing.
				if (data != null) {
					Uri uri = data.getData();
					if(uri != null) {
						startCrop(uri, 2203);
					} 
				} 
			}
				break;
			default:
				Log.d(TAG, "Error onActivityResult event! no case selected!");
			}
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_member_login_info);
		
		applyLayoutIds();

		setTitleText(getResources().getString(R.string.information));
		setLeftButton(getResources().getString(R.string.user_title_setting), new TitleBackListener(this));
		setRightButton(getResources().getString(R.string.user_title_conserve), new TitleSaveListener(this));
		
		avatarView = (ImageView) findViewById(R.id.imageViewAvatar);
		View accountView = findViewById(R.id.llyt_account);
		View qqView = findViewById(R.id.rlyt_qq);
		View alertView = findViewById(R.id.tvAlert);
		changeView = (TextView) findViewById(R.id.tvChange);
		nameEdit = (EditText) findViewById(R.id.etName);
		titleView = (TextView) findViewById(R.id.tvAlert);
		
		changeView.setOnClickListener(new InfoClickListener(this));
		accountView.setOnClickListener(new InfoClickListener(this));
		qqView.setOnClickListener(new InfoClickListener(this));
		alertView.setOnClickListener(new InfoClickListener(this));
		
		// Runs in onCreate before the first layout pass, so the new size applies without another
		// layout request.
		scaleAvatar();

		// Loading starts only after the views and listeners are set up.
		LoadInfoThread loadInfoThread = new LoadInfoThread(this);
		showLoading(R.string.message_loading, loadInfoThread);
		loadInfoThread.start();
	}
}
