/*
 * Shows the coach's own profile header above a list of selectable student orders, and passes order
 * events to a bound SocketService. onCreate binds the service and starts CoachOrderThread.
 * onResume starts StudentOrderListThread to fetch the coach info and registers a receiver for two
 * broadcast actions, each of which refetches the orders. The worker threads do not touch views;
 * they post messages 10001, 10003 and 10004 to mHandler, a CoachStudentHolder. onActivityResult
 * reads both coachInfo and socketService, so both need values before a result arrives.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.SelectableOrderAdapter;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.request.CoachInfoCacheRequest;
import com.fenrenix.golf.request.OrderListRequest;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.user_defined.RoundedImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class CoachChooseStudentActivity extends BaseActivity {
	/**
	 * Built once in onCreate and reused twice: bindService in onCreate and startService on every
	 * onResume, so the service is both bound and started.
	 */
	private Intent serviceIntent;
	/**
	 * None of this class's own methods assign this field. onActivityResult calls sendIntention on
	 * it, so it must be set before a 1000 result arrives.
	 */
	SocketService socketService;
	/**
	 * Set to true by the confirm broadcast; no method here sets it back to false.
	 */
	boolean coachConfirmed = false;
	private ListView orderListView;

	ArrayList<StudentOrderListObject> studentOrders = new ArrayList<StudentOrderListObject>();
	/**
	 * Recreated by each showPopupWindow call, which replaces the previous instance.
	 */
	PopupWindow popupWindow;

	private TextView coachNameText;
	private TextView rankText;

	private TextView collectText;
	private TextView favoriteText;

	private TextView timeText;
	private TextView shareCountText;
	private TextView praiseText;

	private TextView teachTimeText;
	private TextView evaluateText;
	private ImageView sexIcon;
	/**
	 * showCoachInfo does nothing while this is null. onActivityResult reads getName and getId from
	 * it.
	 */
	CoachInfo coachInfo;

	RoundedImageView photoView;
	Bitmap photoBitmap;
	/**
	 * Receives worker-thread results by message code: 10001 from StudentOrderListThread, 10003
	 * from ImageDownloadThread and 10004 from CoachOrderThread.
	 */
	private Handler mHandler = new CoachStudentHolder(this);
	ServiceConnection serviceConnection = new CoachStudentServiceConnection(
			this);

	/**
	 * Runs CoachInfoCacheRequest off the main thread and always posts 10001. The obj holds the
	 * CoachInfo only on success and stays null on failure, so whoever handles 10001 must accept a
	 * null obj.
	 */
	private class StudentOrderListThread extends Thread {
		@Override
		public void run() {
			super.run();
			// The message is obtained before the request so the same message goes out whether or
			// not the request succeeds.
			Message msg = mHandler
					.obtainMessage(10001);
			CoachInfoCacheRequest request = new CoachInfoCacheRequest();
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.getCoachInfo();
			}

			mHandler.sendMessage(msg);

		}

	}

	/**
	 * Installs a new SelectableOrderAdapter over the given list. The item listener receives the
	 * same list, so a clicked position maps to the order the adapter shows at that row.
	 */
	void showOrderList(ArrayList<StudentOrderListObject> arrayList) {
		orderListView = (ListView) findViewById(R.id.lv_selectablelist);

		SelectableOrderAdapter adapter = new SelectableOrderAdapter(this,
				arrayList);

		orderListView.setAdapter(adapter);

		orderListView
				.setOnItemClickListener(new CoachChooseStudentItemListener(this,
						arrayList));

	}

	/**
	 * Caches the header views and gives the list an empty adapter. It must run before
	 * showCoachInfo writes into these fields.
	 */
	private void initView() {
		photoView = (RoundedImageView) findViewById(R.id.photo);
		timeText = (TextView) findViewById(R.id.tv_time);
		favoriteText = (TextView) findViewById(R.id.tv_shoucang);
		praiseText = (TextView) findViewById(R.id.tv_haoping);
		collectText = (TextView) findViewById(R.id.collect);
		coachNameText = (TextView) findViewById(R.id.tv_coachname);
		rankText = (TextView) findViewById(R.id.iv_zhiyejiaolian);
		teachTimeText = (TextView) findViewById(R.id.fuwu);
		shareCountText = (TextView) findViewById(R.id.fenxiang);
		evaluateText = (TextView) findViewById(R.id.haoping);
		sexIcon = (ImageView) findViewById(R.id.iv_xingbie);
		// The empty list means the ListView has an adapter and a click listener before any orders
		// load.
		showOrderList(new ArrayList<StudentOrderListObject>());
	}

	/**
	 * Registers BaseActivity pre-draw listeners on the shared title-bar views.
	 */
	private void hideTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button });
	}

	/**
	 * The thread is handed to startThreadDialog before start, so the waiting dialog is tied to it
	 * from the outset. Because onResume calls this, the coach info is refetched every time the
	 * screen returns.
	 */
	private void loadStudentOrders() {
		StudentOrderListThread thread = new StudentOrderListThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * Downloads the image at imageUrl and posts 10003 with the decoded Bitmap. Nothing is posted
	 * on a malformed URL or an I/O error. decodeStream returns null for data it cannot decode, so
	 * 10003 can also carry a null obj.
	 */
	private class ImageDownloadThread extends Thread {
		private String imageUrl;

		public ImageDownloadThread(String url) {
			imageUrl = url;
		}

		@Override
		public void run() {
			super.run();
			Message msg = mHandler
					.obtainMessage(10003);

			try {
				URL url = new URL(imageUrl);
				HttpURLConnection con = (HttpURLConnection) url
						.openConnection();
				con.setDoInput(true);
				con.connect();
				InputStream inputStream = con.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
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

	/**
	 * Fills the header from coachInfo. Without an icon URL the bundled icon2 is shown. Otherwise
	 * the photo loads on an ImageDownloadThread and arrives later as message 10003, after this
	 * method has returned.
	 */
	final void showCoachInfo() {
		if (coachInfo != null) {

			if (coachInfo.getIcon() == null || coachInfo.getIcon() == "") {
				photoView.setImageResource(R.drawable.icon2);
			} else {
				ImageDownloadThread thread = new ImageDownloadThread(
						coachInfo.getIcon());
				thread.start();
			}
			coachNameText.setText(coachInfo.getName());
			// Any rank other than "0", "1" or "2" falls through to 高级教练. Because equals is called
			// on the value, getCoachRank must not be null.
			if (coachInfo.getCoachRank().equals("0")) {
				rankText.setText("无级别");
			} else if (coachInfo.getCoachRank().equals("1")) {
				rankText.setText("初级教练");

			} else if (coachInfo.getCoachRank().equals("2")) {
				rankText.setText("中级教练");
			} else {
				rankText.setText("高级教练");
			}
			collectText.setText(((coachInfo.getCollect() != "") && (coachInfo
					.getCollect() != null)) ? coachInfo.getCollect() : "0");
			teachTimeText.setText(((coachInfo.getTeachtime() != "") && (coachInfo
					.getTeachtime() != null)) ? coachInfo.getTeachtime() : "0");
			shareCountText
					.setText(((coachInfo.getCollect() != "") && (coachInfo
							.getCollect() != null)) ? coachInfo.getCollect()
							: "0");
			// Appends a percent sign, so "95" becomes 95%. Null or an empty string shows 0%.
			evaluateText
					.setText((coachInfo.getEvaluate() == null || coachInfo
							.getEvaluate().equals("")) ? "0%" : coachInfo
							.getEvaluate() + "%");
			sexIcon = (ImageView) findViewById(R.id.iv_xingbie);
			// Sex "1" shows the man icon; "0" and every other value show the woman icon. getSex
			// must not be null.
			if (coachInfo.getSex().equals("0")) {
				sexIcon.setImageResource(R.drawable.coach_woman);
			} else if (coachInfo.getSex().equals("1")) {
				sexIcon.setImageResource(R.drawable.coach_man);
			} else {
				sexIcon.setImageResource(R.drawable.coach_woman);
			}
		}
	}

	/**
	 * The back button and the mine button each get a listener that holds this activity.
	 */
	private void setupTitleBar() {
		setTitleText("个人中心");
		setLeftButton(R.drawable.ico_btn_back,
				new CoachChooseStudentBackClickListener(this));
		setRightButtonBackground(R.drawable.btn_mine,
				new MineButtonClickListener(this));
	}

	/**
	 * Posts 10004 with the order list, or on failure with the error message id in arg1.
	 */
	private class CoachOrderThread extends Thread {
		@Override
		public void run() {
			// On success obj holds the list and arg1 keeps the 0 that a freshly obtained Message
			// has. On failure obj stays null and arg1 carries the error message id.
			Message msg = mHandler
					.obtainMessage(10004);

			OrderListRequest request = new OrderListRequest();
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.getOrderList();
			} else {
				msg.arg1 = request.getErrorMessageId();
			}
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Builds the menu popup but does not show it. The caller must display popupWindow. The size
	 * -2 means WRAP_CONTENT. A background drawable is set so that touches outside the popup can
	 * dismiss it.
	 */
	final void showPopupWindow() {
		// 利用layoutInflater获得View
		LayoutInflater inflater = getLayoutInflater();

		View view2 = inflater.inflate(R.layout.activity_popwindow, null, true);

		// textView1 to textView3 come from activity_popwindow. Each one gets its label and its own
		// click listener.
		TextView textView1 = (TextView) view2.findViewById(R.id.textView1);
		TextView textView2 = (TextView) view2.findViewById(R.id.textView2);
		TextView editInformationText = (TextView) view2
				.findViewById(R.id.textView3);
		textView1.setText("我的订单");
		textView2.setText("我的视频");
		editInformationText.setText("资料修改");

		textView1
				.setOnClickListener(new CoachChooseStudentClickListener(this));
		textView2.setOnClickListener(new OpenMyVideoClickListener(this));
		editInformationText.setOnClickListener(new EditInfoClickListener(this));

		// 实例化一个PopupWindow,关键点
		popupWindow = new PopupWindow(view2, -2, -2, true);
		popupWindow.setOutsideTouchable(true);// 此设置决定弹出窗触屏是否响应
		popupWindow.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(dw);
		// Reuses the platform input-method animation for the popup's show and hide transitions.
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		// Touches on the popup content are routed to PopupDismissTouchListener.
		view2.setOnTouchListener(new PopupDismissTouchListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only request 1000 with RESULT_OK is handled, and it needs extras carrying a non-empty
		// OrderID. The order reload and the socket message run independently, with no ordering
		// between them. The map names the coach and the student, and sends content and isAgree as
		// empty strings.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String orderId = bundle.getString("OrderID");
				String userId = bundle.getString("userId");
				String userName = bundle.getString("userName");
				if (orderId != null && orderId.length() > 0) {
					Thread thread = new CoachOrderThread();
					startThreadDialog(R.string.common_waiting_please, thread);
					thread.start();
					HashMap<String, String> hashMap = new HashMap<String, String>();
					hashMap.put("coach_name", coachInfo.getName());
					hashMap.put("user_name", userName);
					hashMap.put("coachId", coachInfo.getId());
					hashMap.put("userId", userId);
					hashMap.put("content", "");
					hashMap.put("isAgree", "");
					socketService.sendIntention(hashMap);
				}
			}
		}
	}


	/**
	 * Both actions refetch the orders through CoachOrderThread. The confirm action sets
	 * coachConfirmed before starting the thread, so the flag is already true when the 10004
	 * message arrives.
	 */
	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("receive coach")) {
				// get orders from server
				Thread order = new CoachOrderThread();
				startThreadDialog(R.string.common_waiting_please, order);
				order.start();

			} else if (intent.getAction().equals("receive coach confim")) {
				coachConfirmed = true;
				Thread order = new CoachOrderThread();
				startThreadDialog(R.string.common_waiting_please, order);
				order.start();

			}

		}
	}

	/**
	 * A single instance is registered in onResume and unregistered in onPause. The two calls
	 * balance, so broadcasts are handled only while the activity is resumed.
	 */
	private MyBroadcastReceiver receiver = new MyBroadcastReceiver();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachchoosestudent);
		serviceIntent = new Intent(CoachChooseStudentActivity.this,
				SocketService.class);
		// BIND_AUTO_CREATE creates the service if it is not running. The binding is released in
		// onDestroy.
		this.bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);
		// get orders from server
		Thread order = new CoachOrderThread();
		startThreadDialog(R.string.common_waiting_please, order);
		order.start();
		setupTitleBar();
		initView();

		hideTitleViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the bindService call in onCreate.
		this.unbindService(serviceConnection);
	}

	@Override
	protected void onResume() {

		super.onResume();
		loadStudentOrders();
		// Starting the service as well as binding it keeps it alive independently of this binding,
		// which ends in onDestroy.
		startService(serviceIntent);
		IntentFilter filter = new IntentFilter();
		filter.addAction("receive coach");
		filter.addAction("receive coach confim");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(receiver);
	}

}
