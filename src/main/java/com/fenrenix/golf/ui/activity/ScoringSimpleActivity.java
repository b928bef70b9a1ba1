/*
 * Shows a simple golf scorecard for a group of one to four players and keeps it up to date. The
 * group arrives as a serialized ScoringPlayerGroup in the intent or the saved state.
 * prepareScoreData then rebuilds the par lists, totals and fixed-index score arrays, and
 * initScoringViews draws the header, the hole grid and a strip of draggable name tiles. In room
 * mode a broadcast receiver, registered in onResume, merges score updates from other members
 * through handleRemoteScore, which redraws the card and opens the next screen once the card is
 * full. Network work runs on small threads that report back to uiHandler by message code. onPause
 * and the back key write the group to a local file or to FileHelper.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.SiteCup;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.AuthValueRequest;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.EventRoomRequest;
import com.fenrenix.golf.request.RoomAvatarRequest;
import com.fenrenix.golf.request.RoomRequest2;
import com.fenrenix.golf.request.ScoringGroupRequest;
import com.fenrenix.golf.request.SubmitScoringProtocol;
import com.fenrenix.golf.socket.SocketService;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.FileHelper;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.ui.util.ImageUtils;
import com.fenrenix.golf.ui.util.NetworkUtils;
import com.fenrenix.golf.ui.util.ViewPreDrawListener;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGrid;
import com.fenrenix.golf.util.widget.PagedDragDropGrid.PagedDragDropGridAdapter;
import com.fenrenix.golf.util.widget.ScoringNameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are set in onCreate's fixed order: readIntentData, initButtons, prepareScoreData,
 * initScoringViews. Code that runs later relies on that order, so a new setup step must respect
 * which fields it reads.
 */
public class ScoringSimpleActivity extends BaseActivity {
	/**
	 * Menu popup built by showMemberMenu or showGuestMenu. finishScoring dismisses it without a
	 * null check, so one of those builders must have run first.
	 */
	PopupWindow popupWindow;
	/**
	 * Non-null means a scoring window has already been built, and showScoringWindow then returns
	 * without building another. handleRemoteScore clears it back to null after dismissing it.
	 */
	PopupWindow scoringWindowPopup;
	/**
	 * Per-player tee column overlay built by showPlayerTeeWindow. Whenever scoringWindowPopup is
	 * showing, this is dismissed with it, so both must exist at that point.
	 */
	PopupWindow teeColumnPopup;
	PagedDragDropGrid pagedGrid;

	private PagedGridAdapter pagedAdapter;
	/**
	 * Hole lists of the first and second site taken from cupMaps by computeTotals. secondSiteCups
	 * is null or empty for a one-site round, and computeTotals checks for that.
	 */
	private ArrayList<SiteCup> firstSiteCups;
	private ArrayList<SiteCup> secondSiteCups;
	private GridView scoreGrid;
	
	/**
	 * Set in onPause when the scoring window was open. onResume then shows teeColumnPopup again at
	 * the anchor view and sends uiHandler message 1 after 500 ms.
	 */
	boolean popupWasShowing;
	/**
	 * Computed in showScoringWindow: true only when every player has a gross score for all 9 holes
	 * (one ballpark) or all 18 holes (more than one).
	 */
	private boolean scoreComplete;
	View popupAnchorView;
	int selectedIndex;
	/**
	 * Preference store named "SP_SCORE", created in prepareScoreData. saveScrollOffset and
	 * restoreScrollOffset use it, so they work only after prepareScoreData has run.
	 */
	private SPUtils prefs;
	TextView totalParText;
	TextView totalScore1;
	TextView totalScore2;
	TextView totalScore3;
	TextView totalScore4;
	/* 队员Layout */
	private LinearLayout playerLayout1;
	private LinearLayout playerLayout2;
	private LinearLayout playerLayout3;
	private LinearLayout playerLayout4;
	private RelativeLayout holeLayout;
	/* 左上角球场名、时间栏 */
	private TextView siteNameText;

	private TextView wheelText;
	private TextView simpleText;
	
	
	private TextView matchText;
	private Button rightButton;
	private Button homeButton;
	private Button chatButton;
	private Button leftButton;
	private TextView siteTimeText;

	
	private TextView playerName1;
	private TextView playerName2;
	private TextView playerName3;
	private TextView playerName4;

	/**
	 * Record id returned by the save request. It is written on the SaveScoringThread before that
	 * thread sends message 1005, so handlers of 1005 see it already set. openResultRecord passes
	 * it on when it is non-empty.
	 */
	private String scoringRecordId;

	private TextView playerTee1;
	private TextView playerTee2;
	private TextView playerTee3;
	private TextView playerTee4;


	Intent socketIntent;
	/**
	 * Zero-based index into each hole's comma-separated tee string, always player.teeColor - 1.
	 * Tee colour 3 selects the third entry (index 2) when the grid shows an unscored hole's
	 * distance for that player's row.
	 */
	private int teeIndex1;
	private int teeIndex2;
	private int teeIndex3;
	private int teeIndex4;



//上传图片
	private String photoBase64;

	/**
	 * Photo decoded at 1/8 size from the camera file and rotated; this is what gets encoded and
	 * uploaded after result 2207.
	 */
	private Bitmap photoBitmap;
	/**
	 * File temp.jpg in external storage that the camera intent is told to write into for result
	 * 2207.
	 */
	private File tempPhotoFile;

	/**
	 * Tap targets of the scoring window, added in layout order Scoring_04 … Scoring_0, then
	 * Scoring_1 … Scoring_25, which is 30 views per build. Each newly built window appends another
	 * 30 to this same list.
	 */
	private ArrayList<TextView> scoringTextViews = new ArrayList<TextView>();
	HorizontalScrollView scoringCardScroll;
	private HorizontalScrollView realScoringScroll;



	SocketService socketService;


	boolean exiting = false;
	boolean localSaveReady = false;
	boolean localSaveEnabled = true;



	/**
	 * The "from" extra. The value "ScoringMain" changes what the back key does, and the value is
	 * forwarded to ScoringSelectSiteType.
	 */
	String fromSource;
	String photoUrl;
	/**
	 * When true, a room round is written through FileHelper on pause and on back, even if
	 * FileHelper has no copy yet.
	 */
	boolean needSaveOnExit = false;
	boolean socketEnabled;
	boolean saveResult;
	boolean finishPending;
	int popupYOffset;
	/**
	 * One name tile per entry of playerGroup.temPlayer, in the same order. swapPlayers swaps both
	 * lists at the same indices so that tile i keeps naming temPlayer i.
	 */
	private List<ScoringNameLayout> nameLayouts = new ArrayList<ScoringNameLayout>();
	TextView currentTextView = null;
	RelativeLayout rootLayout = null;

	/**
	 * Selects which player row (1 to 4) showPlayerTeeWindow anchors to and which layout it
	 * inflates. Any other value leaves both unset, and the method then fails on the null row.
	 */
	int layoutIndex = 1;

	ScoringPlayer placeholderPlayer = new ScoringPlayer();

	ArrayList<String> siteNames;
	/** 球洞 */
	SiteCup startCup;
	/**
	 * Hole of the most recent remote update. PlayerScoreComparator sorts by this hole, so it must
	 * be set before that comparator is used.
	 */
	SiteCup currentCup;
	/** 计分者所在的分组 */
	ScoringPlayerGroup playerGroup;

	/**
	 * Names from the "nameList" extra. Only their count is read, and siteCount is recomputed from
	 * the group soon after.
	 */
	ArrayList<String> playerNames = new ArrayList<String>();
	/**
	 * Holes in grid column order: the first site's nine, then the second site's nine when there
	 * are two. ScoringGridAdapter reads it by column, so its length must be at least siteCount *
	 * 9.
	 */
	ArrayList<SiteCup> cupList = new ArrayList<SiteCup>();
	private ArrayList<SiteCup> firstSiteList = new ArrayList<SiteCup>();
	private ArrayList<SiteCup> secondSiteList = new ArrayList<SiteCup>();
	/**
	 * When true, onPause skips writing a local (room-less) round to file.
	 */
	boolean localSaveDisabled = false;
	/**
	 * Replaced by the group's player count in readIntentData. The grid has playerCount + 1 rows: a
	 * header row of hole names and pars, then one row per player.
	 */
	private int playerCount = 3;
	/**
	 * Either 1 or 2. The grid has siteCount * 9 columns and is 630 dp wide per site.
	 */
	int siteCount = 1;
	int maxPlayers = 4;
	private int startCupOffset = 0;
	/**
	 * Index in cupList of the first hole whose trimmed name equals the start hole's. It stays 0
	 * when none matches.
	 */
	private int startCupIndex = 0;
	/**
	 * Flattened hole index from the intent: cupPosition / 9 picks the site in cupMaps key order
	 * and cupPosition % 9 the hole. For example, 12 gives site 1, hole 3.
	 */
	private int cupPosition = 0;

	/**
	 * Registered in onResume and unregistered in onStop, both only when the group has a room id.
	 */
	private MyBroadcastReceiver broadcastReceiver = new MyBroadcastReceiver();
	/**
	 * From "isFirstBegin", default false. When false, onCreate restores the saved horizontal
	 * scroll offset.
	 */
	private boolean firstBegin = true;
	/**
	 * Phone number of the logged-in member. handleRemoteScore drops updates whose "mender" equals
	 * it, so the member's own edits are not applied twice.
	 */
	String memberPhone;
	ServiceConnection serviceConnection = new ScoringSimpleServiceConnection(this);
	/**
	 * Receives the results of the worker threads as message codes: 1005 save, 1009 share value,
	 * 1010 request error, 1011 event room, 10003 group fetch, 10020 photo upload.
	 */
	private Handler uiHandler = new ScoringSimpleHandler(this);



	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// "close" marks the group closed and changes the label. "modify" passes the JSON text
			// in the "score" extra to handleRemoteScore.
			if (intent.getAction().equals("receive:participant:close")) {
				// 直播结束
				playerGroup.setClose(true);
				matchText.setText("直播结束");
			} else if (intent.getAction().equals("receive:participant:modify")) {
				Log.e("TAGGG","接收 "+intent.getStringExtra("score"));
				handleRemoteScore(intent.getStringExtra("score"));
			}
		}
	}


	/**
	 * Needs playerGroup from readIntentData. The checks run in sequence, so a later one overrides
	 * the visibility set by an earlier one.
	 */
	private void initButtons(){

		wheelText =  (TextView) findViewById(R.id.wheel_text);
		simpleText =  (TextView) findViewById(R.id.simple_text);
		matchText =  (TextView) findViewById(R.id.match_text);

		homeButton = (Button) findViewById(R.id.home_button);
		leftButton = (Button) findViewById(R.id.left_button);
		chatButton = (Button) findViewById(R.id.chat_button);

		// A non-blank match id shows the match label and hides both mode toggles.
		if (!StringUtils.isBlank(playerGroup.getScoringMatchId())) {
			matchText.setText("赛事进行中");
			simpleText.setVisibility(View.GONE);
			wheelText.setVisibility(View.GONE);
			matchText.setVisibility(View.VISIBLE);
		}
		// No room id means a round kept only on the device, so there is nothing live to label or
		// chat about. With a room, the label replaces the mode toggles.
		if (StringUtils.isBlank(playerGroup.getRoomId())) {
			// 单机模式 不显示 直播“xx”、 聊天按钮。
			matchText.setVisibility(View.GONE);
			chatButton.setVisibility(View.GONE);
		}else {
			simpleText.setVisibility(View.GONE);
			wheelText.setVisibility(View.GONE);
			matchText.setVisibility(View.VISIBLE);
		}

		// A closed group keeps the label but says it has ended, and the home button goes away.
		if (playerGroup.isClose()) {
			matchText.setText("已结束");
			homeButton.setVisibility(View.GONE);
		}


		chatButton.setOnClickListener(new ScoringChatClickListener(this));
		wheelText.setOnClickListener(new ScoringControlNavListener(this));
		leftButton.setOnClickListener(new ScoringActivityHolder(this));


		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setOnClickListener(new ScoringSimpleMenuListener(this));
		// Non-creators and closed groups get no menu. The right button is turned into a chat
		// button, and its listener replaces the menu listener set just above.
		if (!playerGroup.isCreator() || playerGroup.isClose()) {
			chatButton.setVisibility(View.INVISIBLE);
			rightButton.setBackgroundResource(R.drawable.icon_btn_chat);
			rightButton.setOnClickListener(new ScoringSimpleChatClickListener(this));
		}

	}



	/**
	 * Rebuilds all derived score data from the per-player maps. It is called from onCreate, from
	 * finishScoring and before the summary opens, so the fixed-index lists match the maps at each
	 * of those points.
	 */
	final void prepareScoreData() {
		// Must be created here because the scroll-offset methods read it.
		prefs = new SPUtils("SP_SCORE");

		/* 初始化site，Pars */
		if (!TextUtils.isEmpty(playerGroup.secondSiteName) && playerGroup.firstSiteName.compareTo(playerGroup.secondSiteName) > 0) {
			// Swaps the site names so the first is the one that sorts earlier. For example, "B"
			// and "A" compare greater than zero and become "A", "B".
			String s = playerGroup.firstSiteName;
			playerGroup.firstSiteName = playerGroup.secondSiteName;
			playerGroup.secondSiteName = s;
		}
		// initParData needs cupList, and computeTotals needs the site names settled by the swap
		// above.
		initParData(playerGroup);
		computeTotals();

		ArrayList<String> team = new ArrayList<String>();
		int a = playerGroup.parNames.size();// 球洞数
		int count = playerGroup.scoringPlayers.size();// 计分者数
		LinkedHashMap<String, String> namereallinkedhashmap = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> nameputlinkedhashmap = new LinkedHashMap<String, String>();

		/* 前九洞数据 */
		if (a < 10) {
			// A count under 10 means one site's worth of holes. Each player's relative score
			// (value) and putts (putvalue) for hole k go into index k of values and putvalues, and
			// -100 marks a hole with no entry.
			for (int j = 0; j < count; j++) {
				LinkedHashMap<String, Integer> linkedhashmap = new LinkedHashMap<String, Integer>();
				LinkedHashMap<String, Integer> name2linkedhashmap = new LinkedHashMap<String, Integer>();
				LinkedHashMap<String, Integer> namelinkedhashmap = playerGroup.scoringPlayers.get(j).value;
				LinkedHashMap<String, Integer> name1linkedhashmap = playerGroup.scoringPlayers.get(j).putvalue;
				for (int k = 0; k < a; k++) {
					Integer i1 = 0;
					Integer i2 = 0;
					// The count a comes from parNames, which initParData takes from putt keys, so
					// it counts holes that have putts recorded rather than the course's holes.
					i1 = (namelinkedhashmap.get(playerGroup.parNames.get(k)) == null) ? -100 : namelinkedhashmap.get(playerGroup.parNames.get(k));
					i2 = (name1linkedhashmap.get(playerGroup.parNames.get(k)) == null) ? -100 : name1linkedhashmap.get(playerGroup.parNames.get(k));
					// set() replaces an element, so each player's values and putvalues lists must
					// already hold at least a elements or this throws.
					playerGroup.scoringPlayers.get(j).values.set(k, i1);
					playerGroup.scoringPlayers.get(j).putvalues.set(k, i2);
				}
			}
		}
		/* 两场18洞数据 */
		if (a > 9) {
			// With 10 or more holes, the first nine fill values/putvalues and the rest fill
			// nextValues/nextputValues from index 0.
			for (int j = 0; j < count; j++) {
				LinkedHashMap<String, Integer> linkedhashmap = new LinkedHashMap<String, Integer>();
				LinkedHashMap<String, Integer> name2linkedhashmap = new LinkedHashMap<String, Integer>();
				LinkedHashMap<String, Integer> namelinkedhashmap = playerGroup.scoringPlayers.get(j).value;
				LinkedHashMap<String, Integer> name1linkedhashmap = playerGroup.scoringPlayers.get(j).putvalue;
				for (int k = 0; k < 9; k++) {
					Integer i1 = 0;
					Integer i2 = 0;
					i1 = (namelinkedhashmap.get(playerGroup.parNames.get(k)) == null) ? -100 : namelinkedhashmap.get(playerGroup.parNames.get(k));
					i2 = (name1linkedhashmap.get(playerGroup.parNames.get(k)) == null) ? -100 : name1linkedhashmap.get(playerGroup.parNames.get(k));
					playerGroup.scoringPlayers.get(j).values.set(k, i1);
					playerGroup.scoringPlayers.get(j).putvalues.set(k, i2);
				}
				// Worked example: with 12 par names, k = 9, 10, 11 go to nextValues indexes 0, 1,
				// 2.
				for (int k = 9; k < a; k++) {
					Integer i1 = 0;
					Integer i2 = 0;
					i1 = (namelinkedhashmap.get(playerGroup.parNames.get(k)) == null) ? -100 : namelinkedhashmap.get(playerGroup.parNames.get(k));
					i2 = (name1linkedhashmap.get(playerGroup.parNames.get(k)) == null) ? -100 : name1linkedhashmap.get(playerGroup.parNames.get(k));
					playerGroup.scoringPlayers.get(j).nextValues.set(k - 9, i1);
					playerGroup.scoringPlayers.get(j).nextputValues.set(k - 9, i2);
				}
			}
		}
	}

	/** 弹出自定义的窗口，响应保存，返回等按键 */
	final void showMemberMenu() {
		@SuppressWarnings("deprecation")
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// Builds the full menu, with score overview, photo, share, card and end-and-save, but does
		// not show it; the caller shows popupWindow.
		View popupView = mLayoutInflater.inflate(R.layout.activity_popwindow, null, true);
		TextView firstText = (TextView) popupView.findViewById(R.id.textView1);
		TextView secondText = (TextView) popupView.findViewById(R.id.textView2);
		TextView thirdText = (TextView) popupView.findViewById(R.id.textView3);
		TextView fourthText = (TextView) popupView.findViewById(R.id.textView4);
		TextView fifthText = (TextView) popupView.findViewById(R.id.textView5);
		TextView sixthText = (TextView) popupView.findViewById(R.id.textView6);

		popupView.findViewById(R.id.l3).setVisibility(View.VISIBLE);
		popupView.findViewById(R.id.l4).setVisibility(View.VISIBLE);
		firstText.setText("查看赛况");
		secondText.setText("拍照");
		thirdText.setText("分享");
		fourthText.setText("记分卡");
		fifthText.setText("结束记分并保存");
		fourthText.setVisibility(View.VISIBLE);
		fifthText.setVisibility(View.VISIBLE);

		// Only the group's creator gets the sixth item and its divider line.
		if (playerGroup.isCreator()) {
			sixthText.setText("退出赛事");
			View viewLine = popupView.findViewById(R.id.l6);
			viewLine.setVisibility(View.VISIBLE);
			sixthText.setVisibility(View.VISIBLE);
			sixthText.setOnClickListener(new ScoringSimpleConfirmListener(this));
		}

		/** 第一项查看赛况 */
		firstText.setOnClickListener(new ScoringSimpleClickListener(this));
		secondText.setOnClickListener(new ScoringSimpleTakePicClickListener(this));
		thirdText.setOnClickListener(new ScoringSimpleCardConfirmListener(this));
		fourthText.setOnClickListener(new ScoringSimpleFinishConfirmListener(this));
		fifthText.setOnClickListener(new ScoringSimpleHomeClickListener(this));
		// Wraps its content and takes focus so it receives key and touch events while open.
		popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setFocusable(true);

		// A transparent background together with outside-touchable lets a tap outside the menu
		// close it without drawing a visible frame.
		ColorDrawable colordrawable = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(colordrawable);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupView.setOnTouchListener(new ScoringSimplePopupTouchListener(this));
	}

	/** 弹出自定义的窗口，相应拍照，分享，记分卡等按键 */
	final void showGuestMenu() {
		@SuppressWarnings("deprecation")
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// Shorter four-item menu for a guest: photo, share, card and end-and-save. Like
		// showMemberMenu, it builds popupWindow without showing it.
		View popupView = mLayoutInflater.inflate(R.layout.activity_popwindow, null, true);
		TextView firstText = (TextView) popupView.findViewById(R.id.textView1);
		TextView secondText = (TextView) popupView.findViewById(R.id.textView2);
		TextView thirdText = (TextView) popupView.findViewById(R.id.textView3);
		TextView fourthText = (TextView) popupView.findViewById(R.id.textView4);

		popupView.findViewById(R.id.l3).setVisibility(View.VISIBLE);
		firstText.setText("拍照");
		secondText.setText("分享");
		thirdText.setText("记分卡");

		StringUtils.isBlank(playerGroup.getRoomId());
		fourthText.setText("结束记分并保存");
		fourthText.setVisibility(View.VISIBLE);
		firstText.setOnClickListener(new ScoringSimplePhotoListener(this));
		secondText.setOnClickListener(new ScoringSimpleSubmitListener(this));
		thirdText.setOnClickListener(new ScoringSimpleConfirmClickListener(this));
		fourthText.setOnClickListener(new ScoringSimpleSortConfirmListener(this));
		// Same popup settings as the member menu, so either builder leaves popupWindow in the same
		// state for finishScoring to dismiss.
		popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setFocusable(true);

		ColorDrawable colordrawable = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(colordrawable);
		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupView.setOnTouchListener(new ScoringSimpleScoringPopupTouchListener(this));
	}
	/*清除已保存的图片地址*/
	final void clearSavedPictureUrls(){

		// Reads the picture name saved under this room id. "notsave" is the default used to tell
		// that nothing was stored, and the stored value is copied into the group only when
		// present.
		SharedPreferences  picUrl = this.getSharedPreferences("picUrl", Context.MODE_PRIVATE);
		String temp = picUrl.getString(playerGroup.getRoomId(), "notsave");
		if(!"notsave".equals(temp)){
			playerGroup.picName = temp;
		}
       // Clears the whole "picUrl" file, not only this room's key, and commit writes it at once.
       picUrl.edit().clear().commit();

		// Same pattern for the last picture address, held in its own preference file.
		SharedPreferences  lastPicUrl = this.getSharedPreferences("lastPicUrl", Context.MODE_PRIVATE);
		String name = lastPicUrl.getString(playerGroup.getRoomId(),"notsave");
		if(!"notsave".equals(name)){
			playerGroup.setLastPicUrl(name);
		}
		lastPicUrl.edit().clear().commit();

	}





	/**
	 * Runs an EventRoomRequest on its own thread and sends 1011 only on success; a failed request
	 * sends nothing.
	 */
	class CacheManager extends Thread {

		private String roomId;
		private String eventId;

		public CacheManager(String roomId, String eventId){
			this.roomId = roomId;
			this.eventId = eventId;
		}

		@Override
		public void run() {

			Message message = uiHandler.obtainMessage(1011);


			BaseRequest request = new EventRoomRequest(eventId, roomId);
			request.execute();

			if (request.isSuccess()) {
				uiHandler.sendMessage(message);

			}
		}
	}

	/**
	 * Submits the group with the given mode and always sends 1005. On success obj is
	 * protocol.enabled; on failure obj stays null, which is how the handler can tell the two
	 * apart.
	 */
	private class SaveScoringThread extends Thread {

		private ScoringPlayerGroup group;
		private String mode;

		public SaveScoringThread(ScoringPlayerGroup group, String mode) {
			this.group = group;
			this.mode = mode;
		}

		@Override
		public void run() {
			Message message = uiHandler.obtainMessage(1005);

			SubmitScoringProtocol protocol = new SubmitScoringProtocol(group, mode);
			protocol.execute();

			if (protocol.isSuccess()) {
				message.obj = protocol.enabled;
				// Set on this worker thread before sendMessage, so the UI thread sees the id by
				// the time it handles 1005.
				scoringRecordId = protocol.getFirstLabel();

			}
			uiHandler.sendMessage(message);
		}
	}

	/**
	 * Uploads a Base64 photo for the room, and the outcome is reported by message code as the
	 * comment below describes.
	 */
	private class UploadPhotoThread extends Thread {
		private String photoBase64;
		private String roomId;

		public UploadPhotoThread(String photoBase64, String roomId) {
			this.photoBase64 = photoBase64;
			this.roomId = roomId;
		}

		@Override
		public void run() {
			// 10020 is sent on success; a failed upload sends 1010 with the error text.
			Message message = uiHandler.obtainMessage(10020);
			RoomAvatarRequest roomAvatarRequest = new RoomAvatarRequest(photoBase64, roomId);
			roomAvatarRequest.execute();
			if (roomAvatarRequest.isSuccess()) {
				message.obj = roomAvatarRequest.getResult();
				uiHandler.sendMessage(message);
			} else {
				uiHandler.obtainMessage(1010, roomAvatarRequest.getErrorMessageId(), 0).sendToTarget();
			}
		}

	}

	/** 完成记分，保存纪录 */
	final void finishScoring() {
		// Offline, the member is asked whether to keep the round on the device instead of
		// submitting it.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showCustomDialog(this, "", "没有可用的网络，是否保存到本地？", "取消", "确定", new ScoringSimpleOfflineCancelClickListener(this), new ScoringSimpleNoOpListener(this));
		} else {
			localSaveEnabled = false;
			// Ends true only if no player has any relative score entry, that is, nothing has been
			// scored yet.
			boolean someConfirmed = true;
			for (int k = 0; k < playerGroup.scoringPlayers.size(); k++) {
				if (playerGroup.scoringPlayers.get(k).value.size() > 0) {
					someConfirmed = false;
				}
			}

			// A room-less round with no scores cannot be saved; a room round goes on to submit
			// even when empty.
			if (someConfirmed && StringUtils.isBlank(playerGroup.getRoomId())) {
				Toast.makeText(getApplicationContext(), "请记分后再保存", Toast.LENGTH_SHORT).show();
			} else {
				// Closed is set before prepareScoreData and before the thread copies the group, so
				// the submitted group is marked closed.
				playerGroup.setClose(true);
				prepareScoreData();
				popupWindow.dismiss();
				String enabled = "needSave";
				Thread saveScoringThread = new SaveScoringThread(playerGroup, enabled);
				// The waiting dialog is started before the thread so it is already up when the
				// thread finishes and sends 1005.
				startThreadDialog(R.string.member_ship_release_update, saveScoringThread);
				saveScoringThread.start();
			}
		}
	}

	/** 将dp转换为px */
	int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, at density 3.0,
		// 630 dp gives 1890.5, which becomes 1890 px.
		return (int) (dp * scale + 0.5f);
	}

	/** 得到绝对路径 */
	private String getRealPathFromUri(Context context, Uri contentUri) {
		// A null URI gives null without querying.
		if (contentUri == null) {
			return null;
		}
		String result = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		// A null cursor is reported as an IllegalArgumentException rather than a null result.
		if (cursor == null) {
			throw new IllegalArgumentException("Query on " + contentUri + " returns null result.");
		}
		try {
			// A path is returned only when exactly one row comes back; zero or several rows give
			// null.
			if ((cursor.getCount() == 1) && cursor.moveToFirst()) {
				int dataIdx = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				result = cursor.getString(dataIdx);
			}
		} finally {
			// The cursor is closed even if reading the column throws.
			cursor.close();
		}
		return result;
	}

	
	/**
	 * Par total over every hole that any player has putts for. It first takes the union of putt
	 * keys and then adds the par of each cupList entry with that name. For example, putts on A1
	 * (par 4) and A2 (par 3) give "7"; no putts give "0".
	 */
	String calculateTotalPar(ScoringPlayerGroup currentGroup) {
		int intTotalPar = 0;
		ArrayList<String> allParNames = new ArrayList<String>();
		for (int i = 0; i < currentGroup.scoringPlayers.size(); i++) {
			for (String hole : currentGroup.scoringPlayers.get(i).putvalue.keySet()) {
				if (!allParNames.contains(hole)) {
					allParNames.add(hole);
				}
			}
		}
		for (String name : allParNames) {
			for (int i = 0; i < cupList.size(); i++) {
				if (cupList.get(i).getCupName().equals(name)) {
					intTotalPar += Integer.parseInt(cupList.get(i).getCupNum());
				}
			}
		}

		return "" + intTotalPar;
	}

	/**
	 * Adds up every value in the map. For example, {A1: 4, A2: 5} gives "9". A total of 0,
	 * including an empty map, gives "" so the header shows a blank instead of 0.
	 */
	String sumScores(LinkedHashMap<String, Integer> scores) {
		int sum = 0;
		for (Map.Entry<String, Integer> entry : scores.entrySet()) {
			sum += entry.getValue();

		}
		return sum == 0 ? "" : sum + "";
	}

	// =====================长按名字交换=======================
	private void swapPlayers(int oldPosition1, int oldPosition2) {
		// Both lists are swapped at the same indices so that name tile i and temPlayer i keep
		// referring to the same player after a drag.
		Collections.swap(nameLayouts, oldPosition1, oldPosition2);
		Collections.swap(playerGroup.temPlayer, oldPosition1, oldPosition2);
	}

	private void readIntentData(Bundle bundle) {
		/* 比赛参数 */
		Intent intent0 = this.getIntent();
		// Only a first value; the start hole is recomputed from cupPosition further down.
		startCup = (SiteCup) intent0.getSerializableExtra("siteCup");
		/** 计分者队员名字 */
		playerNames = intent0.getStringArrayListExtra("nameList");

		// Provisional site count; it is replaced below by whether the group has a second site
		// name.
		siteCount = (playerNames).size() == 2 ? 2 : 1;
		cupPosition = intent0.getIntExtra("cupPosition", 0);
		fromSource = intent0.getStringExtra("from");
		firstBegin = intent0.getBooleanExtra("isFirstBegin", false);
		/** 组数据 */
		try {
			// The saved bundle takes precedence over the intent, so a recreated activity resumes
			// the edited group rather than the one it was launched with.
			playerGroup = (ScoringPlayerGroup) intent0.getSerializableExtra("ScoringPlayerGroup");
			if (bundle != null) {
				playerGroup = (ScoringPlayerGroup) bundle.getSerializable("ScoringPlayerGroup");
			}
			// Copy of the player list that is later sorted for the summary, leaving the original
			// order in scoringPlayers.
			playerGroup.sortTemPlayer = new ArrayList<ScoringPlayer>(playerGroup.getScoringPlayers());
			playerCount = playerGroup.getScoringPlayers().size();
			siteNames = new ArrayList<String>();
			// Site names in cupMaps key order; cupPosition / 9 and the JSON site number in
			// handleRemoteScore both index into this order.
			for (String name : playerGroup.scoringSite.cupMaps.keySet()) {
				siteNames.add(name);
			}

			startCup = playerGroup.scoringSite.cupMaps.get(siteNames.get(cupPosition / 9)).get(cupPosition % 9);
			/* 设定场数 */
			if (playerGroup.getSecondSiteName() == null) {
				siteCount = 1;
			} else {
				siteCount = 2;
			}
			/* 构建球洞数据 */
			if (siteCount == 2) {
				// With two sites, cupList is a new list holding the first site's holes followed by
				// the second site's.
				firstSiteList = playerGroup.scoringSite.cupMaps.get(playerGroup.getFirstSiteName());
				secondSiteList = playerGroup.scoringSite.cupMaps.get(playerGroup.getSecondSiteName());

				cupList.addAll(firstSiteList);
				cupList.addAll(secondSiteList);
			} else {
				// Here cupList is the site's own list from cupMaps, not a copy; a later append of a
				// second site copies it first. With two sites, a new list holding both sites is
				// built instead.
				cupList = playerGroup.scoringSite.cupMaps.get(playerGroup.getFirstSiteName());
			}

			// Finds the start hole's index in cupList by trimmed name; the first match wins.
			for (int i = 0; i < cupList.size(); i++) {
				if (cupList.get(i).getCupName().trim().equals(startCup.getCupName().trim())) {
					startCupIndex = i;
					break;
				}
			}

			// A room-less round records in preferences that the simple scoring type is in use and
			// that the custom flag is off, both written at once with commit.
			if (TextUtils.isEmpty(playerGroup.getRoomId())) {
				// 单机模式
				SharedPreferences scoringTyp = getSharedPreferences("ScoringType", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = scoringTyp.edit();
				editor.putString("Type", "simpleType");
				editor.commit();

				SharedPreferences custom = this.getSharedPreferences("Custom", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit1 = custom.edit();
				edit1.putBoolean("isCustom", false);
				edit1.commit();
			}

		} catch (Exception edd) {
			// Any failure here, such as a missing group or site, is only printed and shown as a
			// toast; the rest of onCreate still runs.
			edd.printStackTrace();
			Toast.makeText(this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 根据 TeeColor 显示 teeTextView 的相应颜色
	 * 
	 * @param teeTextView
	 * @param teeColor
	 */
	private void setTeeColorBackground(TextView teeTextView, int teeColor) {
		int drawableResId = 0;
		// Tee codes 1 to 5 map to the black, gold, blue, white and red drawables. Any other code
		// returns early and leaves the current background unchanged.
		switch (teeColor) {
		case 1:
			drawableResId = R.drawable.scoring_teecolor_black;
			break;
		case 2:
			drawableResId = R.drawable.scoring_teecolor_gold;
			break;
		case 3:
			drawableResId = R.drawable.scoring_teecolor_blue;
			break;
		case 4:
			drawableResId = R.drawable.scoring_teecolor_white;
			break;
		case 5:
			drawableResId = R.drawable.scoring_teecolor_red;
			break;
		default:
			return;
		}
		teeTextView.setBackgroundResource(drawableResId);
	}

	/**
	 * 根据杆数和标准杆杆数，来设置score的背景颜色
	 * 
	 * @param scoreTextView
	 * @param scoreText
	 * @param cup
	 */
	private void setScoreBackground(TextView scoreTextView, String scoreText, SiteCup cup) {
		// A missing score clears the background. The check on "" is a reference comparison, which
		// matches only the same string instance.
		if (scoreText == null || scoreText == "") {
			scoreTextView.setBackgroundDrawable(null);
			return;
		}
		int drawableResId = R.drawable.scoring_teecolor_red;
		// Compares gross strokes to the hole's par: more is blue, equal is black, fewer is red.
		// For example, with par 4, 5 is blue, 4 is black and 3 is red.
		if (Integer.parseInt(scoreText) > Integer.parseInt(cup.getCupNum())) {// 用蓝色
			drawableResId = R.drawable.scoring_teecolor_blue;
		} else if (Integer.parseInt(scoreText) == Integer.parseInt(cup.getCupNum())) {// 用黑色
			drawableResId = R.drawable.scoring_teecolor_black;
		} else {// 用红色
			drawableResId = R.drawable.scoring_teecolor_red;
		}
		scoreTextView.setBackgroundResource(drawableResId);
	}

	/** 返回记分卡查询刚刚结束的那场比赛的详细内容 */
	void openResultRecord(boolean success) {
		// False does nothing, so the caller decides whether the save succeeded.
		if (success) {
			Intent intent = new Intent(this, ScoringResultRecordActivity.class);
			// CLEAR_TOP removes activities above an existing result screen, and finish() also
			// removes this one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if (!TextUtils.isEmpty(scoringRecordId)) {
				intent.putExtra("oneScoring", scoringRecordId);
			}
			startActivity(intent);
			finish();
		}
	}

	/**
	 * @param playerGroup2
	 *            初始化par杆，size，Scoring的数据 par：标准杆数
	 */
	private void initParData(ScoringPlayerGroup playerGroup2) {
		// parNames is reset on each call, so repeated calls from prepareScoreData rebuild it
		// rather than append to it.
		playerGroup2.parNames = new ArrayList<String>();
		ArrayList<String> allParNames = new ArrayList<String>();
		// Hole names come from putt keys, so only holes with putts recorded take part.
		for (int i = 0; i < playerGroup2.scoringPlayers.size(); i++) {
			for (String hole : playerGroup2.scoringPlayers.get(i).putvalue.keySet()) {
				if (!allParNames.contains(hole)) {
					allParNames.add(hole);
				}
			}
		}
		ArrayList<String> parNames = new ArrayList<String>(allParNames);
		// The order comes from ScoringSimpleNameComparator, and prepareScoreData relies on it: the
		// first nine names are treated as the first site.
		Collections.sort(parNames, new ScoringSimpleNameComparator(this));

		ArrayList<Integer> pars = new ArrayList<Integer>();
		ArrayList<Integer> nextpars = new ArrayList<Integer>();

		// With 10 or more names, pars for the first nine go to pars and the rest to nextpars. With
		// fewer, all go to pars and nextpars stays empty. A name with no match in cupList is kept
		// in parNames but adds no par, so the par lists can be shorter than parNames.
		if (parNames.size() >= 10) {
			for (int i = 0; i < 9; i++) {
				playerGroup2.parNames.add(parNames.get(i));
				for (int j = 0; j < cupList.size(); j++) {
					if (cupList.get(j).getCupName().equals(parNames.get(i))) {
						pars.add(Integer.parseInt(cupList.get(j).getCupNum()));
						break;
					}
				}
			}
			for (int i = 9; i < parNames.size(); i++) {
				playerGroup2.parNames.add(parNames.get(i));
				for (int j = 0; j < cupList.size(); j++) {
					if (cupList.get(j).getCupName().equals(parNames.get(i))) {
						nextpars.add(Integer.parseInt(cupList.get(j).getCupNum()));
						break;
					}
				}
			}
		} else {
			for (int i = 0; i < parNames.size(); i++) {
				playerGroup2.parNames.add(parNames.get(i));
				for (int j = 0; j < cupList.size(); j++) {
					if (cupList.get(j).getCupName().equals(parNames.get(i))) {
						pars.add(Integer.parseInt(cupList.get(j).getCupNum()));
						break;
					}
				}
			}
		}


		playerGroup2.setPars(pars);
		playerGroup2.setNextPars(nextpars);
	}

	/**
	 * Opens the QR share screen with the whole group serialized into the intent and "halfShare" as
	 * its id.
	 */
	final void openShareQrCode(String shareUrl) {
		Intent intent = new Intent();
		intent.setClass(this, ShareQrCodeActivity.class);
		intent.putExtra("_id", "halfShare");
		intent.putExtra("scoringPlayerGroup", playerGroup);
		intent.putExtra("url", shareUrl);
		startActivity(intent);

	}


	private void handleRemoteScore(String remoteScore) {
		// Any open scoring window is closed first, since the scores it was showing are about to
		// change. Both popups are cleared so showScoringWindow builds fresh ones next time.
		if (scoringWindowPopup != null && scoringWindowPopup.isShowing()) {
			scoringWindowPopup.dismiss();
			teeColumnPopup.dismiss();
			scoringWindowPopup = null;
			teeColumnPopup = null;
		}
		// A blank payload stops after closing the popups, with no redraw.
		if (StringUtils.isBlank(remoteScore)) {
			return;
		}
		ArrayList<String> sites = new ArrayList<String>();
		for (String siteName : playerGroup.scoringSite.cupMaps.keySet()) {
			sites.add(siteName);
		}
		try {
			// The first and last characters are dropped before parsing, so the object must arrive
			// wrapped by exactly one character on each side.
			JSONObject jsonObject = new JSONObject(remoteScore.substring(1, remoteScore.length() - 1));
			// Updates made by this member are ignored because they were already applied locally.
			if (jsonObject.getString("mender").equals(memberPhone)) {
				return;
			}
			// The JSON site number indexes the site names in cupMaps key order, and the hole
			// number indexes that site's hole list.
			currentCup = playerGroup.scoringSite.cupMaps.get(sites.get(jsonObject.getInt("childScoreSiteNumber"))).get(jsonObject.getInt("scoreHoleNumber"));

			// True only if every player already had a gross score for this hole before the update,
			// which means the update edits a finished hole.
			boolean isOld = true;
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).realValue.get(currentCup.getCupName()) == null) {
					isOld = false;
					break;
				}
			}

			// Only the first player whose name equals hole_owner is updated. Relative score is
			// gross minus par; for example, gross 5 on par 4 stores 1.
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).name.equals(jsonObject.getString("hole_owner"))) {
					playerGroup.scoringPlayers.get(i).realValue.put(currentCup.getCupName(), Integer.parseInt(jsonObject.getString("gross")));
					playerGroup.scoringPlayers.get(i).putvalue.put(currentCup.getCupName(), Integer.parseInt(jsonObject.getString("putt")));
					playerGroup.scoringPlayers.get(i).value.put(currentCup.getCupName(), Integer.parseInt(jsonObject.getString("gross")) - Integer.parseInt(jsonObject.getString("par")));
					break;
				}
			}

			// True once every player has a gross score for this hole after the update.
			boolean isNew = true;
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).realValue.get(currentCup.getCupName()) == null) {
					isNew = false;
					break;
				}
			}

			// Only the update that completes the hole re-sorts the order by this hole's gross and
			// renames the tiles; edits to an already finished hole leave the order alone.
			if (isNew && !isOld) {
				// temPlayer is filled from the scoring players the first time, so the sort has
				// something to order.
				if (playerGroup.temPlayer.size() == 0) {
					playerGroup.temPlayer.addAll(playerGroup.getScoringPlayers());
				}
				// Players missing a score on this hole count as 100 and sort last.
				Collections.sort(playerGroup.temPlayer, new PlayerScoreComparator());
				refreshNameLayouts();
			}

			// A single-site group that receives isHasSecondSite == 1 for a hole off its first site
			// grows to two sites. The current cup's site is appended to cupList and siteCount
			// becomes 2, so the grid below is rebuilt with 18 columns.
			if (playerGroup.getSecondSiteName() == null) {
				if (jsonObject.getInt("isHasSecondSite") == 1
						&& !currentCup.getSiteName().equals(playerGroup.getFirstSiteName())) {
					// A copy is made first because in one-site mode cupList is the site's own list
					// inside cupMaps, and appending to it would change that site's holes.
					cupList = new ArrayList<SiteCup>(cupList);
					cupList.addAll(playerGroup.scoringSite.cupMaps.get(currentCup.getSiteName()));
					playerGroup.setSecondSiteName(currentCup.getSiteName());
					playerGroup.setFirstSiteName_true(currentCup.getSiteName());
					siteCount = 2;
				}
			}
		} catch (JSONException e) {
			// A malformed payload is only printed; the redraw below still runs using the current
			// state.
			e.printStackTrace();
		}

		/* 设置队员名字和Tee颜色 */
		for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
			// Same header refresh as initScoringViews: names, tee colours and gross totals, for
			// the first four players only.
			ScoringPlayer player = (ScoringPlayer) playerGroup.getScoringPlayers().get(i);
			TextView teeTextView;
			TextView scoreTextView;
			switch (i) {
			case 0:
				teeTextView = playerTee1;
				scoreTextView = totalScore1;
				playerName1.setText(player.name);
				teeIndex1 = player.teeColor - 1;
				setTeeColorBackground(teeTextView, player.teeColor);
				break;
			case 1:
				teeTextView = playerTee2;
				scoreTextView = totalScore2;
				playerName2.setText(player.name);
				teeIndex2 = player.teeColor - 1;
				setTeeColorBackground(teeTextView, player.teeColor);
				break;
			case 2:
				teeTextView = playerTee3;
				scoreTextView = totalScore3;
				playerName3.setText(player.name);
				teeIndex3 = player.teeColor - 1;
				setTeeColorBackground(teeTextView, player.teeColor);
				break;
			case 3:
				teeTextView = playerTee4;
				scoreTextView = totalScore4;
				playerName4.setText(player.name);
				teeIndex4 = player.teeColor - 1;
				setTeeColorBackground(teeTextView, player.teeColor);
				break;
			default:
				continue;
			}
			String scoreText = sumScores(player.realValue);
			scoreTextView.setText(scoreText);
		}
		// The par total can change because it follows which holes have putts.
		this.totalParText.setText(calculateTotalPar(playerGroup));

		
		// The grid is rebuilt because siteCount may have just become 2. For example, 2 sites and 4
		// players give 18 columns, 1260 dp wide and 350 dp high.
		scoreGrid.setNumColumns(siteCount * 9);
		scoreGrid.setLayoutParams(
				new LinearLayout.LayoutParams(dpToPx(ScoringSimpleActivity.this, siteCount * 630), dpToPx(ScoringSimpleActivity.this, (playerCount + 1) * 70)));
		scoreGrid.setAdapter(new ScoringGridAdapter(this, playerGroup));

		/* 设置成绩表当前记录球洞的背景颜色 */
		boolean hasEmpty = false;
		// hasEmpty checks relative scores. The hole is marked with colour 1 while any player still
		// lacks one and 0 once all have it.
		for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
			if (playerGroup.scoringPlayers.get(i).value.get(currentCup.getCupName()) == null) {
				hasEmpty = true;
				break;
			}
		}
		ArrayList<SiteCup> cups = playerGroup.scoringSite.cupMaps.get(currentCup.getSiteName());
		// The last matching index is used; with no match, position stays 0 and the site's first
		// hole is marked.
		int position = 0;
		for (int i = 0; i < cups.size(); i++) {
			if (cups.get(i).getCupName().equals(currentCup.getCupName())) {
				position = i;
			}
		}
		SiteCup cup = playerGroup.scoringSite.cupMaps.get(currentCup.getSiteName()).get(position);
		cup.setBgColor(hasEmpty ? 1 : 0);

		/* 保存数据，打开结果详情页面 */
		if (siteCount == 1) {
			String cupName = playerGroup.scoringSite.cupMaps.get(currentCup.getSiteName()).get(8).getCupName();
			boolean singleScoringCommonSiteFilled = true;
			// In one-site mode the site counts as filled when the update is for its ninth hole
			// (index 8) and every player has a gross score there, or otherwise when every player
			// has exactly 9 gross entries. The creator is then sent to choose the next site.
			if (cupName.equals(currentCup.getCupName())) {
				for (int k = 0; k < playerGroup.scoringPlayers.size(); k++) {
					if (playerGroup.scoringPlayers.get(k).realValue.get(cupName) == null) {
						singleScoringCommonSiteFilled = false;
						break;
					}
				}
			} else {
				for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
					if (playerGroup.scoringPlayers.get(i).realValue.size() != 9) {
						singleScoringCommonSiteFilled = false;
						break;
					}
				}
			}
			if (singleScoringCommonSiteFilled && playerGroup.isCreator()) {
				Intent intent = new Intent(this, ScoringSelectSiteType.class);
				intent.putExtra("from", fromSource);
				intent.putExtra("ScoringPlayerGroup", playerGroup);
				startActivity(intent);
			}
		}
		boolean filled = true;
		// A full card means every player has exactly 9 gross entries with one ballpark, or 18 with
		// more.
		if (playerGroup.scoringSite.ballparks.size() == 1) {
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).realValue.size() != 9) {
					filled = false;
					break;
				}
			}
		} else {
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).realValue.size() != 18) {
					filled = false;
					break;
				}
			}
		}
		if (filled && playerGroup.isCreator()) {
			// Derived data is rebuilt and the summary order is sorted before the group is
			// serialized into the intent, so the summary sees current totals.
			prepareScoreData();
			Collections.sort(playerGroup.sortTemPlayer, new PlayerComparator());
			localSaveEnabled = false;
			clearSavedPictureUrls();

			Intent i = new Intent(this, ScoringSummaryActivity.class);
			i.putExtra("roomId", playerGroup.getRoomId());

			i.putExtra("ScoringPlayerGroup", playerGroup);
			// Request 1010 comes back to onActivityResult, which may swap in an updated group.
			startActivityForResult(i, 1010);
		}
	}
	/**
	 * Orders the summary list: more holes played first, and on a tie the lower gross total (in +
	 * out) first. For example, 18 holes/80 comes before 17 holes/70, and 18/78 comes before 18/80.
	 */
	class PlayerComparator implements java.util.Comparator {
		@Override
		public int compare(Object obj1, Object obj2) {
			ScoringPlayer player1 = (ScoringPlayer) obj1;
			ScoringPlayer player2 = (ScoringPlayer) obj2;
			
			 // Reversed subtraction puts the larger hole count first. Hole counts are small, so
			 // the difference cannot overflow.
			 if(player1.hole_num-player2.hole_num != 0){
   			  return player2.hole_num-player1.hole_num;   				
   		  }else{   			 
   			  return (player1.total_in+player1.total_out)-(player2.total_in+player2.total_out);
   		  }			
			
		}

	}
	
	/**
	 * Ascending gross on currentCup, with a missing score treated as 100. For example, gross 3, 5
	 * and a missing score sort as 3, 5, missing.
	 */
	class PlayerScoreComparator implements Comparator<Object> {
		@Override
		public int compare(Object obj1, Object obj2) {
			ScoringPlayer player1 = (ScoringPlayer) obj1;
			ScoringPlayer player2 = (ScoringPlayer) obj2;
			int first = (player1.realValue.get(currentCup.getCupName()) == null) ? 100 : player1.realValue.get(currentCup.getCupName());
			int second = (player2.realValue.get(currentCup.getCupName()) == null) ? 100 : player2.realValue.get(currentCup.getCupName());

			return first - second;
		}
	}

	private void hideTitleViews() {
		// Title-bar views of this screen, handed to addPreDrawListeners by id.
		int[] viewIds = { R.id.simple_text,R.id.wheel_text, R.id.common_title_layout, R.id.left_button, R.id.right_button, R.id.common_title_relativeLayout ,R.id.match_text,R.id.chat_button,R.id.home_button};
		addPreDrawListeners(viewIds);
	}

	/** 删除记录 */
	final void deleteLocalRecords() {
		// Both file names start with formatDateTime(), which returns the login auth string, so
		// only the current member's records are removed.
		File dir = getApplicationContext().getFilesDir();
		File file = new File(dir + "/" + formatDateTime() + "scoringrecord.txt");
		if (file.exists()) {
			file.delete();
		}
		file = new File(dir + "/" + formatDateTime() + "scoring.txt");
		if (file.exists()) {
			file.delete();
		}
	}

	private boolean isCoachOutsideGroup() {
		// Only coach auth "3" leads to the player check; every other value returns false.
		String ca = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0");
		// Returns true for a coach whose phone number matches no player in this group. The camera
		// flow uses this to skip adding the photo to the system gallery.
		if (ca.equals("3")) {
			MemberInfo memberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
			for (ScoringPlayer player : playerGroup.getScoringPlayers()) {
				if (memberInfo.memberPhoneNum.equals(player.getPhone())) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/** 保存滚动条的位置到缓存中 */
	final void saveScrollOffset() {
		// Stores the card's horizontal scroll position for restoreScrollOffset to apply later.
		prefs.put("SCROLLVIEW_SIMPLE_COMMON_SITE_OFFSET", scoringCardScroll.getScrollX());
	}

	/** 创建记分窗口 */
	final void showScoringWindow() {
		@SuppressWarnings("deprecation")
		LayoutInflater mLayoutInflater = getLayoutInflater();
		// The view is inflated before the early return below, so a call that finds an existing
		// window inflates and then drops a view.
		View scoringView = mLayoutInflater.inflate(R.layout.scoringwindow_simple, null, true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 1f;
		// A window already exists; handleRemoteScore is what resets this field so a new one can be
		// built.
		if (scoringWindowPopup != null) {
			return;
		}
		// Resets the activity window's alpha to fully opaque, but only when a new scoring window
		// is being built.
		getWindow().setAttributes(lp);

		ScrollView realScoringScrolls = (ScrollView) scoringView.findViewById(R.id.realScoringLayout);

		// The 30 targets are added in a fixed order: Scoring_04 down to Scoring_0, then Scoring_1
		// up to Scoring_25. Each view gets its own ScoringSimpleGridListener below.
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_04));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_03));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_02));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_01));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_0));
		
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_1));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_2));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_3));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_4));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_5));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_6));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_7));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_8));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_9));

		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_10));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_11));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_12));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_13));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_14));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_15));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_16));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_17));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_18));

		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_19));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_20));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_21));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_22));

		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_23));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_24));
		scoringTextViews.add((TextView) scoringView.findViewById(R.id.Scoring_25));

		Handler handler = new Handler();
		// The scroll work is posted 100 ms later instead of run now, while the new view has not
		// been shown yet.
		handler.postDelayed(new ScoringSimpleScrollRunnable(this, realScoringScrolls,scoringView), 100);

		// Same full-card rule as handleRemoteScore: 9 gross entries each with one ballpark,
		// otherwise 18.
		scoreComplete = true;
		if (playerGroup.scoringSite.ballparks.size() == 1) {
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).realValue.size() != 9) {
					scoreComplete = false;
					break;
				}
			}
		} else {
			for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
				if (playerGroup.scoringPlayers.get(i).realValue.size() != 18) {
					scoreComplete = false;
					break;
				}
			}
		}

		for (int i = 0; i < this.scoringTextViews.size(); i++) {
			TextView scoringTextVi = scoringTextViews.get(i);
			scoringTextVi.setOnClickListener(new ScoringSimpleGridListener(this, scoringTextVi));
		}
		// The popup is only built here; the caller shows it. The dismiss listener and the touch
		// listener decide how it closes.
		scoringWindowPopup = new PopupWindow(scoringView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

		scoringWindowPopup.setOutsideTouchable(true);
		scoringWindowPopup.setOnDismissListener(new ScoringWindowDismissListener(this));
		scoringWindowPopup.setFocusable(true);
		scoringView.setOnTouchListener(new DismissPopupTouchListener(this));
	}

	final void showPlayerTeeWindow() {
		/** 球洞的颜色Layout显示 */
		View teeView = null;
		LinearLayout handler = null;
		// layoutIndex 1 to 4 picks both the overlay layout and the player row whose screen
		// position anchors it.
		switch (layoutIndex) {
		case 1:
			teeView = getLayoutInflater().inflate(R.layout.scoringwindow1, null, true);
			handler = playerLayout1;
			break;
		case 2:
			teeView = getLayoutInflater().inflate(R.layout.scoringwindow2, null, true);
			handler = playerLayout2;
			break;
		case 3:
			teeView = getLayoutInflater().inflate(R.layout.scoringwindow3, null, true);
			handler = playerLayout3;
			break;
		case 4:
			teeView = getLayoutInflater().inflate(R.layout.scoringwindow4, null, true);
			handler = playerLayout4;
			break;
		}

		// The row's on-screen y is used as the height of the spacer view my_view, which pushes the
		// overlay content down to that row.
		int[] location = new int[2];
		handler.getLocationOnScreen(location);
		int resultLocation = location[1];
		// Kept in a field because onResume shows teeColumnPopup again at this view after a pause.
		popupAnchorView = teeView.findViewById(R.id.my_view);

		ViewGroup.LayoutParams layoutParams = popupAnchorView.getLayoutParams();
		layoutParams.height = resultLocation;
		teeView.setLayoutParams(layoutParams);

		// Full-screen, transparent, focusable overlay, so a tap anywhere reaches
		// TeeWindowTouchListener or closes it.
		teeColumnPopup = new PopupWindow(teeView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

		teeColumnPopup.setOutsideTouchable(true);

		teeColumnPopup.setFocusable(true);

		ColorDrawable colordrawable = new ColorDrawable(Color.TRANSPARENT);
		teeColumnPopup.setBackgroundDrawable(colordrawable);

		teeView.setOnTouchListener(new TeeWindowTouchListener(this));
	}

	private void restoreScrollOffset() {
		// -1 means no offset was saved.
		int x = prefs.getInt("SCROLLVIEW_SIMPLE_COMMON_SITE_OFFSET", -1);
		if (x != -1) {
			Handler handler = new Handler();
			handler.postDelayed(new ScrollRunnable(this, x), 500);
			// The saved value is reset to -1 right away, so an offset is applied once. The scroll
			// itself waits 500 ms, which gives the card time to lay out.
			prefs.put("SCROLLVIEW_SIMPLE_COMMON_SITE_OFFSET", -1);
		}
	}


	/**
	 * Fetches the group's data. Success sends 10003 with the result text as obj.
	 */
	class SubmitThread extends Thread {
		private ScoringPlayerGroup group;

		public SubmitThread(ScoringPlayerGroup group) {
			this.group = group;
		}

		@Override
		public void run() {
			Message message = uiHandler.obtainMessage(10003);
			String result = null;
			// An empty room id means a local round, fetched by ScoringGroupRequest; otherwise the
			// room is fetched by its id. Either failure sends 1010 with the error text instead.
			if (TextUtils.isEmpty(group.getRoomId())) {
				ScoringGroupRequest scoringGroupRequest = new ScoringGroupRequest(group);
				scoringGroupRequest.execute();
				if (scoringGroupRequest.isSuccess()) {
					result = scoringGroupRequest.getRemark();
				} else {
					uiHandler.obtainMessage(1010, scoringGroupRequest.getErrorMessageId(), 0).sendToTarget();
					return;
				}
			} else {
				RoomRequest2 roomRequest = new RoomRequest2(group.getRoomId());
				roomRequest.execute();
				if (roomRequest.isSuccess()) {
					result = roomRequest.getResult();
				} else {
					uiHandler.obtainMessage(1010, roomRequest.getErrorMessageId(), 0).sendToTarget();
					return;
				}
			}
			message.obj = result;
			uiHandler.sendMessage(message);
		}
	}

	/** 排序最后的记分的cardlayout */
	final void refreshNameLayouts() {
		// Assumes temPlayer holds at least as many players as there are tiles; each tile i takes
		// the name of temPlayer i and gets its plain background back.
		for (int i = 0; i < nameLayouts.size(); i++) {
			nameLayouts.get(i).setName(playerGroup.temPlayer.get(i).getName());
			nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_blau_bg);
		}
	}

	/** 构建pagedview的layout */
	private void buildNameLayouts() {

		// A new list on each call. There is one tile per temPlayer entry, so an empty temPlayer
		// gives no tiles, and each tile's id equals its index.
		nameLayouts = new ArrayList<ScoringNameLayout>();
		for (int i = 0; i < playerGroup.temPlayer.size(); i++) {
			ScoringNameLayout nameLayout = new ScoringNameLayout(this);
			nameLayout.setId(i);
			nameLayout.setName(playerGroup.temPlayer.get(i).name);
			nameLayout.setBackgroundResource(R.drawable.scoring_button_blau_bg);
			nameLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			ViewTreeObserver viewTreeObserver = nameLayout.getViewTreeObserver();
			viewTreeObserver.addOnPreDrawListener(new ViewPreDrawListener(nameLayout));
			nameLayouts.add(nameLayout);
		}
	}

	/* 保存记分记录到本地文件 */
	final void saveRecordToFile() {
		// The record path is <filesDir>/<login auth>scoringrecord.txt; the "scoring" folder is
		// created in the same directory.
		File path = getApplicationContext().getFilesDir();
		File file = new File(path + "/scoring");
		if (!file.exists()) {
			file.mkdir();
		}
		File recordFile = new File(path + "/" + formatDateTime() + "scoringrecord.txt");
		if (recordFile.exists()) {
			recordFile.delete();
		}

		try {
			// The whole group is written with Java serialization, and append false overwrites any
			// existing file.
			FileOutputStream fos = new FileOutputStream(new File(path + "/" + formatDateTime() + "scoringrecord.txt"), false);
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(playerGroup);
			os.flush();
			os.close();

		} catch (Exception e) {
			// Any write failure is only printed; callers are not told.
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs readIntentData and prepareScoreData to have run, because it reads playerGroup,
	 * siteCount, playerCount and cupList.
	 */
	private void initScoringViews() {
		scoringCardScroll = (HorizontalScrollView) findViewById(R.id.ScoringCardLayout);
		realScoringScroll = (HorizontalScrollView) findViewById(R.id.realScoringLayout);
		// 初始化球场拨杆布局
		siteNameText = (TextView) findViewById(R.id.siteName);
		siteNameText.setText(playerGroup.scoringSite.getName());
		siteTimeText = (TextView) findViewById(R.id.siteTime);
		siteTimeText.setText(DateUtils.formatTime(playerGroup.getTime()));

		holeLayout = (RelativeLayout) findViewById(R.id.holeLayout);
		holeLayout.setOnClickListener(new ScoringSimpleCreatorClickListener(this));
		// Only the creator sees the hole-layout indicator image.
		if (!playerGroup.isCreator()) {
			findViewById(R.id.img).setVisibility(View.INVISIBLE);
		}

		playerLayout1 = (LinearLayout) findViewById(R.id.playerLayout1);
		playerLayout2 = (LinearLayout) findViewById(R.id.playerLayout2);
		playerLayout3 = (LinearLayout) findViewById(R.id.playerLayout3);
		playerLayout4 = (LinearLayout) findViewById(R.id.playerLayout4);

		playerTee1 = (TextView) findViewById(R.id.playerTee1);
		playerTee2 = (TextView) findViewById(R.id.playerTee2);
		playerTee3 = (TextView) findViewById(R.id.playerTee3);
		playerTee4 = (TextView) findViewById(R.id.playerTee4);

		playerName1 = (TextView) findViewById(R.id.player1);
		playerName2 = (TextView) findViewById(R.id.player2);
		playerName3 = (TextView) findViewById(R.id.player3);
		playerName4 = (TextView) findViewById(R.id.player4);

		/* 杆数 */
		this.totalParText = ((TextView) findViewById(R.id.totalpar));
		this.totalParText.setText(calculateTotalPar(playerGroup));
		/* 每个人的分数合计 */
		totalScore1 = (TextView) findViewById(R.id.total1);
		totalScore2 = (TextView) findViewById(R.id.total2);
		totalScore3 = (TextView) findViewById(R.id.total3);
		totalScore4 = (TextView) findViewById(R.id.total4);

		/* 设置成绩显示板布局 */
		for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
			// Only the first four players have header slots; a fifth and later are skipped by
			// continue.
			ScoringPlayer player = (ScoringPlayer) playerGroup.getScoringPlayers().get(i);
			TextView teeTextView;
			TextView scoreTextView;
			switch (i) {
			case 0:
				teeTextView = playerTee1;
				scoreTextView = totalScore1;
				playerName1.setText(player.name);
				int teeColor = player.teeColor;
				teeIndex1 = teeColor - 1;
				setTeeColorBackground(teeTextView, teeColor);
				break;
			case 1:
				teeTextView = playerTee2;
				scoreTextView = totalScore2;
				playerName2.setText(player.name);
				int teeColor1 = player.teeColor;
				teeIndex2 = teeColor1 - 1;
				setTeeColorBackground(teeTextView, teeColor1);
				break;
			case 2:
				teeTextView = playerTee3;
				scoreTextView = totalScore3;
				playerName3.setText(player.name);
				int teeColor2 = player.teeColor;
				teeIndex3 = teeColor2 - 1;
				setTeeColorBackground(teeTextView, teeColor2);
				break;
			case 3:
				teeTextView = playerTee4;
				scoreTextView = totalScore4;
				playerName4.setText(player.name);
				int teeColor3 = player.teeColor;
				teeIndex4 = teeColor3 - 1;
				setTeeColorBackground(teeTextView, teeColor3);
				break;
			default:
				continue;
			}
			String scoreText = sumScores(player.realValue);
			scoreTextView.setText(scoreText);
		}
		// Rows and totals beyond the player count are hidden; with 4 players, all four stay
		// visible.
		if (playerCount == 3) {
			playerLayout4.setVisibility(View.GONE);
			totalScore4.setVisibility(View.GONE);
		} else if (playerCount == 2) {
			playerLayout3.setVisibility(View.GONE);
			playerLayout4.setVisibility(View.GONE);
			totalScore3.setVisibility(View.GONE);
			totalScore4.setVisibility(View.GONE);
		} else if (playerCount == 1) {
			playerLayout2.setVisibility(View.GONE);
			playerLayout3.setVisibility(View.GONE);
			playerLayout4.setVisibility(View.GONE);
			totalScore2.setVisibility(View.GONE);
			totalScore3.setVisibility(View.GONE);
			totalScore4.setVisibility(View.GONE);
		}
		
		
		scoreGrid = (GridView) findViewById(R.id.gridView);
		// Sized the same way as in handleRemoteScore: 9 columns and 630 dp per site, 70 dp per
		// row.
		scoreGrid.setNumColumns(siteCount * 9);
		scoreGrid.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(ScoringSimpleActivity.this, siteCount * 630), dpToPx(ScoringSimpleActivity.this, (playerCount + 1) * 70)));
		scoreGrid.setAdapter(new ScoringGridAdapter(this, playerGroup));
		scoreGrid.setOnItemClickListener(new PlayerCardItemClickListener(this));

		// The tiles must exist before the adapter is set, because the adapter reads nameLayouts
		// for every count and view.
		buildNameLayouts();
		pagedGrid = (PagedDragDropGrid) findViewById(R.id.pagedDragDropGrid);
		pagedAdapter = new PagedGridAdapter(this, new PlayerClickListener(), new ScoringSimpleLongClickListener(this));
		pagedGrid.setAdapter(pagedAdapter);
		pagedGrid.setOnPageChangedListener(new ScoringSimplePageChangedListener(this));
	}

	private void showPutRemindDialog() {
		SharedPreferences sp = getSharedPreferences("put_remind", Context.MODE_PRIVATE);
		// The reminder is shown by default until "put_remind_flag" is stored false, and only for
		// room-less rounds.
		boolean putRemindFlag = sp.getBoolean("put_remind_flag", true);
		View.OnClickListener liListener = new ScoringSimpleRemindListener(this);
		View.OnClickListener los = new ScoringSimpleRemindOkClickListener(this);
		if (putRemindFlag && playerGroup != null && TextUtils.isEmpty(playerGroup.getRoomId())) {
			showCustomDialog(this, "", "简易记分推杆均按2推记", "不再显示", "确定", liListener, los);
		}
	}

	private void computeTotals() {
		/** 计算总的杆数,包括每个球洞的杆数 */
		firstSiteCups = playerGroup.getScoringSite().cupMaps.get(playerGroup.firstSiteName);
		// Hole lists for both sites; secondSiteCups can be null, which the loops below check.
		secondSiteCups = playerGroup.getScoringSite().cupMaps.get(playerGroup.secondSiteName);

		ArrayList<Integer> pars1 = new ArrayList<Integer>();
		ArrayList<Integer> nextpars1 = new ArrayList<Integer>();
		ArrayList<String> allnames1 = new ArrayList<String>();
		ArrayList<String> com = new ArrayList<String>();
		ArrayList<String> nextcom = new ArrayList<String>();

      // pars1 and allnames1 list the first site's holes in cupMaps order, followed by the second
      // site's in the block below.
      for (int i = 0; i < firstSiteCups.size(); i++) {
      	pars1.add(Integer.parseInt(firstSiteCups.get(i).getCupNum()));
      	allnames1.add(firstSiteCups.get(i).getCupName());
      	com.add(firstSiteCups.get(i).getCupName());
      }	
          LinkedHashMap<String, Integer> par = playerGroup.parMap;
          if (secondSiteCups != null) {
              for (int i = 0; i < secondSiteCups.size(); i++) {
              	nextpars1.add(Integer.parseInt(secondSiteCups.get(i).getCupNum()));
              	allnames1.add(secondSiteCups.get(i).getCupName());
              	nextcom.add(secondSiteCups.get(i).getCupName());

              }
          }
          playerGroup.allnextPars = nextpars1;
          playerGroup.allpars = pars1;
          playerGroup.allparNames = allnames1;

		 ArrayList<String> com1 = new ArrayList<String>();
		 ArrayList<String> nextcom1 = new ArrayList<String>();
	        for(int i=0;i<firstSiteCups.size();i++){
	        	com1.add(firstSiteCups.get(i).getCupName());
	        }
	        if (secondSiteCups != null) {
	            for (int i = 0; i < secondSiteCups.size(); i++) {
	            	nextcom1.add(secondSiteCups.get(i).getCupName());

	            }
	        }
	        
		// Totals are reset and rebuilt on each call, so calling it again gives the same result.
		// Keys come from the relative-score map while the amounts added come from realValue, so
		// every scored hole needs a gross entry too.
		for (int i = 0; i < playerGroup.scoringPlayers.size(); i++) {
			playerGroup.scoringPlayers.get(i).total_out = 0;
			playerGroup.scoringPlayers.get(i).total_in = 0;
			playerGroup.scoringPlayers.get(i).hole_num = 0;
			for (String hole : playerGroup.scoringPlayers.get(i).getValue().keySet()) {
				if (com1.contains(hole)) {
					for(int j=0;j<firstSiteCups.size();j++){
						if(firstSiteCups.get(j).getCupName().equals(hole)){
							// A first-site hole adds its gross to total_out and one to hole_num.
							// For example, A1 = 5 and A2 = 4 give total_out 9.
							playerGroup.scoringPlayers.get(i).total_out += (Integer) playerGroup.scoringPlayers.get(i).getRealValue().get(firstSiteCups.get(j).getCupName());
							playerGroup.scoringPlayers.get(i).hole_num++;
	                     }
					}	
				}
             // A second-site hole adds to total_in instead. With B1 = 6 added to the example
             // above, total_in is 6 and hole_num is 3.
             if(secondSiteCups != null &&secondSiteCups.size()!=0){
				if (nextcom1.contains(hole)) {
					for(int k=0;k<secondSiteCups.size();k++){
						if(secondSiteCups.get(k).getCupName().equals(hole)){
							playerGroup.scoringPlayers.get(i).total_in += (Integer) playerGroup.scoringPlayers.get(i).getRealValue().get(secondSiteCups.get(k).getCupName());
							playerGroup.scoringPlayers.get(i).hole_num++;
						}
					}
				}
             }
			}
		}
	}

	public String encodeBitmapBase64(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			// Also writes the bitmap as PNG into temp.jpg on external storage, the same file the
			// camera writes to, so a later capture overwrites it.
			FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// The upload data is the PNG bytes encoded with Base64.DEFAULT, which adds line breaks.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		byte[] bytes = byteArrayOutputStream.toByteArray();
		return Base64.encodeToString(bytes, Base64.DEFAULT);
	}

	/**
	 * Returns the login auth string, or "" when absent; the file helpers use it as a per-member
	 * file name prefix.
	 */
	public String formatDateTime() {
		return GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
	}

	class ShareZoneThread extends Thread {
		@Override
		public void run() {
			super.run();
			// 1009 is sent only on success, with the value as obj; a failure sends nothing.
			Message msg = uiHandler.obtainMessage(1009);
			AuthValueRequest authValueRequest = new AuthValueRequest();
			authValueRequest.execute();
			if (authValueRequest.isSuccess()) {
				msg.obj = authValueRequest.getValue();
				uiHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Feeds the name tiles to PagedDragDropGrid as one row of two columns. Items are looked up by
	 * position only, and a drag swap is passed on to swapPlayers.
	 */
	private class PagedGridAdapter implements PagedDragDropGridAdapter {

		private View.OnClickListener clickListener;
		private View.OnLongClickListener longClickListener;

		public PagedGridAdapter(Context context, View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {

			this.clickListener = clickListener;
			this.longClickListener = longClickListener;
		}

		@Override
		/** 设置页数 */
		public int pageCount() {
			// Both page count and item count per page equal the tile count; for example, 4 tiles
			// report 4 pages of 4 items each.
			return nameLayouts.size();
		}

		@Override
		/** 设置每页中的数据个数 */
		public int itemCountInPage(int page) {
			return nameLayouts.size();
		}

		public int itemId(int item) {
			return 0;
		}

		@Override
		public Object getItem(int page, int position) {
			// The page argument is ignored, so position alone indexes nameLayouts.
			return nameLayouts.get(position);
		}

		@Override
		public View getView(int page, int position) {
			// 在这里设置属性
			ScoringNameLayout target = nameLayouts.get(position);
			// The tile views themselves are returned, so each call sets the listeners again on the
			// same objects.
			target.setClickable(true);
			target.setOnClickListener(clickListener);
			target.setOnLongClickListener(longClickListener);
			return target;
		}

		@Override
		public void onItemDeleted(int toPage, int row) {
		}

		@Override
		public int itemCount() {
			return nameLayouts.size();
		}

		@Override
		public int pageWidth(int page) {
			return 0;
		}

		@Override
		public void onItemMovedToPreviousPage(int page, int index) {
		}

		@Override
		public void onItemMovedToNextPage(int page, int index) {
		}

		@Override
		public int rowCount() {
			return 1;
		}

		@Override
		public int columnCount() {
			return 2;
		}

		@Override
		public void swapItems(int page, int position, int position2) {
			// Swapping tiles also reorders temPlayer, so the drag order carries over into the
			// group.
			swapPlayers(position, position2);

		}

		public void moveItem(int oldPage, int newPage) {
		}

		public int dropZoneLocation() {

			return 1;
		}

		public void pageChanged(int oldPage, int newPage) {
		}

		@Override
		public boolean isDeleteZoneShown() {
			return false;
		}

		@Override
		public boolean isPageZoomDisabled() {
			return false;
		}
	}

	/**
	 * Fills the grid row by row: row 0 shows hole names and pars, and row r from 1 to 4 shows
	 * player r-1.
	 */
	class ScoringGridAdapter extends BaseAdapter {

		private ScoringPlayerGroup group;

		private String cupValue = null;
		private LayoutInflater inflater;
		/**
		 * Shared across getView calls and reassigned at the start of each one, so it always holds
		 * the hole for the position being drawn.
		 */
		private SiteCup cup;


		public ScoringGridAdapter(Context context, ScoringPlayerGroup group) {
			this.inflater = LayoutInflater.from(context);
			this.group = group;
		}


		private class GridItemViewHolder {
			/** 标准杆 */
			TextView parText;
			/** 显示杆数或码数 */
			TextView scoreText;
			/** 显示Hole 球洞名 */
			TextView nameText;
			RelativeLayout scoreLayout;

		}

		@Override
		public int getCount() {
			// Total cells are columns times rows. For example, 2 sites and 4 players give 18 × 5 =
			// 90 cells.
			return siteCount * 9 * (playerCount + 1);
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridItemViewHolder holder;
			// Rows are recycled: the holder saves the lookups for a view that comes back as
			// convertView.
			if (convertView == null) {
				holder = new GridItemViewHolder();
				convertView = inflater.inflate(R.layout.activity_scoring_simpleitem, null);
				holder.nameText = (TextView) convertView.findViewById(R.id.t1);
				holder.parText = (TextView) convertView.findViewById(R.id.t2);
				holder.scoreText = (TextView) convertView.findViewById(R.id.e1);
				holder.scoreLayout = (RelativeLayout) convertView.findViewById(R.id.r1);
				convertView.setTag(holder);
			} else {
				holder = (GridItemViewHolder) convertView.getTag();
			}
			// The column is position modulo the column count. For example, with 9 columns,
			// position 20 is column 2 in row 2.
			cup = cupList.get(position % (siteCount * 9));

			// The first row shows the hole name and its par.
			if (position < siteCount * 9) {
				holder.nameText.setText(cupList.get(position).getCupName());
				holder.nameText.setVisibility(View.VISIBLE);
				holder.parText.setText(cupList.get(position).getCupNum());
				holder.parText.setVisibility(View.VISIBLE);
			} else {
				// Each block of siteCount * 9 positions is one player's row, in scoringPlayers
				// order.
				if (position < (siteCount * 9 * 2)) {
					holder.scoreText.setVisibility(View.VISIBLE);
					cupValue = group.getScoringPlayers().get(0).value.get(cup.getCupName()) == null ? "" : ""
							+ String.valueOf(group.getScoringPlayers().get(0).value.get(cup.getCupName()));
					if (cupValue == "") {
						// An unscored hole shows this player's tee distance: the tee string split
						// on commas at teeIndex1, with a " " entry shown blank. For example, index
						// 2 of "500,480,450" shows "450码" in grey.
						holder.scoreText.setText(cup.getTee().split(",")[teeIndex1].equals(" ") ? "" : cup.getTee().split(",")[teeIndex1] + "码");
						holder.scoreText.setTextColor(0xFF808080);
						holder.scoreText.setTextSize(17);
					}else{
						// A scored hole shows gross as relative score plus par, in white with the
						// par colour. For example, -1 on par 4 shows 3 on red.
						holder.scoreText.setText(cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "");
						holder.scoreText.setTextColor(Color.WHITE);
						holder.scoreText.setTextSize(22);
						setScoreBackground(holder.scoreText, cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "", cup);	
					}
				} else if (position < (siteCount * 9 * 3)) {
					holder.scoreText.setVisibility(View.VISIBLE);
					cupValue = group.getScoringPlayers().get(1).value.get(cup.getCupName()) == null ? "" : ""
							+ String.valueOf(group.getScoringPlayers().get(1).value.get(cup.getCupName()));
					if (cupValue == "") {
						holder.scoreText.setText(cup.getTee().split(",")[teeIndex2].equals(" ") ? "" : cup.getTee().split(",")[teeIndex2] + "码");
						holder.scoreText.setTextColor(0xFF808080);
						holder.scoreText.setTextSize(17);

					}else{
						holder.scoreText.setText(cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "");
						holder.scoreText.setTextColor(Color.WHITE);
						holder.scoreText.setTextSize(22);
						setScoreBackground(holder.scoreText, cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "", cup);

					}
				} else if (position < (siteCount * 9 * 4)) {
					holder.scoreText.setVisibility(View.VISIBLE);
					cupValue = group.getScoringPlayers().get(2).value.get(cup.getCupName()) == null ? "" : ""
							+ String.valueOf(group.getScoringPlayers().get(2).value.get(cup.getCupName()));
					if (cupValue == "") {
						holder.scoreText.setText(cup.getTee().split(",")[teeIndex3].equals(" ") ? "" : cup.getTee().split(",")[teeIndex3] + "码");
						holder.scoreText.setTextColor(0xFF808080);
						holder.scoreText.setTextSize(17);
					}else{
						holder.scoreText.setText(cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "");
						holder.scoreText.setTextColor(Color.WHITE);
						holder.scoreText.setTextSize(22);
						setScoreBackground(holder.scoreText, cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "", cup);

					}
				} else if (position < (siteCount * 9 * 5)) {
					holder.scoreText.setVisibility(View.VISIBLE);
					cupValue = group.getScoringPlayers().get(3).value.get(cup.getCupName()) == null ? "" : ""
							+ String.valueOf(group.getScoringPlayers().get(3).value.get(cup.getCupName()));
					if (cupValue == "") {
						holder.scoreText.setText(cup.getTee().split(",")[teeIndex4].equals(" ") ? "" : cup.getTee().split(",")[teeIndex4] + "码");
						holder.scoreText.setTextColor(0xFF808080);
						holder.scoreText.setTextSize(17);
					} else {
						holder.scoreText.setText(cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "");
						holder.scoreText.setTextColor(Color.WHITE);
						holder.scoreText.setTextSize(22);
						setScoreBackground(holder.scoreText, cupValue == "" ? "" : (Integer.parseInt(cupValue) + Integer.parseInt(cup.getCupNum())) + "", cup);

					}
				} else {
					return convertView;

				}

			}
			return convertView;
		}

	}

	/**
	 * Click handler for the name tiles; it only logs the tile id.
	 */
	private class PlayerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			Log.e("PlayerClickListener", "view.getid" + view.getId());
		}

	}

	/**
	 * Handles the results of the photo chooser (2201), the album (2205), the camera (2207), the
	 * picture name screen (1008) and the summary (1010).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Stores the picture name returned by the picture screen.
		case 1008:
			if (resultCode == RESULT_OK) {
				String picname = data.getStringExtra("picname");
				playerGroup.setPicName(picname);
			}
			break;

		case 1010:
			if (resultCode == RESULT_OK) {
				if (data.getBooleanExtra("update", false)) {


					// The summary may return an edited group. The header and grid are redrawn from
					// it with the current siteCount.
					playerGroup = (ScoringPlayerGroup) data.getExtras().get("scoringPlayerGroup");
					/* 设置队员名字和Tee颜色 */
					for (int i = 0; i < playerGroup.getScoringPlayers().size(); i++) {
						ScoringPlayer player = (ScoringPlayer) playerGroup.getScoringPlayers().get(i);
						TextView teeTextView;
						TextView scoreTextView;
						switch (i) {
							case 0:
								teeTextView = playerTee1;
								scoreTextView = totalScore1;
								playerName1.setText(player.name);
								teeIndex1 = player.teeColor - 1;
								setTeeColorBackground(teeTextView, player.teeColor);
								break;
							case 1:
								teeTextView = playerTee2;
								scoreTextView = totalScore2;
								playerName2.setText(player.name);
								teeIndex2 = player.teeColor - 1;
								setTeeColorBackground(teeTextView, player.teeColor);
								break;
							case 2:
								teeTextView = playerTee3;
								scoreTextView = totalScore3;
								playerName3.setText(player.name);
								teeIndex3 = player.teeColor - 1;
								setTeeColorBackground(teeTextView, player.teeColor);
								break;
							case 3:
								teeTextView = playerTee4;
								scoreTextView = totalScore4;
								playerName4.setText(player.name);
								teeIndex4 = player.teeColor - 1;
								setTeeColorBackground(teeTextView, player.teeColor);
								break;
							default:
								continue;
						}
						String scoreText = sumScores(player.realValue);
						scoreTextView.setText(scoreText);
					}
					this.totalParText.setText(calculateTotalPar(playerGroup));
					
					scoreGrid.setNumColumns(siteCount * 9);
					scoreGrid.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(ScoringSimpleActivity.this, siteCount * 630), dpToPx(ScoringSimpleActivity.this, (playerCount + 1) * 70)));

					scoreGrid.setAdapter(new ScoringGridAdapter(this, playerGroup));
				}
			}
			break;

		// Result of the photo source chooser. Its "ButtonType" extra selects the camera (2207) or
		// the gallery (2205). The camera is told to write to temp.jpg, which needs mounted
		// external storage.
		case 2201: // 选择拍照或从相册获取
			if (resultCode == RESULT_OK) {
				Intent  intentCapture = new Intent();
				intentCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
				intentCapture.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
				if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					Toast.makeText(this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT).show();
					return;
				} else {
					String buttonType1 = (String) data.getExtras().get("ButtonType");
					if ("TAKE_PICTURES".equals(buttonType1)) {
						startActivityForResult(intentCapture, 2207);
					} else if ("FROM_ALBUM".equals(buttonType1)) {
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, 2205);
					}
				}
			}
			break;

		case 2205: // 从相册获取
			if (resultCode == RESULT_OK) {
				try {
					// The picked image is decoded at a bounded size (400), then rotated by the
					// degree read from its file path.
					Bitmap bitmap = ImageUtils.decodeScaled(null, null, this, data.getData(), 400, false);
					String path1 = getRealPathFromUri(this, data.getData());
					int degree = ImageUtils.readRotationDegrees(path1);
					Bitmap rotatedBitmap = ImageUtils.rotateBitmap(degree, bitmap);
					// Without a network nothing is uploaded; with one, the waiting dialog starts
					// before the upload thread.
					if (!NetworkUtils.isNetworkAvailable(this)) {
						Toast.makeText(getApplicationContext(), "没有可用的网络", Toast.LENGTH_LONG).show();
					} else {
						if (rotatedBitmap != null) {
							photoBase64 = encodeBitmapBase64(rotatedBitmap);

							Thread uploadPhotoThread = new UploadPhotoThread(photoBase64, playerGroup.getRoomId());
							startThreadDialog(R.string.common_waiting_photo_upload, uploadPhotoThread);
							uploadPhotoThread.start();
						} else {
							Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		case 2207: // 拍照返回的图片数据，加上图像的方向处理
			if (resultCode == RESULT_OK) {
				Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// The photo is decoded at half size for the gallery copy. For example, 4000×3000
				// becomes 2000×1500.
				opts.inSampleSize = 2;

				Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), opts);

				int degree = ImageUtils.readRotationDegrees(uri.getPath());
				bitmap = ImageUtils.rotateBitmap(degree, bitmap);

				//插入广播通知系统图库更新
				boolean isCoach = isCoachOutsideGroup();
				// The photo is added to the system gallery, and a scan is requested for its path,
				// unless the member is a coach outside this group.
				if(!isCoach) {
					String bitmapPath = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, System.currentTimeMillis() + ".jpg", null); // 把文件插入到系统图库
					if (bitmapPath != null) { // 图库没有存下图片时为null，不通知
						Uri bitMapUri = Uri.parse(bitmapPath); //插入文件的uri
						this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + getRealPathFromUri(this, bitMapUri)))); //更新广播
					}
				}

				BitmapFactory.Options smallOpts = new BitmapFactory.Options();
				// A second decode at 1/8 size is what gets uploaded. For example, 4000×3000
				// becomes 500×375.
				smallOpts.inSampleSize = 8;

				degree = ImageUtils.readRotationDegrees(uri.getPath());
				Bitmap originalBitmap = BitmapFactory.decodeFile(uri.getPath(), smallOpts);
				photoBitmap = ImageUtils.rotateBitmap(degree, originalBitmap);

				if (!NetworkUtils.isNetworkAvailable(this)) {
					Toast.makeText(getApplicationContext(), "没有可用的网络", Toast.LENGTH_LONG).show();
				} else {
					if (originalBitmap != null) {
						photoBase64 = encodeBitmapBase64(photoBitmap);

						Thread uploadPhotoThread = new UploadPhotoThread(photoBase64, playerGroup.getRoomId());
						startThreadDialog(R.string.common_waiting_photo_upload, uploadPhotoThread);
						uploadPhotoThread.start();
					} else {
						Toast.makeText(this, "图片上传失败,请稍候重试", Toast.LENGTH_LONG).show();
					}
				}

			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle bundle) {
		// Setup order matters: the group is read first, and the buttons, derived data and views
		// that follow all read it.
		super.onCreate(bundle);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_scoring_simple);
		// Any running ScoringActivity is closed so only one scoring screen stays open.
		Activity scoringActivity = ScoringActivity.instance;
		if (scoringActivity != null) {
			scoringActivity.finish();
		}
		// Needs a logged-in member; the phone number is used to drop this member's own remote
		// updates.
		memberPhone = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null)).memberPhoneNum;
		// The socket service is both started and bound; onDestroy unbinds it, while the started
		// service keeps running.
		socketIntent = new Intent(this, SocketService.class);
		startService(socketIntent);
		bindService(socketIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		readIntentData(bundle);
		initButtons();
		prepareScoreData();
		showPutRemindDialog();
		initScoringViews();
		hideTitleViews();
		// The scroll offset is restored only when the screen was not opened for a new round.
		if (!firstBegin) {
			restoreScrollOffset();
		}
		// Installs a process-wide handler for uncaught exceptions on every thread.
		Thread.setDefaultUncaughtExceptionHandler(new ScoringSimpleCrashHandler(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the bindService call in onCreate.
		unbindService(serviceConnection);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// What the back key does depends on where the screen was opened from and the state of the
		// group.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent;
			// Coming from ScoringMain, a local round is saved to file. A room round is saved to
			// FileHelper only if needSaveOnExit is set or the room is already stored there.
			if ("ScoringMain".equals(fromSource)) {
				// A room-less round opened from the scoring main screen has its saved picture
				// addresses cleared and is written to file before going back there.
				if (TextUtils.isEmpty(playerGroup.getRoomId())) {
					clearSavedPictureUrls();
					saveRecordToFile();
				} else if (needSaveOnExit || FileHelper.groupExists(playerGroup.getRoomId(), this)) {
					FileHelper.saveGroup(playerGroup, this);
				}
				intent = new Intent(this, ScoringMainActivity.class);
				startActivity(intent);
				finish();
			} else if (!playerGroup.isClose()) {
				View.OnClickListener confirmListener;
				View.OnClickListener cancelListener;
				// For an open round, the listeners are chosen by role: guest, room creator or
				// local creator.
				if (!playerGroup.isCreator()) {
					confirmListener = new GuestExitConfirmListener(this);
					cancelListener = new GuestExitCancelListener(this);
				} else if (!StringUtils.isBlank(playerGroup.getRoomId())) {
					cancelListener = new RoomExitCancelListener(this);
					confirmListener = new RoomExitConfirmListener(this);
					StringUtils.isBlank(playerGroup.getScoringMatchId());
				} else {
					confirmListener = new LocalExitConfirmListener(this);
					cancelListener = new LocalExitCancelListener(this);
				}
				showCustomDialog(this, null, "返回主界面？", "确定", "取消", confirmListener, cancelListener);
				// Returning true consumes the key so the dialog decides what happens.
				return true;
			} else {
				// A closed round clears its saved picture addresses and goes to the main screen.
				clearSavedPictureUrls();
				intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}
		// super still runs after the other branches, including after finish().
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Both popups are closed while paused and reshown in onResume.
		if (scoringWindowPopup != null && scoringWindowPopup.isShowing()) {
			popupWasShowing = true;
			scoringWindowPopup.dismiss();
			teeColumnPopup.dismiss();
		}
		// A local round is written to file on every pause unless localSaveDisabled is set. Room
		// rounds follow the same FileHelper rule as the back key.
		if (StringUtils.isBlank(playerGroup.getRoomId()) && !localSaveDisabled) {
			saveRecordToFile();
		} else if (needSaveOnExit || FileHelper.groupExists(playerGroup.getRoomId(), this)) {
			FileHelper.saveGroup(playerGroup, this);
		}
		// The group is written before super.onPause, so it is on disk by the time the pause
		// completes.
		super.onPause();
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
		// Replaces the group with the saved copy after onCreate, for the case where the activity
		// was recreated.
		playerGroup = (ScoringPlayerGroup) bundle.getSerializable("ScoringPlayerGroup");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The share-zone check runs at most once: the global flag and the stored preference are
		// both cleared after the thread starts.
		if (GolfHousekeeper.needShareZoneCheck && GolfHousekeeper.defaultPrefs.getBoolean("SHARE_ZONE", false)) {
			new ShareZoneThread().start();
			GolfHousekeeper.needShareZoneCheck = false;
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
			editor.putBoolean("SHARE_ZONE", false);
			editor.commit();
		}
		// Live updates are only listened for in room mode; onStop unregisters under the same
		// condition, so the room id must not change in between.
		if (!StringUtils.isBlank(playerGroup.getRoomId())) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("receive:participant:close");
			filter.addAction("receive:participant:modify");
			// From Android 13 a runtime receiver must declare whether it is exported; not exported
			// means only this app's own broadcasts reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(broadcastReceiver, filter);
			}
			Log.e("TAGGG", "——————simple启动广播————————");
		}
		if (popupWasShowing) {
			// The tee overlay is shown again at the saved anchor, and message 1 follows 500 ms
			// later.
			teeColumnPopup.showAtLocation(popupAnchorView, 0, 0, 0);
			uiHandler.sendEmptyMessageDelayed(1, 500L);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		// The group is saved under the same key that readIntentData and onRestoreInstanceState
		// read.
		bundle.putSerializable("ScoringPlayerGroup", playerGroup);
		super.onSaveInstanceState(bundle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Mirrors the registration in onResume.
		if (!StringUtils.isBlank(playerGroup.getRoomId())) {
			unregisterReceiver(broadcastReceiver);
		}
	}

}
