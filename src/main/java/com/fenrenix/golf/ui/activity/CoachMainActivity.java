/*
 * Shows a pageable list of golf coaches for a stored city and location, with sort tabs and a
 * drawer of radio-button filters. onCreate looks up the views, reads the city and coordinates from
 * the location preferences, resets the filter query, wires the listeners and then loads the first
 * page. loadCoaches runs a CoachListThread off the main thread. It builds a CoachSearchRequest
 * from pageIndex, pageSize, the coordinates, queryCoach and city, and posts the coaches to
 * coachHandler as what 1000. CoachSearchThread posts keyword-search results as what 1001. initView
 * must run before loadLocation and bindEvents, because both read the button lists that it fills.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.request.CoachCoursesRequest;
import com.fenrenix.golf.request.CoachSearchRequest;
import com.fenrenix.golf.ui.util.NetworkUtils;
import com.fenrenix.golf.util.widget.XListView;
import com.fenrenix.golf.adapter.CoachAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoachMainActivity extends BaseActivity implements XListView.OnLoadMoreListener {

	XListView coachListView;
	CoachAdapter coachAdapter;

	String latitude;
	String longitude;
	private String city;
	/**
	 * Latest page returned by CoachListThread; it is written on the worker thread before the
	 * message is posted.
	 */
	List<Coach> coaches;

	private LinearLayout searchLayout;

	DrawerLayout drawerLayout;
	private TextView filterCancelButton;
	private TextView filterOkButton;

	private RelativeLayout sortLayout;
	TextView distanceSortView;
	TextView priceUpView;
	TextView priceDownView;
	TextView priceSortView;
	TextView recommendSortView;
	TextView recommendLineView;

	TextView distanceLineView;
	/** 价格 **/
	TextView priceLineView;
	TextView filterText;
	ImageView noNetworkImage;

	/**
	 * Filter criteria sent with every list request; resetFilters sets each field to zero, which
	 * goes with checking the first button of each group.
	 */
	Coach queryCoach;

	/**
	 * Each list keeps the order in which initView adds the buttons, and bindEvents passes that
	 * position to the button's click listener, so index 0 is always the first button added.
	 */
	ArrayList<RadioButton> sexButtons = new ArrayList<RadioButton>();
	ArrayList<RadioButton> levelButtons = new ArrayList<RadioButton>();
	ArrayList<RadioButton> seniorityButtons = new ArrayList<RadioButton>();
	ArrayList<RadioButton> ageButtons = new ArrayList<RadioButton>();

	int sortIndex;

	/**
	 * Page sent with each request; a city change in onActivityResult sets it back to 1.
	 */
	int pageIndex = 1;
	int pageSize = 1;
	/**
	 * Emptied when the city changes so coaches from the old city are not kept.
	 */
	List<Coach> loadedCoaches = new ArrayList<Coach>();
	boolean loading = false;

	/**
	 * The order of the add calls fixes each button's index in its list; reordering them changes
	 * which index a listener receives and which button resetFilters checks.
	 */
	private void initView() {

		coachListView = (XListView) findViewById(R.id.coach_lv);

		drawerLayout = (DrawerLayout) findViewById(R.id.activities_coach_main);
		filterCancelButton = (TextView) findViewById(R.id.shai_xuan_cancle);
		filterOkButton = (TextView) findViewById(R.id.shai_xuan_ok);

		RadioButton tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_sex_unlimited);
		sexButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_sex_man);
		sexButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_sex_woman);
		sexButtons.add(tempRadioButton);

		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_level_unlimited);
		levelButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_level_primary);
		levelButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_level_intermediate);
		levelButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_level_senior);
		levelButtons.add(tempRadioButton);

		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_seniority_unlimited);
		seniorityButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_seniority_one);
		seniorityButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_seniority_three);
		seniorityButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_seniority_six);
		seniorityButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_seniority_nine);
		seniorityButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_seniority_twelve);
		seniorityButtons.add(tempRadioButton);

		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_age_unlimited);
		ageButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_age_twenty);
		ageButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_age_thirty);
		ageButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_age_forty);
		ageButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_age_fifty);
		ageButtons.add(tempRadioButton);
		tempRadioButton = (RadioButton) findViewById(R.id.coach_sx_age_more_fifty);
		ageButtons.add(tempRadioButton);

		distanceSortView = (TextView) findViewById(R.id.coach_sel_distance);
		priceSortView = (TextView) findViewById(R.id.coach_sel_price);
		priceUpView = (TextView) findViewById(R.id.price_up);
		priceDownView = (TextView) findViewById(R.id.price_down);
		sortLayout = (RelativeLayout) findViewById(R.id.coach_sel_ra);
		recommendSortView = (TextView) findViewById(R.id.coach_sel_tuijian);
		recommendLineView = (TextView) findViewById(R.id.tuijian_line);

		distanceLineView = (TextView) findViewById(R.id.distance_line);
		filterText = (TextView) findViewById(R.id.coach_sx_tv);
		priceLineView = (TextView) findViewById(R.id.price_line);
		noNetworkImage = (ImageView) findViewById(R.id.coach_no_iv);
		searchLayout = (LinearLayout) findViewById(R.id.search_linear);
	}

	private void initBackButton() {
		setLeftButtonText("返回", new FinishListener(this));
	}

	private void initTitleViews() {
		int viewIds[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button };
		addPreDrawListeners(viewIds);
	}

	/**
	 * resetFilters runs first and checks buttons, so this needs initView to have filled the lists.
	 * Latitude and longitude stay null when no location was stored and go into the request as
	 * null.
	 */
	private void loadLocation() {
		resetFilters();

		city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");
		latitude = GolfHousekeeper.locationPrefs.getString("Location_Latitude", null);
		longitude = GolfHousekeeper.locationPrefs.getString("Location_Longitude", null);
		// Extra guard in case a null is read despite the default city passed to getString.
		if (city == null) {
			city = "北京";
		}
	}

	/**
	 * With a network, the wait dialog is tied to the thread before the thread starts. Without one,
	 * the filter is hidden, the drawer is locked closed and the list is swapped for the no-network
	 * image.
	 */
	final void loadCoaches() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			Thread coachThread = new CoachListThread();
			startThreadDialog(R.string.action_settings, coachThread);
			coachThread.start();
		} else {
			filterText.setVisibility(View.GONE);
			drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
			noNetworkImage.setBackgroundResource(R.drawable.caddie_no_network_tips);
			coachListView.setVisibility(View.GONE);
			noNetworkImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sex, level and seniority use the string "0" and age uses 0L; each group's first button is
	 * checked to match.
	 */
	private void resetFilters() {
		queryCoach = new Coach();
		queryCoach.setCoach_sex("0");
		queryCoach.setCoach_Level("0");
		queryCoach.setSeniority("0");
		queryCoach.setCoach_age(0L);
		sexButtons.get(0).setChecked(true);
		ageButtons.get(0).setChecked(true);
		levelButtons.get(0).setChecked(true);
		seniorityButtons.get(0).setChecked(true);
	}

	/**
	 * Pull-to-refresh is turned off, so only onLoadMore reaches this listener and the empty
	 * onRefresh is never triggered by a pull. The position i becomes each filter listener's button
	 * index.
	 */
	private void bindEvents() {
		coachListView.setPullRefreshEnable(false);
		coachListView.setXListViewListener(this);
		coachListView.setOnItemClickListener(new CoachMainItemClickListener(this));
		recommendSortView.setOnClickListener(new CoachMainTabClickListener(this));
		distanceSortView.setOnClickListener(new CoachSortTabClickListener(this));
		sortLayout.setOnClickListener(new CoachMainSortListener(this));
		filterText.setOnClickListener(new CoachMainDrawerClickListener(this));
		filterCancelButton.setOnClickListener(new CoachMainResetListener(this));
		filterOkButton.setOnClickListener(new CoachMainDrawerOkClickListener(this));
		drawerLayout.setDrawerListener(new CoachMainDrawerListener(this));

		for (int i = 0; i < sexButtons.size(); i++) {
			sexButtons.get(i).setOnClickListener(new CoachSexClickListener(this, i));
		}
		for (int i = 0; i < seniorityButtons.size(); i++) {
			seniorityButtons.get(i).setOnClickListener(new CoachSeniorityClickListener(this, i));
		}
		for (int i = 0; i < ageButtons.size(); i++) {
			ageButtons.get(i).setOnClickListener(new CoachAgeClickListener(this, i));
		}
		for (int i = 0; i < levelButtons.size(); i++) {
			levelButtons.get(i).setOnClickListener(new CoachLevelClickListener(this, i));
		}
		searchLayout.setOnClickListener(new CoachSearchClickListener(this));
	}

	@Override
	public void onRefresh() {

	}

	/**
	 * Requests the page at the current pageIndex with the current filters and city.
	 */
	@Override
	public void onLoadMore() {
		loadCoaches();
	}

	@Override
	protected void setTitleText(String text) {
		((TextView) findViewById(R.id.common_title_text)).setText(text.trim());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 2 carries a chosen city in the "city" extra; a missing bundle leaves
		// everything unchanged.
		if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
			Bundle extras = data.getExtras();
			if (extras == null) {
				return;
			}
			city = extras.getString("city");
			// The "nearby" choice has no city of its own, so it falls back to the default city.
			if ("附近".equals(city)) {
				city = "北京";
			}
			setTitleText(city);
			// The page, the loaded list and the filters are reset before loading, so the new city
			// starts from page 1 with no filters.
			pageIndex = 1;
			loadedCoaches.clear();
			resetFilters();
			loadCoaches();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_main);
		initView();
		loadLocation();
		initTitleViews();
		initBackButton();
		bindEvents();
		loadCoaches();
	}

	/**
	 * Created at field initialization with this activity, so both worker threads can post to it.
	 */
	private Handler coachHandler = new CoachMainHandler(this);

	/**
	 * Posts what 1000 with the coach list only when the request succeeds; on failure no message is
	 * sent.
	 */
	private class CoachListThread extends Thread {
		@Override
		public void run() {
			Message msg = coachHandler.obtainMessage(1000);

			CoachSearchRequest request = new CoachSearchRequest(pageIndex, pageSize, latitude, longitude, queryCoach, city);
			request.execute();
			if (request.isSuccess()) {
				coaches = request.getCoaches();
				msg.obj = coaches;
				coachHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * Keyword search. On success it posts the single result of CoachCoursesRequest as what 1001;
	 * on failure it posts 1001 with the error message id in arg1.
	 */
	class CoachSearchThread extends Thread {

		private String keyword;

		CoachSearchThread(String keyword) {
			this.keyword = keyword;
		}

		@Override
		public void run() {
			Message msg = coachHandler.obtainMessage(1001);
			CoachCoursesRequest request = new CoachCoursesRequest(keyword);
			request.execute();

			if (request.isSuccess()) {
				msg.obj = request.getCoach();
				coachHandler.sendMessage(msg);
			} else {
				coachHandler.sendMessage(coachHandler.obtainMessage(1001, request.getErrorMessageId(), 0));
			}
		}

	}

}
