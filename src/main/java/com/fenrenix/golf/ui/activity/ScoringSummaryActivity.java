/*
 * Shows the ranked score summary of a golf round and lets the user attach photos, share, and save
 * the round. In live mode the ScoringPlayerGroup from the intent drives everything; when a
 * ScoringListObject is supplied instead, list mode fetches a ScoringCardObject on a worker thread
 * and the list is built from that card. onCreate binds SocketService, looks up the logged-in
 * member, then runs initView, loadIntentData and setupContent in that order, because each step
 * reads views or fields set by the one before. While the group has a room id, a receiver
 * registered in onResume applies other players' score edits through handleParticipantModify, which
 * refills the per-hole lists and rebuilds the adapter. Camera or album images are downscaled,
 * base64-encoded and uploaded on a thread, and every worker thread reports back only through
 * handler messages.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.AuthValueRequest;
import com.fenrenix.golf.request.RoomAvatarRequest;
import com.fenrenix.golf.request.ScoringCardRequest;
import com.fenrenix.golf.request.SubmitScoringProtocol;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.ui.util.NetworkUtils;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.FileHelper;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.ScoringPhotoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 计分界面
 * 
 */
public class ScoringSummaryActivity extends BaseActivity {

	/**
	 * Set only by setupContent in live mode; handleParticipantModify builds a local adapter rather
	 * than replacing this one.
	 */
	ScoreListAdapter scoreAdapter;

	TextView siteNameView,putTextView;

	LinearLayout lineLayout, takePicLayout;

	TextView timeView;

	ListView scoreListView;

	/**
	 * Round being shown: taken from the intent, replaced by the saved-state copy on recreation,
	 * and changed in place by remote edits and photo results.
	 */
	ScoringPlayerGroup playerGroup;

	private RelativeLayout photoLayout;

	GridView photoGrid;

	ScoringPhotoAdapter photoAdapter;

	String roomId;

	private String memberPhone;

	/**
	 * Read only in list mode, by ScoreListAdapter and isPutStatEnabled; until it is replaced, they
	 * see this empty object.
	 */
	ScoringCardObject scoringCard = new ScoringCardObject();

	/**
	 * Count of holes with a non-zero par. Only the ScoreListAdapter constructor adds to it, so it
	 * must be 0 before each new adapter is built; e.g. 9 non-zero front pars and 9 zero back pars
	 * give 9.
	 */
	private int holeCount;

	private TextView scoringCardButton, changeButton, chartsButton,
			matchButton, saveButton;

	private ScoringListObject scoringListObject;

	/**
	 * True when a ScoringListObject was passed; header, list and buttons then come from the server
	 * card and the editing controls are hidden.
	 */
	boolean isListMode;

	/**
	 * Request codes routed by onActivityResult: the PROTERTY popup result launches the camera or
	 * the album, which come back as CAMERA_PHOTO or ALBUM_PHOTO; PHOTO and NEW_PHOTO return edited
	 * photo name lists.
	 */
	protected static final int REQUEST_CODE_ALBUM_PHOTO = 2205;
	protected static final int REQUEST_CODE_CAMERA_PHOTO = 2207;
	protected static final int REQUEST_CODE_PROTERTY = 2201;
	protected static final int REQUEST_CODE_PHOTO = 10005;
	protected static final int REQUEST_CODE_NEW_PHOTO = 10007;
	/**
	 * Base64 text of the image most recently prepared for upload.
	 */
	String photoBase64;

	ServiceConnection serviceConnection = new ScoringSummaryServiceConnection(this);
	/**
	 * submitScoring calls closeScoreRoom on this for rooms, so it must be set by then.
	 */
	SocketService socketService;

	private SiteCup selectedCup; // 半场人员成绩修改对应的球洞

	/**
	 * Comes from the group, or from the list object in list mode; when blank, setupContent hides
	 * the match button.
	 */
	String matchId;

	boolean isCustom;
	boolean receiverActive;

	/**
	 * allPhotos holds every photo name of the round and lastPhotos the subset shown in the grid;
	 * on playerGroup they are stored comma-joined as picName and lastPicUrl.
	 */
	ArrayList<String> lastPhotos = new ArrayList<String>();
	ArrayList<String> allPhotos = new ArrayList<String>();

	/**
	 * Scratch fields reused by getView for every row; they point at the source player list rather
	 * than a copy.
	 */
	private ArrayList<ScoringPlayer> sortedPlayerList = new ArrayList<ScoringPlayer>();
	private ScoringPlayer pSobject = new ScoringPlayer();
	
	/**
	 * submitScoring appends it only when it is non-empty and not already inside picName.
	 */
	String pendingPic="";// 提交时追加到picName的图片

	/**
	 * Set when any remote modification arrives, and handed back to the caller as the update extra
	 * on back.
	 */
	boolean scoreUpdated = false;

	/** Socket Service */
	private Intent serviceIntent;

	/**
	 * onReceive ignores participant-modify broadcasts while this is false.
	 */
	boolean socketreceive = false; // socket broadcast 接收受控

	/** Socket Broadcast */
	MyBroadcastReceiver mReceiver = new MyBroadcastReceiver();
	/**
	 * Passes the score extra of participant-modify broadcasts to handleParticipantModify; it is
	 * registered in onResume and unregistered in onPause, only when the group has a room id.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("receive:participant:modify")
					&& socketreceive) {
				handleParticipantModify(intent.getStringExtra("score"));
			}
		}
	}
	/**
	 * Written by ScoringSaveThread from the protocol's first label after a successful save;
	 * openScoringCard forwards it when non-empty.
	 */
	private String savedScoringId;

	/**
	 * Worker threads hand their results to this handler as messages rather than touching views
	 * themselves.
	 */
	private Handler handler = new ScoringSummaryHandler(this);

	private Bitmap photoBitmap;

	/**
	 * Each request code is handled independently; results other than RESULT_OK are ignored in
	 * every case.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		int degree;
		switch (requestCode) {
		// The PROTERTY case told the camera to write to temp.jpg in external storage, so the photo
		// is read from that file and the returned data is not used.
		case REQUEST_CODE_CAMERA_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				File temp = new File(Environment.getExternalStorageDirectory(),
						"temp.jpg");
				
				Uri lastUri = Uri.fromFile(temp);
				BitmapFactory.Options options=new BitmapFactory.Options();
				// inSampleSize 2 halves each dimension, e.g. 4000x3000 decodes to 2000x1500, then
				// EXIF rotation is applied before the gallery copy.
				options.inSampleSize=2;
				photoBitmap = BitmapFactory
						.decodeFile(lastUri.getPath(), options);
				photoBitmap=ImageUtils.rotateBitmap( ImageUtils.readRotationDegrees(lastUri.getPath()), photoBitmap);
				// Coaches who are not among the round's players skip the gallery copy; otherwise
				// the bitmap goes into MediaStore and a scan broadcast is sent for the resolved
				// file path.
				if (!isCoachOutsidePlayers()) {
					String lastImageUrl = MediaStore.Images.Media.insertImage(
							getContentResolver(), photoBitmap, System.currentTimeMillis()
									+ ".jpg", null);
					// 图库没有存下图片时lastImageUrl为null，不通知
					if (lastImageUrl != null)
						sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.parse("file://"
									+ getImagePath(
											this,
											Uri.parse(lastImageUrl)))));
				}
				
				// The same file is decoded again at 1/8 size (4000x3000 becomes 500x375) and
				// rotated; this smaller bitmap replaces photoBitmap and is what gets uploaded.
				if (lastUri != null) {
					Bitmap originBitmap = null;
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inSampleSize = 8;
					degree = ImageUtils.readRotationDegrees(lastUri.getPath());
					originBitmap = BitmapFactory.decodeFile(lastUri.getPath(),
							opts);
					originBitmap = ImageUtils.rotateBitmap(degree, originBitmap);
					photoBitmap = originBitmap;

				}
				Toast toast;
				if (!NetworkUtils.isNetworkAvailable(this)) {
					toast = Toast.makeText(getApplicationContext(), "没有可用的网络",
							2000);
					toast.show();
				} else {

					// The dialog is tied to the thread before start so it covers the whole upload;
					// the outcome arrives later as a handler message.
					if (photoBitmap != null) {
						photoBase64 = encodeBitmapBase64(photoBitmap);
						Thread t = new PhotoUploadThread(photoBase64,
								playerGroup.getRoomId());
						startThreadDialog(R.string.common_waiting_photo_upload,
								t);
						t.start();

					} else {
						toast = Toast.makeText(this, "图片上传失败,请稍候重试",
								Toast.LENGTH_LONG);
						toast.show();
					}
				}
			}
			break;
		// Album picks return a content Uri: ImageUtils decodes a scaled bitmap, and getImagePath
		// resolves the real file path only to read its EXIF rotation. Any exception is printed and
		// no toast is shown.
		case REQUEST_CODE_ALBUM_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				try {
					Bitmap originBitmap = null;
					originBitmap = ImageUtils.decodeScaled(null, null,
							ScoringSummaryActivity.this, data.getData(), 400,
							false);
					String lastIamgePath = getImagePath(
							ScoringSummaryActivity.this, data.getData());
					degree = ImageUtils.readRotationDegrees(lastIamgePath);
					originBitmap = ImageUtils.rotateBitmap(degree, originBitmap);
					Toast toast;
					if (!NetworkUtils.isNetworkAvailable(this)) {
						toast = Toast.makeText(getApplicationContext(),
								"没有可用的网络", 2000);
						toast.show();
					} else {

						if (originBitmap != null) {
							photoBase64 = encodeBitmapBase64(originBitmap);
							photoBitmap = originBitmap;
							Thread t = new PhotoUploadThread(photoBase64,
									playerGroup.getRoomId());
							startThreadDialog(
									R.string.common_waiting_photo_upload, t);
							t.start();

						} else {
							toast = Toast.makeText(this, "图片上传失败,请稍候重试",
									Toast.LENGTH_LONG);
							toast.show();

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// The popup reports the pressed button in the ButtonType extra. Camera output is pointed
		// at the same temp.jpg the camera case reads, and a missing SD card returns before either
		// picker is launched.
		case REQUEST_CODE_PROTERTY:// 头像弹窗返回
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent();
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				File temp = new File(Environment.getExternalStorageDirectory(),
						"temp.jpg");
				Uri lastUri = Uri.fromFile(temp);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, lastUri);
				String sdcardState = Environment.getExternalStorageState();
				if (!Environment.MEDIA_MOUNTED.equals(sdcardState)) {
					Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// Any other ButtonType value launches nothing.
				String imgFromType = (String) data.getExtras().get("ButtonType");
				if ("TAKE_PICTURES".equals(imgFromType)) {
					startActivityForResult(intent, REQUEST_CODE_CAMERA_PHOTO);
				} else if ("FROM_ALBUM".equals(imgFromType)) {
					Intent intent2 = new Intent(Intent.ACTION_PICK, null);
					intent2.setDataAndType(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							"image/*");
					startActivityForResult(intent2, REQUEST_CODE_ALBUM_PHOTO);
				}
			}
			break;
		// Gets the new full name list as picname, then keeps only lastPicUrl names still found in
		// it; e.g. lastPicUrl ",a,b" with picname ",a,c" leaves [a], stored back as ",a".
		case REQUEST_CODE_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				String lastPicUrl = data.getStringExtra("picname");
				playerGroup.setPicName(lastPicUrl);
				lastPhotos = this.filterPhotoNames(
						this.playerGroup.getLastPicUrl(),
						this.playerGroup.getPicName());
				playerGroup.setLastPicUrl(joinPhotoNames(lastPhotos));
				if (this.photoAdapter != null) {
					this.photoAdapter.setPhotos(lastPhotos);
				}
				// An empty result swaps the grid for the take-picture prompt; joinPhotoNames has
				// already stored null as lastPicUrl.
				if (lastPhotos == null || lastPhotos.size() == 0) {
					takePicLayout.setVisibility(View.VISIBLE);
					photoGrid.setVisibility(View.GONE);
				}
			}
			break;
		// Both lists arrive ready-made; joinPhotoNames turns each back into leading-comma form, or
		// into null when empty.
		case REQUEST_CODE_NEW_PHOTO:
			if (resultCode == Activity.RESULT_OK) {
				lastPhotos = data.getStringArrayListExtra("photoLastPhoto");
				allPhotos = data.getStringArrayListExtra("photoAllPhoto");
				if (this.photoAdapter != null) {
					this.photoAdapter.setPhotos(lastPhotos);
				}
				if (lastPhotos == null || lastPhotos.size() == 0) {
					takePicLayout.setVisibility(View.VISIBLE);
					photoGrid.setVisibility(View.GONE);
				}
				playerGroup.setLastPicUrl(joinPhotoNames(lastPhotos));
				playerGroup.setPicName(joinPhotoNames(allPhotos));

			}
			break;
		}
	}

	/**
	 * Uploads one base64 image for a room with RoomAvatarRequest. On success, message 10020
	 * carries the request result; on failure, message 1010 carries the error message id in arg1.
	 */
	private class PhotoUploadThread extends Thread {

		private String avatarBase;
		private String roomId;

		/**
		 * The second argument is kept as roomId; callers pass playerGroup.getRoomId().
		 */
		public PhotoUploadThread(String data, String member_phone) {
			this.avatarBase = data;
			this.roomId = member_phone;
		}

		@Override
		public void run() {
			Message msg = handler.obtainMessage(10020);
			RoomAvatarRequest request = new RoomAvatarRequest(avatarBase,
					roomId, "1");
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getResult();
				handler.sendMessage(msg);
			} else {
				handler.obtainMessage(1010, request.getErrorMessageId(), 0).sendToTarget();
			}

		}
	}

	/**
	 * Does nothing when flag is false. Otherwise it opens ScoringCardActivity with the group, the
	 * custom flag and, once a save has returned one, the saved scoring id. CLEAR_TOP drops
	 * activities above an existing ScoringCardActivity in the task.
	 */
	void openScoringCard(boolean flag) {

		if (flag) {
			Intent i = new Intent(this, ScoringCardActivity.class);
			i.putExtra("from", "savescoring");
			if (!TextUtils.isEmpty(savedScoringId)) {
				i.putExtra("oneScoring", savedScoringId);
			}

			i.putExtra("isCustom", isCustom);
			i.putExtra("ScoringPlayerGroup", playerGroup);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


			ScoringSummaryActivity.this.startActivity(i);
		}
	}

	/**
	 * Splits comma-joined names after dropping one leading comma, e.g. ",a.jpg,b.jpg" gives
	 * [a.jpg, b.jpg]. Null or empty input gives null. String.split drops trailing empty strings,
	 * so "a," gives [a], while "a,,b" keeps an empty middle entry.
	 */
	private ArrayList<String> splitPhotoNames(String productPhoto) {
		String lastUrl = productPhoto;
		if (lastUrl == null || lastUrl.length() < 1) {
			return null;
		}
		String first = lastUrl.substring(0, 1);
		if (first.equals(",")) {
			lastUrl = lastUrl.substring(1, lastUrl.length());
		}
		String str[] = lastUrl.split(",");
		ArrayList<String> photoNames = new ArrayList<String>();
		for (int i = 0; i < str.length; i++) {
			photoNames.add(str[i]);
		}
		return photoNames;
	}

	/**
	 * Queries the MediaStore DATA column for the uri. It returns the path only when exactly one
	 * row comes back, returns null for a null uri or any other row count, and throws
	 * IllegalArgumentException when the resolver gives no cursor.
	 */
	private String getImagePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		String imagePath = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(uri, proj, null,
				null, null);
		if (cursor != null) {
			try {
				if (cursor.getCount() == 1 && cursor.moveToFirst()) {
					int collumn_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					imagePath = cursor.getString(collumn_index);
				}
			} finally {
				cursor.close();
			}
		} else {
			throw new IllegalArgumentException("Query on " + uri
					+ " returns null result.");
		}
		if (null != imagePath) {
			return imagePath;
		}
		return null;
	}

	/**
	 * Inverse of splitPhotoNames: puts a comma before every name, so [a, b] becomes ",a,b"; a null
	 * or empty list gives null rather than an empty string.
	 */
	private String joinPhotoNames(ArrayList<String> photoNames) {
		StringBuilder url = new StringBuilder();
		if (photoNames != null && photoNames.size() >= 1) {
			for (String s : photoNames) {
				url.append(",");
				url.append(s);
			}
			return url.toString();
		}
		return null;
	}

	/**
	 * Returns the names from the first string that occur in allnames, tested as substrings of the
	 * whole allnames string. Null or empty names give an empty list, unlike splitPhotoNames' null;
	 * allnames must be non-null whenever names is non-empty.
	 */
	private ArrayList<String> filterPhotoNames(String names, String allnames) {
		if (names == null || names.length() < 1) {
			return new ArrayList<String>();
		}
		String lastUrl = names;
		String first = lastUrl.substring(0, 1);
		if (first.equals(",")) {
			lastUrl = lastUrl.substring(1, lastUrl.length());
		}
		String str[] = lastUrl.split(",");
		ArrayList<String> photoNames = new ArrayList<String>();

		for (int i = 0; i < str.length; i++) {
			if (allnames.contains(str[i])) {
				photoNames.add(str[i]);
			}
		}
		return photoNames;
	}

	/**
	 * Must run after initView because it changes view visibility. The saved-state group replaces
	 * the intent's group only when the intent also carried one.
	 */
	private void loadIntentData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		playerGroup = (ScoringPlayerGroup) intent
				.getSerializableExtra("ScoringPlayerGroup");
		isCustom = intent.getBooleanExtra("isCustom", false);

		roomId = intent.getStringExtra("roomId");

		scoringListObject = (ScoringListObject) intent
				.getSerializableExtra("scoringListObject");
		if (playerGroup != null) {
			if (savedInstanceState != null) {
				playerGroup = (ScoringPlayerGroup) savedInstanceState
						.getSerializable("scoringPlayerGroup");
			}

			// The putt header column follows the same rule as the per-row putt column in getView.
			if (isPutStatEnabled()) {
				putTextView.setVisibility(View.VISIBLE);

			} else {
				putTextView.setVisibility(View.GONE);
			}
			lineLayout.setVisibility(View.VISIBLE);
			matchId = playerGroup.getScoringMatchId();
			if(!TextUtils.isEmpty(playerGroup.getPicName())){
				allPhotos = splitPhotoNames(playerGroup.getPicName());
		
			}
			// lastPhotos is filtered only when both strings are present; otherwise it keeps the
			// empty list from the field initializer.
			if(!TextUtils.isEmpty(playerGroup.getLastPicUrl())&&!TextUtils.isEmpty(playerGroup.getPicName())){
				lastPhotos = filterPhotoNames(
						playerGroup.getLastPicUrl(), playerGroup.getPicName());	
			}
			// The photo adapter is created only when there are photos to show; later photo results
			// update it only if it exists.
			if (lastPhotos != null && lastPhotos.size() != 0) {
				takePicLayout.setVisibility(View.GONE);
				photoGrid.setVisibility(View.VISIBLE);
				photoAdapter = new ScoringPhotoAdapter(this, lastPhotos);
				photoGrid.setAdapter(photoAdapter);
			}

			
		}

		// List mode takes its match id from the list object, replacing any value taken from the
		// group.
		if (scoringListObject != null) {
			isListMode = true;
			matchId = scoringListObject.getMatchId();
		}

		// Message 1 is posted one second later in every case, whichever mode was chosen.
		handler.sendEmptyMessageDelayed(1, 1000);
	}

	/**
	 * Opens the QR share screen with id "halfShare", the current group and the given link.
	 */
	final void shareHalfScoreQr(String shareScoringRoomLink) {

		Intent intent = new Intent();
		intent.setClass(this, ShareQrCodeActivity.class);
		intent.putExtra("_id", "halfShare");
		intent.putExtra("scoringPlayerGroup", playerGroup);
		intent.putExtra("url", shareScoringRoomLink);
		startActivity(intent);
	}

	/**
	 * Ignores blank payloads. The first and last characters are stripped before the rest is parsed
	 * as JSON, and edits whose mender equals this member's phone are ignored. childScoreSiteNumber
	 * picks a half-course by its position in cupMaps key iteration order, and scoreHoleNumber
	 * picks the hole inside it, shown 1-based in the toast.
	 */
	private void handleParticipantModify(String participantModify) {
		if (StringUtils.isBlank(participantModify))
			return;
		// Set before the own-edit check, so even this member's own echoed edits make the caller
		// see update=true on back.
		scoreUpdated = true;
		String memberPhone = null;
		ArrayList<String> cupNamesAll = new ArrayList<>();
		for (String cupName : playerGroup.scoringSite.cupMaps.keySet()) {
			cupNamesAll.add(cupName);
		}
		JSONObject jsonObject;
		String toastString = "";
		try {
			jsonObject = new JSONObject(participantModify.substring(1,
					participantModify.length() - 1));
			memberPhone = jsonObject.getString("mender");
			if (memberPhone.equals(this.memberPhone)) {
				return;
			}
			JSONObject jsonObject_toast = new JSONObject(
					participantModify.substring(1,
							participantModify.length() - 1));
			toastString = jsonObject_toast.getString("hole_owner")
					+ "的"
					+ "\""
					+ cupNamesAll.get(jsonObject_toast
							.getInt("childScoreSiteNumber")) + "\"" + "半场第"
					+ (jsonObject_toast.getInt("scoreHoleNumber") + 1) + "洞"
					+ "的成绩被改成了"
					+ jsonObject_toast.getString("gross") + "杆";
			selectedCup = playerGroup.scoringSite.cupMaps.get(cupNamesAll
					.get(jsonObject_toast
							.getInt("childScoreSiteNumber"))).get(jsonObject_toast
					.getInt("scoreHoleNumber"));
			// Only the first player whose name equals hole_owner is changed: gross goes to
			// realValue, putt to putvalue and gross minus par to value, all keyed by cup name;
			// e.g. gross 5 on par 4 stores +1.
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).name.equals(jsonObject_toast
						.getString("hole_owner"))) {
					playerGroup.scoringPlayers.get(i).realValue.put(
							selectedCup.getCupName(),
							Integer.parseInt(jsonObject_toast.getString("gross")));
					
					playerGroup.scoringPlayers.get(i).putvalue.put(
					selectedCup.getCupName(),Integer.parseInt(jsonObject_toast.getString("putt")));
					playerGroup.scoringPlayers.get(i).value.put(	selectedCup.getCupName(),
							Integer.parseInt(jsonObject_toast.getString("gross"))-Integer.parseInt(jsonObject_toast.getString("par")));
					
					
					break;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		Toast toast = Toast.makeText(getApplicationContext(), toastString, 4000);
		toast.show();
		// fillScoreValues copies the changed maps into the index-based lists the adapter reads.
		// holeCount is reset because the adapter constructor adds to it, and a fresh adapter is
		// set so the rows are rebuilt and re-sorted.
		fillScoreValues();
		restorePicUrls();
		// 重建
		holeCount = 0;
		scoreListView=(ListView) findViewById(R.id.score_list_view);
		ScoreListAdapter scoreAdapter = new ScoreListAdapter(this);
		scoreListView.setAdapter(scoreAdapter);
	}

	/**
	 * Runs after loadIntentData so isListMode and matchId are known. Live mode fills the header
	 * from the group and sets the adapter at once. List mode hides editing controls and only
	 * starts the card fetch; no adapter is set here.
	 */
	private void setupContent() {

		photoGrid.setOnItemClickListener(new ScoringSummaryPhotoItemClickListener(
				this));
		if (StringUtils.isBlank(matchId)) {
			matchButton.setVisibility(View.GONE);
		}

		if (!isListMode) {
			siteNameView.setText(playerGroup.scoringSite.getName());
			timeView.setText(DateUtils.formatTime(playerGroup.getTime()));
			chartsButton.setVisibility(View.GONE);
			photoLayout.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.VISIBLE);
			SharedPreferences lastUrl =
					 getSharedPreferences("lastUrl",
					 Context.MODE_PRIVATE);
					 String url=lastUrl.getString(roomId,"没有");
			 
			if (!StringUtils.isBlank(playerGroup.picName)&&playerGroup.picName.contains(url)) {
				 String lastUrlString=GolfHousekeeper.protocolHost
				 +url;
			}
			
			scoreAdapter = new ScoreListAdapter(ScoringSummaryActivity.this);
			scoreListView.setAdapter(scoreAdapter);
		}
			else {
			takePicLayout.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
			siteNameView.setText(scoringListObject.getSiteName());
			// The list object's time must be a numeric string of milliseconds, or parseLong
			// throws.
			timeView.setText(DateUtils.formatTime(Long.parseLong(scoringListObject.getTime())));
			changeButton.setVisibility(View.GONE);
			Thread t = new ScoringFetchThread(scoringListObject.get_id());
			startThreadDialog(R.string.common_waiting_please, t);
			t.start();
		}

		// Listeners are attached in both modes, including for buttons hidden above.
		changeButton.setOnClickListener(new ScoringSummarySaveListener2(this));

		scoringCardButton
				.setOnClickListener(new ScoringSummaryCardClickListener(this));

		chartsButton.setOnClickListener(new ScoringSummaryRankClickListener(
				this));

		matchButton.setOnClickListener(new ScoringSummaryOpenMatchCardClickListener(this));

		saveButton.setOnClickListener(new ScoringSummarySortListener(this));

		// 半场增加头像
		takePicLayout.setOnClickListener(new ScoringSummaryMemberPhotoClickListener(this));
	}

	/**
	 * Sets the title, wires the back button to ScoringSummarySaveListener and puts a share icon on
	 * the right.
	 */
	private void setupTitleBarButtons() {

		setTitleText("记分排名");
		setLeftButtonText("返回", new ScoringSummarySaveListener(this));
		setRightButtonBackground(R.drawable.ico_btn_share,
				new ScoringSummaryShareClickListener(this));
	}

	/**
	 * fill score values
	 */
	private void fillScoreValues() {
		// Copies each player's name-keyed maps into index-based lists in parNames order, writing
		// -100 for holes with no entry. With up to 9 pars, only values and putvalues are filled;
		// with 10 or more, the first 9 go there and the rest go to nextValues and nextputValues at
		// index c-9, e.g. index 12 lands at slot 3. set needs those slots to exist already.
		ArrayList<String> parNames = new ArrayList<String>();

		parNames = playerGroup.parNames;
		int parCount = parNames.size();
		int playerCount = playerGroup.scoringPlayers.size();
		LinkedHashMap<String, Integer> value = new LinkedHashMap<>();
		LinkedHashMap<String, Integer> putvalue = new LinkedHashMap<>();
		if (parCount < 10) {
			for (int j = 0; j < playerCount; j++) {
				value = new LinkedHashMap<>();
				putvalue  = new LinkedHashMap<>();
				value = playerGroup.scoringPlayers.get(j).value;
				putvalue = playerGroup.scoringPlayers.get(j).putvalue;
				for (int k = 0; k < parCount; k++) {
					playerGroup.scoringPlayers
							.get(j)
							.values
							.set(k,
									(value.get(parNames.get(k)) == null) ? -100
											: value.get(parNames.get(k)));
					playerGroup.scoringPlayers
					.get(j)
					.putvalues
					.set(k,
							(putvalue.get(parNames.get(k)) == null) ? -100
									: putvalue.get(parNames.get(k)));
					
				}
			}
		}
		if (parCount > 9) {
			// 十八洞
			for (int j = 0; j < playerCount; j++) {
				value = new LinkedHashMap<>();
				putvalue =new LinkedHashMap<>();
				value = playerGroup.scoringPlayers.get(j).value;
				putvalue = playerGroup.scoringPlayers.get(j).putvalue;
				for (int k = 0; k < 9; k++) {
					playerGroup.scoringPlayers
							.get(j)
							.values
							.set(k,
									(value.get(parNames.get(k)) == null) ? -100
											: value.get(parNames.get(k)));
					playerGroup.scoringPlayers
					.get(j)
					.putvalues
					.set(k,
							(putvalue.get(parNames.get(k)) == null) ? -100
									: putvalue.get(parNames.get(k)));
					
				}
				for (int c = 9; c < parCount; c++) {
					playerGroup.scoringPlayers
							.get(j)
							.nextValues
							.set(c - 9,
									(value.get(parNames.get(c)) == null) ? -100
											: value.get(parNames.get(c)));
					playerGroup.scoringPlayers
					.get(j)
					.nextputValues
					.set(c - 9,
							(putvalue.get(parNames.get(c)) == null) ? -100
									: putvalue.get(parNames.get(c)));
				}
			}
		}
		
	}

	/**
	 * Uses a picName stored under the key "picUrl", then clears that whole preference file, so the
	 * stored value is applied at most once.
	 */
	private void restorePicUrls() {
		SharedPreferences preferences = getSharedPreferences("picUrl",
				Context.MODE_PRIVATE);
		String picUrl = preferences.getString("picUrl", "notsave");
		if (!"notsave".equals(picUrl)) {
			playerGroup.picName = picUrl;

		}
		preferences.edit().clear().commit();
	}

	// 提交保存
	final void submitScoring() {

		// 上传球局
		if (!NetworkUtils.isNetworkAvailable(this)) {
			// Offline, asks whether to save locally and leaves saving to the dialog listeners;
			// online, it clears local copies and then uploads.
			showCustomDialog(this, "", "没有可用的网络，是否保存到本地？", "取消", "确定",
					new CancelListener(this), new OKListener(this));
		} else {

			// Without a room id, deletes the two local record files named with the login auth
			// prefix from formatDateTime; with one, deletes the cached group and closes the socket
			// room.
			if (TextUtils.isEmpty(playerGroup.getRoomId())) {
				// 删除记分record
				File folder = getApplicationContext().getFilesDir();
				File file = new File(folder + "/" + formatDateTime()
						+ "scoringrecord.txt");
				if (file.exists()) {
					file.delete();
				}
				// 删除文件scoring
				File file2 = new File(folder + "/" + formatDateTime()
						+ "scoring.txt");
				if (file2.exists()) {
					file2.delete();
				}
			} else {
				FileHelper.deleteGroup(playerGroup.getRoomId(), this);
				socketService.closeScoreRoom(playerGroup.getRoomId());
			}

			// picName must be non-null here; e.g. picName ",a" with pendingPic "b" becomes ",a,b".
			if (this.pendingPic != null && this.pendingPic.length() > 0
					&& this.playerGroup.getPicName().indexOf(this.pendingPic) == -1) {
				String pnames = playerGroup.getPicName() + "," + pendingPic;
				this.playerGroup.setPicName(pnames);
			}

			// 上传http请求
			ScoringSaveThread t = new ScoringSaveThread(playerGroup);
			startThreadDialog(R.string.member_ship_release_update, t);
			t.start();
		}

	}

	/**
	 * The putt column shows only for non-custom rounds without a room id; in list mode the fetched
	 * card must also report simple_scoring "1".
	 */
	final boolean isPutStatEnabled() {
		if (this.isCustom) {
			return false;
		}
		if (playerGroup != null&&!TextUtils.isEmpty(playerGroup.getRoomId())) {
			return false;
		}
		if (isListMode) {
			if (this.scoringCard != null
					&& !"1".equals(this.scoringCard.getSimple_scoring())) {
				return false;
			}

		}
		return true;
	}

	/**
	 * 保存记分
	 */
	final void saveRecord() {
		// Serializes the whole group to scoringrecord.txt in the app's files directory, replacing
		// any earlier copy; errors are only printed.
		File folder = getApplicationContext().getFilesDir();
		ObjectOutputStream objectOutputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			File file = new File(folder, "scoringrecord.txt");
			fileOutputStream = new FileOutputStream(file, false);
			objectOutputStream = new ObjectOutputStream(fileOutputStream);
			objectOutputStream.writeObject(playerGroup);
			objectOutputStream.flush();
			objectOutputStream.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Writes the bitmap as PNG into external temp.jpg, replacing the camera file, then compresses
	 * it again to memory for base64. PNG is lossless, so the quality value 100 has no effect.
	 */
	public String encodeBitmapBase64(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		try {
			
			FileOutputStream fos = new FileOutputStream(new File( Environment
					.getExternalStorageDirectory(),
					"temp.jpg"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
		return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Returns the stored Member-Login-Auth value, or an empty string if none; submitScoring uses
	 * it as a filename prefix.
	 */
	public String formatDateTime() {
		SharedPreferences preference = GolfHousekeeper.defaultPrefs;
		String phone = preference.getString("Member-Login-Auth", "");
		return phone;
		
	}

	/**
	 * Submits the group with a match id; custom rounds use the protocol form with the extra 1.
	 */
	class ShareThread extends Thread {

		private ScoringPlayerGroup group;
		private String matchId;

		public ShareThread(ScoringPlayerGroup group, String matchId) {
			this.group = group;
			this.matchId = matchId;
		}

		public void run() {
			Message m = handler.obtainMessage(10004);
			SubmitScoringProtocol p;
			if (isCustom) {
				p = new SubmitScoringProtocol(this.group, this.matchId,
						1);
			} else {
				p = new SubmitScoringProtocol(this.group, this.matchId);
			}
			p.execute();

			if (p.isSuccess()) {
				m.obj = p.getResult();
			}
			// Message 10004 is always sent, but obj is set only on success, so the receiver sees
			// null on failure.
			handler.sendMessage(m);
		}

	}

	/**
	 * Loads the full scoring card for list mode; message 10001 carries the card, or null obj when
	 * the request fails.
	 */
	private class ScoringFetchThread extends Thread {

		private String scoringId;

		public ScoringFetchThread(String scoringId) {
			this.scoringId = scoringId;
		}

		/**
		 * 获取球局信息的线程
		 */
		public void run() {
			Message m = handler.obtainMessage(10001);
			ScoringCardRequest r = new ScoringCardRequest(scoringId);
			r.execute();

			if (r.isSuccess()) {
				m.obj = r.getScoringCard();
			}

			handler.sendMessage(m);
		}

	}

	/**
	 * Custom rounds use the protocol form with the extra 1.
	 */
	private class ScoringSaveThread extends Thread {

		private ScoringPlayerGroup group;

		public ScoringSaveThread(ScoringPlayerGroup group) {
			this.group = group;
		}

		/**
		 * 半场成绩 --- 保存半场成绩
		 */
		public void run() {
			Message m = handler.obtainMessage(1002);
			SubmitScoringProtocol p;
			if (isCustom) {
				p = new SubmitScoringProtocol(this.group,1);
			} else {
				p = new SubmitScoringProtocol(this.group);
			}
			p.execute();

			// On success, obj carries the protocol's enabled value, and savedScoringId is written
			// from this worker thread; on failure, message 1002 is still sent with null obj.
			if (p.isSuccess()) {
				m.obj = p.enabled;
				savedScoringId = p.getFirstLabel();
			}
			handler.sendMessage(m);
		}
	}

	/**
	 * Rows for the ranking list. The constructor counts holes from the card's or the group's pars,
	 * and each getView re-sorts the source list in place before picking the row at position, so
	 * rows appear in ranked order.
	 */
	class ScoreListAdapter extends BaseAdapter {

		private Context context;

		private LayoutInflater inflater;

		public ScoreListAdapter(Context context) {

			this.context = context;
			inflater = LayoutInflater.from(context);
			ArrayList<Integer> pars = null;
			ArrayList<Integer> nextPars = null;
			if (isListMode) {
				pars = scoringCard.getPars();
				nextPars = scoringCard.getNextPars();
			} else {
				pars = playerGroup.getPars();
				nextPars = playerGroup.getNextPars();
			}
			countPlayedHoles(pars, nextPars);
		}

		/**
		 * Sums relative-to-par values over holeCount holes, the first 9 from values and the rest
		 * from nextValues; e.g. holeCount 12 reads values[0..8] and nextValues[0..2]. Any -100
		 * returns 100000, so unfinished players sort after finished ones. The running sum lives in
		 * the single slot of total.
		 */
		private int getPlayerTotal(ScoringPlayer player) {
			int[] total = { 0 };
			if (holeCount > 9) {
				// 18洞
				for (int i = 0; i < 9; i++) {
					if (player.getValues().get(i) == -100) {
						return 100000;
					}
					total[0] += player.getValues().get(i);
				}
				for (int i = 0; i < holeCount - 9; i++) {
					if (player.getNextValues().get(i) == -100) {
						return 100000;
					}
					total[0] += player.getNextValues().get(i);
				}
			} else {
				// 9洞
				for (int i = 0; i < holeCount; i++) {
					if (player.getValues().get(i) == -100)
						return 100000;
					total[0] += player.getValues().get(i);
				}
			}

			return total[0];
		}

		/**
		 * Adds every entry except the -100 no-score marker; e.g. [1, -100, 2] gives 3.
		 */
		private int sumScores(ArrayList<Integer> scores) {
			int sum = 0;
			for (int i = 0; i < scores.size(); i++) {
				if (scores.get(i) != -100) {
					sum += scores.get(i);
				}
			}
			return sum;
		}

		/**
		 * Returns the "not finished" label if any counted hole is -100. With putStat 0, rel sums
		 * relative values over both full lists and the result is par total plus rel with rel shown
		 * signed: pars 36 and rel 3 give "39(+3)", rel -2 gives "34(-2)". Any other putStat
		 * returns the total putts.
		 */
		private String buildScoreText(ArrayList<Integer> pars,
				ArrayList<Integer> nextPars, ScoringPlayer player,int putStat) {
			if (holeCount > 9) {
				// 18洞
				for (int i = 0; i < 9; i++) {
					if (player.getValues().get(i) == -100) {
						return "未打满";
					}
				}
				for (int i = 0; i < holeCount - 9; i++) {
					if (player.getNextValues().get(i) == -100) {
						return "未打满";
					}
				}
			} else {
				// 9洞
				for (int i = 0; i < holeCount; i++) {
					if (player.getValues().get(i) == -100)
						return "未打满";
				}
			}

			if(putStat==0){
				int rel = sumScores(player.values) + sumScores(player.nextValues);
				int grossSum = sumScores(pars) + rel + sumScores(nextPars);
				if (rel >= 0) {
					return grossSum + "(+" + rel + ")";
				} else {
					return grossSum + "(" + rel + ")";
				}
			}else{
				
				return ""+( sumScores(player.putvalues) + sumScores(player.nextputValues));
			}
			

		}

		/**
		 * Adds one to holeCount for each non-zero par in either list; it never resets the count.
		 */
		private void countPlayedHoles(ArrayList<Integer> pars,
				ArrayList<Integer> nextPars) {
			// 统计打了几洞
			for (int i = 0; i < pars.size(); i++) {
				if (pars.get(i) != 0) {
					holeCount++;
				}
			}
			for (int i = 0; i < nextPars.size(); i++) {
				if (nextPars.get(i) != 0) {
					holeCount++;
				}
			}
		}

		/**
		 * Row count follows the same source list that getView sorts.
		 */
		@Override
		public int getCount() {
			return isListMode ? scoringCard.getScoringPlayers().size()
					: playerGroup.getScoringPlayers().size();
		}

		@Override
		public ScoringPlayer getItem(int position) {
			return isListMode ? scoringCard.getScoringPlayers().get(position)
					: playerGroup.getScoringPlayers().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Views are reused through a tag holder, and backgrounds alternate white and gray by even
		 * and odd position. The putt column follows isPutStatEnabled, and the full list is
		 * re-sorted on every call.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ScoreViewHolder holder = null;

			if (convertView == null) {
				holder = new ScoreViewHolder();
				convertView = inflater.inflate(R.layout.adapter_scorelistview,
						null);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.name_textview);
				holder.scoreView = (TextView) convertView
						.findViewById(R.id.score_textview);
				holder.putView = (TextView) convertView
				.findViewById(R.id.putScoring_textview);
				
				convertView.setTag(holder);
			} else {
				holder = (ScoreViewHolder) convertView.getTag();
			}
			convertView
					.setBackgroundResource(position % 2 == 0 ? R.color.card_white
							: R.color.card_gray1);
			if (isPutStatEnabled()) {
				holder.putView.setVisibility(View.VISIBLE);
			} else {
				holder.putView.setVisibility(View.GONE);
			}
			if (isListMode) {
				sortedPlayerList = scoringCard.getScoringPlayers();
				sortedPlayerList = sortPlayersByScore(sortedPlayerList);
				
				pSobject = sortedPlayerList.get(position);
			
					holder.nameView.setText(pSobject.getName());
					holder.scoreView.setText(buildScoreText(scoringCard.getPars(),
							scoringCard.getNextPars(), pSobject,0));
					
					holder.putView.setText(buildScoreText(scoringCard.getPars(),
							scoringCard.getNextPars(), pSobject,1));
				

			} else {

				
				sortedPlayerList = playerGroup.getScoringPlayers();
							
				sortedPlayerList = sortPlayersByScore(sortedPlayerList);

				pSobject = sortedPlayerList.get(position);
				holder.nameView.setText(pSobject.getName());

				holder.scoreView.setText(buildScoreText(playerGroup.pars,
						playerGroup.getNextPars(), pSobject,0));
				holder.putView.setText(buildScoreText(playerGroup.pars,
						playerGroup.getNextPars(), pSobject,1));
			}

			return convertView;
		}

		/**
		 * Stores each player's total with setScore, then sorts the given list in place in
		 * ascending order and returns that same list. Collections.sort is stable, so tied players
		 * keep their earlier order.
		 */
		private ArrayList<ScoringPlayer> sortPlayersByScore(
				ArrayList<ScoringPlayer> scoringPlayers) {
			int player_count = scoringPlayers.size();
			for (int i = 0; i < player_count; i++) {
				ScoringPlayer player = scoringPlayers.get(i);
				int score = getPlayerTotal(player);
				player.setScore(score);
			}

			Comparator comp = new PlayerScoreComparator();
			Collections.sort(scoringPlayers, comp);

			return scoringPlayers;
		}

		/**
		 * Ascending by stored score, so lower relative totals rank first and the 100000 unfinished
		 * marker sorts last.
		 */
		private class PlayerScoreComparator implements Comparator {

			@Override
			public int compare(Object lhs, Object rhs) {
				ScoringPlayer pl1 = (ScoringPlayer) lhs;
				ScoringPlayer pl2 = (ScoringPlayer) rhs;

				return pl1.getScore() - pl2.getScore();
			}
		}

		private class ScoreViewHolder {

			TextView nameView, scoreView,putView;
		}

	}

	/**
	 * Players with more holes come first, because a non-zero difference is returned reversed; e.g.
	 * hole_num 18 against 9 returns -9. Equal hole counts fall back to the lower total_in plus
	 * total_out.
	 */
	class PlayerComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			ScoringPlayer o1 = (ScoringPlayer) lhs;
			ScoringPlayer o2 = (ScoringPlayer) rhs;

			int diff = o1.hole_num - o2.hole_num;
			if (diff != 0) {
				return o2.hole_num - o1.hole_num;
			} else {
				return (o1.total_in + o1.total_out)
						- (o2.total_in + o2.total_out);
			}
		}

	}

	/**
	 * Message 10006 is sent with the value only on success; on failure, nothing is posted.
	 */
	class ShareZoneThread extends Thread {
		@Override
		public void run() {
			super.run();
			Message m = handler.obtainMessage(10006);
			AuthValueRequest r = new AuthValueRequest();
			r.execute();
			if (r.isSuccess()) {
				m.obj = r.getValue();
				handler.sendMessage(m);
			}
		}
	}

	/**
	 * The login auth must map to a stored member, because its phone is read directly. The
	 * uncaught-exception handler is set as the process-wide default, not only for this screen.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scoring_summary);
		serviceIntent = new Intent(this, SocketService.class);
		bindService(serviceIntent, serviceConnection,
				Context.BIND_AUTO_CREATE);
		SharedPreferences preferences = GolfHousekeeper.defaultPrefs;
		memberPhone = MemberInfoDao.findByAuth(preferences.getString(
				"Member-Login-Auth", null)).memberPhoneNum;

		initView();
		loadIntentData(savedInstanceState);
		setupContent();
		setupTitleBarButtons();
		initTitleBar();
		Thread.setDefaultUncaughtExceptionHandler(new ScoringSummaryExceptionHandler(this));
	}

	/**
	 * Registers pre-draw listeners for the title bar's views through the base activity.
	 */
	private void initTitleBar() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });

	}

	/**
	 * True only when Member-Coach-Auth is "3" and the logged-in member's phone matches no player
	 * in the group; any other coach value gives false.
	 */
	private boolean isCoachOutsidePlayers() {
		if ("3".equals(GolfHousekeeper.defaultPrefs.getString(
				"Member-Coach-Auth", "0"))) {
			MemberInfo coachInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs
							.getString("Member-Login-Auth", ""));
			for (ScoringPlayer player : playerGroup.getScoringPlayers()) {
				if (coachInfo.memberPhoneNum.equals(player.getPhone())) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Binds every view field; loadIntentData and setupContent depend on these being set first.
	 */
	private void initView() {
		scoringCardButton = (TextView) findViewById(R.id.scoring_card_button);
		changeButton = (TextView) findViewById(R.id.change_button);
		chartsButton = (TextView) findViewById(R.id.charts_button);
		matchButton = (TextView) findViewById(R.id.match_button);

		photoGrid = (GridView) findViewById(R.id.scoring_sum_show_photo);
		saveButton = (TextView) findViewById(R.id.save);
		takePicLayout = (LinearLayout) findViewById(R.id.take_pic_lin);
		photoLayout = (RelativeLayout) findViewById(R.id.scoringPhotoLayout);
		scoreListView = (ListView) findViewById(R.id.score_list_view);
		timeView = (TextView) findViewById(R.id.time);
		lineLayout = (LinearLayout) findViewById(R.id.line);
		putTextView=(TextView) findViewById(R.id.put);
		siteNameView = (TextView) findViewById(R.id.siteName);

	}

	/**
	 * Unbinds the connection made in onCreate; a service started with startService in onResume is
	 * not stopped here.
	 */
	@Override
	protected void onDestroy() {

	
		unbindService(serviceConnection);

		super.onDestroy();
	}

	/**
	 * Back in live mode stores picName and lastPicUrl under roomId in two preference files, then
	 * returns the update flag and the group to the caller. super.onKeyDown still runs after
	 * finish.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!isListMode){
				SharedPreferences preferences = getSharedPreferences("picUrl",
						Context.MODE_PRIVATE);
				preferences.edit().putString(roomId, playerGroup.picName).commit();
				SharedPreferences lastPicUrl = getSharedPreferences("lastPicUrl",
						Context.MODE_PRIVATE);
				lastPicUrl.edit().putString(roomId, playerGroup.getLastPicUrl()).commit();
			}			
			Intent i = new Intent();
			i.putExtra("update", scoreUpdated);
			i.putExtra("scoringPlayerGroup", playerGroup);
			setResult(Activity.RESULT_OK, i);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Uses the same room-id test as onResume, and any exception, such as unregistering a receiver
	 * that was never registered, is swallowed.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		/** Socket Broadcast */
		try {			
			if (!StringUtils.isBlank(playerGroup.getRoomId())) {
				unregisterReceiver(mReceiver);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * The share-zone request runs once: both the initialized flag and the SHARE_ZONE preference
	 * are cleared right after the thread starts.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (GolfHousekeeper.initialized
				&& GolfHousekeeper.defaultPrefs.getBoolean("SHARE_ZONE", false)) {
			new ShareZoneThread().start();
			GolfHousekeeper.initialized = false;
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs
					.edit();
			editor.putBoolean("SHARE_ZONE", false);
			editor.commit();

		}
		/** Socket Broadcast */
		try {
			// For rooms the socket service is started as well as bound, so it can keep delivering
			// participant-modify broadcasts to the receiver.
			if (!StringUtils.isBlank(playerGroup.getRoomId())) {
				startService(serviceIntent);
				// 接收 “数据更改”广播
				IntentFilter intentFilter = new IntentFilter();
				intentFilter
						.addAction("receive:participant:modify");
				registerReceiver(mReceiver, intentFilter);
				Log.e("TAGGG","——————summary启动广播 ——————");
			}
			
		} catch (Exception e) {

		}
	}

	/**
	 * Stored under the key that loadIntentData reads back on recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (playerGroup != null) {
			outState.putSerializable("scoringPlayerGroup", playerGroup);
		}
		super.onSaveInstanceState(outState);
	}

	// 我的个人成绩分享
	final void shareScoringCard(String id) {

		// Builds a card from the live group, with the time as a string and the site name, and
		// opens the QR share screen for it under the given id.
		ScoringCardObject scoringCardObject = new ScoringCardObject();
		scoringCardObject.setTime(playerGroup.getTime() + "");
		scoringCardObject.setName(playerGroup.scoringSite.name);
		scoringCardObject.setScoringPlayers(playerGroup.getScoringPlayers());
		Intent intent = new Intent();
		intent.setClass(this, ShareQrCodeActivity.class);
		intent.putExtra("type", "scoringcard");
		intent.putExtra("_id", id);
		intent.putExtra("scoringCardObject", scoringCardObject);
		startActivity(intent);

	}
}
