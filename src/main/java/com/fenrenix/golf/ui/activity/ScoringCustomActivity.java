/*
 * Shows an editable golf scorecard for a group of one to four players across the holes of two
 * sites, keyed "A" then "B", and handles the actions taken on it. onCreate reads a
 * ScoringPlayerGroup from the intent and builds allCups and the per-player totals. It then copies
 * each player's hole values into indexed lists and builds the views; the score grid's adapter
 * reads allCups and each player's realValue map to draw its cells. Popups let the user pick a
 * score, open a menu, reorder player names by drag, attach a photo, share, view results, or save
 * the round. Requests run on background threads and report back to messageHandler through numeric
 * message codes. scoringGroup is the state every part shares: onPause serializes it to a file
 * named after the login auth string unless isBackPressed is set, and the save thread submits it to
 * the server.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.EditText;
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
import com.fenrenix.golf.request.RoomAvatarRequest;
import com.fenrenix.golf.request.ScoringGroupRequest;
import com.fenrenix.golf.request.SubmitScoringProtocol;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom Scoring Activity
 *
 */
public class ScoringCustomActivity extends BaseActivity {
	private Button leftButton;	
	private Button rightButton;	
	private Button homeButton;
	
	/**
	 * Filled from the submit response in SaveScoringThread and passed as the "oneScoring" extra by
	 * goToResultRecord when it is non-empty.
	 */
	private String scoringId;
	private TextView siteNameView;
	private TextView siteTimeView;

	/**
	 * Holds the rotated camera photo; it ends up as the 1/8-scale copy that bitmapToBase64 encodes
	 * for upload.
	 */
	private Bitmap photoBitmap;
	/**
	 * Base64 PNG payload handed to PhotoUploadThread.
	 */
	private String photoBase64;
	
	/**
	 * Player rows; showScoringPopup reads their on-screen position to size its popup spacer.
	 */
	private LinearLayout playerLayout1;
	private LinearLayout playerLayout2;
	private LinearLayout playerLayout3;
	private LinearLayout playerLayout4;
	private TextView playerNameView1;
	private TextView playerNameView2;
	private TextView playerNameView3;
	private TextView playerNameView4;
	private TextView playerTeeView1;
	private TextView playerTeeView2;
	private TextView playerTeeView3;
	private TextView playerTeeView4;
	TextView totalParView;
	TextView playerTotalView1;
	TextView playerTotalView2;
	TextView playerTotalView3;
	TextView playerTotalView4;

	/**
	 * Each tee color field stores the player's teeColor minus one, so tee code 3 is kept as 2.
	 */
	private int teeColor1;
	private int teeColor2;
	private int teeColor3;
	private int teeColor4;
	HorizontalScrollView scoringCardScroll;
	/**
	 * Created once by showPhotoMenu; saveRecordToServer dismisses it before starting the save
	 * thread.
	 */
	PopupWindow menuPopup;
	/**
	 * Score picker built by showScoreSelectPopup; its existence makes later calls return early.
	 */
	PopupWindow scoreSelectPopup;
	/**
	 * Built on the first call to showScoringPopup and reused after that; onPause dismisses it and
	 * onResume shows it again.
	 */
	PopupWindow scoringPopup;
	View anchorView;
	/**
	 * When true, onPause skips saveScoringRecord.
	 */
	boolean isBackPressed = false;
	private SPUtils scorePrefs;
	
	/**
	 * The value "ScoringMain" makes the back key save and return directly instead of asking first.
	 */
	String fromPage;
	boolean isOnline = true;
	String lastUrl;
	/**
	 * Selects which of the four popup layouts and player rows showScoringPopup uses, and sets how
	 * many lower picker entries showScoreSelectPopup reveals.
	 */
	int currentHole;
	/**
	 * Drag-and-drop items in display order; swapNames reorders this list in place.
	 */
	private List<ScoringNameLayout> nameLayouts = new ArrayList<ScoringNameLayout>();
	private ArrayList<SiteCup> firstSiteCups;
	private ArrayList<SiteCup> secondSiteCups;
	ScoringPlayerGroup scoringGroup;
	/**
	 * The cell whose text gives showScoreSelectPopup its starting score.
	 */
	TextView currentScoreView = null;
	RelativeLayout scoreCell = null;
	int spareCount;
	PagedDragDropGrid pagedDragDropGrid;
	private PlayerGridAdapter pagedGridAdapter;
	int minPlayers = 1;
	/**
	 * Two columns per hole in a nine-hole block, so the grid has columnsPerHole * 9 = 18 columns.
	 */
	int columnsPerHole = 2;
	/**
	 * Set from the group's player count in readIntentExtras; it sizes the grid and decides which
	 * player rows stay visible.
	 */
	private int playerCount = 1;
	int selectedScore = 0;
	/**
	 * Set in onPause when the score picker was showing, so onResume can show the scoring popup
	 * again.
	 */
	boolean resumeShowPopup;
	int offsetX = 0;
	int offsetY;
	private GridView scoreGridView;
	/**
	 * Cups of site "A" followed by those of site "B"; grid column n shows allCups entry n.
	 */
	ArrayList<SiteCup> allCups = new ArrayList<SiteCup>();
	private LinkedHashMap<String, Integer> parScores = new LinkedHashMap<String, Integer>();
	SiteCup currentCup;
	ScoringPlayer tempPlayer = new ScoringPlayer();
	private boolean isFirstBegin = true;
	/**
	 * Receives the result codes posted by the request threads in this class.
	 */
	Handler messageHandler = new ScoringCustomHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_scoring_custom);

		// Any ScoringActivity still open is finished before this screen builds its own card.
		if (ScoringActivity.instance != null) {
			ScoringActivity.instance.finish();
		}

		// 设置是否自定义scoring的标示

		getSharedPreferences("Custom", Activity.MODE_PRIVATE).edit().putBoolean("isCustom", true).commit();
		// 设置是否显示提示修改的dialog
		showRemindDialog();
		// 从前面一个页面的intent中取得值。
		readIntentExtras();
		// readIntentExtras calls finish() when the group cannot be read, and this return keeps the
		// view setup below from running against a null scoringGroup.
		if (isFinishing()) {
			return;
		}

		// The buttons are bound after the intent is read, so a failed read never wires listeners.
		bindButtons();

		// 根据par的数量，将少的dummynex填充好。
		fillMissingScores();

		// Must come after fillMissingScores, which creates scorePrefs and refreshes totals that
		// initViews displays.
		initViews();
		// 去掉一些view.
		hideChromeViews();
		
		// 从新进本页的话 重新设置滚动条位置。
		if (!isFirstBegin) {
			// restoreScrollOffset reads scorePrefs, so it depends on fillMissingScores having
			// already run.
			restoreScrollOffset();
		}

		// Replaces the process-wide default handler for uncaught exceptions, not only this
		// activity's.
		Thread.setDefaultUncaughtExceptionHandler(new ScoringCustomCrashHandler(
				this));

	}

	/**
	 * Finds the three title-bar buttons and gives each one a listener that holds this activity.
	 */
	private void bindButtons() {
		leftButton = (Button) findViewById(R.id.left_button);
		leftButton.setOnClickListener(new ScoringCustomLeftClickListener(this));
		rightButton = (Button) findViewById(R.id.right_button);
		rightButton.setOnClickListener(new ScoringCustomRightClickListener(this));
		homeButton = (Button) findViewById(R.id.home_button);
		homeButton.setOnClickListener(new ScoringCustomHomeClickListener(this));
	}

	/**
	 * 弹出提示框
	 */
	private void showRemindDialog() {
		// The flag defaults to true, so the prompt appears whenever "put_remind_flag" is absent or
		// still true.
		SharedPreferences preferences = getSharedPreferences("put_remind",
				Context.MODE_PRIVATE);

		// 获取sharedPreferences提示值
		boolean flag = preferences.getBoolean("put_remind_flag", true);

		ScoringCustomRemindClickListener sure=new ScoringCustomRemindClickListener(this);

		ScoringCustomRemindCancelListener cancel=new ScoringCustomRemindCancelListener(this);

		if(flag) {
			// 没有提示过，需要显示提示框
			showCustomDialog(ScoringCustomActivity.this,"","自定义记分par值可以修改","不再显示","确定",sure,cancel);
		}
	}
	
	/**
	 * Fetches an auth value off the main thread; on success it posts message 1009 with the value,
	 * and on failure nothing is posted.
	 */
	class  ShareZoneThread extends Thread {
	
		@Override
		public void run() {
			super.run();
			
			Message msg = messageHandler.obtainMessage(1009);
					
			AuthValueRequest authValueRequest = new AuthValueRequest();
					
			authValueRequest.execute();
					
			if (authValueRequest.isSuccess()) {
				msg.obj = authValueRequest.getValue();
				messageHandler.sendMessage(msg);
			}
		}
	}
	
	/**
	 * Tapping a name only logs the view id; drag and long-press do the real work.
	 */
	private class PlayerClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			Log.e("PlayerClickListener", "view.getid" + v.getId());

		}
	}

	/**
	 * Feeds the drag grid a single page with one row and two columns, backed directly by
	 * nameLayouts.
	 */
	private class PlayerGridAdapter implements PagedDragDropGridAdapter {
		private View.OnClickListener clickListener;
		private View.OnLongClickListener longClickListener;

		public PlayerGridAdapter(Context context, View.OnClickListener clickListener,
				View.OnLongClickListener longClickListener) {
			this.clickListener = clickListener;
			this.longClickListener = longClickListener;
		}

		@Override
		public int itemCountInPage(int page) {
			// The single page holds every name layout, so this count matches itemCount.
			return nameLayouts.size();
		}

		@Override
		public void onItemMovedToPreviousPage(int page, int index) {
		}

		@Override
		public void swapItems(int page, int from, int to) {
			// A drag swap reorders the backing list, so getView later returns layouts in the new
			// order.
			swapNames(from, to);
		}

		@Override
		public boolean isDeleteZoneShown() {
			return false;
		}

		@Override
		public int pageCount() {
			return 1;
		}

		@Override
		public int pageWidth(int page) {
			// Returns zero for the page width.
			return 0;
		}

		@Override
		public Object getItem(int page, int index) {
			return nameLayouts.get(index);
		}

		@Override
		public int columnCount() {
			return 2;
		}

		@Override
		public void onItemMovedToNextPage(int page, int index) {
		}

		@Override
		public void onItemDeleted(int page, int index) {
		}

		@Override
		public boolean isPageZoomDisabled() {
			return false;
		}

		@Override
		public int rowCount() {
			return 1;
		}

		@Override
		public View getView(int page, int index) {
			// Returns the stored layout instead of inflating one, so the grid shows the same views
			// that createNameLayouts built and refreshPlayerNames relabels.
			LinearLayout layout = nameLayouts.get(index);
			layout.setClickable(true);
			layout.setOnClickListener(clickListener);
			layout.setOnLongClickListener(longClickListener);
			return layout;
		}

		@Override
		public int itemCount() {
			return nameLayouts.size();
		}
	}

	/**
	 * Draws the scorecard in row-major order with 18 columns. Row 0 is the header, with a hole
	 * name and an editable cup number, and each later row is one player's scores. For example,
	 * position 20 is row 1, so player 0, and cup index 20 % 18 = 2.
	 */
	class ScoringGridAdapter extends BaseAdapter {
		final ScoringCustomActivity activity = ScoringCustomActivity.this;
		private LayoutInflater inflater;
		private SiteCup cupItem;
		private String cupScore = null;
		ScoringPlayerGroup group;

		public ScoringGridAdapter(Context context, ScoringPlayerGroup group) {
			inflater = LayoutInflater.from(context);
			this.group = group;
		}

		public int getCount() {
			// Returns one header row plus one row per player, 18 cells each; three players give (3
			// + 1) * 18 = 72 cells.
			return (playerCount + 1) * columnsPerHole * 9;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ScoreCellHolder scoreCellHolder = null;
			View popView = null;
			if (convertView == null) {
				scoreCellHolder = new ScoreCellHolder();
				popView = inflater.inflate(R.layout.item_scoring_custom, null);
				scoreCellHolder.cupNameView = (TextView) popView.findViewById(R.id.t1);
				scoreCellHolder.cupNumEdit = (EditText) popView.findViewById(R.id.t2);
				scoreCellHolder.scoreView = (TextView) popView.findViewById(R.id.e1);
				scoreCellHolder.cellLayout = (RelativeLayout) popView.findViewById(R.id.r1);

				popView.setTag(scoreCellHolder);
			} else {

				popView = convertView;
				
				scoreCellHolder = (ScoreCellHolder) popView.getTag();
			}
			// The modulo lines every row up with its header column; allCups must hold at least
			// columnsPerHole * 9 cups.
			cupItem = allCups.get(position % (columnsPerHole * 9));
			// A recycled cell may still show another hole's score, so its score is cleared first.
			scoreCellHolder.scoreView.setText("");
			// Clears the background together with the text, so a recycled cell loses the previous
			// hole's green marker.
			setCupScoreBackground(scoreCellHolder.scoreView, "", cupItem);
			
			// 设置洞名称和洞编号。
			if (position < columnsPerHole * 9) {
				
					// Header row, positions 0 to 17, which index allCups directly.
					scoreCellHolder.cupNameView.setText(allCups.get(position).getCupName());
					scoreCellHolder.cupNameView.setVisibility(View.VISIBLE);
					// The watcher of the cell's earlier position is removed first, so neither this
					// text nor later typing reaches that position's cup.
					scoreCellHolder.cupNumEdit.removeTextChangedListener(scoreCellHolder.cupWatcher);
					scoreCellHolder.cupNumEdit.setText(allCups.get(position).getCupNum());
					scoreCellHolder.cupNumEdit.setVisibility(View.VISIBLE);
				
				// A new focus listener is bound on every bind, so focus events refer to the
				// current position.
				scoreCellHolder.cupNumEdit.setOnFocusChangeListener(new ScoringCustomFocusListener(this,scoreCellHolder,position));
				
				// The watcher is kept in the holder so the next rebind of this cell can remove it
				// before setting new text.
				scoreCellHolder.cupWatcher = new ScoringCupTextWatcher(this,scoreCellHolder,position);
				scoreCellHolder.cupNumEdit.addTextChangedListener(scoreCellHolder.cupWatcher);
				
				// 记分数据
			} else if (position < columnsPerHole * 9 * 2) {
					
					// Player 0 row, positions 18 to 35.
					scoreCellHolder.scoreView.setVisibility(View.VISIBLE);
					
					// A missing entry in realValue for this cup becomes "", which stops the work
					// early below.
					cupScore = group.getScoringPlayers().get(0).realValue.get(cupItem.getCupName()) == null ? ""
							: ""+ String.valueOf(group.getScoringPlayers().get(0).realValue.get(cupItem.getCupName()));
					
					// 如果是空的话，就按照实际没有输入为主，不做处理。
					if (!"".equals(cupScore)) {
						// 字体颜色
						scoreCellHolder.scoreView.setTextColor(Color.WHITE);

						scoreCellHolder.scoreView.setTextSize(22);
					} else {
						
						// When there is no recorded value, the cell is returned with the score
						// cleared above.
						return popView;
					}
					
					cupScore = cupScore == "" ? "" : ""+ Integer.parseInt(cupScore);

					scoreCellHolder.scoreView.setText(cupScore);
					
					// Any non-empty score gets the green background.
					setCupScoreBackground(scoreCellHolder.scoreView,	cupScore ==  ""? "": ""	+ Integer.parseInt(cupScore), cupItem);
					
			} else if (position < columnsPerHole * 9 * 3) {
					
					// Player 1 row, positions 36 to 53; getCount only reaches it when playerCount
					// is at least 2.
					scoreCellHolder.scoreView.setVisibility(View.VISIBLE);
					
					cupScore = group.getScoringPlayers().get(1).realValue.get(cupItem.getCupName()) == null ? ""
							: ""+ String.valueOf(group.getScoringPlayers().get(1).realValue.get(cupItem.getCupName()));
					
					if (!"".equals(cupScore)) {
						scoreCellHolder.scoreView.setTextColor(Color.WHITE);

						scoreCellHolder.scoreView.setTextSize(22);
					} else {
						
						return popView;
					}
					cupScore = cupScore == "" ? "" : ""	+ Integer.parseInt(cupScore);

					scoreCellHolder.scoreView.setText(cupScore);
					
					setCupScoreBackground(scoreCellHolder.scoreView, cupScore == "" ? "": "" + Integer.parseInt(cupScore), cupItem);
					
			} else if (position < columnsPerHole * 9 * 4) {
					
					// Player 2 row, positions 54 to 71; only reached when playerCount is at least
					// 3.
					scoreCellHolder.scoreView.setVisibility(View.VISIBLE);
					
					cupScore = group.getScoringPlayers().get(2).realValue.get(cupItem.getCupName()) == null ? ""
							: ""+ String.valueOf(group.getScoringPlayers().get(2).realValue.get(cupItem.getCupName()));
					
					if (!"".equals(cupScore)) {
						scoreCellHolder.scoreView.setTextColor(Color.WHITE);

						scoreCellHolder.scoreView.setTextSize(22);
					} else {
						return popView;
					}
					
					cupScore = cupScore == "" ? "" : ""+ Integer.parseInt(cupScore);

					scoreCellHolder.scoreView.setText(cupScore);
					
					setCupScoreBackground(scoreCellHolder.scoreView,cupScore == "" ? "": "" + Integer.parseInt(cupScore), cupItem);
					
			} else if (position < columnsPerHole * 9 * 5) {
					
					// Player 3 row, positions 72 to 89; only reached when playerCount is 4.
					scoreCellHolder.scoreView.setVisibility(View.VISIBLE);
					
					cupScore = group.getScoringPlayers().get(3).realValue.get(cupItem.getCupName()) == null ? ""
							: ""+ String.valueOf(group.getScoringPlayers().get(3).realValue.get(cupItem.getCupName()));
					
					if (!"".equals(cupScore)) {
						scoreCellHolder.scoreView.setTextColor(Color.WHITE);

						scoreCellHolder.scoreView.setTextSize(22);
					} else {
						return popView;
					}
					
					cupScore = cupScore == "" ? "" : ""	+ Integer.parseInt(cupScore);

					scoreCellHolder.scoreView.setText(cupScore);
					
					setCupScoreBackground(scoreCellHolder.scoreView,	cupScore == "" ? "": "" + Integer.parseInt(cupScore), cupItem);
					
			}
			return popView;
		}

		/**
		 * Caches one cell's views across recycling, including the text watcher that must be
		 * detached before reuse.
		 */
		class ScoreCellHolder {

			TextView cupNameView;

			TextView scoreView;
			
			EditText cupNumEdit;
			
			ScoringCupTextWatcher cupWatcher;
			
			RelativeLayout cellLayout;

		}
	}

	/**
	 * Total value
	 */
	String formatTotal(LinkedHashMap<String, Integer> totalPar) {
		// Adds every value in the map and shows an empty string when the sum is 0. For example {4,
		// 5} gives "9", and an empty map gives "".
		String tempStr = "";
		int temp = 0;
		for (Map.Entry<String, Integer> entry : totalPar.entrySet()) {
			temp += entry.getValue();
		}
		if (temp == 0) {
			tempStr = "";
		} else {
			tempStr = temp + "";
		}
		return tempStr;
	}

	/**
	 * Sorts players by their score on currentCup, lowest first. A missing score counts as 100, so
	 * 4 against no score gives 4 - 100 = -96 and the player with the score comes first.
	 */
	class CupScoreComparator implements Comparator<Object> {
		public int compare(Object obj1, Object obj2) {
			ScoringPlayer pl1 = (ScoringPlayer) obj1;
			ScoringPlayer pl2 = (ScoringPlayer) obj2;
			return (pl1.realValue.get(currentCup.getCupName()) == null ? 100
					: pl1.realValue.get(currentCup.getCupName()))
					- (pl2.realValue.get(currentCup.getCupName()) == null ? 100
							: pl2.realValue.get(currentCup.getCupName()));
		}
	}

	/**
	 * Players with more holes played come first (descending hole_num); ties go to the lower
	 * total_in + total_out. For hole_num 9 against 7 it returns 7 - 9 = -2, so the nine-hole
	 * player leads.
	 */
	class PlayerHoleComparator implements Comparator {
		public int compare(Object obj1, Object obj2) {
			ScoringPlayer player1 = (ScoringPlayer) obj1;
			ScoringPlayer player2 = (ScoringPlayer) obj2;
			if ((player1.hole_num - player2.hole_num) != 0) {
				return player2.hole_num - player1.hole_num;
			} else {
				return (player1.total_in + player1.total_out)
						- (player2.total_in + player2.total_out);
			}
		}
	}

	/**
	 * 创建scoringPopupwindow
	 */
	final void showScoringPopup() {

		// 根据是选中了哪个play的rank来显示窗口的高度
		View popView = null;
		// currentHole must be 1 to 4; any other value leaves popView and scoringLayout null.
		LinearLayout scoringLayout = null;
		switch (currentHole) {
		case 1:

			popView = getLayoutInflater().inflate(R.layout.scoringwindow1, null,
					true);
			scoringLayout = playerLayout1;
			break;
		case 2:

			popView = getLayoutInflater().inflate(R.layout.scoringwindow2, null,
					true);
			scoringLayout = playerLayout2;
			break;
		case 3:

			popView = getLayoutInflater().inflate(R.layout.scoringwindow3, null,
					true);
			scoringLayout = playerLayout3;
			break;
		case 4:
			popView = getLayoutInflater().inflate(R.layout.scoringwindow4, null,
					true);
			scoringLayout = playerLayout4;
			break;

		default:
			break;
		}

		// 取得选手行在屏幕上的纵坐标
		int[] location = new int[2];
		scoringLayout.getLocationOnScreen(location);

		// Index 1 of getLocationOnScreen is the vertical coordinate, so x holds the row's top edge
		// on screen.
		int x = location[1];

		View sessionLayout = popView.findViewById(R.id.my_view);
		android.view.ViewGroup.LayoutParams layoutParams = sessionLayout
				.getLayoutParams();
		// The spacer in the popup is made as tall as the distance from the screen top to the
		// chosen row.
		layoutParams.height = x;
		popView.setLayoutParams(layoutParams);

		// 如果pupwindow实例不为空的话，直接返回
		if (scoringPopup != null) {
			// Only the first call builds the window; later calls return here after the resize.
			return;
		}
		scoringPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		scoringPopup.setOutsideTouchable(true);
		scoringPopup.setFocusable(true);
		// A transparent background drawable is what lets a PopupWindow react to outside touches
		// and dismiss.
		ColorDrawable dw = new ColorDrawable(0);
		scoringPopup.setBackgroundDrawable(dw);

		popView.setOnTouchListener(new ScoringCustomPopupTouchListener(this));

	}

	/**
	 * 创建菜单popupwindow，并初始化点击事件
	 */
	final void showPhotoMenu() {
		// 创建popup里所包含view，并初始化其事件
		View popView = getLayoutInflater().inflate(R.layout.activity_popwindow,
				null, true);

		// The menu's four text entries are reused as photo, share, scorecard and save-and-finish
		// actions.
		TextView paizhaoBtn = (TextView) popView.findViewById(R.id.textView1);
		TextView shareButton = (TextView) popView.findViewById(R.id.textView2);
		TextView userScoreResultButton = (TextView) popView
				.findViewById(R.id.textView3);
		TextView saveScoringButton = (TextView) popView
				.findViewById(R.id.textView4);

		LinearLayout lastButton = (LinearLayout) popView.findViewById(R.id.l3);

		// The fourth row is hidden by default in this layout, so it is shown for the save entry.
		lastButton.setVisibility(View.VISIBLE);

		paizhaoBtn.setText("拍照");
		shareButton.setText("分享");
		userScoreResultButton.setText("记分卡");
		saveScoringButton.setText("结束记分并保存");
		saveScoringButton.setVisibility(View.VISIBLE);

		paizhaoBtn.setOnClickListener(new ScoringCustomPhotoClickListener(this));

		// 分享按钮事件
		shareButton.setOnClickListener(new ScoringCustomConfirmListener(this));

		// 记分卡
		userScoreResultButton.setOnClickListener(new ScoringCustomResultConfirmListener(this));

		// 记分保存
		saveScoringButton.setOnClickListener(new ScoringCustomConfirmClickListener(this));

		// 创建popupwindow
		menuPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 其他区域可以dismiss
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);
		// 动画效果
		ColorDrawable dw = new ColorDrawable(0);
		menuPopup.setBackgroundDrawable(dw);
		// Uses the platform's input-method slide animation.
		menuPopup.setAnimationStyle(android.R.style.Animation_InputMethod);

		// Touches on the menu view go to a listener that holds this activity.
		popView.setOnTouchListener(new ScoringCustomTouchListener(this));
	}

	/**
	 * Copies the picture URL and last picture URL stored under this group's room id back into
	 * scoringGroup, treating "notsave" as absent. It then clears both preference files entirely,
	 * which also drops entries kept for any other room id.
	 */
	final void restoreSavedPicUrls() {
		SharedPreferences picUrlPrefs = getSharedPreferences("picUrl", Context.MODE_PRIVATE);
		String picUrl = picUrlPrefs.getString(scoringGroup.getRoomId(), "notsave");
		if (!"notsave".equals(picUrl)) {
			scoringGroup.picName = picUrl;
		}
		picUrlPrefs.edit().clear().commit();

		SharedPreferences lastPicUrlPrefs = getSharedPreferences("lastPicUrl", Context.MODE_PRIVATE);
		String lastPicUrl = lastPicUrlPrefs.getString(scoringGroup.getRoomId(), "notsave");
		if (!"notsave".equals(lastPicUrl)) {
			scoringGroup.setLastPicUrl(lastPicUrl);
		}
		lastPicUrlPrefs.edit().clear().commit();
	}

	/**
	 * 当前的scoring保存到服务器。
	 */
	final void saveRecordToServer() {

		// 判断网络,如果网络不是连接状态则询问是否保存到本地。
		if (!NetworkUtils.isNetworkConnected(this)) {
			// Without a network the user is asked whether to save locally; the positive button
			// runs ScoringCustomLocalSaveListener.
			ScoringCustomLocalSaveListener sure2=new ScoringCustomLocalSaveListener(this);

			ScoringCustomOfflineFinishClickListener cancel2=new ScoringCustomOfflineFinishClickListener(this);

			showCustomDialog(ScoringCustomActivity.this, "","没有可用的网络，是否保存到本地？","取消","确定",sure2,cancel2);

		} else {
			isOnline = false;
			// 如果输入的洞号为0，的话alert
			if (scoringGroup.parNames.size() == 0 ) {
				Toast.makeText(getApplicationContext(), "请记分后再保存", Toast.LENGTH_SHORT).show();
			} else {
				// parNames and the front/back par lists are rebuilt from parMap, then
				// fillMissingScores copies player values in that new order; both must finish
				// before the thread reads the group.
				splitParNames(scoringGroup.parMap);
				fillMissingScores();
				// 关闭popupwindow
				menuPopup.dismiss();

				// 同步数据到服务器
				SaveScoringThread saveScoringThread = new SaveScoringThread(scoringGroup, "needSave");

				// The waiting dialog is tied to the thread before start so it can track that
				// thread.
				startThreadDialog(R.string.member_ship_release_update, saveScoringThread);

				saveScoringThread.start();
			}
		}
	}

	/**
	 * 根据手机分辨率从dp的单位 转成为px
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	int dpToPx(Context context, float dpValue) {
		// Rounds to the nearest pixel; 7dp at density 1.5 gives 10.5 + 0.5 = 11.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 日期格式
	 */
	private String formatDate(long date) {

		// The argument is in seconds, so it is scaled to milliseconds; formatting uses the
		// device's default time zone.
		String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(
				date * 1000));
		// Slices the "yyyy-MM-dd" text at fixed positions 0–4, 5–7 and 8–10 and joins the parts
		// with Chinese year, month and day markers.
		String dateStrNew = dateStr.substring(0, 4) + "年" + dateStr.substring(5, 7)
				+ "月" + dateStr.substring(8, 10) + "日";
		return dateStrNew;
	}

	/**
	 * 按排序后的洞名拆分上下半场的par值
	 */
	void splitParNames(LinkedHashMap<String, Integer> par) {

		// parNames is replaced, not appended to, so repeated calls do not accumulate names.
		scoringGroup.parNames = new ArrayList<String>();
		List<Map.Entry<String, Integer>> infoIds = new ArrayList<Map.Entry<String, Integer>>(
				par.entrySet());

		// 排序
		Collections.sort(infoIds, new ScoringCustomKeyComparator(ScoringCustomActivity.this));

		ArrayList<Integer> leftPar = new ArrayList<Integer>();
		ArrayList<Integer> rightPar = new ArrayList<Integer>();
		// Ten or more holes split as nine front holes plus the rest (18 gives 9 + 9, 12 gives 9 +
		// 3). Fewer than ten all go to the front, and nextPars is set to an empty list.
		if (infoIds.size() >= 10) {
			// 添加分数排名
			for (int i = 0; i < 9; i++) {
				scoringGroup.parNames.add(infoIds.get(i).getKey());
				leftPar.add(infoIds.get(i).getValue());
			}
			for (int i = 9; i < infoIds.size(); i++) {
				scoringGroup.parNames.add(infoIds.get(i).getKey());
				rightPar.add(infoIds.get(i).getValue());
			}
		} else {
			// 添加分数排名
			for (int i = 0; i < infoIds.size(); i++) {
				scoringGroup.parNames.add(infoIds.get(i).getKey());
				leftPar.add(infoIds.get(i).getValue());
			}

		}
		scoringGroup.setPars(leftPar);
		scoringGroup.setNextPars(rightPar);

	}

	/**
	 * Adds all map values and returns the sum as text; unlike formatTotal, an empty map yields
	 * "0".
	 */
	String sumValues(LinkedHashMap<String, Integer> herosMap) {

		List<Map.Entry<String, Integer>> infoIds = new ArrayList<Map.Entry<String, Integer>>(
				herosMap.entrySet());
		int temp = 0;
		for (int i = 0; i < infoIds.size(); i++) {
			temp += infoIds.get(i).getValue();
		}

		return temp + "";
	}

	@Override
	protected void onResume() {

		// The share flag is consumed once: both the static initialized flag and the stored
		// "SHARE_ZONE" preference are reset after the thread starts.
		if (GolfHousekeeper.initialized
				&& GolfHousekeeper.defaultPrefs.getBoolean("SHARE_ZONE", false)) {
			new ShareZoneThread().start();
			GolfHousekeeper.initialized = false;
			SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
			editor.putBoolean("SHARE_ZONE", false);
			editor.commit();

		}
		// 如果是暂停前show出了rank状态，this_resume之后重新show出来
		if (resumeShowPopup) {
			// anchorView must be set by this point; message 1 follows 500 ms later so the handler
			// acts after the popup is shown.
			scoringPopup.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
			messageHandler.sendEmptyMessageDelayed(1, 500);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		// Both popups are dismissed while paused, and resumeShowPopup records that they were open.
		if (scoreSelectPopup != null && scoreSelectPopup.isShowing()) {
			// rank显示状态下进入暂停
			resumeShowPopup = true;

			// 取消rank
			scoringPopup.dismiss();

			scoreSelectPopup.dismiss();
		}

		// A back press has already saved or chosen its own path, so the pause save is skipped.
		if (!isBackPressed) {
			// 保存scoring记录
			saveScoringRecord();
		}

		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 从scoring首页进入
			if ("ScoringMain".equals(fromPage)) {

				// 删除还原用的图片url保存文件
				restoreSavedPicUrls();

				// 保存scoring的测试数据
				saveScoringRecord();

				// 返回scoringactivity
				Intent intent = new Intent(this, ScoringMainActivity.class);
				// The stored picture URLs are restored and the group saved before leaving for the
				// scoring main screen.
				this.startActivity(intent);
				this.finish();
				
			} else {
				// From any other screen, the user must confirm before the finish listener runs.
				ScoringCustomFinishClickListener sure=new ScoringCustomFinishClickListener(this);

				// 点击确定 返回
				ScoringCustomNoopClickListener cancel=new ScoringCustomNoopClickListener(this);

				showCustomDialog(ScoringCustomActivity.this, "温馨提示", "返回主界面？","确定","取消",sure,cancel);

			}

		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 创建rank popupwindow
	 */
	final void showScoreSelectPopup() {
		// 记录view的ID,为了选中型scoretext的背景变色
		List<Integer> pk_url_textView_ids = new ArrayList<Integer>();
		
		// 获取scoring界面的自定义的rank的layout
		View popupView = getLayoutInflater().inflate(R.layout.scoringwindow, null, true);
		
		// 设置屏幕亮度
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Full window opacity; the attributes are applied only when the picker is built for the
		// first time.
		lp.alpha = 1f;
		
		// 如果pupwindow实例不为空的话，直接返回
		if (scoreSelectPopup != null) {
			// An existing picker is reused, so the id list and view built above are discarded.
			return;
		}



		getWindow().setAttributes(lp);
		final ScrollView realScoringLayout = (ScrollView) popupView.findViewById(R.id.realScoringLayout);

		//添加所有的记分
		pk_url_textView_ids.add(R.id.Scoring_08);
		pk_url_textView_ids.add(R.id.Scoring_07);
		pk_url_textView_ids.add(R.id.Scoring_06);
		pk_url_textView_ids.add(R.id.Scoring_05);
		pk_url_textView_ids.add(R.id.Scoring_04);
		pk_url_textView_ids.add(R.id.Scoring_03);
		pk_url_textView_ids.add(R.id.Scoring_02);
		pk_url_textView_ids.add(R.id.Scoring_01);
		pk_url_textView_ids.add(R.id.Scoring_0);

		pk_url_textView_ids.add(R.id.Scoring_1);
		pk_url_textView_ids.add(R.id.Scoring_2);
		pk_url_textView_ids.add(R.id.Scoring_3);
		pk_url_textView_ids.add(R.id.Scoring_4);
		pk_url_textView_ids.add(R.id.Scoring_5);
		pk_url_textView_ids.add(R.id.Scoring_6);
		pk_url_textView_ids.add(R.id.Scoring_7);
		pk_url_textView_ids.add(R.id.Scoring_8);
		pk_url_textView_ids.add(R.id.Scoring_9);
		pk_url_textView_ids.add(R.id.Scoring_10);
		pk_url_textView_ids.add(R.id.Scoring_11);
		pk_url_textView_ids.add(R.id.Scoring_12);
		pk_url_textView_ids.add(R.id.Scoring_13);
		pk_url_textView_ids.add(R.id.Scoring_14);
		pk_url_textView_ids.add(R.id.Scoring_15);
		pk_url_textView_ids.add(R.id.Scoring_16);
		pk_url_textView_ids.add(R.id.Scoring_17);
		pk_url_textView_ids.add(R.id.Scoring_18);

		pk_url_textView_ids.add(R.id.Scoring_19);
		pk_url_textView_ids.add(R.id.Scoring_20);
		pk_url_textView_ids.add(R.id.Scoring_21);
		pk_url_textView_ids.add(R.id.Scoring_22);
		pk_url_textView_ids.add(R.id.Scoring_23);
		pk_url_textView_ids.add(R.id.Scoring_24);
		pk_url_textView_ids.add(R.id.Scoring_25);

		for (int i = 0; i < pk_url_textView_ids.size(); i++) {
			TextView scoringTextView = (TextView) popupView.findViewById(pk_url_textView_ids.get(i));
			
			// Every entry after index 3 gets the white background; the first four keep the
			// layout's own.
			if (i > 3) {
				scoringTextView.setBackgroundResource(R.drawable.scoring_teecolor_white);

			}
			scoringTextView.setOnClickListener(new ScoreSubmitClickListener(this, scoringTextView));
		}

		//隐藏前四个记分
		popupView.findViewById(pk_url_textView_ids.get(0)).setVisibility(View.GONE);
		popupView.findViewById(pk_url_textView_ids.get(1)).setVisibility(View.GONE);
		popupView.findViewById(pk_url_textView_ids.get(2)).setVisibility(View.GONE);
		popupView.findViewById(pk_url_textView_ids.get(3)).setVisibility(View.GONE);
		
		//显示第五、六个记分
		popupView.findViewById(pk_url_textView_ids.get(4)).setVisibility(View.VISIBLE);
		popupView.findViewById(pk_url_textView_ids.get(5)).setVisibility(View.VISIBLE);
		
		selectedScore = 4;
		
		if (TextUtils.isEmpty(currentScoreView.getText())) {
			selectedScore = 4;
		} else {
			// The current cell's text must parse as an integer; an empty cell falls back to 4.
			selectedScore  = Integer.parseInt(currentScoreView.getText().toString());
		}
		
		if (selectedScore != 0) {
			// A score maps to list index score + 3; the default 4 highlights index 7, which is
			// Scoring_01. A score of 0 is never highlighted.
			TextView intialScore = ((TextView) popupView.findViewById(pk_url_textView_ids.get(selectedScore + 3)));
			intialScore.setTextColor(Color.rgb(255,255,255));
			intialScore.setBackgroundResource(R.drawable.scoring_teecolor_green);
		}
		
		// currentHole minus the score decides how many hidden entries come back, counting down
		// from index 3. For example, currentHole 5 with score 4 gives 1, which shows indices 3 and
		// 2.
		int showNumber = currentHole - selectedScore;

		if (showNumber >= 0) {
			for (int i = 0; i < showNumber + 1; i++) {
				popupView.findViewById(pk_url_textView_ids.get(3- i)).setVisibility(View.VISIBLE);
			}
		}
		
		// 进来scroll居中刷新
		new Handler().postDelayed(new ScoringCustomScrollRunnable(this,realScoringLayout),100);

		// 创建popupwindow
		scoreSelectPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);

		// 其他区域可以dismiss
		scoreSelectPopup.setOutsideTouchable(true);

		// 动画效果
		scoreSelectPopup.setAnimationStyle(R.style.popwin_anim_style);

		scoreSelectPopup.setFocusable(true);

		// The dismiss listener runs whether the picker closes by a selection or an outside touch.
		scoreSelectPopup.setOnDismissListener(new ScoringCustomDismissListener(this));

		popupView.setOnTouchListener(new CustomTouchDismissListener(this));
	}

	/**
	 * When userPhone is true, opens the result list on top of a cleared back stack, passes
	 * scoringId only if it is non-empty, and finishes this screen; when false, nothing happens.
	 */
	void goToResultRecord(boolean userPhone) {
		if (userPhone) {
			// 返回到成绩搜索一览系统
			Intent intent = new Intent(this, ScoringResultRecordActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			if(!TextUtils.isEmpty(scoringId)){
				intent.putExtra("oneScoring", scoringId);
			}
			startActivity(intent);

			this.finish();
		}
	}

	/**
	 * Any non-null, non-empty score that parses as an integer gets the green background; null or
	 * "" removes the background. A non-numeric score throws from parseInt.
	 */
	private void setCupScoreBackground(TextView  scoreView,String score,SiteCup cup) {
			
			if (score != null&&score!="") {

				if (Integer.parseInt(score) <= 5) {
					Integer.parseInt(score);
				}
				scoreView.setBackgroundResource(R.drawable.scoring_teecolor_green);
			} else {
				scoreView.setBackgroundDrawable(null);
			}
	}

	/**
	 * Opens the QR share screen with the "halfShare" id, the whole group and the given URL.
	 */
	void shareScoringUrl(String url) {
		Intent intent = new Intent();
		intent.setClass(this, ShareQrCodeActivity.class);
		intent.putExtra("_id", "halfShare");
		intent.putExtra("scoringPlayerGroup", scoringGroup);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	/**
	 * The title-bar view ids are handed to addPreDrawListeners.
	 */
	private void hideChromeViews() {
		// 标题栏相关控件
		int[] preDrawHideViews = { R.id.simple_text,
				R.id.common_title_layout, R.id.left_button, R.id.right_button,
				R.id.home_button, R.id.common_title_relativeLayout };

		addPreDrawListeners(preDrawHideViews);

	}

	/**
	 * 几个ui信息的初始化
	 */
	private void initViews() {
		scoringCardScroll = (HorizontalScrollView) findViewById(R.id.ScoringCardLayout);
		siteNameView = (TextView) findViewById(R.id.siteName);
		// scoringSite must be present; readIntentExtras has already indexed its cup maps.
		siteNameView.setText(scoringGroup.scoringSite.getName());

		siteTimeView = (TextView) findViewById(R.id.siteTime);
		siteTimeView.setText(formatDate(scoringGroup.getTime()));

		playerLayout1 = (LinearLayout) findViewById(R.id.playerLayout1);
		playerLayout2 = (LinearLayout) findViewById(R.id.playerLayout2);
		playerLayout3 = (LinearLayout) findViewById(R.id.playerLayout3);
		playerLayout4 = (LinearLayout) findViewById(R.id.playerLayout4);

		playerTeeView1 = (TextView) findViewById(R.id.playerTee1);
		playerTeeView2 = (TextView) findViewById(R.id.playerTee2);
		playerTeeView3 = (TextView) findViewById(R.id.playerTee3);
		playerTeeView4 = (TextView) findViewById(R.id.playerTee4);

		playerNameView1 = (TextView) findViewById(R.id.player1);
		playerNameView2 = (TextView) findViewById(R.id.player2);
		playerNameView3 = (TextView) findViewById(R.id.player3);
		playerNameView4 = (TextView) findViewById(R.id.player4);

		totalParView = (TextView) findViewById(R.id.totalpar);
		// The total par is the plain sum of parMap values, and an empty map shows "0".
		totalParView.setText(sumValues(scoringGroup.parMap));

		playerTotalView1 = (TextView) findViewById(R.id.total1);
		playerTotalView2 = (TextView) findViewById(R.id.total2);
		playerTotalView3 = (TextView) findViewById(R.id.total3);
		playerTotalView4 = (TextView) findViewById(R.id.total4);

		// Only the first four players are drawn; any later index falls to the default case.
		for (int i = 0; i < scoringGroup.getScoringPlayers().size(); i++) {
			ScoringPlayer player = scoringGroup.getScoringPlayers().get(i);

			switch (i) {
				case 0:
					playerNameView1.setText(player.name);
					// Stores the color code minus one, so blue (3) is kept as 2, while setTeeColor
					// receives the raw code.
					teeColor1 = player.teeColor-1;
					setTeeColor(playerTeeView1, player.teeColor);
					playerTotalView1.setText(formatTotal(player.realValue));
					break;
				case 1:
					playerNameView2.setText(player.name);
					teeColor2 = player.teeColor-1;
					setTeeColor(playerTeeView2, player.teeColor);
					playerTotalView2.setText(formatTotal(player.realValue));
					break;
				case 2:
					playerNameView3.setText(player.name);
					teeColor3 = player.teeColor-1;
					setTeeColor(playerTeeView3, player.teeColor);
					playerTotalView3.setText(formatTotal(player.realValue));
					break;
				case 3:
					playerNameView4.setText(player.name);
					teeColor4 = player.teeColor-1;
					setTeeColor(playerTeeView4, player.teeColor);
					playerTotalView4.setText(formatTotal(player.realValue));
					break;
				default:
					break;
			}
		}
		// Rows beyond playerCount are hidden; with four players nothing is hidden.
		if(playerCount==3){
			playerLayout4.setVisibility(View.GONE);
			playerTotalView4.setVisibility(View.GONE);
		}else if(playerCount==2){
			playerLayout3.setVisibility(View.GONE);
			playerLayout4.setVisibility(View.GONE);
			playerTotalView3.setVisibility(View.GONE);
			playerTotalView4.setVisibility(View.GONE);
		}else if(playerCount==1){
			playerLayout2.setVisibility(View.GONE);
			playerLayout3.setVisibility(View.GONE);
			playerLayout4.setVisibility(View.GONE);
			playerTotalView2.setVisibility(View.GONE);
			playerTotalView3.setVisibility(View.GONE);
			playerTotalView4.setVisibility(View.GONE);
		}


		
		scoringCardScroll.setOnTouchListener(new ScoringCustomScrollTouchListener(this));
		scoreGridView = (GridView) findViewById(R.id.gridView);
		scoreGridView.setNumColumns(columnsPerHole * 9); 
		// The width is 630dp per column group, so 1260dp over 18 columns gives 70dp per cell. The
		// height is 70dp per row, so three players need (3 + 1) * 70 = 280dp.
		scoreGridView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, columnsPerHole*630), dpToPx(this, (playerCount+1)*70)));
		scoreGridView.setAdapter(new ScoringGridAdapter(this, scoringGroup));
		scoreGridView.setOnItemClickListener(new ScoringCustomItemClickListener(this));
		// nameLayouts must be built before the drag grid adapter is set, because the adapter reads
		// that list for counts and views.
		createNameLayouts();

		pagedDragDropGrid = (PagedDragDropGrid) findViewById(R.id.pagedDragDropGrid);
		pagedGridAdapter = new PlayerGridAdapter(this,
				new PlayerClickListener(), new ScoringCustomLongClickListener(this));
		pagedDragDropGrid.setAdapter(pagedGridAdapter);

		pagedDragDropGrid.setOnPageChangedListener(new ScoringCustomGridListener(this));

	}

	/**
	 * Tee codes 1 to 5 map to black, gold, blue, white and red backgrounds; other codes leave the
	 * background unchanged.
	 */
	private void setTeeColor(TextView view,int color) {
		switch (color) {
			case 1:
				view.setBackgroundResource(R.drawable.scoring_teecolor_black);
				break;
			case 2:
				view.setBackgroundResource(R.drawable.scoring_teecolor_gold);
				break;
			case 3:
				view.setBackgroundResource(R.drawable.scoring_teecolor_blue);
				break;
			case 4:
				view.setBackgroundResource(R.drawable.scoring_teecolor_white);
				break;
			case 5:
				view.setBackgroundResource(R.drawable.scoring_teecolor_red);
				break;
			default:
				break;
		}
	}

	/**
	 * Serializes the whole scoringGroup with Java serialization into the app's files directory,
	 * under the login auth string followed by "scoringrecord.txt". An existing file is deleted
	 * first, and append=false overwrites anyway. Any exception is only printed, so a failed save
	 * is silent to the user.
	 */
	final void saveScoringRecord() {

		// 覆盖方式
		boolean append = false;

		ObjectOutputStream oos = null;
		File fileDir = getApplicationContext().getFilesDir();
		File reFile = new File(fileDir + "/"+formatDateTime()+"scoringrecord.txt");
		if (reFile.exists()) {
			reFile.delete();
		}

		try {
			FileOutputStream fos = new FileOutputStream(new File(fileDir + "/"+formatDateTime()+"scoringrecord.txt"),append);

			oos = new ObjectOutputStream(fos);
			// 序列化obj对象
			oos.writeObject(scoringGroup);

			oos.flush();
			oos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 读取intent中 传递过来的参数s
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();

		fromPage = intent.getStringExtra("from");

		// The extra defaults to false, so onCreate restores the scroll offset unless the caller
		// passes true.
		isFirstBegin = intent.getBooleanExtra("isFirstBegin", false);

		try {
			scoringGroup = (ScoringPlayerGroup) intent
					.getSerializableExtra("ScoringPlayerGroup");
			// sortTemPlayer is a separate list over the same player objects, so sorting it leaves
			// the original player order intact.
			scoringGroup.sortTemPlayer = new ArrayList<ScoringPlayer>(
					scoringGroup.getScoringPlayers());

			playerCount =  scoringGroup.getScoringPlayers().size();
			// Sites are fixed to "A" first and "B" second. A missing map for either one throws and
			// lands in the catch below, which shows a toast and closes the screen.
			allCups.addAll(scoringGroup.scoringSite.cupMaps.get("A"));
			allCups.addAll(scoringGroup.scoringSite.cupMaps.get("B"));

			// The site names are set before refreshCupLists, which looks up the cup maps by these
			// names.
			scoringGroup.setFirstSiteName("A");
			scoringGroup.setSecondSiteName("B");
			// Recomputes totals and hole counts from the values carried in the intent.
			refreshCupLists();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "传递队员数组出错..", Toast.LENGTH_SHORT).show();
			// finish() only marks the activity as finishing; onCreate checks isFinishing() and
			// stops.
			finish();
		}
	}

	/**
	 * 教练身份且不在本组选手中时返回true
	 */
	private boolean isCoachOutsideGroup() {
		// Only a coach auth value of "3" is checked; for every other value the method returns
		// false.
		if (GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0").equals("3")) {
			// The method returns false as soon as any player's phone matches the logged-in
			// member's phone, and true if none matches.
			MemberInfo memberInfo = MemberInfoDao.findByAuth(GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
			for (ScoringPlayer player : scoringGroup.getScoringPlayers()) {
				if (memberInfo.memberPhoneNum.equals(player.getPhone())) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns the stored "Member-Login-Auth" value, or "" when absent; callers use it as the
	 * file-name prefix for saved scorecards.
	 */
	public String formatDateTime() {
		String isNoLogin = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");

		return isNoLogin;
	}

	/**
	 * Deletes both the "scoringrecord.txt" and the "scoring.txt" file saved under the current
	 * login prefix, if they exist.
	 */
	final void deleteSavedFiles() {
		File fileDir = getApplicationContext().getFilesDir();
		File recordFile = new File(fileDir + "/"+formatDateTime()+"scoringrecord.txt");

		System.out.println("11"+recordFile.exists());

		if (recordFile.exists()) {
			recordFile.delete();
		}

		File groupFile = new File(fileDir + "/"+formatDateTime()+"scoring.txt");

		System.out.println("22"+groupFile.exists());

		if (groupFile.exists()) {
			groupFile.delete();
		}

	}

	/**
	 * Creates scorePrefs, refreshes totals, then copies each player's value and putvalue maps into
	 * indexed lists in parNames order, using -100 where a hole has no entry. Up to nine names fill
	 * values and putvalues; with more than nine, entries 9 and up go to nextValues and
	 * nextputValues at j - 9, so twelve names fill indices 0–8 and 0–2. The lists are written with
	 * set, so they must already have that many slots.
	 */
	final void fillMissingScores() {
		scorePrefs = new SPUtils("SP_SCORE");
		refreshCupLists();
		
		ArrayList<String> parList = new ArrayList<String>();
		parList = scoringGroup.parNames;
		int playerCount = scoringGroup.scoringPlayers.size();
		LinkedHashMap<String, Integer> back = new LinkedHashMap<String, Integer>();
		LinkedHashMap<String, Integer> nextBack = new LinkedHashMap<String, Integer>();
		// 少于10洞时只填充上半场
		if (parList.size() < 10) {
			
			for (int i = 0; i < playerCount; i++) {
				back = new LinkedHashMap<String, Integer>();
				nextBack = new LinkedHashMap<String, Integer>();
				
				LinkedHashMap<String, Integer> temVal = scoringGroup.scoringPlayers.get(i).value;
				LinkedHashMap<String, Integer> puttTemVal = scoringGroup.scoringPlayers.get(i).putvalue;
				
				for (int j = 0; j < parList.size(); j++) {
					scoringGroup.scoringPlayers.get(i).values.set(j, temVal.get(parList.get(j)) == null ?  -100: temVal.get(parList.get(j)));
					scoringGroup.scoringPlayers.get(i).putvalues.set(j, puttTemVal.get(parList.get(j)) == null ?  -100: puttTemVal.get(parList.get(j)));
				}
			}
		}
		// 大于9会吧下半场par填充上
		if (parList.size() > 9) {
			for (int i = 0; i < playerCount; i++) {
				back = new LinkedHashMap<String, Integer>();
				nextBack = new LinkedHashMap<String, Integer>();
				LinkedHashMap<String, Integer> temVal = scoringGroup.scoringPlayers.get(i).value;
				LinkedHashMap<String, Integer> puttTemVal = scoringGroup.scoringPlayers.get(i).putvalue;
				// 第一排
				for (int j = 0; j < 9; j++) {
					scoringGroup.scoringPlayers.get(i).values.set(j, temVal.get(parList.get(j)) == null ?  -100: temVal.get(parList.get(j)));
					scoringGroup.scoringPlayers.get(i).putvalues.set(j, puttTemVal.get(parList.get(j)) == null ?  -100: puttTemVal.get(parList.get(j)));
				}
				// 第二排
				for (int j = 9; j < parList.size(); j++) {
					scoringGroup.scoringPlayers.get(i).nextValues.set
							(j - 9, temVal.get(parList.get(j)) == null ?  -100: temVal.get(parList.get(j)));
					scoringGroup.scoringPlayers.get(i).nextputValues.set
							(j-9, puttTemVal.get(parList.get(j)) == null ?  -100: puttTemVal.get(parList.get(j)));
				}
			}
		}

	}

	/**
	 * Rebuilds nameLayouts with one ScoringNameLayout per temPlayer entry. Each gets its index as
	 * view id, the blue button background and a pre-draw listener.
	 */
	private void createNameLayouts() {
		int playerCount = scoringGroup.temPlayer.size();
		nameLayouts = new ArrayList<ScoringNameLayout>();
		for (int i = 0; i < playerCount; i++) {
			ScoringNameLayout newLayout = new ScoringNameLayout(this);
			newLayout.setId(i);
			newLayout.setName(scoringGroup.temPlayer.get(i).name);
			newLayout.setBackgroundResource(R.drawable.scoring_button_blau_bg);
			newLayout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			ViewTreeObserver observer = newLayout.getViewTreeObserver();
			observer.addOnPreDrawListener(new ViewPreDrawListener(newLayout));
			nameLayouts.add(newLayout);

		}

	}

	/**
	 * Swaps two entries in nameLayouts; the view ids are kept, so an id still gives the player's
	 * original index.
	 */
	private void swapNames(int from, int to) {
		Collections.swap(nameLayouts, from, to);

	}

	/**
	 * Stores the card's horizontal scroll position in the "SP_SCORE" preferences.
	 */
	final void saveScrollOffset() {

		scorePrefs.put("SCROLLVIEW_SIMPLE_CUSTOM_SITE_OFFSET",  scoringCardScroll.getScrollX());
	}

	/**
	 * A stored value of -1 means nothing was saved. A real offset is applied 500 ms later so the
	 * layout has time to finish, and is reset to -1 so it is used only once.
	 */
	private void restoreScrollOffset() {

		int offset = scorePrefs.getInt("SCROLLVIEW_SIMPLE_CUSTOM_SITE_OFFSET", -1);
		if (offset != -1) {

			new Handler().postDelayed(new ScoringCustomRestoreRunnable(this,offset), 500);

			scorePrefs.put("SCROLLVIEW_SIMPLE_CUSTOM_SITE_OFFSET", -1);
		}

	}

	/**
	 * Relabels the layouts in their current list order from temPlayer and resets each background;
	 * temPlayer must have at least as many entries as nameLayouts.
	 */
	final void refreshPlayerNames() {
		for (int i = 0; i < nameLayouts.size(); i++) {
			nameLayouts.get(i).setName(scoringGroup.temPlayer.get(i).getName());
			nameLayouts.get(i).setBackgroundResource(R.drawable.scoring_button_blau_bg);
		}
	}

	/**
	 * Loads the two sites' cups and stores their numbers (parsed with Integer.parseInt) and names
	 * on the group. Then, for each key in a player's value map that names a cup, it adds that
	 * cup's realValue into total_out (first site) or total_in (second site) and counts hole_num.
	 * For example, values on A1, A2 and B1 with realValues 4, 5 and 3 give out 9, in 3 and three
	 * holes. Each such key needs a realValue entry.
	 */
	private void refreshCupLists() {
		firstSiteCups = scoringGroup.getScoringSite().cupMaps.get(scoringGroup.firstSiteName);
		secondSiteCups = scoringGroup.getScoringSite().cupMaps.get(scoringGroup.secondSiteName);

		ArrayList<Integer> numList = new ArrayList<Integer>();
		ArrayList<Integer> nextNumList = new ArrayList<Integer>();
		ArrayList<String> CupNameList = new ArrayList<String>();
		ArrayList<String> firstCupNameList = new ArrayList<String>();
		ArrayList<String> secondCupNameList = new ArrayList<String>();

		// 上半场cup名称，par，cupnum，添加
		for (int i = 0; i < firstSiteCups.size(); i++) {
			numList.add(Integer.parseInt(firstSiteCups.get(i).getCupNum()));
			CupNameList.add(firstSiteCups.get(i).getCupName());
			firstCupNameList.add(firstSiteCups.get(i).getCupName());
		}

		LinkedHashMap<String, Integer> parMap = scoringGroup.parMap;

		// 下半场cup名称，par，cupnum,添加
		if (secondSiteCups != null) {
			for (int i = 0; i < secondSiteCups.size(); i++) {
				nextNumList.add(Integer.parseInt(secondSiteCups.get(i).getCupNum()));
				CupNameList.add(secondSiteCups.get(i).getCupName());
				secondCupNameList.add(secondSiteCups.get(i).getCupName());
			}
		}
		scoringGroup.allnextPars = nextNumList;
		scoringGroup.allpars = numList;
		scoringGroup.allparNames = CupNameList;

		// 计算上半场out总得分
		ArrayList<String> firstCupName = new ArrayList<String>();// 上半场cup名称
		ArrayList<String> secondCupName = new ArrayList<String>();// 下半场cup名称
		for (int i = 0; i < firstSiteCups.size(); i++) {
			firstCupName.add(firstSiteCups.get(i).getCupName());
		}
		if (secondSiteCups != null) {
			for (int i = 0; i < secondSiteCups.size(); i++) {
				secondCupName.add(secondSiteCups.get(i).getCupName());
			}
		}
		for (int i = 0; i < scoringGroup.scoringPlayers.size(); i++) {
			scoringGroup.scoringPlayers.get(i).total_out = 0;
			scoringGroup.scoringPlayers.get(i).total_in = 0;
			scoringGroup.scoringPlayers.get(i).hole_num = 0;

			LinkedHashMap<String, Integer> temValue =  scoringGroup.scoringPlayers.get(i).getValue();

			Iterator<Map.Entry<String, Integer>> it = temValue.entrySet().iterator();

			//计算哪些cup里面有string值在firstCupName
			while (it.hasNext()) {
				Map.Entry<String, Integer> entry = it.next();
				if (firstCupName.contains(entry.getKey())) {
					for (int j = 0; j < firstSiteCups.size(); j++) {
						if (firstSiteCups.get(j).getCupName().equals(entry.getKey())) {
							scoringGroup.scoringPlayers.get(i).total_out += scoringGroup.scoringPlayers.get(i).getRealValue().get(firstSiteCups.get(j).getCupName());
							scoringGroup.scoringPlayers.get(i).hole_num++;
						}
					}
				}
				// 计算下半场in总得分

				if (secondSiteCups != null&& secondSiteCups.size() != 0) {
					if (secondCupName.contains(entry.getKey())) {
						for (int j = 0; j < secondSiteCups.size(); j++) {
							if (secondSiteCups.get(j).getCupName().equals(entry.getKey())) {
								scoringGroup.scoringPlayers.get(i).total_in += scoringGroup.scoringPlayers.get(i).getRealValue().get(secondSiteCups.get(j).getCupName());
								scoringGroup.scoringPlayers.get(i).hole_num++;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Submits the group passed in, with a status string and the flag 1, through
	 * SubmitScoringProtocol off the main thread.
	 */
	class SaveScoringThread extends Thread {
		private ScoringPlayerGroup scoringGroup;
		private String local_status;
		public SaveScoringThread(ScoringPlayerGroup scoringGroup,
								 String local_status) {
			this.scoringGroup = scoringGroup;
			this.local_status=local_status;
		}

		@Override
		public void run() {
			Message msg = messageHandler
					.obtainMessage(1005);
			SubmitScoringProtocol submitScoringProtocol = new SubmitScoringProtocol(scoringGroup, local_status,1);
			submitScoringProtocol.execute();

			if (submitScoringProtocol.isSuccess()) {
				// On success the message carries the protocol's enabled value.
				msg.obj = submitScoringProtocol.enabled;
				scoringId = submitScoringProtocol.getFirstLabel();
			} else {
				msg = messageHandler.obtainMessage(1010, submitScoringProtocol.getErrorMessageId(), 0);
			}

			// Message 1005 is sent when the submit succeeded, 1010 with the error text when it
			// failed, and scoringId then keeps its previous value. scoringId is written from this
			// background thread.
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Sends the group passed in to ScoringGroupRequest with the flag 1 off the main thread.
	 */
	class SyncScoringThread extends Thread {
		private ScoringPlayerGroup scoringGroup;

		public SyncScoringThread(ScoringPlayerGroup scoringGroup) {
			this.scoringGroup = scoringGroup;

		}

		@Override
		public void run() {
			Message msg = messageHandler
					.obtainMessage(10003);
			ScoringGroupRequest syncScoringProtocol = new ScoringGroupRequest(
					scoringGroup, 1);
			syncScoringProtocol.execute();

			// Message 10003 is sent on success; a failed sync sends 1010 with the error text.
			if (syncScoringProtocol.isSuccess()) {
				// The request's remark text is passed to the handler as the message object.
				msg.obj = syncScoringProtocol.getRemark();

				messageHandler.sendMessage(msg);

			} else {
				messageHandler.obtainMessage(1010, syncScoringProtocol.getErrorMessageId(), 0).sendToTarget();
			}

		}
	}

	/**
	 * Compresses the bitmap as PNG twice: once to "temp.jpg" on external storage and once into
	 * memory. PNG ignores the quality value of 100. Only the in-memory bytes are returned,
	 * Base64-encoded with the DEFAULT flag, which inserts line breaks.
	 */
	public String bitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			FileOutputStream fos = new FileOutputStream(
					new File(Environment.getExternalStorageDirectory(),
							"temp.jpg"));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

		return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Uploads the Base64 image through RoomAvatarRequest with an empty second argument, off the
	 * main thread.
	 */
	private class PhotoUploadThread extends Thread {
		private String base64;

		public PhotoUploadThread(String base64) {
			this.base64 = base64;

		}

		@Override
		public void run() {
			Message msg = messageHandler
					.obtainMessage(10020);
			RoomAvatarRequest roomAvatarRequest = new RoomAvatarRequest(base64,
					"");
			roomAvatarRequest.execute();

			// Message 10020 is sent on a successful upload; on failure 1010 carries the error
			// text.
			if (roomAvatarRequest.isSuccess()) {
				msg.obj = roomAvatarRequest.getResult();

				messageHandler.sendMessage(msg);

			} else {
				messageHandler.obtainMessage(1010, roomAvatarRequest.getErrorMessageId(), 0).sendToTarget();
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap bitmap = null;

		switch (requestCode) {

			// Code 1008 takes the new picture name from the result's "picname" extra.
			case 1008:
				if (resultCode == RESULT_OK) {
					String newPicName = data.getStringExtra("picname");
					scoringGroup.setPicName(newPicName);

				}
				break;
			// Code 2201 is the photo-source chooser. Its "ButtonType" extra starts either the
			// camera writing to "temp.jpg" (result 2207) or a gallery pick (result 2205). When
			// external storage is not mounted, a toast is shown and nothing starts.
			case 2201: {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = new Intent();
					intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
							Environment.getExternalStorageDirectory(), "temp.jpg")));
					if (!Environment.MEDIA_MOUNTED.equals(
							android.os.Environment.getExternalStorageState())) {
						Toast.makeText(ScoringCustomActivity.this, "SD Card Error! Please check it!", Toast.LENGTH_SHORT)
								.show();
						return;
					}

					String pressButton = (String) data.getExtras().get("ButtonType");

					if ("TAKE_PICTURES".equals(pressButton)) {
						startActivityForResult(intent, 2207);

					} else if ("FROM_ALBUM".equals(pressButton)) {
						// 从相册获取图片
						Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
								null);
						photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");

						startActivityForResult(photoPickerIntent, 2205);

					}

				}
				break;
			}

			case 2207: {

				if (resultCode == RESULT_OK) {
					File f = new File(Environment.getExternalStorageDirectory(),
							"temp.jpg");

					Uri uri = Uri.fromFile(f);

					//先把图片读取到相应位置
					BitmapFactory.Options options = new BitmapFactory.Options();
					// inSampleSize 2 decodes at half width and half height, about a quarter of the
					// pixels.
					options.inSampleSize = 2;
					photoBitmap = BitmapFactory.decodeFile(uri.getPath(), options);

					//获取图片的旋转角度
					int degree = ImageUtils.readRotationDegrees(uri.getPath());
					Bitmap bitmap1 = ImageUtils.rotateBitmap(degree,photoBitmap);

					// The photo goes into the device gallery unless the user is a coach who is not
					// one of the group's players.
					if (!isCoachOutsideGroup()) {

						// add to album
						String filePath = MediaStore.Images.Media.insertImage(getContentResolver(),bitmap1,System.currentTimeMillis() + ".jpg", null);

						// 图库没有存下图片时filePath为null，不通知
						if (filePath != null) {
							// The gallery URI is resolved to a file path so the media scanner can
							// be told about it.
							sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.parse("file://" + getRealPathFromUri(ScoringCustomActivity.this,Uri.parse(filePath)))));
						}

					}

					if (uri != null) {
						BitmapFactory.Options options1 = new BitmapFactory.Options();
						// The upload copy is decoded again at 1/8 of each dimension and rotated,
						// replacing photoBitmap.
						options1.inSampleSize = 8;
						bitmap = BitmapFactory.decodeFile(uri.getPath(), options1);

						int degree1 = ImageUtils.readRotationDegrees(uri.getPath());
						photoBitmap = ImageUtils.rotateBitmap(degree1,bitmap);
					}

					// Without a network the photo is not uploaded; only a toast is shown.
					if (!NetworkUtils.isNetworkConnected(this)) {
						Toast.makeText(getApplicationContext(), "没有可用的网络",
								Toast.LENGTH_LONG).show();
					} else {
						// The null check is on the raw 1/8 decode, while the rotated copy of it is
						// what gets encoded.
						if (bitmap != null) {
							photoBase64 = bitmapToBase64(photoBitmap);

							// 上传图片
							PhotoUploadThread photoUploadThread = new PhotoUploadThread(
									photoBase64);

							startThreadDialog(R.string.common_waiting_photo_upload,photoUploadThread);

							photoUploadThread.start();

						} else {
							Toast.makeText(this, "图片上传失败,请稍候重试",
									Toast.LENGTH_LONG).show();
						}

					}

				}
				break;
			}

			// Code 2205 handles a gallery pick: the chosen URI is decoded and uploaded through the
			// same thread and dialog path as a camera photo.
			case 2205: {
				if (resultCode == RESULT_OK) {
					// 选照片页面

					// 获取返回 的实体
					Uri uri = data.getData();
					try {
						// 调用Imageutils类，获取边长400px的图片，可能为null
						Bitmap bt = ImageUtils.decodeScaled(null, null, this,uri, 400, false);
						if (!NetworkUtils.isNetworkConnected(this)) {
							Toast.makeText(getApplicationContext(), "没有可用的网络",Toast.LENGTH_LONG).show();
						} else {
							// 当bt存在
							if (bt != null) {

								photoBase64 = bitmapToBase64(bt);

								// 上传图片
								PhotoUploadThread photoUploadThread = new PhotoUploadThread(photoBase64);

								startThreadDialog( R.string.common_waiting_photo_upload, photoUploadThread);

								photoUploadThread.start();

							} else {
								Toast.makeText(this, "图片上传失败,请稍候重试",
										Toast.LENGTH_LONG).show();
							}
						}

					} catch (Exception e) {
						// Any failure while decoding or starting the upload is only printed.
						e.printStackTrace();
					}

				}
				break;
			}
		}

	}

	/**
	 * Looks up the "_data" column for a content URI. A null URI returns null, a null cursor throws
	 * IllegalArgumentException, and a path is returned only when exactly one row matches. The
	 * cursor is closed in the finally block.
	 */
	private String getRealPathFromUri(final Context context, final Uri contentUri) {
		if (contentUri == null) {
			return null;
		}

		final String[] proj = { "_data" };
		String result = null;
		Cursor cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
		if (cursor == null) {
			throw new IllegalArgumentException("Query on " + contentUri + " returns null result.");
		}
		try {
			if ((cursor.getCount() == 1) && (cursor.moveToFirst())) {
				result = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
			}
		} finally {
			cursor.close();
		}
		return result;
	}
}
