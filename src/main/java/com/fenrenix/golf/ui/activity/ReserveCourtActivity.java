/*
 * Court booking form. onCreate sets the title and finds the views, shows the city last stored
 * under Result_City or a default string, and gives one shared MyListener to the tappable rows.
 * onResume refreshes the date-range and court-type summary and starts the application's location
 * client with a request. onPause stops that client, so location runs only while the screen is in
 * front. A city chosen on another screen comes back under request 12 and is both shown and stored.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

/**
 * 球场预定界面
 */
public class ReserveCourtActivity extends BaseActivity {

	/** 日志标签 */
	static final String TAG = ReserveCourtActivity.class.getSimpleName();

	/** 基本布局 */
	private RelativeLayout dateLayout, memberLayout;
	private LinearLayout timeLayout, courtLayout;

	/** 基本视图 */
	private TextView
	dateView,
	timeView,
	priceView,
	dateRangeView,
	courtTypeView;

	/** 输入与文本 */
	TextView cityView = null;
	EditText remarkInput = null;

	/** 日期 */
	private TextView dayView = null;
	/** 星期 */
	private TextView weekView = null;
	/** 数量 */
	private TextView countView = null;

	/*
	 * 基本操作
	 */

	/** 设置顶部 */
	private void setupTitleBar() {
		setTitleText("球场预定");

		setLeftButton("返回", new BackClickListener(this));
	}

	/** 注册VIEW */
	private void registerViewIds() {
		addPreDrawListeners(new int[] { 2131297380, 2131297387, 2131296999, 2131297381, 2131297385, 2131297386 });
	}

	/*
	 * 重载
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_reserve_court);

		setupTitleBar();

		findViews();

		setClickListeners();

		registerViewIds();
	}

	/** 生命周期 */
	@Override
	protected void onPause() {
		super.onPause();

		// The cast requires the application class to be GolfHousekeeper; the same holds in
		// onResume.
		GolfHousekeeper application = (GolfHousekeeper) getApplication();
		application.locationClient.stop();
	}

	/** 生命周期 */
	@Override
	protected void onResume() {
		super.onResume();
		showSelection(dateRangeView, courtTypeView);
		// Runs again on every resume, in addition to the call in onCreate.
		registerViewIds();

		GolfHousekeeper application = (GolfHousekeeper) getApplication();

		application.locationClient.start();
		application.requestLocation();
	}

	/** 找到控件并初始化 */
	private void findViews() {
		// 布局等
		dateLayout = (RelativeLayout) findViewById(R.id.activity_reserve_court_date_relative);
		cityView = (TextView) findViewById(R.id.activity_reserve_court_city_text_value);
		timeLayout = (LinearLayout) findViewById(R.id.activity_reserve_court_time);
		courtLayout = (LinearLayout) findViewById(R.id.activity_reserve_court_court);
		remarkInput = (EditText) findViewById(R.id.activity_reserve_court_remark_text_value);
		// 文本
		dateView = (TextView) findViewById(R.id.activity_reserve_court_date_text_value);
		timeView = (TextView) findViewById(R.id.activity_reserve_court_time_text_value);
		priceView = (TextView) findViewById(R.id.activity_reserve_court_price_text_value);
		dateRangeView = (TextView) findViewById(R.id.activity_reserve_course_date_range_text_value);
		courtTypeView = (TextView) findViewById(R.id.activity_reserve_court_court_type_text_value);
		// 中文
		dayView = (TextView) findViewById(R.id.activity_reserve_court_date_text_day);
		weekView = (TextView) findViewById(R.id.activity_reserve_court_date_text_week);
		countView = (TextView) findViewById(R.id.activity_reserve_court_court_count_value);
		memberLayout = (RelativeLayout) findViewById(R.id.activity_reserve_court_member);

		// 当前城市放在SharedPreferences中
		String currentCity = GolfHousekeeper.defaultPrefs.getString("Result_City",
				getResources().getString(R.string.def_city));

		cityView.setText(currentCity);
	}

	/** 设置点击位置 */
	private void setClickListeners() {
		// One listener instance receives clicks from all seven views below.
		MyListener listener = new MyListener(this);

		dateLayout.setOnClickListener(listener);
		timeLayout.setOnClickListener(listener);
		courtLayout.setOnClickListener(listener);
		dateView.setOnClickListener(listener);
		timeView.setOnClickListener(listener);
		priceView.setOnClickListener(listener);
		memberLayout.setOnClickListener(listener);
	}

	/** 接受返回参数 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 12 with RESULT_OK is handled. Other results, including a cancel, keep the
		// current city.
		if (requestCode == 12 && resultCode == Activity.RESULT_OK) {

			Bundle selectedCityBundle = data.getExtras();

			if (selectedCityBundle != null) {
				String newCity = selectedCityBundle.getString("city");

				cityView.setText(newCity);

				// 将变更后的城市放在SharedPreferences中
				SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
				editor.putString("Result_City", newCity);
				// commit writes to storage before returning, so a later findViews in a new
				// instance reads the newly chosen city.
				editor.commit();
			}
		}
	}

}
