/*
 * Shows golf courses for the city, date and party size saved in shared preferences, under three
 * tabs (day, member, week), with a Baidu map view whose lifecycle follows the activity. onCreate
 * selects the day tab and starts a DayLoader behind a loading dialog. selectTab shows a tab from
 * its cache once that tab has results, and otherwise starts that tab's loader. shiftDate moves the
 * stored date by one day, drops every tab's results and reloads the selected tab. Choosing a
 * course stores the final tee time and opens DetailsStadiumActivity; a result for request 5001
 * reloads the city's sites for the stored date and posts them to the handler as message 1003.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.member.CommodityDao;
import com.fenrenix.golf.member.SiteDetailDao;
import com.fenrenix.golf.entity.Commodity;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.ui.adapter.SiteListAdapter;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.util.DoubleParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GolfClubListActivity2 extends BaseActivity {
	static final String TAG = GolfClubListActivity2.class.getSimpleName();

	TextView dayTab, memberTab, weekTab;
	private TextView dateLabel, weekLabel;
	LinearLayout dateLayout, tipLayout;
	private TextView hintView;
	TextView emptyView;
	MapView mapView;
	BaiduMap baiduMap;
	ListView siteList;
	SiteListAdapter siteAdapter;
	private GestureDetector gestureDetector;

	LinearLayout bottomLayout;
	private LinearLayout mapLayout;
	Button leftButton, rightButton;

	private String city, dateText, weekText, peopleCount;

	boolean refreshPending = false;
	private boolean busy = false;
	/**
	 * Mirrors whether tipLayout is visible; only updateTipVisibility sets it.
	 */
	boolean tipVisible = false;

	/**
	 * Latest results for each tab; selectTab copies a non-empty list into the matching cache, and
	 * shiftDate replaces all three with empty lists.
	 */
	List<SiteDetail> memberSites = new ArrayList<SiteDetail>();
	List<SiteDetail> weekSites = new ArrayList<SiteDetail>();
	List<SiteDetail> daySites = new ArrayList<SiteDetail>();

	/**
	 * What each tab actually shows. Once a tab's loaded flag is true, selecting that tab again
	 * reuses its cache instead of starting a loader, until shiftDate clears the flags.
	 */
	private List<SiteDetail> memberCache = new ArrayList<SiteDetail>();
	private List<SiteDetail> weekCache = new ArrayList<SiteDetail>();
	private List<SiteDetail> dayCache = new ArrayList<SiteDetail>();
	private boolean dayLoaded = false;
	private boolean memberLoaded = false;
	private boolean weekLoaded = false;

	/**
	 * Receives message 1003 carrying the reloaded site list from onActivityResult.
	 */
	Handler handler = new ListHandler(this);

	// Drops the sites that have no price
	private List<SiteDetail> filterPriced(List<SiteDetail> sites) {
		for (int i = 0; i < sites.size(); i++) {
			if (sites.get(i).getrPrice() == 0) {
				sites.remove(i);
				// Stepping back re-examines the element that shifted into slot i. With prices 0,
				// 0, 5 both zeros are removed and 5 stays; without the step back, the second zero
				// would be skipped.
				i--;
			}
		}
		// The same list object comes back, so the cache handed in is trimmed permanently.
		return sites;
	}

	/**
	 * Clearing the adapter first keeps the previous tab's rows from showing while a loader runs.
	 * The clicked tab is matched by view id, selected and made unclickable so that tapping it
	 * again does nothing, and the other two tabs are re-enabled.
	 */
	void selectTab(TextView clickedView) {
		siteAdapter.clear();
		siteAdapter.notifyDataSetChanged();
		emptyView.setVisibility(View.INVISIBLE);

		TextView[] tabs = { dayTab, memberTab, weekTab };
		for (TextView tab : tabs) {
			if (clickedView.getId() == tab.getId()) {
				tab.setSelected(true);
				tab.setClickable(false);

				// Read fresh each time, since shiftDate rewrites this key.
				String dateStr = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
				if (tab.getId() == dayTab.getId()) {
					if (daySites != null && daySites.size() > 0) {
						// A non-empty result replaces the cache; an empty one leaves an earlier
						// loaded cache as it was.
						dayCache = new ArrayList<SiteDetail>(daySites);
						dayLoaded = true;
					}
					if (dayLoaded) {
						siteAdapter.setData(filterPriced(dayCache), true);
						siteAdapter.notifyDataSetChanged();
					} else {
						// With no results yet for this tab, its loader runs behind the loading
						// dialog, which is handed the loader before the loader starts.
						DayLoader d1 = new DayLoader(this, city, dateStr);
						showLoading(R.string.message_loading, d1);
						d1.start();
					}
				} else if (tab.getId() == memberTab.getId()) {
					if (memberSites != null && memberSites.size() > 0) {
						memberCache = new ArrayList<SiteDetail>(memberSites);
						memberLoaded = true;
					}
					if (memberLoaded) {
						siteAdapter.setData(filterPriced(memberCache), true);
						siteAdapter.notifyDataSetChanged();
					} else {
						MemberLoader d2 = new MemberLoader(this, city, dateStr);
						showLoading(R.string.message_loading, d2);
						d2.start();
					}
				} else if (tab.getId() == weekTab.getId()) {
					if (weekSites != null && weekSites.size() > 0) {
						weekCache = new ArrayList<SiteDetail>(weekSites);
						weekLoaded = true;
					}
					if (weekLoaded) {
						siteAdapter.setData(filterPriced(weekCache), true);
						siteAdapter.notifyDataSetChanged();
					} else {
						WeekLoader d3 = new WeekLoader(this, city, dateStr);
						showLoading(R.string.message_loading, d3);
						d3.start();
					}
				}
			} else {
				tab.setSelected(false);
				tab.setClickable(true);
			}
		}
	}

	// Stores the tee time to book; outside the commodity's dates the commodity's start time is used on the chosen day
	public static void saveFinalDateTime(SiteDetail site) {
		Commodity mCommodity = CommodityDao.findById(site.commodityId);

		// When no commodity matches the id, nothing is written, and any earlier
		// Final_Result_DateTime stays in place.
		if (mCommodity != null) {
			String dateString = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
			Date mDate = DateUtil.parseDateTime(dateString);
			long currentMills = mDate.getTime();

			if (!mCommodity.isWithinTheDate(currentMills)) {
				// sDate is stored in seconds, so it is scaled to milliseconds; a value that does
				// not parse becomes -1 before scaling.
				long sMills = DoubleParser.parseLong(mCommodity.sDate, -1L) * 1000L;

				Calendar sCalendar = Calendar.getInstance();
				sCalendar.setTimeInMillis(sMills);

				int sHour = sCalendar.get(Calendar.HOUR_OF_DAY);
				int sMinute = sCalendar.get(Calendar.MINUTE);

				Calendar cCalendar = Calendar.getInstance();
				cCalendar.setTime(mDate);
				// Only the hour and minute come from the commodity's start time. For a start at
				// 07:30, the saved value is the chosen day at 07:30, keeping the chosen time's
				// seconds.
				cCalendar.set(Calendar.HOUR_OF_DAY, sHour);
				cCalendar.set(Calendar.MINUTE, sMinute);

				Date saveDate = cCalendar.getTime();
				String saveDateTime = DateUtil.formatDateTime(saveDate);
				dateString = saveDateTime;
			}

			SharedPreferences.Editor mEditor = GolfHousekeeper.defaultPrefs.edit();
			mEditor.putString("Final_Result_DateTime", dateString);
			mEditor.commit();
		}
	}

	/**
	 * The new date goes through seconds and formatSeconds, then is stored, so a later selectTab
	 * reads the same date the loaders here are given.
	 */
	void shiftDate(boolean forward) {
		String dateStr = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
		long seconds;
		if (forward) {
			seconds = (DateUtil.nextDay(dateStr).getTime()) / 1000L;
		} else {
			seconds = (DateUtil.previousDay(dateStr).getTime()) / 1000L;
		}

		dateStr = DateUtil.formatSeconds(seconds);
		updateTipVisibility(dateStr);
		SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
		editor.putString("Result_DateTime", dateStr);
		editor.commit();

		Date date = DateUtil.parseDateTime(dateStr);
		String dateText = DateUtil.formatDate(date);
		String weekText = DateUtil.formatWeek(date);
		dateLabel.setText(dateText);
		weekLabel.setText(weekText);

		// Results for the previous date no longer apply to any tab.
		daySites = new ArrayList<SiteDetail>();
		memberSites = new ArrayList<SiteDetail>();
		weekSites = new ArrayList<SiteDetail>();
		dayCache = new ArrayList<SiteDetail>();
		memberCache = new ArrayList<SiteDetail>();
		weekCache = new ArrayList<SiteDetail>();
		// With the flags false, the next selectTab on any tab starts that tab's loader instead of
		// showing an old cache.
		dayLoaded = false;
		memberLoaded = false;
		weekLoaded = false;

		// Only the selected tab reloads now. The member and week tabs start a loader only when a
		// non-empty login token is stored.
		if (dayTab.isSelected()) {
			DayLoader d1 = new DayLoader(this, city, dateStr);
			showLoading(R.string.message_loading, d1);
			d1.start();
		} else if (memberTab.isSelected()) {
			String loginToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
			if (loginToken.length() > 0) {
				MemberLoader d2 = new MemberLoader(this, city, dateStr);
				showLoading(R.string.message_loading, d2);
				d2.start();
			}
		} else if (weekTab.isSelected()) {
			String loginToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
			if (loginToken.length() > 0) {
				WeekLoader d3 = new WeekLoader(this, city, dateStr);
				showLoading(R.string.message_loading, d3);
				d3.start();
			}
		}
	}

	void openDetail(SiteDetail site) {
		SharedPreferences.Editor mEditor = GolfHousekeeper.defaultPrefs.edit();
		// The skill date key is cleared on every call, even when site is null.
		mEditor.putString("Result_skill_DateTime", null);
		mEditor.commit();

		if (site != null) {
			saveFinalDateTime(site);

			Intent mIntent = new Intent();
			mIntent.setClass(this, DetailsStadiumActivity.class);
			mIntent.putExtra("SITE_ID", site.siteId);
			mIntent.putExtra("COMMODITY_ID", site.commodityId);
			mIntent.putExtra("SITE_MEMO", site.memo);

			// Only the week tab waits for a result, which onActivityResult handles as request
			// 5001.
			if (weekTab.isSelected()) {
				startActivityForResult(mIntent, 5001);
			} else {
				startActivity(mIntent);
			}
		}
	}

	// The tip is shown only for days after today
	private void updateTipVisibility(String dateStr) {
		Date todayDate = new Date();
		Date selectedDate = DateUtil.parseDateTime(dateStr);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(todayDate);
		int todayYear = calendar.get(Calendar.YEAR);
		int todayDay = calendar.get(Calendar.DAY_OF_YEAR);

		// A date that fails to parse leaves the calendar on today, so the tip is hidden.
		if(selectedDate != null){
			calendar.setTime(selectedDate);
		}
		int selectedYear = calendar.get(Calendar.YEAR);
		int selectedDay = calendar.get(Calendar.DAY_OF_YEAR);
		
		// Hidden when the chosen day is today or earlier. With today as day 100 and the chosen day
		// as day 101 of the same year, 100 >= 101 fails and the tip shows. A chosen day in a later
		// year always shows the tip; one in an earlier year always hides it.
		if (todayYear >= selectedYear && (todayYear != selectedYear || todayDay >= selectedDay)) {
			tipLayout.setVisibility(View.INVISIBLE);
			tipVisible = false;
		} else {
			tipLayout.setVisibility(View.VISIBLE);
			tipVisible = true;
		}
	}

	private void applyLayoutIds() {
		addPreDrawListeners(new int[] { R.id.tv_title, R.id.tv_title_left, R.id.btn_left, R.id.btn_right, R.id.btn_title, R.id.llyt_tab, R.id.textViewDayTab, R.id.textViewMemberTab,
				R.id.textViewWeekTab, R.id.tvNoData, R.id.textViewTip, R.id.tvPlace, R.id.tvDay, R.id.tvWeek, R.id.tvCrowd, R.id.llyt_tips, R.id.llyt_date,
				R.id.iv_tips, R.id.tvDistance, R.id.llyt_distance, R.id.llyt_map });
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch reaches the gesture detector before any view; when the detector consumes an
		// event, the list and buttons never see it.
		if (this.gestureDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {

			case 5001: {
				// The merge uses the stored date as both ends of the range. The result goes to the
				// handler as message 1003 rather than being set on the adapter here.
				List<SiteDetail> sites = SiteDetailDao.findByCity(city, null);
				String dateStr = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
				List<SiteDetail> filteredSites = SiteDetailDao.mergeCommodities(sites, dateStr, dateStr);

				Message mMsg = handler.obtainMessage();
				mMsg.what = 1003;
				mMsg.obj = filteredSites;
				handler.sendMessage(mMsg);
			}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The Baidu SDK has to be initialised before a layout holding a MapView is inflated.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.layout_activity_golf_club_list);

		this.gestureDetector = new GestureDetector(this, new GestureListener(this));

		city = GolfHousekeeper.defaultPrefs.getString("Result_City", null);
		String dateStr = GolfHousekeeper.defaultPrefs.getString("Result_DateTime", null);
		Date date = DateUtil.parseDateTime(dateStr);
		dateText = DateUtil.formatDate(date);
		weekText = DateUtil.formatWeek(date);
		peopleCount = GolfHousekeeper.defaultPrefs.getString("Result_People_Num", null);

		setTitleText("球场选择");

		((Button) findViewById(R.id.btn_right)).setBackgroundResource(R.drawable.btn_list_map_drawable);

		setTitleButton(R.id.btn_left, "", new ClickListener(this));
		setTitleButton(R.id.btn_right, "", new ClickListener(this));

		setTitleButton(R.id.btn_title, null, new ClickListener(this));

		dayTab = (TextView) findViewById(R.id.textViewDayTab);
		// The day tab starts selected, and is made unclickable below, matching the state selectTab
		// would give it; its results are requested further down.
		dayTab.setSelected(true);

		memberTab = (TextView) findViewById(R.id.textViewMemberTab);
		weekTab = (TextView) findViewById(R.id.textViewWeekTab);
		dateLabel = (TextView) findViewById(R.id.tvDay);
		weekLabel = (TextView) findViewById(R.id.tvWeek);
		dateLayout = (LinearLayout) findViewById(R.id.llyt_date);
		tipLayout = (LinearLayout) findViewById(R.id.llyt_tips);
		hintView = (TextView) findViewById(R.id.textViewHint);
		emptyView = (TextView) findViewById(R.id.tvNoData);

		bottomLayout = (LinearLayout) findViewById(R.id.llyt_distance);
		mapLayout = (LinearLayout) findViewById(R.id.llyt_map);
		leftButton = (Button) findViewById(R.id.btn_gohome);
		rightButton = (Button) findViewById(R.id.btn_leave);

		updateTipVisibility(dateStr);

		dayTab.setOnClickListener(new ClickListener(this));
		dayTab.setClickable(false);
		memberTab.setOnClickListener(new ClickListener(this));
		weekTab.setOnClickListener(new ClickListener(this));
		tipLayout.setOnClickListener(new ClickListener(this));
		dateLayout.setOnClickListener(new ClickListener(this));
		mapLayout.setOnClickListener(new MapLayoutClickListener(this));
		leftButton.setOnClickListener(new ClickListener(this));
		rightButton.setOnClickListener(new ClickListener(this));

		TextView cityLabel = (TextView) findViewById(R.id.tvPlace);
		cityLabel.setText(new StringBuilder(String.valueOf(city)).toString());
		dateLabel.setText(dateText);
		weekLabel.setText(weekText);
		TextView crowdLabel = (TextView) findViewById(R.id.tvCrowd);
		crowdLabel.setText(new StringBuilder(String.valueOf(peopleCount)).append("人").toString());

		siteList = (ListView) findViewById(R.id.listViewSite);
		TextView footerView = new TextView(this);
		footerView.setText("");
		// A blank footer 160 units high, scaled by pixelScale, adds empty space below the last
		// row; -1 is MATCH_PARENT.
		int footerHeight = (int) (GolfHousekeeper.pixelScale * 160.0F);
		AbsListView.LayoutParams footerParams = new AbsListView.LayoutParams(-1, footerHeight);
		footerView.setLayoutParams(footerParams);
		siteList.addFooterView(footerView);

		siteAdapter = new SiteListAdapter(this);
		siteList.setAdapter(siteAdapter);
		siteList.setOnItemClickListener(new ClickListener(this));

		DayLoader dayLoader = new DayLoader(this, city, dateStr);
		showLoading(R.string.message_loading, dayLoader);
		dayLoader.start();

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();

		applyLayoutIds();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map view must be told about destroy, pause and resume; each of these overrides
		// passes the event on after the activity's own handling.
		mapView.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
