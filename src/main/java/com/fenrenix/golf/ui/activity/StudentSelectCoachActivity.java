/*
 * Runs the student's coach-search screen: it collects a time window, area, teaching site, coach
 * level, sex, age and teaching-age filters, checks them, and sends a coach list request. onCreate
 * builds the title bar and views, fills begin and end with the current time and one hour later,
 * then loads teaching sites on a worker thread that reports to mHandler as message 1002. Area and
 * site are picked in child activities whose results come back through onActivityResult under
 * request codes 1000 and 1001. The confirm tap turns the date and time texts into second-based
 * timestamps, validates them, and starts CoachQueryThread, which reports as message 1004.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.request.CoachListRequest;
import com.fenrenix.golf.request.ScoringSiteListRequest;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StudentSelectCoachActivity extends BaseActivity implements
		OnClickListener {

	private TextView beginDateText;
	private TextView beginTimeText;
	private TextView endDateText;
	private TextView endTimeText;
	TextView cityText;
	TextView placeText;
	TextView coachAgeText;
	TextView ageText;

	private LinearLayout cityLayout;
	private LinearLayout placeLayout;

	private Button allLevelButton;
	private Button lowLevelButton;
	private Button middleLevelButton;
	private Button highLevelButton;

	private Button allSexButton;
	private Button manButton;
	private Button womanButton;

	private TextView confirmText;

	/**
	 * The current-time fields below are captured once in initViews and later serve as the lower
	 * bounds of the date and time pickers.
	 */
	ScoringSite selectedSite;
	Calendar calendar;

	/**
	 * Month is zero-based as Calendar returns it, so every display adds 1.
	 */
	int year4;
	int month4;
	int day4;
	int hour3;
	private int minute3;

	/**
	 * Copy of sites that is rebuilt on each place tap and sent to the site chooser with a leading
	 * "不限" entry.
	 */
	private ArrayList<ScoringSite> filteredSites;

	/**
	 * Despite the names, these hold seconds since the epoch, as parseTime returns them, and keep
	 * their last value when a parse fails.
	 */
	long beginMillis = 0;
	long endMillis = 0;

	/**
	 * Filter codes sent as strings with the query: coachLevel 0 to 3 and sex 0 to 2 follow the
	 * button taps, where 0 means no restriction.
	 */
	int coachLevel = 0;
	int sex = 0;
	int ageType = 0;
	int coachAgeType = 0;

	/**
	 * Read by the place tap, so it must be non-null before that tap runs.
	 */
	ArrayList<ScoringSite> sites;

	/**
	 * Both worker threads send their results here, so UI updates happen on the thread that owns
	 * the handler.
	 */
	private Handler mHandler = new StudentSelectCoachHandler(this);

	private PopupWindow pickerPopup;

	private View pickerView;

	NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

	private String selectedDate;

	// 当前编辑的时间："begin" 或 "end"
	private String pickerTarget;

	/**
	 * End time shown after the begin time is confirmed: one hour after the picked hour, or 0 when
	 * the picked hour is 23.
	 */
	private String selectedEndTime;

	private RelativeLayout beginLayout;
	private RelativeLayout endLayout;

	// 将“yyyy年MM月dd日”和“H:mm”解析为秒级时间戳
	private long parseTime(String date, String time) throws ParseException {
		// Relies on fixed positions, so month and day must be zero-padded: in "YYYY年MM月DD日" the
		// year is at 0 to 3, the month at 5 to 6 and the day at 8 to 9. The whole time text is
		// kept, and ":30" supplies the seconds.
		String str = date.substring(0, 4) + "/" + date.substring(5, 7) + "/"
				+ date.substring(8, 10) + " "
				+ time.substring(0, time.length()) + ":30";
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date d = format.parse(str);
		// The date is parsed in the default time zone, and dividing by 1000 drops the milliseconds
		// so the result matches the second-based checks in onClick.
		return d.getTime() / 1000;
	}

	private ArrayList<String> siteNames = new ArrayList<String>();

	/**
	 * Appends to the list without clearing it, so a second call repeats every name.
	 */
	void addSiteNames(ArrayList<ScoringSite> sites) {
		for (int i = 0; i < sites.size(); i++) {
			siteNames.add(sites.get(i).getName());
		}
	}

	private void addPreDrawListenersTitle() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button });
	}

	/**
	 * The two listeners handle the "继续" and "新订单" buttons in that order.
	 */
	final void showUnfinishedOrderDialog() {
		showCustomDialog(this, "温馨提示", "存在未完成的订单，是否继续？", "继续", "新订单",
				new StudentSelectCoachClickListener(this),
				new StudentSelectCoachSubmitListener(this));
	}

	private void initViews() {
		calendar = Calendar.getInstance();
		year4 = calendar.get(Calendar.YEAR);
		month4 = calendar.get(Calendar.MONTH);
		day4 = calendar.get(Calendar.DAY_OF_MONTH);
		hour3 = calendar.get(Calendar.HOUR_OF_DAY);
		minute3 = calendar.get(Calendar.MINUTE);

		beginLayout = (RelativeLayout) findViewById(R.id.linearLayout5);
		endLayout = (RelativeLayout) findViewById(R.id.linearLayout6);
		beginDateText = (TextView) findViewById(R.id.begindate);
		beginTimeText = (TextView) findViewById(R.id.begintime);
		endDateText = (TextView) findViewById(R.id.enddate);
		endTimeText = (TextView) findViewById(R.id.endtime);
		cityLayout = (LinearLayout) findViewById(R.id.citylayout);
		placeLayout = (LinearLayout) findViewById(R.id.placelayout);
		cityText = (TextView) findViewById(R.id.city);
		placeText = (TextView) findViewById(R.id.place);
		coachAgeText = (TextView) findViewById(R.id.coachage);
		ageText = (TextView) findViewById(R.id.age);
		allLevelButton = (Button) findViewById(R.id.all);
		lowLevelButton = (Button) findViewById(R.id.low);
		middleLevelButton = (Button) findViewById(R.id.middle);
		highLevelButton = (Button) findViewById(R.id.high);
		allSexButton = (Button) findViewById(R.id.allsex);
		manButton = (Button) findViewById(R.id.man);
		womanButton = (Button) findViewById(R.id.woman);
		confirmText = (TextView) findViewById(R.id.confirm);

		pickerView = LayoutInflater.from(this).inflate(
				R.layout.activity_student_select_timer, null);
		pickerPopup = new PopupWindow(pickerView, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);

		initTimePicker();

		beginLayout.setOnClickListener(this);
		endLayout.setOnClickListener(this);
		cityLayout.setOnClickListener(this);
		placeLayout.setOnClickListener(this);
		coachAgeText.setOnClickListener(this);
		ageText.setOnClickListener(this);
		allLevelButton.setOnClickListener(this);
		lowLevelButton.setOnClickListener(this);
		middleLevelButton.setOnClickListener(this);
		highLevelButton.setOnClickListener(this);
		allSexButton.setOnClickListener(this);
		manButton.setOnClickListener(this);
		womanButton.setOnClickListener(this);
		confirmText.setOnClickListener(this);

		// The month is zero-padded by this branch and the day by the ternary, which keeps the text
		// at the positions parseTime reads.
		if ((month4 + 1) < 10) {
			beginDateText.setText(year4 + "年" + "0" + (month4 + 1) + "月"
					+ (day4 < 10 ? ("0" + day4) : (day4)) + "日");
		} else {
			beginDateText.setText(year4 + "年" + (month4 + 1) + "月"
					+ (day4 < 10 ? ("0" + day4) : (day4)) + "日");
		}

		// The hour is not padded, which is why parseTime takes the whole time text rather than
		// fixed positions.
		beginTimeText.setText(hour3 + ":"
				+ (minute3 < 10 ? ("0" + minute3) : (minute3)));

		if ((month4 + 1) < 10) {
			endDateText.setText(year4 + "年" + "0" + (month4 + 1) + "月"
					+ (day4 < 10 ? ("0" + day4) : (day4)) + "日");
		} else {
			endDateText.setText(year4 + "年" + (month4 + 1) + "月"
					+ (day4 < 10 ? ("0" + day4) : (day4)) + "日");
		}

		// At hour 23 the end hour wraps to 0, but the end date stays the same as the begin date.
		if (hour3 != 23) {
			endTimeText.setText(hour3 + 1 + ":"
					+ (minute3 < 10 ? ("0" + minute3) : (minute3)));
		} else {
			endTimeText.setText(0 + ":"
					+ (minute3 < 10 ? ("0" + minute3) : (minute3)));
		}

	}

	private void loadSites() {
		Thread thread = new SiteLoadThread();
		// The thread is handed to startThreadDialog before it is started.
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private class SiteLoadThread extends Thread {

		@Override
		public void run() {
			Message msg = mHandler.obtainMessage(1002);
			ScoringSiteListRequest request = new ScoringSiteListRequest();
			request.execute();
			if (request.isSuccess()) {
				// When the request fails, obj stays null and message 1002 is still sent.
				msg.obj = request.getBundleSite();
			}
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Must run after the current-time fields are set in initViews and after pickerView is
	 * inflated, since every bound comes from those fields.
	 */
	private void initTimePicker() {

		yearPicker = (NumberPicker) pickerView
				.findViewById(R.id.year_stadium);
		monthPicker = (NumberPicker) pickerView
				.findViewById(R.id.mouth_stadium);
		dayPicker = (NumberPicker) pickerView.findViewById(R.id.day_stadium);
		hourPicker = (NumberPicker) pickerView.findViewById(R.id.hour_stadium);
		minutePicker = (NumberPicker) pickerView
				.findViewById(R.id.minute_stadium);
		NumberPicker hamsterPicker = (NumberPicker) pickerView
				.findViewById(R.id.maohao);

		TextView cancelText = (TextView) pickerView
				.findViewById(R.id.popup_disable);
		TextView confirmText = (TextView) pickerView
				.findViewById(R.id.popup_sure);

		// This picker holds one blank value and serves only as a spacer column.
		hamsterPicker.setMaxValue(1);
		hamsterPicker.setMinValue(1);
		hamsterPicker.setDisplayedValues(new String[] { " " });
		hamsterPicker.setFocusable(true);
		hamsterPicker.setWrapSelectorWheel(false);
		hamsterPicker.setFocusableInTouchMode(true);
		// Only the current year and the next one can be chosen.
		yearPicker.setMaxValue(year4 + 1);
		yearPicker.setMinValue(year4);
		yearPicker.setFocusable(true);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setFocusableInTouchMode(true);

		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(month4 + 1);
		monthPicker.setLabel("月");
		monthPicker.setFocusable(true);
		monthPicker.setWrapSelectorWheel(false);
		monthPicker.setFocusableInTouchMode(true);
		// The day range runs from today up to the last day of the current month, found by
		// padTwoDigits; the listeners on the year, month, day and hour pickers handle later
		// changes.
		Calendar lastTodayOfMonth = padTwoDigits(month4 + 1);
		dayPicker.setMaxValue(lastTodayOfMonth.get(Calendar.DAY_OF_MONTH));
		dayPicker.setMinValue(day4);
		dayPicker.setLabel("日 ");
		dayPicker.setFocusable(true);
		dayPicker.setWrapSelectorWheel(false);
		dayPicker.setFocusableInTouchMode(true);

		yearPicker
				.setOnValueChangedListener(new StudentSelectCoachDateChangeListener(
						this));
		monthPicker.setOnValueChangedListener(new StudentCoachDateWheelListener(
				this));

		hourPicker.setMaxValue(23);
		hourPicker.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
		hourPicker.setFocusable(true);
		hourPicker.setFocusableInTouchMode(true);
		hourPicker.setWrapSelectorWheel(false);
		dayPicker.setOnValueChangedListener(new StudentCoachTimeChangedListener(
				this));

		minutePicker.setMaxValue(59);
		// The minute lower bound is the current minute no matter which hour is picked, and this
		// picker has no change listener.
		minutePicker.setMinValue(calendar.get(Calendar.MINUTE));
		minutePicker.setFocusable(true);
		minutePicker.setWrapSelectorWheel(false);
		minutePicker.setFocusableInTouchMode(true);
		minutePicker.setLabel("   ");

		hourPicker.setOnValueChangedListener(new StudentTimePickerListener(this));

		cancelText.setOnClickListener(new PickerPopupClickListener());
		confirmText.setOnClickListener(new PickerPopupClickListener());

	}

	private class PickerPopupClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.popup_sure:

				// %02d pads month and day to two digits so parseTime can read them at fixed
				// positions, while the four-digit year is left unchanged.
				selectedDate = String.format("%02d", yearPicker.getValue())
						+ "年" + String.format("%02d", monthPicker.getValue())
						+ "月" + String.format("%02d", dayPicker.getValue())
						+ "日";

				String selectedTime = String.format("%01d",
						hourPicker.getValue())
						+ ":"
						+ String.format("%02d", minutePicker.getValue());
				// Same wrap rule as initViews: picking 23:xx gives an end time of 0:xx.
				if (hourPicker.getValue() == 23) {
					selectedEndTime = 0
							+ ":"
							+ String.format("%02d", minutePicker.getValue())
							+ "";
				} else {
					selectedEndTime = String.format("%01d",
							hourPicker.getValue() + 1)
							+ ":"
							+ String.format("%02d", minutePicker.getValue());
				}
				// Confirming a begin time also moves the end to one hour later on the same date,
				// so the default window keeps its one-hour length.
				if (pickerTarget.equals("begin")) {

					beginDateText.setText(selectedDate);
					beginTimeText.setText(selectedTime);
					endDateText.setText(selectedDate);
					endTimeText.setText(selectedEndTime);

				} else if (pickerTarget.equals("end")) {

					// For an end pick the date pickers are disabled, so the date written here is
					// whatever they last held.
					endDateText.setText(selectedDate);
					endTimeText.setText(selectedTime);
				}

				if (pickerPopup.isShowing()) {
					pickerPopup.dismiss();
				}
				break;
			// Cancel only closes the popup and leaves every text unchanged.
			case R.id.popup_disable:
				if (pickerPopup.isShowing()) {
					pickerPopup.dismiss();
				}
				break;
			}

		}
	}

	private void initTitleBar() {
		setTitleText("预约教练");
		setLeftButton(R.drawable.ico_btn_back,
				new StudentSelectBackListener(this));
	}

	// 返回当前年份中指定月份最后一天的日历
	public Calendar padTwoDigits(int date) {
		// For a 1-based month, returns the last day of that month in the current year. Example:
		// now in month 3 and date 5, the calendar goes to day 1 of month 3, adds 5 - 3 + 1 = 3
		// months to reach day 1 of month 6, then steps back one day to the last day of month 5.
		Calendar cal = Calendar.getInstance();
		int currentDate = cal.get(Calendar.MONTH) + 1;
		// Moving to day 1 first keeps the month addition from spilling over, for example from day
		// 31 into a shorter month.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, date - currentDate + 1);
		cal.add(Calendar.DATE, -1);
		return cal;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 1000 is the area chooser and 1001 the site chooser; any result other than RESULT_OK
		// leaves the current text in place.
		if (requestCode == 1000) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}
			Bundle extras = data.getExtras();
			if (extras == null) {
				return;
			}

			String cityName = extras.getString("city");
			cityText.setText(cityName);

		} else if (requestCode == 1001) {
			if (resultCode != Activity.RESULT_OK) {
				return;
			}

			String siteName = data.getStringExtra("sitename");
			placeText.setText(siteName);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
		// The same popup serves both ends; pickerTarget tells the confirm handler which texts to
		// fill, and it is set on every open, so it is never null by then.
		case R.id.linearLayout5:
			pickerPopup.showAtLocation(pickerView, Gravity.BOTTOM, 0, 0);
			pickerTarget = "begin";

			yearPicker.setEnabled(true);
			monthPicker.setEnabled(true);
			dayPicker.setEnabled(true);
			break;

		// Only the time can be changed for the end, so the year, month and day pickers are
		// disabled here and enabled again by the begin tap.
		case R.id.linearLayout6:
			pickerPopup.showAtLocation(pickerView, Gravity.BOTTOM, 0, 0);
			pickerTarget = "end";

			yearPicker.setEnabled(false);
			monthPicker.setEnabled(false);
			dayPicker.setEnabled(false);
			break;

		case R.id.citylayout:
			// Choosing a new area resets the site text to its placeholder, because the old site
			// may not belong to the new area, and confirm rejects the placeholder.
			placeText.setText("授课场地");
			intent.setClass(this, ChooseCityActivity.class);
			intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
			startActivityForResult(intent, 1000);
			break;

		case R.id.placelayout:
			// The site chooser needs an area first; while the area text still shows "地区", a prompt
			// appears instead.
			if (cityText.getText().toString().equals("地区")) {
				showCustomDialog(StudentSelectCoachActivity.this, "提示",
						"请先选择授课地区", "确定", null,
						new StudentSelectCoachEmptyClickListener(this), null);
			} else {

				String info = null;
				// For "附近" the area comes from the stored "Location_city" preference, defaulting
				// to "北京"; any other area text is passed as shown.
				if (cityText.getText().toString().equals("附近")) {
					info = GolfHousekeeper.defaultPrefs.getString(
							"Location_city", "北京");

					// Each site is copied with only its name and city, and the "不限" entry with an
					// empty city is put at index 0 so it is listed first.
					filteredSites = new ArrayList<ScoringSite>();
					for (int i = 0; i < sites.size(); i++) {
						ScoringSite sites2 = new ScoringSite();
						sites2.setName(sites.get(i).getName());
						sites2.setCity(sites.get(i).getCity());

						filteredSites.add(sites2);
					}

					ScoringSite s = new ScoringSite();
					s.setName("不限");
					s.setCity("");

					filteredSites.add(0, s);
					intent.setClass(this, ScoringSiteSelect.class);
					intent.putExtra("from", "studentselectcoach");

					Bundle b = new Bundle();
					b.putSerializable("siteNames", filteredSites);
					intent.putExtras(b);
					intent.putExtra("city", info);
					startActivityForResult(intent, 1001);

				} else {
					info = cityText.getText().toString().trim();

					filteredSites = new ArrayList<ScoringSite>();
					for (int i = 0; i < sites.size(); i++) {
						ScoringSite sites2 = new ScoringSite();
						sites2.setName(sites.get(i).getName());
						sites2.setCity(sites.get(i).getCity());

						filteredSites.add(sites2);
					}

					ScoringSite s = new ScoringSite();
					s.setName("不限");
					s.setCity("");

					filteredSites.add(0, s);
					intent.setClass(this, ScoringSiteSelect.class);
					intent.putExtra("from", "studentselectcoach");

					Bundle b = new Bundle();
					b.putSerializable("siteNames", filteredSites);
					intent.putExtras(b);
					intent.putExtra("city", info);
					startActivityForResult(intent, 1001);
				}

			}
			break;

		case R.id.age:
			// The chosen item is handled by the listener, which receives the same array to look up
			// the label.
			final String[] arr2 = { "不限", "20以下", "20-30", "30-40", "40-50",
					"50以上" };
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
			builder2.setTitle("请选择年龄");
			builder2.setItems(arr2,
					new StudentSelectCoachAgeListener(this, arr2));

			builder2.create().show();
			break;

		case R.id.coachage:
			final String[] arr1 = { "不限", "1-3", "3-6", "6-9", "9-12", "12年以上" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("请选择教龄");
			builder.setItems(arr1,
					new StudentSelectCoachTeachingAgeListener(this, arr1));

			builder.create().show();
			break;

		// The selected level button turns black and the others white, so exactly one looks active.
		case R.id.all:
			coachLevel = 0;
			allLevelButton.setTextColor(Color.BLACK);
			lowLevelButton.setTextColor(Color.WHITE);
			middleLevelButton.setTextColor(Color.WHITE);
			highLevelButton.setTextColor(Color.WHITE);
			break;
		case R.id.low:
			coachLevel = 1;
			allLevelButton.setTextColor(Color.WHITE);
			lowLevelButton.setTextColor(Color.BLACK);
			middleLevelButton.setTextColor(Color.WHITE);
			highLevelButton.setTextColor(Color.WHITE);
			break;
		case R.id.middle:
			coachLevel = 2;
			allLevelButton.setTextColor(Color.WHITE);
			lowLevelButton.setTextColor(Color.WHITE);
			middleLevelButton.setTextColor(Color.BLACK);
			highLevelButton.setTextColor(Color.WHITE);
			break;
		case R.id.high:
			allLevelButton.setTextColor(Color.WHITE);
			lowLevelButton.setTextColor(Color.WHITE);
			middleLevelButton.setTextColor(Color.WHITE);
			highLevelButton.setTextColor(Color.BLACK);
			coachLevel = 3;
			break;

		case R.id.allsex:
			sex = 0;
			allSexButton.setTextColor(Color.BLACK);
			manButton.setTextColor(Color.WHITE);
			womanButton.setTextColor(Color.WHITE);
			break;
		case R.id.man:
			allSexButton.setTextColor(Color.WHITE);
			manButton.setTextColor(Color.BLACK);
			womanButton.setTextColor(Color.WHITE);
			sex = 1;
			break;
		case R.id.woman:
			allSexButton.setTextColor(Color.WHITE);
			manButton.setTextColor(Color.WHITE);
			womanButton.setTextColor(Color.BLACK);
			sex = 2;
			break;

		case R.id.confirm:

			// A parse failure is only logged; the timestamps then keep their earlier values, which
			// start at 0.
			try {
				beginMillis = parseTime(beginDateText.getText().toString(),
						beginTimeText.getText().toString());
				endMillis = parseTime(endDateText.getText().toString(),
						endTimeText.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}

			boolean validate1 = true;
			long time = System.currentTimeMillis();

			if (cityText.getText().toString().trim().equals("授课地区")) {
				validate1 = false;
				Toast.makeText(getApplicationContext(), "授课地区不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (placeText.getText().toString().trim().equals("授课场地")) {
				validate1 = false;
				Toast.makeText(getApplicationContext(), "授课场地不能为空",
						Toast.LENGTH_SHORT).show();
			} else if (beginMillis + 60 < time / 1000) {
				validate1 = false;
				Toast.makeText(getApplicationContext(), "开始时间不能小于当前时间",
						Toast.LENGTH_SHORT).show();
			} else if (endMillis <= beginMillis) {
				validate1 = false;
				Toast.makeText(getApplicationContext(), "结束时间必须大于开始时间",
						Toast.LENGTH_SHORT).show();
			} else if ((endMillis - beginMillis) / 3600 >= 8) {
				validate1 = false;
				Toast.makeText(getApplicationContext(), "结束时间与开始时间不要超过8小时",
						Toast.LENGTH_SHORT).show();
			}

			if (validate1) {
				// All filters go as strings in a fixed order, and the last argument, the remark,
				// is empty.
				Thread thread = new CoachQueryThread("" + beginMillis, ""
						+ endMillis, cityText.getText().toString().trim(),
						placeText.getText().toString().trim(), "" + sex, ""
								+ ageType, "" + coachAgeType, "" + coachLevel, "");
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			}

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studentselectcoach);
		initTitleBar();
		initViews();
		addPreDrawListenersTitle();
		loadSites();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	class CoachQueryThread extends Thread {
		private String startTime;
		private String endTime;
		private String city;
		private String place;
		private String sexValue;
		private String ageTypeValue;
		private String coachAgeTypeValue;
		private String coachLevelValue;
		private String remark;

		public CoachQueryThread(String startTime, String endTime, String city,
				String place, String sexValue, String ageTypeValue,
				String coachAgeTypeValue, String coachLevelValue, String remark) {
			this.startTime = startTime;
			this.endTime = endTime;
			this.city = city;
			this.place = place;
			this.sexValue = sexValue;
			this.ageTypeValue = ageTypeValue;
			this.coachAgeTypeValue = coachAgeTypeValue;
			this.coachLevelValue = coachLevelValue;
			this.remark = remark;
		}

		@Override
		public void run() {
			// Message 1004 is sent whether or not the request succeeds; obj stays null on failure.
			Message msg = mHandler.obtainMessage(1004);
			CoachListRequest r = new CoachListRequest(startTime, endTime, city,
					place, sexValue, ageTypeValue, coachAgeTypeValue,
					coachLevelValue, remark);
			r.execute();
			if (r.isSuccess()) {
				msg.obj = r.getCoachData();
				// Written on the worker thread before sendMessage, so it is already set when the
				// handler receives message 1004.
				hasMore = r.hasMore();
			}
			mHandler.sendMessage(msg);
		}
	}

	boolean hasMore = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open time picker first and leaves the activity only when no picker is
		// showing.
		if (keyCode == KeyEvent.KEYCODE_BACK && pickerPopup.isShowing()) {
			pickerPopup.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
