/*
 * Coach detail screen. onCreate binds the socket service, reads the entry flag and a parcelled
 * CoachInfo from the intent, then sets up the title bar, fills the views and loads up to three
 * coach videos. Videos are looked up in a per-coach directory on external storage. If exactly
 * three files are there, their thumbnails are drawn; otherwise a background runnable fetches them
 * behind a wait dialog. The avatar downloads on its own thread and reaches
 * StudentCoachDetailHandler as message 10003, and a successful booking sends message 1001.
 * Accepting an order sends a socket confirm only when bound, then shows a confirmation dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.Video.Thumbnails;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachOrderRequest;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.ui.util.BitmapHelper;
import com.fenrenix.golf.ui.util.MyImageViewFrameLayout;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class StudentCoachDetailActivity extends BaseActivity implements
		View.OnClickListener {

	RoundedImageView avatar;
	private ImageView sexIcon;
	private ImageView collectIcon;
	private MyImageViewFrameLayout video1Layout;
	private MyImageViewFrameLayout video2Layout;
	private MyImageViewFrameLayout video3Layout;
	
	private TextView nameView;
	private TextView ageView;
	private TextView coachAgeView;
	private TextView rankView;
	private TextView orderView;
	private TextView evaluateView;
	private TextView blacklistView;
	private TextView collectView;
	private TextView priceView;
	private TextView collegeView;
	private TextView scoreView;
	private TextView informationView;
	private TextView phoneView;
	private Button confirmButton;
    /**
     * Intent extra "flag"; blackList, collect and select hide the confirm button, and every value
     * except blackList gets a share button.
     */
    private String entryFlag;
    CoachInfo coachInfo = null;
	Bitmap avatarBitmap;
	private Intent serviceIntent;
	SocketService socketService;
	/**
	 * Guards socketService use in acceptOrder; cleared in onDestroy after unbinding.
	 */
	boolean bound;
	String pendingUrl;
	String pendingName;
	String pendingNote;
	private TextView moreValueView;
	BitmapHelper imageRounder;

	/**
	 * Built during field initialisation, while the three layout fields are still null; bindViews
	 * later writes the found views straight into these slots.
	 */
	MyImageViewFrameLayout[] videoLayouts = {
			video1Layout,
			video2Layout,
			video3Layout
	};
	/**
	 * Local file path and remote URL for each of the three slots, indexed like videoLayouts; a
	 * null path marks a slot with no local video.
	 */
	String[] videoPaths = new String[3];
	String[] videoUrls = new String[3];

	private void playVideo(String path, String url){
		
		Intent it = new Intent(StudentCoachDetailActivity.this, CoachMyVideoPlayer.class);
		it.putExtra("path", path);
		it.putExtra("videoUrl", url);
		startActivity(it);
	}
	private void hideTitleBar() {

		int[] titleResIdArray = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, };

		addPreDrawListeners(titleResIdArray);
	}
	/**
	 * Payload carries the coach info's user, coach and order ids. When the service is not bound,
	 * the socket message is skipped but the success dialog still shows.
	 */
	final void acceptOrder() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userid", coachInfo.getUserId());
		map.put("coachid", coachInfo.getId());
		map.put("orderid", coachInfo.getOrderId());
		if (bound) {
			socketService.sendCoachConfirm(map);
		}
		showConfirmDialog(StudentCoachDetailActivity.this, "提示",
				"接单成功,请去我的订单查看详情",
				new AcceptOrderDialogListener(this));
	}

	private void loadVideosAsync() {
		// The thread is handed to startThreadDialog with the waiting message before it is started.
		Thread thread = new Thread(new CoachVideoLoadRunnable(this));
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
	
	/**
	 * dip转px
	 * @param context
	 * @param dip
	 * @return
	 */
	public static int dpToPx( Context context,  float dip){
		// Scales by display density and adds 0.5 before the int cast, rounding to nearest: at
		// density 1.5, 81dp gives 121.5 + 0.5 = 122.0, so 122; at 2.0, 80dp gives 160.5, so 160.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int)( dip*scale + 0.5f );
	}
	/**
	 * 初始化Views
	 */
	private void bindViews() {
		
		avatar = (RoundedImageView) findViewById(R.id.icon);
		sexIcon = (ImageView) findViewById(R.id.sex);
		collectIcon = (ImageView) findViewById(R.id.collectIcon);
		nameView = (TextView) findViewById(R.id.name);
		ageView = (TextView) findViewById(R.id.age);
		coachAgeView = (TextView) findViewById(R.id.coachage);
		rankView = (TextView) findViewById(R.id.CoachRank);
		orderView = (TextView) findViewById(R.id.order);
		evaluateView = (TextView) findViewById(R.id.evaluate);
		blacklistView = (TextView) findViewById(R.id.blacklist);
		collectView = (TextView) findViewById(R.id.collect);
		priceView = (TextView) findViewById(R.id.price);
		collegeView = (TextView) findViewById(R.id.college);
		scoreView = (TextView) findViewById(R.id.score);
		informationView = (TextView) findViewById(R.id.information);
		phoneView = (TextView) findViewById(R.id.phone);
		moreValueView = (TextView)findViewById(R.id.golf_club_detail_more_value);
		imageRounder = BitmapHelper.getInstance(this);
		// Fills the slots of the array created at field initialisation, so videoLayouts must be
		// populated here before loadLocalVideos uses it.
		videoLayouts[0] = (MyImageViewFrameLayout) findViewById(R.id.video1);
		videoLayouts[1] = (MyImageViewFrameLayout) findViewById(R.id.video2);
		videoLayouts[2] = (MyImageViewFrameLayout) findViewById(R.id.video3);

		confirmButton = (Button) findViewById(R.id.confirm);
		
		// All coach-dependent text is skipped when no CoachInfo was passed; the button visibility
		// and click listeners below are still set.
		if(coachInfo!=null){
			nameView.setText(coachInfo.getName());
			ageView.setText(coachInfo.getAge() + "岁");
			coachAgeView.setText("教龄" + coachInfo.getCoachAge() + "年");
			
			// A null or empty description hides the more toggle; INVISIBLE keeps its layout space.
			if(coachInfo.getInformation() == null || coachInfo.getInformation().equals("")){
				moreValueView.setVisibility(View.INVISIBLE);
			}
			
			// Codes "0", "1" and "2" get their own labels and any other code, e.g. "3", falls to
			// the senior label; this text is replaced by the second mapping further down.
			if(coachInfo.getCoachRank().equals("0"))
				rankView.setText("不限");
			else if(coachInfo.getCoachRank().equals("1"))
				rankView.setText("初级教练");
			else if(coachInfo.getCoachRank().equals("2"))
				rankView.setText("中级教练");
			else
				rankView.setText("高级教练");
			
			// The collect icon is made visible only when getCollectorblack returns "1"; otherwise
			// its layout visibility is left alone.
			if(coachInfo.getCollectorblack().equals("1")){
				collectIcon.setVisibility(View.VISIBLE);
			}
			// Sex "1" gets the male icon; any other value gets the female icon.
			if(coachInfo.getSex().equals("1"))
				sexIcon.setImageResource((R.drawable.coach_man));
			else
				sexIcon.setImageResource((R.drawable.coach_woman));
			rankView.setText(coachInfo.getCoachRank() + "教练");
			// This later mapping decides the rank text that stays on screen, with "0" shown as no
			// rank.
			if(coachInfo.getCoachRank().equals("0"))
				rankView.setText("无级别");
			else if(coachInfo.getCoachRank().equals("1"))
				rankView.setText("初级教练");
			else if(coachInfo.getCoachRank().equals("2"))
				rankView.setText("中级教练");
			else
				rankView.setText("高级教练");
				
			// A null or empty rating shows as 0%; otherwise the value is wrapped as a percentage,
			// e.g. "95" shows as a 95% rating.
			if(coachInfo.getEvaluate() == null || coachInfo.getEvaluate().equals(""))
				evaluateView.setText("好评0%");
			else
				evaluateView.setText("好评" + coachInfo.getEvaluate() + "%");
			
			blacklistView.setText("拉黑" + coachInfo.getBlacklist() + "次");
			
			// A null collect count shows as 0 times.
			if(coachInfo.getCollect() != null)
				collectView.setText("收藏" + coachInfo.getCollect() + "次");
			else
				collectView.setText("收藏0次");
			
			priceView.setText(coachInfo.getPrice() + "/课时");
			collegeView.setText(coachInfo.getSite());
			scoreView.setText(coachInfo.getScore() + "杆");
			informationView.setText(coachInfo.getInformation());
			// Starts collapsed to one line; the more toggle in onClick switches between 1 and 100
			// lines.
			informationView.setMaxLines(1);
			phoneView.setText("点击拨打电话");
			phoneView.setTextColor(Color.GREEN);
			
			// Without an icon URL the default coach drawable is used; otherwise IconDownloadThread
			// fetches the image and the handler receives the bitmap.
			if(coachInfo.getIcon() == null || coachInfo.getIcon().equals("")){
				avatar.setImageResource(R.drawable.coach_icon);
			} else {
				new IconDownloadThread(coachInfo.getIcon()).start();	
			}
		}
		
		moreValueView.setOnClickListener(this);
		
		// entryFlag must be non-null here, since equals is called on it; hidden confirm buttons
		// still get their listener below.
		if(entryFlag.equals("blackList") ||entryFlag.equals("collect") || entryFlag.equals("select")){
			confirmButton.setVisibility(View.INVISIBLE);
		}
		confirmButton.setOnClickListener(new StudentCoachDetailOrderClickListener(this));
		phoneView.setOnClickListener(new StudentCoachCallClickListener(this));
	}

	private void loadLocalVideos() {
		Log.i("tag", formatDateTime() + "/recordstudent/"
				+ coachInfo.getId() + "/");

		// Builds external storage root + /recordstudent/ + coach id, creating the parent first
		// because mkdir makes only one directory level.
		File file = new File(formatDateTime() + "/recordstudent/");

		if (!file.exists()) {
			file.mkdir();
		}

		file = new File(formatDateTime() + "/recordstudent/"
				+ coachInfo.getId() + "/");

		if (!file.exists()) {
			file.mkdir();
		}
		// listFiles returns null when the directory cannot be read, which is treated like a
		// missing set of videos.
		File[] files = file.listFiles();
		
		// Every slot is reset to the placeholder with no path before the source is chosen, so
		// paths from an earlier call do not linger.
		for (int i = 0; i < 3; i++) {
			videoLayouts[i].setImageResource(R.drawable.video_icon);
			videoLayouts[i].setOnClickListener(this);
			videoLayouts[i].setVideoState("",false);
			videoPaths[i] = null;
		}
		// without all three local videos they are fetched in the background
		if(files == null || files.length != 3){
			loadVideosAsync();
		}else{
			// Files fill slots in listFiles order, which is not sorted, so a slot is not tied to a
			// particular file name.
			for (int i = 0; i < files.length; i++) {

				String path = files[i].getPath();
				videoPaths[i] = path;
				Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
						Thumbnails.MINI_KIND);
				// The MINI_KIND frame is cropped to an 80dp square, recycling the source bitmap,
				// then rounded by BitmapHelper before display.
				bitmap = ThumbnailUtils.extractThumbnail(bitmap,
						StudentCoachDetailActivity.dpToPx(this, 80.0f),
						StudentCoachDetailActivity.dpToPx(this, 80.0f),
						ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
				videoLayouts[i].setImageBitmap(imageRounder.toRoundBitmap(bitmap));
				videoLayouts[i].setVideoState("",true);
			}
		}

	}

	private void setupTitleBar() {
		setTitleText("教练详情");
		setLeftButtonText("返回",
				new StudentCoachCloseListener(this));
	  if(!entryFlag.equals("blackList")){
		((Button) findViewById(R.id.right_button)).setBackgroundResource(R.drawable.ico_btn_share);
		setButtonText(R.id.right_button, "", new StudentCoachDetailShareListener(this));		
	   }
	}

	/**
	 * Returns the external storage root directory as a string when media is mounted; otherwise
	 * shows a toast and returns null.
	 */
	public String formatDateTime() {
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {

			Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();

			return null;

		} else {

			String sdRootDir = android.os.Environment
					.getExternalStorageDirectory().toString();

			return sdRootDir;
		}
	}
	@Override
	public void onClick(View v) {
		// A slot with a local path plays it; a slot without one is made non-clickable, so later
		// taps on it no longer reach this handler.
		switch (v.getId()) {
		case R.id.video1:
			String path1 = videoPaths[0];
			String url1 = videoUrls[0];
			if(path1 != null){
				playVideo(path1, url1);
			}else{
				videoLayouts[0].setClickable(false);
			}
			break;
		case R.id.video2:
			String path2 = videoPaths[1];
			String url2 = videoUrls[1];
			if(path2 != null){
				playVideo(path2, url2);
			}else{
				videoLayouts[1].setClickable(false);
			}
			break;
	 	case R.id.video3:
			String path3 = videoPaths[2];
			String url3 = videoUrls[2];
			if(path3 != null){
				playVideo(path3, url3);
			}else{
				videoLayouts[2].setClickable(false);
			}
			break;
		case R.id.golf_club_detail_more_value: 
			// Toggles the description between 1 and 100 lines, with the toggle's selected state
			// marking the expanded case.
			if(expanded){
				informationView.setMaxLines(1);
				moreValueView.setSelected(false);
				expanded = false;
			}else{
				informationView.setMaxLines(100);
				moreValueView.setSelected(true);
				expanded = true;
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * Whether the description is shown in full; starts false to match the one-line setting in
	 * bindViews.
	 */
	boolean expanded = false;
	/**
	 * Receives message 10003 with the avatar bitmap and message 1001 after a successful booking.
	 */
	Handler mHandler = new StudentCoachDetailHandler(this);
		
	/**
	 * The same connection instance is passed to bindService in onCreate and unbindService in
	 * onDestroy.
	 */
	ServiceConnection mConnection = new CoachServiceConnection(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_studentcoachdetail);

		serviceIntent = new Intent(this, SocketService.class);
		// BIND_AUTO_CREATE creates the service if it is not running, so the binding can complete
		// while the screen loads.
		bindService(serviceIntent, mConnection, BIND_AUTO_CREATE);

		// 获取intent中的动作类别
		entryFlag = (String) this.getIntent().getExtras().get("flag");	
		coachInfo = getIntent().getParcelableExtra("coachInfo");  
		
		// Order matters: the flag and coachInfo must be read before setupTitleBar and bindViews
		// use them, and bindViews must fill videoLayouts before loadLocalVideos.
		setupTitleBar();

		bindViews();

		hideTitleBar();

		loadLocalVideos();
	}

	@Override  
	protected void onDestroy() { 
	    super.onDestroy();  
	     // Releases the binding made in onCreate; bound is then cleared so acceptOrder skips the
	     // socket call.
	     unbindService(mConnection);
		bound = false;  
			} 
	@Override
	protected void onResume() {
		super.onResume();
		// Starting the service as well as binding it means it is not ended just because this
		// activity unbinds.
		startService(serviceIntent);
	}
	
	private class IconDownloadThread extends Thread
	{
		private String imageUrl;
	    public IconDownloadThread(String imageUrl)
	    {
	        this.imageUrl = imageUrl;
	    }
	    @Override
	    public void run()
	    {
			super.run();
			// The message is obtained up front but sent only when no URL or IO error occurs; a
			// stream that fails to decode still sends it with a null bitmap.
			Message msg = mHandler.obtainMessage(10003);
			try {
				URL url = new URL(imageUrl);
				HttpURLConnection urlConn = (HttpURLConnection) url
						.openConnection();
				// 设置输入
				urlConn.setDoInput(true);
				// 链接
				urlConn.connect();

				InputStream input = urlConn.getInputStream();
				Bitmap bitmap = BitmapFactory
						.decodeStream(input);
				Log.e("Bitmap", "returned");
				msg.obj = bitmap;
				mHandler.sendMessage(msg);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    }
	}
	
	class BookCoachThread extends Thread {

		private String userId;
		private String coachId;

		public BookCoachThread(String userId, String coachId) {
			this.userId = userId;
			this.coachId = coachId;
		}

		@Override
		public void run() {
			// Message 1001 is sent only when CoachOrderRequest reports success; a failed request
			// sends nothing.
			Message msg = mHandler.obtainMessage(1001);
			BaseRequest request = new CoachOrderRequest(userId, coachId);
			request.execute();

			if (request.isSuccess()) {
				mHandler.sendMessage(msg);
			}
		}
	}

}
