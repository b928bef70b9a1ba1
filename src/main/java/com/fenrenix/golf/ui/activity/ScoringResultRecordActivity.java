/*
 * Shows the user's past scoring records with a summary of best score, the "almost" value and event
 * count, loading the list on a worker thread each time the screen resumes. onCreate reads the
 * "oneScoring" extra, which picks the share prompt, and then wires the title bar, views and
 * listeners. Each worker thread runs one request and posts a coded message (30001, 10001, 10002 or
 * 10004) to the activity's handler, so results come back to the main thread. The handler fills
 * scoringSummaryMap, and updateSummary reads it.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.ScoringRecordAdapter;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.request.AuthValueRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.ItemByIdRequest;
import com.fenrenix.golf.request.ScoringCardRequest;
import com.fenrenix.golf.request.ScoringListRequest;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 记分成绩记录
 */
public class ScoringResultRecordActivity extends BaseActivity {

	/**
	 * Message code ScoringDataThread posts when a list load finishes, whether it succeeded or
	 * failed.
	 */
	private final int refreshMessageCode = 30001;
	private LinearLayout summaryLayout;
	private TextView bestScoringView;
	private TextView almostView;
	private TextView totalEventView;

	ScoringRecordAdapter shareMenuHelper;
	SwipeMenuListView recordListView;
	ArrayList<ScoringListObject> scoringList = new ArrayList<ScoringListObject>();
	/**
	 * Holds the keys "best_scoring", "almost" and "total_event", and updateSummary reads all
	 * three. A value of -100 in either of the first two is shown as "-".
	 */
	HashMap<String, Integer> scoringSummaryMap = new HashMap<String, Integer>();
	private String scoringMode;

	boolean hasShareFlag;
	ScoringCardObject scoringCard;
	ImageView shareImage;

	/**
	 * obtainMessage on this handler stamps each message with its code, so every worker thread's
	 * result is delivered on the main thread.
	 */
	private Handler handler = new ScoringResultRecordHandler(this);

	/**
	 * dp转px
	 */
	final int dp2px(int dp) {
		// Converts dp to pixels using the display density. For example, 10dp at density 2.0 gives
		// 20px, and the cast drops any fraction.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, getResources().getDisplayMetrics());
	}

	/**
	 * 输入界面控件事件监听设置
	 */
	private void setListeners() {
		// 记录列表点击事件监听
		recordListView
				.setOnItemClickListener(new ScoringRecordItemClickListener(this));
		recordListView
				.setOnItemLongClickListener(new ScoringRecordItemLongClickListener(
						this));
	}

	/**
	 * 标题栏
	 */
	private void setupTitleBar() {
		setTitleText("历史成绩");
		setLeftButton(R.drawable.ico_btn_back,
				new ScoringResultBackClickListener(this));
		setRightButtonBackground(R.drawable.btn_mark2,
				new ScoringResultRecordChartClickListener(this));

	}

	/**
	 * 标题设置
	 */
	private void setupTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	/**
	 * 获得Intent参数
	 */
	private void readIntentExtras() {
		// 分享提示类型
		scoringMode = getIntent().getStringExtra("oneScoring");
	}

	/**
	 * 控件初始化
	 */
	private void initViews() {
		// 记分列表初始化
		recordListView = (SwipeMenuListView) findViewById(R.id.resultRecordListView);
		shareImage = ((ImageView) findViewById(R.id.pop_share));

		// A "oneScoring" value of "1" shows one tip image with a hide listener. "2" shows another
		// tip with a share listener. Any other value, including a missing extra, hides the image.
		if ("1".equals(scoringMode)) {
			shareImage
					.setBackgroundResource(R.drawable.historicalachievements_sharebonustips);
			shareImage.setVisibility(View.VISIBLE);
			shareImage.setOnClickListener(new ScoringResultHideClickListener(
					this));
		} else if ("2".equals(scoringMode)) {
			shareImage
					.setBackgroundResource(R.drawable.historicalachievements_sharebonustips5);
			shareImage.setVisibility(View.VISIBLE);
			shareImage
					.setOnClickListener(new ScoringResultShareClickListener(this));
		} else {
			shareImage.setVisibility(View.GONE);
		}

		// 统计内容区域初始化
		summaryLayout = (LinearLayout) findViewById(R.id.layout);
		bestScoringView = (TextView) findViewById(R.id.bestScoring);
		almostView = (TextView) findViewById(R.id.almost);
		totalEventView = (TextView) findViewById(R.id.totalEvent);

		// 生成菜单创建器。
		ScoringResultMenuCreator creator = new ScoringResultMenuCreator(this);
		// The swipe menu creator and its swipe and menu-click listeners can only be attached once
		// recordListView has been found above.
		recordListView.setMenuCreator(creator);
		recordListView
				.setOnSwipeListener(new ScoringResultSwipeListener(this));
		recordListView.setOnMenuItemClickListener(new ScoringRecordSwipeListener(
				this));
	}

	/**
	 * 后台界面加载方法
	 */
	final void loadDataInBackground() {
		// The thread is handed to startThreadDialog before it starts, so the waiting dialog is
		// tied to it before any work runs.
		ScoringDataThread thread = new ScoringDataThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * 成绩统计摘要内容更新
	 */
	final void updateSummary() {
		// All three keys must be present. get returns null for a missing key, and the == -100
		// comparison or toString would then throw a NullPointerException.
		summaryLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.line).setVisibility(View.VISIBLE);
		bestScoringView
				.setText((scoringSummaryMap.get("best_scoring") == -100) ? "-"
						: scoringSummaryMap.get("best_scoring").toString());
		almostView
				.setText((scoringSummaryMap.get("almost") == -100) ? "-"
						: scoringSummaryMap.get("almost").toString());
		totalEventView.setText(scoringSummaryMap.get("total_event").toString());
	}

	/**
	 * 界面创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result_record);
		// 设置参数
		readIntentExtras();
		setupTitleBar();
		initViews();
		setupTitleViews();
		setListeners();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On back, opens MainActivity and finishes this screen, then still passes the key to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 加载数据
		ScoringDataThread thread = new ScoringDataThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();

		// The share-to-zone upload runs at most once per flag pair. Both
		// GolfHousekeeper.initialized and the "SHARE_ZONE" preference are cleared after the thread
		// starts, and commit writes the preference synchronously.
		if (GolfHousekeeper.initialized) {

			if (GolfHousekeeper.defaultPrefs
					.getBoolean("SHARE_ZONE", false)) {

				// 分享到球圈
				new ShareZoneThread().start();
				GolfHousekeeper.initialized = false;
				// 设置配置信息
				SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs
						.edit();
				editor.putBoolean("SHARE_ZONE", false);
				editor.commit();
			}

		}

	}

	class ShareZoneThread extends Thread {

		@Override
		public void run() {
			super.run();
			// Code 10004 is posted only when the auth request succeeds, carrying its value. On
			// failure nothing is sent.
			Message message = handler.obtainMessage(10004);
			AuthValueRequest request = new AuthValueRequest();
			request.execute();
			if (request.isSuccess()) {
				message.obj = request.getValue();
				handler.sendMessage(message);
			}
		}

	}

	class ScoringListThread extends Thread {
		private String scoringId;

		public ScoringListThread(String scoringId) {
			this.scoringId = scoringId;
		}

		@Override
		public void run() {
			// Code 10002 is posted with no payload, and only on success.
			Message message = handler.obtainMessage(10002);
			BaseRequest request = new ItemByIdRequest(scoringId);
			request.execute();
			if (request.isSuccess()) {
				handler.sendMessage(message);
			}
		}
	}

	/**
	 * 线程处理
	 */
	class ScoringRecordThread extends Thread {
		private String cardId;

		public ScoringRecordThread(String cardId) {
			this.cardId = cardId;
		}

		@Override
		public void run() {
			// Code 10001 is always sent. obj holds the scoring card on success and stays null on
			// failure, so the receiver must check it.
			Message message = handler.obtainMessage(10001);
			ScoringCardRequest request = new ScoringCardRequest(cardId);
			request.execute();
			if (request.isSuccess()) {
				message.obj = request.getScoringCard();
			}
			handler.sendMessage(message);
		}
	}

	/**
	 * 按时间倒序比较
	 */
	final int dpToPx(int dp) {
		return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	class ScoreTimeComparator implements Comparator<ScoringListObject> {
		@Override
		public int compare(ScoringListObject object1, ScoringListObject object2) {
			// Sorts newest first by subtracting the parsed times. For times "100" and "250", the
			// result is 250 - 100 = 150 > 0, so the 250 record comes first. getTime must be a
			// decimal integer string, or parseInt throws NumberFormatException.
			int r = (int) (Integer.parseInt(object2.getTime()) - Integer
					.parseInt(object1.getTime()));
			return r;
		}
	}

	private class ScoringDataThread extends Thread {

		@Override
		public void run() {
			// Code 30001 is always posted. On success, obj is a two-element list with the scoring
			// list at index 0 and the counts at index 1. On failure, obj is null.
			Message msg = handler.obtainMessage(refreshMessageCode);
			ScoringListRequest request = new ScoringListRequest();
			request.execute();
			if (request.isSuccess()) {
				ArrayList<Object> reMap = new ArrayList<Object>();
				reMap.add(request.getScoringList());
				reMap.add(request.getCounts());
				msg.obj = reMap;
			}
			handler.sendMessage(msg);
		}

	}
}
