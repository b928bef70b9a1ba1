/*
 * Shows one golf site for booking and lets the user pick a tee time, a head count and hole-in-one
 * insurance, with network requests run on worker threads. onCreate links the views, reads the
 * BookSiteDetail and the seckill flag from the launching Intent, and fills the screen through one
 * of two paths. The seckill path uses a fixed time, head count and aPrice and adds no picker or
 * people listeners. The normal path multiplies rPrice and yPrice by the head count and lets the
 * user edit the time and the number of people. Worker threads post to handler7 with what codes
 * 12345 (site detail), 12346 (weather), 1002 (availability), 10002 (order) and 2024 (invalid
 * token); insurance choices return through onActivityResult with request code 1000.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.entity.MapParcelable;
import com.fenrenix.golf.entity.MemberInfo;
import com.fenrenix.golf.entity.WeatherInfo;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.IntentUtils;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BookSiteDetailRequest;
import com.fenrenix.golf.request.InsuranceOrderRequest;
import com.fenrenix.golf.request.SiteDetailRequest;
import com.fenrenix.golf.request.WeatherRequest;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 球馆预定
 */
public class BookDetailsStadiumActivity extends BaseActivity {
	/**
	 * Read from the location prefs with "北京" as the default, then passed to the weather and
	 * availability requests.
	 */
	private String cityName;
	private TextView detailView, weatherView, titleView, ratingView, totalFeeView, prepayView, insuranceTotalView,
			insurancePriceView, transferView, payView, holidayView;
	private Button scheduleButton;
	private RelativeLayout timeLayout, priceLayout;
	TextView timeView, dateView, peopleCountView;
	private TextView peopleReduceView, peopleAddView;
	EditText contactPhoneEdit, contactNameEdit;
	/**
	 * Set only when the timer popup is confirmed: the picked date and time converted from epoch
	 * seconds.
	 */
	private Date selectedDate;
	
	private ImageView galleryImage;
	private ImageView phoneImage;
	
	private ImageDisplayer imageLoader;

	String siteId;
	PopupWindow menuPopup;

	BookSiteDetail siteDetail;

	/**
	 * Shared by several methods. loadIntentData moves it two hours ahead. isBookTimeValid and the
	 * timer confirm may add a year and then replace it with Calendar.getInstance(), so later reads
	 * of its YEAR start from the current year again.
	 */
	Calendar calendar;
	/**
	 * Taken once in loadIntentData; currentMonth is 1-based (1 to 12) and drives the picker ranges
	 * and the two-week rule.
	 */
	int currentYear, currentMonth, currentDay;
	private int currentHour, currentMinute;
	String timeText, dateText;
	private String hourText, minuteText;

	int peopleCount = 1;// 预定人数

	/**
	 * isBuy and insuranceAmount are replaced from the insurance screen's result in
	 * onActivityResult.
	 */
	int isBuy = 0;
	String insuranceAmount = "";
	/**
	 * Per-person insurance prices for the two groups, read from the result extras with defaults of
	 * 35 and 60.
	 */
	private int fiveMoney;
	private int tenMoney;

	// 弹出的时间选择器
	PopupWindow timerPopup;
	private ImageView mapImage;
	private View timerView;
	NumberPicker dayPicker, monthPicker, yearPicker, hourPicker, minutePicker;
	/**
	 * Sum of both insurance groups. It is recomputed only when the result carries a policy holder,
	 * so otherwise it keeps its previous value.
	 */
	private int insuranceTotal = 0;

	int orderResultCode;
	int reservedInt;
	long reservedTime;
	String reservedText;
	String orderId;
	long orderCurrentTime;

	private String remarkText = "";

	Dialog surpriseDialog;

	String applicantPolicyHolder = ""; // 投保申请人数据如果为空，说明没勾选投保填写信息

	/**
	 * 惊喜码弹出框
	 */
	final void showHoleInOneDialog() {
		surpriseDialog = new Dialog(this);
		// The no-title feature has to be requested before setContentView; Android throws if a
		// window feature is requested after content is added.
		surpriseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		surpriseDialog.setContentView(R.layout.surprise_holeinone_dialog);

		TextView tv = (TextView) surpriseDialog.findViewById(R.id.surprise_sure);
		surpriseDialog.getWindow().setBackgroundDrawableResource(R.drawable.surprise);
		tv.setOnClickListener(new BookDetailsConfirmListener(this));
	}

	/**
	 * 扫码赠杆弹出框
	 */
	final void showSignSiteDialog() {
		surpriseDialog = new Dialog(this);
		surpriseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		surpriseDialog.setContentView(R.layout.surprise_holeinone_signsite);

		TextView tv = (TextView) surpriseDialog.findViewById(R.id.surprise_sure_sign);
		TextView notice = (TextView) surpriseDialog.findViewById(R.id.surprise_notice);

		// Makes part of the notice text clickable before the confirm listener is attached.
		setNoticeLink(notice);

		tv.setOnClickListener(new BookDetailsConfirmListener(this));
		surpriseDialog.getWindow().setBackgroundDrawableResource(R.drawable.surprise_sign);

	}

	/**
	 * 为提示文字中的一段设置可点击的链接
	 */
	private void setNoticeLink(TextView textView) {

		// The link covers characters 18 to 22 of this resource string, because the end index 23 is
		// exclusive. A string shorter than 23 characters makes setSpan throw
		// IndexOutOfBoundsException.
		String apiDomain = getResources().getString(R.string.surprise_holeinone_text);
		SpannableString ss = new SpannableString(apiDomain);
		ss.setSpan(new LinkSpan(this), 18, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(ss);
		// Without LinkMovementMethod the span is drawn but taps never reach its click handler.
		textView.setMovementMethod(LinkMovementMethod.getInstance());

	}

	/**
	 * Only looks views up. It must run after setContentView and before any method reads these
	 * fields.
	 */
	private void initView() {

		imageLoader = new ImageDisplayer(this, R.drawable.book_default_img);

		detailView = (TextView) this.findViewById(R.id.iv_xiangqing);
		phoneImage = (ImageView) this.findViewById(R.id.book_site_phone);
		galleryImage = (ImageView) this.findViewById(R.id.stadium_detail_top_gallery_layout);
		weatherView = (TextView) this.findViewById(R.id.iv_weather_1);
		mapImage = (ImageView) this.findViewById(R.id.iv_map);

		titleView = (TextView) this.findViewById(R.id.order_details_title_name);
		ratingView = (TextView) this.findViewById(R.id.iv_pingfen);

		timeLayout = (RelativeLayout) this.findViewById(R.id.site_detail_time_ra);
		dateView = (TextView) this.findViewById(R.id.order_details_ball_date);
		timeView = (TextView) this.findViewById(R.id.order_details_ball_time);

		peopleCountView = (TextView) this.findViewById(R.id.order_details_ball_people_number);
		peopleReduceView = (TextView) this.findViewById(R.id.imageView_people_redu);
		peopleAddView = (TextView) this.findViewById(R.id.imageView_people_add);

		contactPhoneEdit = (EditText) this.findViewById(R.id.order_details_ball_contact_phone);
		contactNameEdit = (EditText) this.findViewById(R.id.order_details_ball_contact_name);

		priceLayout = (RelativeLayout) this.findViewById(R.id.order_details_ball_price_layout);
		insuranceTotalView = (TextView) this.findViewById(R.id.order_details_ball_yigang);
		transferView = (TextView) this.findViewById(R.id.order_details_ball_textview_tiaozhuan);
		insurancePriceView = (TextView) this.findViewById(R.id.order_details_ball_yigang_yprice);

		holidayView = (TextView) this.findViewById(R.id.booking_holidy);
		totalFeeView = (TextView) this.findViewById(R.id.order_details_total_fee);
		prepayView = (TextView) this.findViewById(R.id.order_details_ball_prepay);
		payView = (TextView) this.findViewById(R.id.order_details_ball_pay);
		scheduleButton = (Button) this.findViewById(R.id.bt_details_scheduled);
	}

	boolean seckill;

	/**
	 * Both branches read the same "bookSiteDetail" extra. Only the non-seckill branch reads
	 * closedField, so in seckill mode it stays 0.
	 */
	private void loadIntentData() {
		seckill = this.getIntent().getBooleanExtra("seckill", false);

		// 判断是否是秒杀
		if (seckill) {
			// 秒杀
			siteDetail = (BookSiteDetail) this.getIntent().getSerializableExtra("bookSiteDetail");
		} else {
			// 非秒杀
			siteDetail = (BookSiteDetail) getIntent().getSerializableExtra("bookSiteDetail");
			closedField = siteDetail.getClosed_field();
		}
		// If the extra is absent, getSerializableExtra returns null and this line throws
		// NullPointerException.
		siteId = siteDetail.getSiteId();

		cityName = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");

		// 初始化时间，22点之前默认推后两小时
		calendar = Calendar.getInstance();// 初始
		currentYear = calendar.get(Calendar.YEAR);// 年
		currentMonth = calendar.get(Calendar.MONTH) + 1;// 月
		currentDay = calendar.get(Calendar.DATE);// 日
		currentHour = calendar.get(Calendar.HOUR_OF_DAY);// 时
		currentMinute = calendar.get(Calendar.MINUTE);// 分

		hourText = String.format("%02d", currentHour);

		// Before 22:00 the default time moves two hours ahead. For example, 21:40 becomes 23:40.
		// Because the shift only happens before 22:00, it never crosses midnight and the date
		// stays today. currentMinute is unchanged because only whole hours are added.
		if (Integer.parseInt(hourText) < 22) {
			calendar.add(Calendar.HOUR_OF_DAY, 2);// 给calendar增加2小时
			currentHour = calendar.get(Calendar.HOUR_OF_DAY);
			hourText = String.format("%02d", currentHour);
		}
		minuteText = String.format("%02d", currentMinute);

		// 日期格式化
		String monthText = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
		String dateTextNormal = String.format("%02d", calendar.get(Calendar.DATE));
		dateText = monthText + "-" + dateTextNormal;

		// 获取默认的手机号
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		// If no member matches the saved auth, memberName and memberPhone stay null and the
		// contact fields are filled with null.
		MemberInfo member = MemberInfoDao.findByAuth(auth);
		if (member != null) {
			memberName = member.name;
			memberPhone = member.memberPhoneNum;

		}
	}

	private String memberPhone, memberName;

	/**
	 * The result arrives as message 12345, and only if the request succeeds.
	 */
	final void startSiteDetailQuery() {
		new SiteDetailThread(siteId).start();
	}

	final void loadWeather() {
		WeatherThread weatherThread = new WeatherThread(cityName);
		// The thread is passed to startThreadDialog before it is started.
		startThreadDialog(R.string.common_waiting_please, weatherThread);
		weatherThread.start();
	}

	/**
	 * 所选的订场时间是否晚于当前时间
	 */
	final Boolean isBookTimeValid() {
		// The year moves forward only when today is in November or December and the year picker
		// shows next year; otherwise the calendar is reset to now. The year is then joined to the
		// shown "MM-dd" text to build the full date.
		if (12 - currentMonth <= 1 && yearPicker.getValue() == currentYear + 1) {
			calendar.add(Calendar.YEAR, 1);
		} else {
			calendar = Calendar.getInstance();
		}
		long now = System.currentTimeMillis() / 1000L;
		String datePart = calendar.get(Calendar.YEAR) + "年" + dateView.getText().toString();
		String timePart = timeView.getText().toString();
		// Reset right after its year is read, so the next caller does not inherit a year that was
		// added here.
		calendar = Calendar.getInstance();
		// Both times go through the same epoch-seconds formatting and are then parsed back with
		// one pattern, so they compare on equal terms.
		String selectedTime = DateUtils.formatEpochSeconds(DateUtils.parseChineseDateTime(datePart + " " + timePart));
		String currentTime = DateUtils.formatEpochSeconds(now);
		DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date selected = format.parse(selectedTime);
			Date current = format.parse(currentTime);
			// Whole minutes, truncated. A tee time 59 seconds ahead gives 0 and is rejected; 61
			// seconds ahead gives 1 and is accepted.
			if ((selected.getTime() - current.getTime()) / 60000L > 0L) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	List<WeatherInfo> weatherList;

	/**
	 * Sends one order request and reports the outcome to handler7. Nothing is sent on an invalid
	 * token beyond message 2024.
	 */
	class SubmitOrderThread extends Thread {
		String siteId;
		int num;
		long actTime;
		String contactName;
		String contactPhone;
		String policyHolder;
		String insuranceAmount;

		public SubmitOrderThread(String siteId, int num, long actTime, String contactName, String contactPhone,
				String policyHolder, String insuranceAmount) {
			this.siteId = siteId;
			this.num = num;
			this.actTime = actTime;
			this.contactName = contactName;
			this.contactPhone = contactPhone;
			this.policyHolder = policyHolder;
			this.insuranceAmount = insuranceAmount;
		}

		@Override
		public void run() {
			InsuranceOrderRequest request;
			// Seckill orders send the seckill price instead of policy and insurance data;
			// Float.parseFloat throws NumberFormatException on a non-numeric aPrice.
			if (seckill) {
				request = new InsuranceOrderRequest(siteId, num, actTime, contactName, contactPhone,
						Float.parseFloat(siteDetail.getaPrice()));
			} else {
				request = new InsuranceOrderRequest(siteId, num, actTime, contactName, contactPhone,
						policyHolder, insuranceAmount);
			}
			request.execute();
			String resultOrderId;
			if (request.isSuccess()) {
				resultOrderId = request.getOrderId();
			} else {
				// On an invalid token only message 2024 is sent and the order message is skipped.
				if (request.isTokenInvalid()) {
					Message msg = new Message();
					msg.what = 2024;
					handler7.sendMessage(msg);
					return;
				}
				// A failed order still posts message 10002, with a null orderId, the error text
				// and the status in arg1.
				resultOrderId = null;
			}
			Message msg = new Message();
			msg.what = orderMessageWhat;
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("orderId", resultOrderId);
			map.put("err", request.errorMessage);
			map.put("currentTime", request.orderTime);
			msg.obj = map;
			msg.arg1 = request.status;
			handler7.sendMessage(msg);
		}
	}

	/**
	 * The qualified SiteDetailThread.this.siteId writes the thread's own siteId field, which
	 * shadows the activity's siteId.
	 */
	class SiteDetailThread extends Thread {
		SiteDetailThread(String siteId) {
			SiteDetailThread.this.siteId = siteId;
		}

		@Override
		public void run() {
			SiteDetailRequest repo = new SiteDetailRequest(siteId);
			repo.execute();
			// On failure no message is posted.
			if (repo.isSuccess()) {
				Message msg = new Message();
				msg.what = 12345;
				msg.obj = repo.getSiteDetail();
				handler7.sendMessage(msg);
			}
		}

		private String siteId;
	}

	private class WeatherThread extends Thread {
		String cityName;

		public WeatherThread(String cityName) {
			this.cityName = cityName;
		}

		@Override
		public void run() {
			WeatherRequest request = new WeatherRequest(this.cityName);
			request.execute();
			if (request.isSuccess()) {
				List<WeatherInfo> list = request.getWeatherList();
				Message msg;
				// obtainMessage takes a message from the pool that is already tagged with what
				// 12346.
				msg = handler7.obtainMessage(12346);
				msg.obj = list;
				handler7.sendMessage(msg);
			}
		}

	}

	/**
	 * The what value that marks an order result for handler7.
	 */
	private final int orderMessageWhat = 10002;// which request is end ,according

	// the what value
	private Handler handler7 = new BookDetailsStadiumHandler(this);

	/**
	 * Queries availability for the picked time. selectedTime is in epoch seconds, as produced by
	 * DateUtils.parseEpochSeconds.
	 */
	class AvailabilityThread extends Thread {

		public AvailabilityThread(String siteId, long selectedTime) {
			this.siteId = siteId;
			this.selectedTime = selectedTime;
		}

		@Override
		public void run() {
			// The message is obtained before the request runs but is sent only when the request
			// succeeds.
			Message msg = handler7.obtainMessage(1002);
			BookSiteDetailRequest request = new BookSiteDetailRequest(this.siteId, cityName,
					this.selectedTime);
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getDetail();
				handler7.sendMessage(msg);
			}
		}

		private String siteId;
		private long selectedTime;
	}

	/**
	 * Uses hourText and minuteText from loadIntentData, not the timeText built by the timer popup.
	 */
	private void updateDateTime() {
		dateView.setText(dateText);
		timeView.setText(hourText + ":" + minuteText);
	}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// 回调保险的情况

	if (resultCode == RESULT_OK) {
		// 正常返回
		switch (requestCode) {
		case 1000:
			MapParcelable mapParcelable = (MapParcelable) data.getParcelableExtra("map");
			selectedFive = mapParcelable.selected_five;
			selectedSix = mapParcelable.selected_six;
			mapSelect = mapParcelable.map_select;
			selected = mapParcelable.selected;
			selectedChockFive = mapParcelable.selected_chock_five;
			selectedChockSix = mapParcelable.selected_chock_six;

			// 投保申请人信息
			applicantPolicyHolder = data.getStringExtra("applicant_policy_holder");
			isBuy = data.getIntExtra("isBuy", 0);
			insuranceAmount = data.getStringExtra("insurance_amount");
			fiveMoney = data.getIntExtra("fivemoney", 35);
			tenMoney = data.getIntExtra("tenmoney", 60);

			// With no policy holder the total and price text are left unchanged; only the total's
			// color turns grey.
			if (!TextUtils.isEmpty(applicantPolicyHolder)) {
				mapSelectCount = mapSelect.size();
				// Each map's entry count is its number of people. For example, 2 entries in
				// selectedFive and 1 in selectedSix at the default prices give 1×60 + 2×35 = 130.
				insuranceTotal = selectedSix.size() * tenMoney + selectedFive.size() * fiveMoney;
				insuranceTotalView.setTextColor(getResources().getColor(
						R.color.default_color));
				insuranceTotalView.setText("¥" + insuranceTotal);
				insurancePriceView.setText("（" + fiveMoney + "元/人×"
						+ selectedFive.size() + "人；" + tenMoney + "元/人×"
						+ selectedSix.size() + "人）");
			} else {
				insuranceTotalView.setTextColor(Color
						.parseColor("#808080"));
			}
		// Case 1000 has no break and falls into default, which only breaks.
		default:
			break;
		}
	}

}
	/**
	 * Set to the size of mapSelect only when a policy holder is returned.
	 */
	private int mapSelectCount;
	Map<String, String> selectedFive = new HashMap<String, String>();
	Map<String, String> selectedSix = new HashMap<String, String>();
	
	Map<String, String> mapSelect = new HashMap<String, String>();
	Map<String, String> selected = new HashMap<String, String>();
	
	Map<String, String> selectedChockFive = new HashMap<String, String>();
	Map<String, String> selectedChockSix = new HashMap<String, String>();

	/**
	 * Builds the contact menu with "前台" and "球场" items and hides the third item.
	 */
	final void showPopupMenu() {
		View popupView = this.getLayoutInflater().inflate(
				R.layout.activity_popwindow, null, true);
		TextView textView1 = (TextView) popupView
				.findViewById(R.id.textView1);
		TextView textView2 = (TextView) popupView
				.findViewById(R.id.textView2);
		TextView textView3 = (TextView) popupView
				.findViewById(R.id.textView3);

		textView1.setText("前台");
		textView2.setText("球场");
		textView3.setVisibility(View.GONE);

		textView1.setOnClickListener(new PopupFrontListener(this));
		textView2.setOnClickListener(new PopupStadiumListener(this));

		menuPopup = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// Outside-touch dismissal works together with the background drawable set below;
		// PopupWindow does not react to outside touches when it has no background.
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);
		// A fully transparent background, which keeps the popup's look unchanged while still
		// allowing outside-touch dismissal.
		ColorDrawable dw = new ColorDrawable(0x00);
		menuPopup.setBackgroundDrawable(dw);
		menuPopup.setAnimationStyle(android.R.style.Animation_InputMethod);

		popupView.setOnTouchListener(new PopupTouchListener(this));
	}

	/**
	 * Called only in the normal path, so seckill bookings cannot change the time, people or price
	 * layout.
	 */
	private void bindClickListeners() {
		timeLayout.setOnClickListener(new SelectTimeClickListener(this));
		peopleReduceView.setOnClickListener(new PeopleReduceListener(this));
		peopleAddView.setOnClickListener(new PeopleAddListener(this));
		priceLayout.setOnClickListener(new StadiumBookClickListener(this));
	}

	// 选择年、月、日、时、分日期的滑动
	private void initTimerPicker() {
		timerView = LayoutInflater.from(this).inflate(
				R.layout.activity_details_stadium_timer, null);
		timerPopup = new PopupWindow(timerView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		yearPicker = (NumberPicker) timerView.findViewById(R.id.year_stadium);
		monthPicker = (NumberPicker) timerView
				.findViewById(R.id.mouth_stadium);
		dayPicker = (NumberPicker) timerView.findViewById(R.id.day_stadium);
		hourPicker = (NumberPicker) timerView.findViewById(R.id.hour_stadium);
		minutePicker = (NumberPicker) timerView
				.findViewById(R.id.minute_stadium);
		// maohao
		NumberPicker maohao = (NumberPicker) timerView.findViewById(R.id.maohao);
		Calendar cd = Calendar.getInstance();

		TextView disableView = (TextView) this.timerView
				.findViewById(R.id.popup_disable);
		TextView sureView = (TextView) this.timerView.findViewById(R.id.popup_sure);

		maohao.setMaxValue(1);
		maohao.setMinValue(1);
		maohao.setDisplayedValues(new String[] { ":" });
		maohao.setFocusable(true);
		maohao.setWrapSelectorWheel(false);
		maohao.setFocusableInTouchMode(true);

		// 是否显示年的选择
		if (12 - currentMonth <= 1) {
			yearPicker.setVisibility(View.VISIBLE);
		} else {
			yearPicker.setVisibility(View.GONE);
		}

		// Limited to this year and next year.
		yearPicker.setMaxValue(currentYear + 1);
		yearPicker.setMinValue(currentYear);
		yearPicker.setLabel("");
		yearPicker.setFocusable(true);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setFocusableInTouchMode(false);
		yearPicker.setOnValueChangedListener(new DatePickerListener(this, cd));

		 // The month, day, hour and minute limits and the three change listeners are set only
		 // inside this check.
		 if(yearPicker.getValue() == currentYear){//设置第一次进入月份的限制
		monthPicker.setMaxValue(12);
		monthPicker.setMinValue(currentMonth);
		monthPicker.setLabel("月");
		monthPicker.setFocusable(true);
		monthPicker.setWrapSelectorWheel(false);
		monthPicker.setFocusableInTouchMode(true);
		// The day range runs from today to the last day of the current month.
		Calendar cal = this.getLastDayOfMonth(currentMonth, currentYear);
		dayPicker.setMaxValue(cal.get(Calendar.DATE));
		dayPicker.setMinValue(currentDay);
		dayPicker.setLabel("日 ");
		dayPicker.setFocusable(true);
		dayPicker.setWrapSelectorWheel(false);
		dayPicker.setFocusableInTouchMode(true);

		hourPicker.setMaxValue(23);

		// Limits come from cd, the real current time, not from the two-hour default. At 15:20 the
		// hour wheel starts at 15 and the minute wheel at 20, while the shown time is 17:20.
		hourPicker.setMinValue(cd.get(Calendar.HOUR_OF_DAY));

		hourPicker.setFocusable(true);
		hourPicker.setFocusableInTouchMode(true);
		hourPicker.setWrapSelectorWheel(false);

		minutePicker.setMaxValue(59);
		minutePicker.setMinValue(cd.get(Calendar.MINUTE));
		minutePicker.setFocusable(true);
		minutePicker.setWrapSelectorWheel(false);
		minutePicker.setFocusableInTouchMode(true);
		minutePicker.setLabel("   ");

		monthPicker.setOnValueChangedListener(new BookDetailsNumberPickerListener(this, cd));
		dayPicker.setOnValueChangedListener(new DayChangeListener(this, cd));
		hourPicker.setOnValueChangedListener(new HourChangeListener(this, cd));
		 }
		
		/** 取消 **/
		disableView.setOnClickListener(new TimerPickerClickListener());

		/** 确定 **/
		sureView.setOnClickListener(new TimerPickerClickListener());

	}

	/**
	 * Dials only when the site phone is not blank; the menu popup is dismissed either way.
	 * menuPopup must already have been built by showPopupMenu.
	 */
	final void handleStadiumClick() {
		if (!StringUtils.isBlank(siteDetail.getSitePhone())) {
			startActivity(IntentUtils.dialIntent(siteDetail.getSitePhone()));
		}
		menuPopup.dismiss();
	}

	/**
	 * For example, 2 people with rPrice 500 and yPrice 100 show 1000 total, 200 prepaid and 800
	 * left to pay. Integer.parseInt throws NumberFormatException on any non-integer price.
	 */
	final void fillPriceInfo() {
		weatherView.setText(siteDetail.getWeather());
		holidayView
				.setText((siteDetail.getHoliday() == 2) ? "平日" : "假日");
		totalFeeView.setText("¥"
				+ (peopleCount * Integer.parseInt(siteDetail.getrPrice())));
		prepayView.setText("¥"
				+ (peopleCount * Integer.parseInt(siteDetail.getyPrice())));
		payView.setText("¥"
				+ (peopleCount
						* Integer.parseInt(siteDetail.getrPrice()) - peopleCount
						* Integer.parseInt(siteDetail.getyPrice())));
	}
	/**
	 * A value of 1 greys out the booking button.
	 */
	int closedField;
	private void bindBottomListeners() {

		phoneImage.setOnClickListener(new CallSiteClickListener(this));
		
		galleryImage.setOnClickListener(new ShowStadiumImagesClickListener(this));
		// 立即预定监听器
		scheduleButton.setOnClickListener(new BookDetailsSubmitClickListener(this));

		// 详情监听器
		detailView.setOnClickListener(new StadiumDetailsClickListener(this));

		// 天气监听器
		weatherView.setOnClickListener(new WeatherClickListener(this));

		// 地图监听器
		mapImage.setOnClickListener(new BookDetailsSiteMapClickListener(this));
		
		// 打开评论的监听器
		ratingView.setOnClickListener(new BookDetailsCommentListener(this));
	}

	/**
	 * Head count, time and price all come from the seckill detail. The whole price is prepaid, so
	 * the amount left to pay is always ¥0.
	 */
	private void fillSeckillSiteInfo() {
		peopleCount = siteDetail.getNum();
		this.titleView.setText(siteDetail.getName());
		this.peopleCountView.setText(peopleCount + "人");
		this.contactPhoneEdit.setText(memberPhone);
		this.contactNameEdit.setText(memberName);
		
		if(closedField==1){
			scheduleButton.setBackgroundColor(getResources().getColor(R.color.gallery_bg));
		}
		
		// Hides the insurance price row.
		priceLayout.setVisibility(View.GONE);

		this.weatherView.setText(siteDetail.getWeather());
		this.holidayView.setText((siteDetail.getHoliday() == 2) ? "平日" : "假日");

		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
		// actDate is in seconds; multiplying by 1000L keeps the product a long of milliseconds.
		String dateTime = sdf.format(new Date(siteDetail.getActDate() * 1000L));
		// The pattern has exactly one space, so the split always gives a date part and a time
		// part.
		String[] dateTimeSplit = dateTime.split(" ");
		dateView.setText(dateTimeSplit[0]);// date
		timeView.setText(dateTimeSplit[1]);// time

		totalFeeView.setText("¥"
				+ (peopleCount * Integer.parseInt(siteDetail.getaPrice())));
		prepayView.setText("¥"
				+ (peopleCount * Integer.parseInt(siteDetail.getaPrice())));
		payView.setText("¥0");
		
		this.titleView.setText(siteDetail.getName());
		
		
		// A sum of 0 greys out the booking button.
		if (siteDetail.getSum() == 0) {
			scheduleButton.setBackgroundColor(getResources().getColor(R.color.gallery_bg));
		}
	}

	/**
	 * The normal path: the head count starts at 1, prices are derived in fillPriceInfo, and the
	 * default date and time come from loadIntentData.
	 */
	private void fillSiteInfo() {
		this.titleView.setText(siteDetail.getName());
		this.peopleCountView.setText(peopleCount + "人");
		this.contactPhoneEdit.setText(memberPhone);
		this.contactNameEdit.setText(memberName);
		if(closedField==1){
			scheduleButton.setBackgroundColor(getResources().getColor(R.color.gallery_bg));
		}
		// An is_ygjd value of 1 hides the insurance price row.
		if (siteDetail.getIs_ygjd() == 1) {
			priceLayout.setVisibility(View.GONE);
		}
		fillPriceInfo();
		updateDateTime();
	}

	private void bindBackButton() {
		this.findViewById(R.id.site_detail_back).setOnClickListener(
				new BookDetailsCloseListener(this));
	}

	private String fullDateTime;

	/**
	 * loadIntentData must run before the fill methods, because it sets seckill, siteDetail, the
	 * default texts and the member contact details they read.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_details_stadium1);

		initView();
		loadIntentData();

		bindBackButton();
		
		if (seckill) {
			fillSeckillSiteInfo();
		} else {
			fillSiteInfo();
			bindClickListeners();
		}
		
		// 顶部图片
		String[] imgs = siteDetail.getImgs().split(",");
		this.imageLoader
				.display(this.galleryImage, imgs[0], false);
		bindBottomListeners();

		// Built last because it reads currentYear, currentMonth and currentDay from
		// loadIntentData.
		initTimerPicker();
	}

	/**
	 * 时间日期选择框的取消、确定按钮
	 */
	class TimerPickerClickListener implements View.OnClickListener {
		private TimerPickerClickListener() {
		}

		@Override
		public void onClick(View v) {
			// Cancel only dismisses the popup. Confirm checks the two-week window, and on success
			// stores the pick and starts an availability query.
			switch (v.getId()) {
			case R.id.popup_disable:
				if (BookDetailsStadiumActivity.this.timerPopup.isShowing()) {
					BookDetailsStadiumActivity.this.timerPopup.dismiss();
				}
				break;

			case R.id.popup_sure:

				Calendar cd = Calendar.getInstance();

				// The next-year case can only occur in November or December.
				if (12 - currentMonth <= 1
						&& yearPicker.getValue() == currentYear + 1) {
					// From November, any date in next year is more than two weeks away.
					if (12 - currentMonth == 1) {
						showCustomDialog(BookDetailsStadiumActivity.this,
								"","请选择两周以内的订场时间！","取消",
								"确定", null,
								new BookDetailsStadiumEmptyClickListener(
										this));

						return;
					} else if (12 - currentMonth == 0
							&& monthPicker.getValue() == 1) {
						// Days left in December plus the January day. On December 25, January 8
						// gives 6 + 8 = 14 and is accepted; January 9 gives 15 and is rejected.
						if ((31 - currentDay) + dayPicker.getValue() > 14) {
							showCustomDialog(BookDetailsStadiumActivity.this,
									"","请选择两周以内的订场时间！","取消",
									"确定", null,
									new BookDetailsStadiumClickListener2(this));

							return;
						}
					} else {
						if (monthPicker.getValue() > 1) {
							showCustomDialog(BookDetailsStadiumActivity.this,
									"","请选择两周以内的订场时间！","取消",
									"确定", null,
									new StadiumDetailsClickListener2(this));
							return;
						}
					}

				} else if (cd.get(Calendar.MONTH) + 1 == monthPicker
						.getValue()) {
					if (dayPicker.getValue() - cd.get(Calendar.DATE) > 14) {
						showCustomDialog(BookDetailsStadiumActivity.this,
								"","请选择两周以内的订场时间！","取消",
								"确定", null,
								new BookDetailsStadiumNoOpClickListener(this));
						return;
					}

				} else {
					// Next month: days left this month plus the picked day. On the 25th of a
					// 30-day month, the 9th gives 14 and is accepted; the 10th gives 15 and is
					// rejected.
					if (monthPicker.getValue() - (cd.get(Calendar.MONTH) + 1) == 1) {

						if (((getLastDayOfMonth(currentMonth, currentYear))
								.get(Calendar.DATE)
								- cd.get(Calendar.DATE) + dayPicker.getValue()) > 14) {
							showCustomDialog(BookDetailsStadiumActivity.this,
									"","请选择两周以内的订场时间！","取消",
									"确定", null,
									new BookDetailsNoopListener(this));
							return;
						}

					} else {
						// Two or more months ahead is always rejected.
						if (monthPicker.getValue() - (cd.get(Calendar.MONTH) + 1) > 1) {
							
							showCustomDialog(BookDetailsStadiumActivity.this,
									
									"","请选择两周以内的订场时间！","取消",
									"确定", null,
									new BookDetailsStadiumClickListener3(this));
							return;
						}

					}

				}
				Log.i("info", "a===========" + cd.get(Calendar.DATE));

				Log.i("info", "day===========" + dayPicker.getValue());

				// The year is added only now, after validation, so a rejected pick leaves the
				// calendar unchanged.
				if (12 - currentMonth <= 1
						&& yearPicker.getValue() == currentYear + 1) {
					calendar.add(Calendar.YEAR, 1);
				}

				dateText = String.format("%02d", monthPicker.getValue())
						+ "-" + String.format("%02d", dayPicker.getValue());
				timeText = String.format("%02d", hourPicker.getValue())
						+ ":"
						+ String.format("%02d", minutePicker.getValue());

				// Builds "yyyy-MM-dd HH:mm" from the calendar year and the wheel values.
				fullDateTime = calendar.get(Calendar.YEAR)
						+ "-"
						+ String.format("%02d", monthPicker.getValue())
						+ "-"
						+ String.format("%02d", dayPicker.getValue())
						+ " " + timeText;

				String sdateTime = fullDateTime;

				selectedDate = DateUtils.toDate(DateUtils
						.parseEpochSeconds(sdateTime) * 1000L);

				// Reset so the year added above does not persist.
				calendar = Calendar.getInstance();
				AvailabilityThread thread = new AvailabilityThread(siteId,
						DateUtils.parseEpochSeconds(fullDateTime));
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
				// The popup closes only on a valid pick; each rejection returns early and leaves
				// it open.
				if (BookDetailsStadiumActivity.this.timerPopup.isShowing()) {
					BookDetailsStadiumActivity.this.timerPopup.dismiss();
				}

			// The confirm case has no break and falls into default, which only breaks.
			default:
				break;
			}
		}
	}

	/** 返回键关闭时间选择框 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// timerPopup is built in onCreate, so it exists when keys arrive.
		if (keyCode == KeyEvent.KEYCODE_BACK && timerPopup.isShowing()) {
			timerPopup.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
	
	/** 点击屏幕，软键盘隐藏 **/
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Hides the soft keyboard on any touch that reaches the activity, but only when a focused
		// view has a window token.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null
					&& getCurrentFocus().getWindowToken() != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * 最后一天
	 * 
	 * @param month
	 * @param year
	 * @return
	 */
	public Calendar getLastDayOfMonth(int month, int year) {
		// The local currentMonth here is the real current month and shadows the field.
		Calendar calendar = Calendar.getInstance();
		if (year == currentYear + 1) {
			calendar.add(Calendar.YEAR, 1);
		}
		int currentMonth = calendar.get(Calendar.MONTH) + 1; // 当前月份
		// Moving to day 1 first keeps the month addition from clamping; on the 31st, adding a
		// month would otherwise land on a shorter month's last day.
		calendar.set(Calendar.DATE, 1);// 设置本日为本月第一天
		// For April with month 4, adding 1 month gives May 1, and stepping back one day gives
		// April 30.
		calendar.add(Calendar.MONTH, month - currentMonth + 1);// 加上想要的月份和当前月份的差值再加一
		// 本月第一天＋N（和当前月的差值）＝下个月第一天，然后减去1天，就是想要的某月最后一天
		calendar.add(Calendar.DATE, -1);// 日期－１
		return calendar;
	}


	/**
	 * The hole-in-one insurance is bought before the tee time only: true while the picked tee time
	 * (this year, the shown date and time) is at least a minute away.
	 */
	final boolean isTimeAvailable() {
		// The year comes from the calendar field, so it is the current year unless a confirm step
		// is in progress.
		String teeTime = calendar.get(Calendar.YEAR) + "年" + dateView.getText().toString() + " "
				+ timeView.getText().toString();
		// The comparison is in seconds. A tee time 30 seconds ahead fails; one 60 seconds ahead
		// passes.
		return DateUtils.parseTime(teeTime) - System.currentTimeMillis() / 1000 >= 60;
	}
}
