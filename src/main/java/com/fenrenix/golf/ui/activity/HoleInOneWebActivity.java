/*
 * Runs the hole-in-one insurance purchase screen: the user picks a course from another screen, a
 * tee-off date and time from a popup of number pickers, and applicants at a five-tier or ten-tier
 * price, then taps pay. Worker threads run the applicant, course, delete and order requests and
 * post numbered messages (1001, 1002, 10003, 20001) to the handler h. The calendar field is
 * shared: several methods advance it by a year or reset it to now. Checked-applicant maps are
 * filled by row listeners and cleared by deletes. submitPayment reads them and routes either to a
 * confirmation dialog or straight to HoleInOneWebPayActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.Applicant;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.request.ApplicantListRequest;
import com.fenrenix.golf.request.HoleInOneCodeRequest;
import com.fenrenix.golf.request.InsuranceOrderRequest2;
import com.fenrenix.golf.request.ScoringSiteListRequest;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.SwipeMenu.SwipeMenuListView;
import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener so that onClick can dispatch, by view id, the taps from every view
 * wired in initViews.
 */
public class HoleInOneWebActivity extends BaseActivity implements OnClickListener {
	private RelativeLayout nameLayout;
	private RelativeLayout timeLayout;
	private TextView siteNameView;
	TextView dateView;
	TextView timeView;
	private TextView applicationSelectView;
	private RelativeLayout addApplicationLayout;
	private TextView explainView;
	private TextView explainTextView;
	TextView totalCostDetailView;
	TextView totalCostView;
	TextView payView;
	private SwipeMenuListView applicantListView;
	/**
	 * Shown only when the base month is November or December. Its range is baseYear to baseYear +
	 * 1, and its value decides whether dates fall in the following year.
	 */
	NumberPicker yearPicker;// 年
	NumberPicker monthPicker;// 月
	NumberPicker dayPicker;// 日
	NumberPicker hourPicker;// 时
	NumberPicker minutePicker;// 分

	Dialog dialog;
	private PopupWindow pop;
	private View timerContainer;

	private String city;
	/**
	 * Searched by name in onActivityResult and copied in onClick; both loop over it, so it has to
	 * be set before the course row is tapped.
	 */
	ArrayList<ScoringSite> scoringSites;
	List<Applicant> applicants = new ArrayList<Applicant>();
	ApplicantAdapter applicantAdapter;
	Calendar calendar;

	private int selectedIndex = 0;
	private String dateText;
	private String timeText;
	private String fullDateTime;
	private Date selectedDate;
	int baseYear;
	int baseMonth;
	int baseDay;
	int price;
	private int hour2;
	private int minute2;

	private String hourText;
	private String minuteText;

	/**
	 * Applicant id to five-tier amount; the row listeners and DeleteApplicantThread add and remove
	 * ids, and submitPayment merges it into selectedApplicants.
	 */
	Map<String, String> fiveMoneyApplicants = new HashMap<String, String>();
	/**
	 * Applicant id to ten-tier amount. It is merged before the five-tier map, so an id present in
	 * both ends up with the five-tier value.
	 */
	Map<String, String> tenMoneyApplicants = new HashMap<String, String>();
	/**
	 * Rebuilt from scratch on every pay tap, so entries never survive from an earlier attempt.
	 */
	private Map<String, String> selectedApplicants = new HashMap<String, String>();
	private Map<String, String> unusedApplicants = new HashMap<String, String>();
	/**
	 * Ids whose checkbox is ticked; getView reads this map and sixCheckedIds to restore check
	 * state on recycled rows.
	 */
	Map<String, String> fiveCheckedIds = new HashMap<String, String>();
	Map<String, String> sixCheckedIds = new HashMap<String, String>();

	private ArrayList<ScoringSite> selectedSites;
	ScoringSite lastSite;
	ScoringSite selectedSite;
	String pendingCity;
	/**
	 * Set from the applicant request's total. A value of 1 sends five-tier purchases through the
	 * surprise dialog and can set noVoucherFlag.
	 */
	private int memberLevel = 0;

	/**
	 * Set from the applicant request's page count and forwarded unchanged as the "isvoucher"
	 * extra.
	 */
	int voucherFlag = 0;
	HashMap<String, String> extraMap = new HashMap<String, String>();
	boolean noVoucherFlag = false;
	public static HoleInOneWebActivity instance;

	/**
	 * Receives the numbered messages sent by the worker threads below, so their results reach the
	 * UI thread.
	 */
	private Handler h = new HoleInOneWebHandler(this);

	/**
	 * The span offsets 23 and 38 index into the fixed sentence, with the end exclusive; editing
	 * the sentence shifts which characters are tappable.
	 */
	private void bindNoticeText(TextView text) {
		String str = "说明：点击 “付款” 按钮，表示您已阅读并同意一杆进洞险投保、索赔及退保须知。";
		SpannableString ss = new SpannableString(str);

		ClickableSpan link = new NoticeLinkSpan(this);

		ss.setSpan(link, 23, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(ss);
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Puts the course label back to the placeholder whenever a course is selected; submitPayment
	 * then refuses to pay until a course is chosen again.
	 */
	void resetSiteLabel(ScoringSite sel) {
		if (selectedSite != null) {
			siteNameView.setText("选择球场");
		}
	}

	/**
	 * Only builds the dialog and wires its confirm button with the order data; submitPayment calls
	 * dialog.show() afterwards.
	 */
	private void showSurpriseDialog(String sitename, String siteid, Long date, String applicant_policy_holder,
			String insurance_amount, int applicant_price, int five_count, int six_count, int fivemoney, int tenmoney) {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题
		dialog.setContentView(R.layout.surprise_holeinone_dialog);
		TextView mSure = (TextView) dialog.findViewById(R.id.surprise_sure);
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.drawable.surprise);
		mSure.setOnClickListener(new SurpriseDialogConfirmListener(this, sitename, siteid, applicant_policy_holder,
				insurance_amount, date, applicant_price, fivemoney, five_count, six_count, tenmoney));

	}

	/**
	 * The offsets 18 to 23 index into the string resource, so changing that resource text moves
	 * the link.
	 */
	private void bindSignNotice(TextView text) {
		SpannableString ss = new SpannableString(getResources().getString(R.string.surprise_holeinone_text));

		ClickableSpan link = new HoleInOneWebClickableSpan(this);

		ss.setSpan(link, 18, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setText(ss);
		text.setMovementMethod(LinkMovementMethod.getInstance());
	}


	/**
	 * Builds the same kind of dialog as showSurpriseDialog, with the signed-course layout and a
	 * linked notice. It is shown only by submitPayment's trailing dialog.show().
	 */
	private void showSignDialog(String sitename, String siteid, Long date, String applicant_policy_holder,
			String insurance_amount, int applicant_price, int five_count, int six_count, int fivemoney, int tenmoney) {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 不显示标题
		dialog.setContentView(R.layout.surprise_holeinone_signsite);
		TextView mSure = (TextView) dialog.findViewById(R.id.surprise_sure_sign);
		TextView mNotice = (TextView) dialog.findViewById(R.id.surprise_notice);
		bindSignNotice(mNotice);
		Window window = dialog.getWindow();
		window.setBackgroundDrawableResource(R.drawable.surprise_sign);
		mSure.setOnClickListener(new HoleInOneWebPayClickListener(this,sitename,siteid,date,applicant_policy_holder,insurance_amount,applicant_price,five_count,six_count,fivemoney,tenmoney
				));

	}

	private void showToast(String msg) {
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}

	final int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}

	/**
	 * The waiting dialog is started before the thread, which reports back through message 1001
	 * even if the request fails.
	 */
	final void loadMemberAuth() {
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		Log.i("info", "aaaaaa" + (auth != null));
		Thread task = new FetchMemberThread(auth);
		startThreadDialog(R.string.common_waiting_please, task);
		task.start();
	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button });
	}

	/**
	 * Checks run in order: course chosen, time chosen, tee time still in the future. It then picks
	 * one of three routes: the signed-course dialog, the surprise dialog or the pay screen.
	 */
	private void submitPayment() {
		// With a base month of 11 or 12 (12 - baseMonth ≤ 1) and the year column on the next year,
		// the shared calendar moves ahead a year. Otherwise it is reset to now. Only its year is
		// read next.
		if (12 - baseMonth <= 1 && yearPicker.getValue() == baseYear + 1) {
			calendar.add(Calendar.YEAR, 1);
		} else {
			calendar = Calendar.getInstance();
		}
		int year = calendar.get(Calendar.YEAR);
		String dateText = timeView.getText().toString();
		// Builds text of the form year + "年" + the MM-dd label + a space + HH:mm.
		// isBookingTimeValid feeds the same parse to DateUtils.formatSeconds, so the result is
		// handled as a seconds value.
		String teeoff_time_desc = year + "年" + dateView.getText().toString();
		long date = DateUtils.parseChineseDateTime(teeoff_time_desc + " " + dateText);
		String sitename = siteNameView.getText().toString();

		// A label still showing its placeholder means nothing was chosen, so the placeholder text
		// doubles as the not-selected marker.
		if (sitename.equals("选择球场")) {
			showToast("请选择球场");
			return;
		} else if (timeView.getText().toString().equals("选择时间")) {
			showToast("请选择时间");
			return;
		} else if (isBookingTimeValid() == false) {
			showToast("一杆进洞险开球时间前购买才有效哦，下回要提早啦！");
			return;
		}
		// The ten-tier map goes in first and the five-tier map second. With both maps holding id
		// a, the five-tier amount is the one kept.
		selectedApplicants.clear();
		selectedApplicants.putAll(tenMoneyApplicants);
		selectedApplicants.putAll(fiveMoneyApplicants);

		if (selectedApplicants.size() != 0) {
			String applicant_policy_holder = "";
			String insurance_amount = "";
			// A single applicant gives a bare id and a bare amount, with no comma.
			if (selectedApplicants.size() == 1) {
				for (Map.Entry<String, String> entry : selectedApplicants.entrySet()) {
					applicant_policy_holder = entry.getKey();
					insurance_amount = entry.getValue();
				}
			} else if (selectedApplicants.size() > 1) {
				for (Map.Entry<String, String> entry : selectedApplicants.entrySet()) {
					Log.i("info", entry.getKey() + "=======" + entry.getValue());
					// Each entry is prepended with a comma. If the map yields a→x then b→y, the
					// result is "b,a," and "y,x,": the trailing comma stays and the two lists
					// share one order.
					applicant_policy_holder = entry.getKey() + "," + applicant_policy_holder;
					insurance_amount = entry.getValue() + "," + insurance_amount;
				}
			}
			// True only for a level-1 member with exactly one five-tier applicant at a course
			// whose sign_contract is not "1".
			if (memberLevel == 1 && fiveMoneyApplicants.size() == 1 && !selectedSite.getSign_contract().equals("1")) {
				noVoucherFlag = true;
			} else {
				noVoucherFlag = false;
			}
			Log.i("info", "hello======name:" + selectedSite.getName() + "    id:" + selectedSite.getSiteid()
					+ "   date:" + date + "    applicant_policy_holder:" + applicant_policy_holder + "    applicant_price:"
					+ price + "   insurance_amount:" + insurance_amount);
			// The signed-course check comes before the member-level check, so a level-1 member at
			// a signed course gets the sign dialog. Per-person prices are read from the first
			// applicant row.
			if (selectedSite.getSign_contract().equals("1") && fiveMoneyApplicants.size() != 0) {
				showSignDialog(sitename, selectedSite.getSiteid(), date, applicant_policy_holder, insurance_amount, price, fiveMoneyApplicants.size(), tenMoneyApplicants.size(),
						applicants.get(0).fivemoney, applicants.get(0).tenmoney);
			} else if (memberLevel == 1 && fiveMoneyApplicants.size() != 0 ) {
				showSurpriseDialog(sitename, selectedSite.getSiteid(), date, applicant_policy_holder, insurance_amount, price, fiveMoneyApplicants.size(),
						tenMoneyApplicants.size(), applicants.get(0).fivemoney, applicants.get(0).tenmoney);
			} else {
				Intent i = new Intent(this, HoleInOneWebPayActivity.class);
				Bundle b = new Bundle();
				b.putString("sitename", sitename);
				b.putString("siteid", selectedSite.getSiteid());
				b.putLong("date", date);
				b.putString("applicant_policy_holder", applicant_policy_holder);
				b.putString("insurance_amount", insurance_amount);
				b.putInt("applicant_price", price);
				// The "six_count" key carries the ten-tier count.
				b.putInt("five_count", fiveMoneyApplicants.size());
				b.putInt("six_count", tenMoneyApplicants.size());
				b.putInt("fivemoney", applicants.get(0).fivemoney);
				b.putInt("tenmoney", applicants.get(0).tenmoney);
				b.putInt("isvoucher", voucherFlag);
				b.putBoolean("is_notusevoucher", noVoucherFlag);
				b.putString("sign_contract", selectedSite.getSign_contract());
				i.putExtras(b);
				startActivity(i);
				// Returning here means the dialog.show() below runs only after one of the two
				// dialog branches has built dialog.
				return;
			}
			dialog.show();
		} else {
			showToast("请选择投保人");
		}

	}

	/**
	 * Both times are formatted to "yyyy-MM-dd HH:mm:ss" and parsed back, so the comparison is at
	 * second precision. The difference must be at least one whole minute: 59 seconds ahead gives
	 * minute 0 and false, while 60 seconds gives true. Any parse failure also returns false.
	 */
	private Boolean isBookingTimeValid() {
		if (12 - baseMonth <= 1 && yearPicker.getValue() == baseYear + 1) {
			calendar.add(Calendar.YEAR, 1);
		} else {
			calendar = Calendar.getInstance();
		}
		long currentTime = System.currentTimeMillis() / 1000;
		int year = calendar.get(Calendar.YEAR);
		String dateText = dateView.getText().toString();
		String time = timeView.getText().toString();
		String teetime_desc = (year + "年") + dateText;
		Calendar c = calendar;
		// The year has already been read from calendar, so it is reset to now here. That undoes
		// the year step above for later callers.
		calendar = Calendar.getInstance();
		String teeTimeText = DateUtils.formatSeconds(DateUtils.parseChineseDateTime(teetime_desc + " " + time));// 买险时候的球场日期
		String nowText = DateUtils.formatSeconds(currentTime);// 买险时候当前时间
		DateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d2 = formatTime.parse(teeTimeText);
			Date d = formatTime.parse(nowText);
			long diff = d2.getTime() - d.getTime();
			long minute = diff / (1000 * 60);
			if (minute > 0) {
				return true;
			}

			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The course list comes back as the obj of message 1002; it is null when the request fails.
	 */
	private void loadScoringSites() {
		Thread task = new LoadSitesThread();
		startThreadDialog(R.string.common_waiting_please, task);
		task.start();
	}

	private void initDatePicker() {
		yearPicker = (NumberPicker) timerContainer.findViewById(R.id.year_stadium);
		monthPicker = (NumberPicker) timerContainer.findViewById(R.id.mouth_stadium);
		dayPicker = (NumberPicker) timerContainer.findViewById(R.id.day_stadium);
		hourPicker = (NumberPicker) timerContainer.findViewById(R.id.hour_stadium);
		minutePicker = (NumberPicker) timerContainer.findViewById(R.id.minute_stadium);
		// A one-value column that always shows ":" between the hour and minute columns.
		NumberPicker maohao = (NumberPicker) timerContainer.findViewById(R.id.maohao);

		Calendar c = Calendar.getInstance();
		TextView mDisable = (TextView) timerContainer.findViewById(R.id.popup_disable);
		TextView mSure = (TextView) timerContainer.findViewById(R.id.popup_sure);

		maohao.setMaxValue(1);
		maohao.setMinValue(1);
		maohao.setDisplayedValues(new String[] { ":" });
		maohao.setFocusable(true);
		maohao.setWrapSelectorWheel(false);
		maohao.setFocusableInTouchMode(true);

		// Only November and December can have a two-week window that crosses into the next year,
		// so the year column is hidden for other months.
		if (12 - baseMonth <= 1) {
			yearPicker.setVisibility(View.VISIBLE);
		} else {
			yearPicker.setVisibility(View.GONE);
		}

		yearPicker.setMaxValue(baseYear + 1);
		yearPicker.setMinValue(baseYear);
		yearPicker.setLabel("");
		yearPicker.setFocusable(true);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setOnValueChangedListener(new HoleInOneTimePickerListener(this,c));
		// On the first view the month starts at baseMonth and the day runs from baseDay to the end
		// of baseMonth. Hour and minute start from the current clock, so times earlier than now
		// can't be dialled there. Each listener receives the snapshot c.
		if (yearPicker.getValue() == baseYear) {
			// 月份可选范围 月
			monthPicker.setMaxValue(12);
			monthPicker.setMinValue(baseMonth);
			monthPicker.setLabel("月");
			monthPicker.setFocusable(true);
			monthPicker.setWrapSelectorWheel(false);
			monthPicker.setFocusableInTouchMode(true);

			// 天数可选范围 日
			Calendar calendar = getLastDayOfMonth(baseMonth, baseYear);

			dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
			dayPicker.setMinValue(baseDay);
			dayPicker.setLabel("日 ");
			dayPicker.setFocusable(true);
			dayPicker.setWrapSelectorWheel(false);
			dayPicker.setFocusableInTouchMode(true);

			monthPicker.setOnValueChangedListener(new CalendarPickerListener(this, c));// 月选择改变监听

			hourPicker.setMaxValue(23);
			hourPicker.setMinValue(c.get(Calendar.HOUR_OF_DAY));
			hourPicker.setFocusable(true);
			hourPicker.setFocusableInTouchMode(true);
			hourPicker.setWrapSelectorWheel(false);

			dayPicker.setOnValueChangedListener(new HoleInOneWebDayPickerListener(this, c));

			minutePicker.setMaxValue(59);
			minutePicker.setMinValue(c.get(Calendar.MINUTE));
			minutePicker.setFocusable(true);
			minutePicker.setWrapSelectorWheel(false);
			minutePicker.setFocusableInTouchMode(true);
			minutePicker.setLabel("   ");
			hourPicker.setOnValueChangedListener(new HoleInOneWebHourPickerListener(this, c));
		}

		// Cancel and confirm share one listener class, which tells them apart by view id.
		mDisable.setOnClickListener(new DateConfirmClickListener());

		mSure.setOnClickListener(new DateConfirmClickListener());

	}

	private void initTitleBar() {
		setTitleText("华泰一杆进洞险");
		setLeftButtonText("返回", new BackClickListener(this));
	}

	/**
	 * On success it writes memberLevel and voucherFlag from this worker thread before posting
	 * message 1001. On failure the message is still sent, with obj left null.
	 */
	private class FetchMemberThread extends Thread {

		private String auth;

		public FetchMemberThread(String auth) {
			this.auth = auth;
		}

		@Override
		public void run() {
			Message m = h.obtainMessage(1001);
			ApplicantListRequest request = new ApplicantListRequest(auth);
			request.execute();
			if (request.isSuccess()) {
				memberLevel = request.getTotal();
				voucherFlag = request.getPages();
				m.obj = request.getApplicants();
				Log.i("info", "message=====" + m.obj);
			}
			h.sendMessage(m);
		}
	}

	private class LoadSitesThread extends Thread {

		@Override
		public void run() {
			Message m = h.obtainMessage(1002);
			ScoringSiteListRequest request = new ScoringSiteListRequest();
			request.execute();
			if (request.isSuccess()) {
				m.obj = request.getBundleSite();
			}
			h.sendMessage(m);

		}
	}

	/**
	 * Order matters: the views must be found before listeners and the adapter attach.
	 * timerContainer must be inflated before initDatePicker, which looks up its pickers.
	 */
	private void initViews() {
		siteNameView = (TextView) findViewById(R.id.hoinoneweb_name);
		dateView = (TextView) findViewById(R.id.hoinone_order_details_ball_date);
		timeView = (TextView) findViewById(R.id.hoinone_order_details_ball_time);
		dateView.setOnClickListener(this);
		timeView.setOnClickListener(this);
		applicationSelectView = (TextView) findViewById(R.id.hoinone_application_select);
		addApplicationLayout = (RelativeLayout) findViewById(R.id.holeinone_web_new_addapplication_relativelayout);
		applicationSelectView.setOnClickListener(this);
		addApplicationLayout.setOnClickListener(this);
		explainView = (TextView) findViewById(R.id.hoinoneweb_explain);
		explainView.setOnClickListener(this);
		explainTextView = (TextView) findViewById(R.id.hoinoneweb_explain_text);
		bindNoticeText(explainTextView);
		totalCostDetailView = (TextView) findViewById(R.id.hoinoneweb_total_cost_detail);
		totalCostView = (TextView) findViewById(R.id.hoinoneweb_total_cost);
		payView = (TextView) findViewById(R.id.hoinoneweb_pay);
		payView.setOnClickListener(this);
		nameLayout = (RelativeLayout) findViewById(R.id.hoinoneweb_relativelayout_name);
		nameLayout.setOnClickListener(this);
		timeLayout = (RelativeLayout) findViewById(R.id.hoinoneweb_relativelayout_time);
		timeLayout.setOnClickListener(this);
		applicantListView = (SwipeMenuListView) findViewById(R.id.hoinoneweb_listview_application);
		MyHoleInOneSwipeMenuCreator creator = new MyHoleInOneSwipeMenuCreator(this);
		applicantListView.setMenuCreator(creator);

		applicantListView.setOnSwipeListener(new ApplicantSwipeListener(this));
		applicantListView.setOnMenuItemClickListener(new ApplicantMenuItemClickListener(this));
		applicantListView.setOnItemClickListener(new ApplicantItemClickListener(this));

		// The default time is three minutes from now. Its year, month and day become the base
		// values that the pickers and the two-week check measure from.
		calendar = Calendar.getInstance();// 日历
		calendar.add(Calendar.MINUTE, 3);// 默认当前时间三分钟后
		selectedDate = calendar.getTime();
		baseYear = calendar.get(Calendar.YEAR);
		baseMonth = calendar.get(Calendar.MONTH) + 1; // 因为从0开始
		baseDay = calendar.get(Calendar.DAY_OF_MONTH);
		hour2 = calendar.get(Calendar.HOUR_OF_DAY);
		minute2 = calendar.get(Calendar.MINUTE);
		hourText = String.format("%02d", hour2);
		// Adding two hours to an hour below 22 reaches at most 23, so the day does not change. For
		// example, 14:10 becomes 14:13 and then 16:13. At 22:30 the time stays at 22:33.
		if (Integer.parseInt(hourText) < 22) {
			calendar.add(Calendar.HOUR_OF_DAY, 2);
			hour2 = calendar.get(Calendar.HOUR_OF_DAY);
			hourText = String.format("%02d", hour2);
		}
		minuteText = String.format("%02d", minute2);
		String month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
		String day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));

		dateText = month + "-" + day;
		applicantAdapter = new ApplicantAdapter(applicants, getApplicationContext());
		applicantListView.setAdapter(applicantAdapter);

		// The time label starts at the placeholder that submitPayment treats as no time chosen.
		dateView.setText("");
		timeView.setText("选择时间");
		timerContainer = LayoutInflater.from(this).inflate(R.layout.activity_details_stadium_timer, null);
		pop = new PopupWindow(timerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		initDatePicker();
	}

	/**
	 * Moves to the first of the current month, shifts by month - nowMonth + 1 months, then steps
	 * back one day. With nowMonth 3 and month 3 that gives the 1st of April minus a day, which is
	 * 31 March. Setting day 1 first keeps a 31st from overflowing when the months are added.
	 */
	public Calendar getLastDayOfMonth(int month, int year) {
		Calendar calendar = Calendar.getInstance();
		if (year == baseYear + 1) {
			calendar.add(Calendar.YEAR, 1);
		}
		int nowMonth = calendar.get(Calendar.MONTH) + 1;
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.add(Calendar.MONTH, month - nowMonth + 1);
		calendar.add(Calendar.DAY_OF_MONTH, -1);// 上一天就是这个月的最后一天
		return calendar;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 1000 and 12 reload the applicants only on RESULT_OK. Code 13456 returns a course
		// name, and the first course with that name is selected.
		switch (requestCode) {
		case 1000:
			if (resultCode != RESULT_OK) {
				return;
			}
			loadMemberAuth();
			break;
		case 12:
			if (resultCode != RESULT_OK) {
				return;
			}
			loadMemberAuth();
			break;
		case 13456:
			if (data != null) {
				String sitename = data.getStringExtra("sitename");
				siteNameView.setText(sitename);
				for (int i = 0; i < scoringSites.size(); i++) {
					if (scoringSites.get(i).getName().equals(sitename)) {
						selectedSite = scoringSites.get(i);
						break;
					}
				}
				Log.i("info", "============" + selectedSite.toString());
				// Foreign courses are refused, and the label goes back to the placeholder so
				// payment stays blocked.
				if (selectedSite.getIs_foreign() == 1) {
					Toast.makeText(getApplicationContext(), "抱歉，国外的球场暂时无法购买一杆进洞险", Toast.LENGTH_SHORT).show();
					siteNameView.setText("选择球场");
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.hoinoneweb_relativelayout_name:
			// onCreate stores this placeholder when its preference had no city, so a second
			// preference store supplies the city, with its own default.
			if (city.equals("城市")) {
				city = GolfHousekeeper.locationPrefs.getString("Location_city_select", "北京");
			}
			// Only name, city and sign_contract are copied for the selection screen; the rest of
			// each course is looked up again by name when the result returns.
			selectedSites = new ArrayList<ScoringSite>();
			for (int i = 0; i < scoringSites.size(); i++) {
				ScoringSite each = new ScoringSite();
				each.setName(scoringSites.get(i).getName());
				each.setCity(scoringSites.get(i).getCity());
				each.setSign_contract(scoringSites.get(i).getSign_contract());
				selectedSites.add(each);
			}
			if (selectedSites != null && selectedSites.size() > 0) {
				Intent i = new Intent(HoleInOneWebActivity.this, ScoringSiteSelect.class);
				Bundle b = new Bundle();
				b.putSerializable("siteNames", selectedSites);
				i.putExtras(b);
				i.putExtra("city", city);
				i.putExtra("from", "HoleInOneWebActivity");
				startActivityForResult(i, 13456);
			}

			break;
		case R.id.hoinone_application_select:
			// Builds the same year-label-time text as submitPayment and narrows the parsed value
			// to int. It goes out as "effectivtime", and request code 1000 makes a successful
			// return reload the applicants.
			long currentTimeStamp = System.currentTimeMillis() / 1000;
			String year = calendar.get(Calendar.YEAR) + "";
			String month = dateView.getText().toString();
			String day = year + "年" + month;

			String ticketTime = timeView.getText().toString();
			day = day + " " + ticketTime;
			int chooseTimeStamp = (int) DateUtils.parseChineseDateTime(day);
			bundle.putInt("effectivtime", chooseTimeStamp);
			intent.putExtras(bundle);
			intent.setClass(HoleInOneWebActivity.this, HoleInOneAddApplicantActivity.class);
			this.startActivityForResult(intent, 1000);
			break;
		case R.id.holeinone_web_new_addapplication_relativelayout:
			long currentTimeStamp2 = System.currentTimeMillis() / 1000;
			String year2 = calendar.get(Calendar.YEAR) + "";
			String month2 = dateView.getText().toString();
			String day2 = year2 + "年" + month2;

			String ticketTime2 = timeView.getText().toString();
			day2 = day2 + " " + ticketTime2;
			int chooseTimeStamp2 = (int) DateUtils.parseChineseDateTime(day2);
			bundle.putInt("effectivtime", chooseTimeStamp2);
			intent.putExtras(bundle);
			intent.setClass(HoleInOneWebActivity.this, HoleInOneAddApplicantActivity.class);
			this.startActivityForResult(intent, 1000);
			break;
		case R.id.hoinoneweb_explain:
			Intent i = new Intent(getApplicationContext(), InsureNoticeActivity.class);
			startActivity(i);
			break;
		// The time row and both labels open the same full-screen picker popup at the bottom.
		case R.id.hoinoneweb_relativelayout_time:
		case R.id.hoinone_order_details_ball_date:
		case R.id.hoinone_order_details_ball_time:
			pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.hoinoneweb_pay:
			submitPayment();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.holeinone_web_new_activity);
		instance = this;
		initTitleBar();
		hideTitleViews();
		initViews();
		SharedPreferences preferences = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
		city = preferences.getString("Location_city_select", "城市");
		loadScoringSites();
	}

	/**
	 * Holds the list reference it is given; setApplicants swaps that reference but does not itself
	 * refresh the list view.
	 */
	class ApplicantAdapter extends BaseAdapter {
		List<Applicant> applicants;
		private Context context;
		ApplicantViewHolder holder = null;
		final HoleInOneWebActivity activity = HoleInOneWebActivity.this;

		public ApplicantAdapter(List<Applicant> applicant, Context ctx) {
			applicants = applicant;
			context = ctx;
		}

		// 设置值 对象
		public void setApplicants(List<Applicant> applicants) {
			this.applicants = applicants;
		}

		public int getCount() {
			return applicants.size();// 返回列表的长度
		}

		public Object getItem(int position) {
			return applicants.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Standard view-holder reuse. Listeners are rebound on every call because a recycled row
		 * now stands for a new position.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new ApplicantViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_hoinoneweb_listview, parent, false);
				holder.nameText = (TextView) convertView.findViewById(R.id.holeinoneweb_item_adapter_select_name);
				holder.sixText = (TextView) convertView.findViewById(R.id.holeinone_six_text);
				holder.fiveText = (TextView) convertView.findViewById(R.id.holeinone_five_text);
				holder.fiveCheckBox = (CheckBox) convertView.findViewById(R.id.account_checkbox_five);
				holder.sixCheckBox = (CheckBox) convertView.findViewById(R.id.account_checkbox_six);
				convertView.setTag(holder);
			} else {
				holder = (ApplicantViewHolder) convertView.getTag();
			}
			bindRowListeners(holder, position);
			holder.nameText.setText(applicants.get(position).username);
			holder.fiveText.setText(applicants.get(position).fivemoney + "元/人(理赔5万)");
			holder.sixText.setText(applicants.get(position).tenmoney + "元/人(理赔10万)");
			// The applicant _id goes on each checkbox and label as a tag, so listeners can tell
			// which applicant a tap belongs to.
			holder.fiveCheckBox.setTag(applicants.get(position)._id);
			holder.sixCheckBox.setTag(applicants.get(position)._id);
			holder.fiveText.setTag(applicants.get(position)._id);
			holder.sixText.setTag(applicants.get(position)._id);
			// Check state comes from the id maps and not from the recycled view, which still holds
			// the previous row's state.
			if (fiveCheckedIds.containsKey(applicants.get(position)._id)) {
				holder.fiveCheckBox.setChecked(true);
			} else {
				holder.fiveCheckBox.setChecked(false);
			}
			if (sixCheckedIds.containsKey(applicants.get(position)._id)) {
				holder.sixCheckBox.setChecked(true);
			} else {
				holder.sixCheckBox.setChecked(false);
			}
			return convertView;

		}

		private void bindRowListeners(ApplicantViewHolder holder, int position) {
			holder.fiveCheckBox.setOnCheckedChangeListener(new HoleInOneApplicantCheckListener(this, position, holder));
			holder.sixCheckBox.setOnCheckedChangeListener(new ApplicantCheckChangeListener(this, position, holder));
			holder.sixText.setOnClickListener(new HoleInOneWebToggleClickListener(this, holder));
			holder.fiveText.setOnClickListener(new HoleInOneWebCheckClickListener(this, holder));
		}

		// 当前Item中的显示，将当前Item中的内容全部定义成一个类
		public final class ApplicantViewHolder {
			private TextView nameText;
			private TextView fiveText;
			private TextView sixText;
			CheckBox fiveCheckBox;
			CheckBox sixCheckBox;

		}
	}

	/**
	 * Posts message 10003 in either case. Only on success does it drop the id from all four
	 * selection maps, so a deleted applicant is left out of the next payment.
	 */
	class DeleteApplicantThread extends Thread {
		private String auth;
		private String id;

		public DeleteApplicantThread(String auth, String id) {
			this.auth = auth;
			this.id = id;
		}

		@Override
		public void run() {
			Message m = h.obtainMessage(10003);
			HoleInOneCodeRequest request = new HoleInOneCodeRequest(auth, id);
			request.execute();
			if (request.isSuccess()) {
				m.obj = request.getCode();
				if (fiveCheckedIds.containsKey(id)) {
					fiveCheckedIds.remove(id);
				}
				if (sixCheckedIds.containsKey(id)) {
					sixCheckedIds.remove(id);
				}
				if (fiveMoneyApplicants.containsKey(id)) {
					fiveMoneyApplicants.remove(id);
				}
				if (tenMoneyApplicants.containsKey(id)) {
					tenMoneyApplicants.remove(id);
				}
			}
			h.sendMessage(m);
		}
	}

	/**
	 * Sends the order with the date as a string and a fixed 5 argument. Message 20001 is posted
	 * only on success, so a failed order sends nothing back.
	 */
	class SubmitOrderThread extends Thread {
		private String sitename;
		private String siteid;
		private String applicant_policy_holder;
		private String insurance_amount;
		private Long date;
		private int applicant_price;

		public SubmitOrderThread(String sitename, String siteid, String applicant_policy_holder,
				String insurance_amount, Long date, int applicant_price) {
			this.sitename = sitename;
			this.siteid = siteid;
			this.applicant_policy_holder = applicant_policy_holder;
			this.insurance_amount = insurance_amount;
			this.date = date;
			this.applicant_price = applicant_price;
		}

		@Override
		public void run() {
			String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);

			Message m = h.obtainMessage(20001);
			InsuranceOrderRequest2 request = new InsuranceOrderRequest2(auth, siteid, String.valueOf(date), sitename,
					applicant_policy_holder, 5, applicant_price, insurance_amount, "", "");
			request.execute();
			if (request.isSuccess()) {
				m.obj = request.getExtras();// 获取信息
				h.sendMessage(m);
			}

		}
	}

	class DateConfirmClickListener implements OnClickListener {
		private DateConfirmClickListener() {
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.popup_disable:
				if (pop.isShowing()) {
					pop.dismiss();
				}
				break;
			case R.id.popup_sure:
				Calendar c = Calendar.getInstance();
				// Next-year dates: with base month 11 any next-year pick is refused. With base
				// month 12 and January, the days are 31 - baseDay + picked day, so baseDay 25
				// gives Jan 5 → 11, which passes, and Jan 10 → 16, which is refused. Any later
				// month is refused.
				if (12 - baseMonth <= 1 && yearPicker.getValue() == baseYear + 1) {
					if (12 - baseMonth == 1) {
						showCustomDialog(HoleInOneWebActivity.this, "", "请选择两周以内的订场时间", "取消", "确定", null,
								new HoleInOneWebEmptyClickListener(this));
						return;
					} else if (12 - baseMonth == 0 && monthPicker.getValue() == 1) {
						int n1 = 31 - baseDay;
						int day = n1 + dayPicker.getValue();
						if (day > 14) {
							showCustomDialog(HoleInOneWebActivity.this, "", "请选择两周以内的订场时间", "取消", "确定", null,
									new HoleInOneWebNoOpListener(this));
							return;
						}
					} else if (monthPicker.getValue() > 1) {
						showCustomDialog(HoleInOneWebActivity.this, "", "请选择两周以内的订场时间", "取消", "确定", null,
								new HoleInOneWebNoOpListener2(this));
						return;
					}
				} else {
					// Same month: today 3 and a pick of 18 gives 15 and is refused. Next month:
					// the days left in the base month plus the picked day must be ≤ 14. Months
					// further on are always refused.
					if ((c.get(Calendar.MONTH) + 1) == monthPicker.getValue()) {
						int day = dayPicker.getValue() - c.get(Calendar.DAY_OF_MONTH);
						if (day > 14) {
							showCustomDialog(HoleInOneWebActivity.this, "", "请选择两周以内的订场时间", "取消", "确定", null,
									new WebClickListener(this));
							return;
						}
					} else if ((monthPicker.getValue() - (c.get(Calendar.MONTH) + 1) == 1)) {
						Calendar calldar = getLastDayOfMonth(baseMonth, baseYear);
						int n1 = calldar.get(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
						int selectMonthDay = n1 + dayPicker.getValue();
						if (selectMonthDay > 14) {
							showCustomDialog(HoleInOneWebActivity.this, "", "请选择两周以内的订场时间", "取消", "确定", null,
									new HoleInOneWebNoOpListener3(this));
							return;
						}
					}

					else if (monthPicker.getValue() - (c.get(Calendar.MONTH) + 1) > 1) {
						showCustomDialog(HoleInOneWebActivity.this, "", "请选择两周以内的订场时间", "取消", "确定", null,
								new HoleInOneWebNoOpListener4(this));
						return;
					}
				}
				// The year step makes fullDateTime carry the next year; calendar is reset to now
				// once the string is built.
				if (12 - baseMonth <= 1 && yearPicker.getValue() == baseYear + 1) {
					calendar.add(Calendar.YEAR, 1);
				}
				dateText = "" + String.format("%02d", monthPicker.getValue()) + "-"
						+ String.format("%02d", dayPicker.getValue());
				timeText = "" + String.format("%02d", hourPicker.getValue()) + ":"
						+ String.format("%02d", minutePicker.getValue());
				// The result has the form yyyy-MM-dd HH:mm. parseDateTime returns seconds, so it
				// is multiplied by 1000L to get milliseconds for the Date.
				fullDateTime = calendar.get(Calendar.YEAR) + "-" + String.format("%02d", monthPicker.getValue()) + "-"
						+ String.format("%02d", dayPicker.getValue()) + " " + timeText;
				selectedDate = DateUtils.millisToDate(DateUtils.parseDateTime(fullDateTime) * 1000L);
				calendar = Calendar.getInstance();
				Log.i("info", "nDate=====" + String.valueOf(selectedDate));
				dateView.setText(dateText);
				timeView.setText(timeText);
				if (pop.isShowing()) {
					pop.dismiss();
				}
				break;

			default:
				break;
			}
		}
	}

}
