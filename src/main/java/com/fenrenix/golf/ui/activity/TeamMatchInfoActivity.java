/*
 * Shows one team match and lets the user create it, edit it, join or leave it, open its scoring or
 * grouping screens, and share a signup link. onCreate sets up the WeChat API, reads the saved
 * city, finds the views, binds the listeners and then reads the intent. The "from" extra picks the
 * mode: "SignUp" opens a blank creation form, and "ListView" fills the form from a serialized
 * TeamMatchInfo. Network calls run on plain Threads that post numbered messages to a Handler
 * instead of touching views. The three time TextViews hold the chosen times: the picker popup
 * keeps them in register < sign < begin order, and submitMatch parses them back.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.entity.TeamMatchInfo;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CreateEventProtocol;
import com.fenrenix.golf.request.CreateTeamGameRequest;
import com.fenrenix.golf.request.GameIdRequest;
import com.fenrenix.golf.request.GameRequest;
import com.fenrenix.golf.request.GameStatusRequest;
import com.fenrenix.golf.request.ScoringSiteListRequest;
import com.fenrenix.golf.util.AppUtils;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.widget.view.NumberPicker;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

// 月赛信息
public class TeamMatchInfoActivity extends BaseActivity implements View.OnClickListener {

	private EditText matchNameEdit;
	private TextView siteText, registerTimeText, signTimeText, beginTimeText;
	TextView createMatchText;
	LinearLayout createLinear,createMatchLayout,bottomLinear,participateLinear,releaseGroupingLinear;
	private LinearLayout signupEventLinear;
	private EditText costEdit, memberNumEdit, sponsorEdit, remarkEdit;
	/**
	 * Arrow markers beside each field, shown only while the form is editable (see
	 * setArrowsVisible).
	 */
	private TextView createText, modifyText, cancelText, nameArrow,
	siteArrow, registerArrow, signArrow, beginArrow, costArrow,
	numArrow, sponsorArrow,statusArrow,statusText;
	
	// 已报名人数
	TextView registeredNumText, registeredNumPlayText;
	private TextView createMatchTextPlay;
	
	// 加入
	TextView participateText, signupEventText;
	private TextView releaseGroupingText;
	private TextView scoringStatusText, releaseText;
	private RelativeLayout registerTimeLayout, registeredNumArrowLayout,
	bottomLayout, signTimeLayout, beginTimeLayout, statusLayout;
	/**
	 * Created and registered in onCreate; used only by the share button.
	 */
	private IWXAPI wxApi;
	/**
	 * Server id of the game, taken from the intent's TeamMatchInfo in ListView mode; sent with the
	 * join, leave, save and cancel requests and built into the share URL.
	 */
	String gameId; 
	
	// 控件长按时滑动的ScrollView;
	ScrollView scrollView;

	private int month = 0;
	private Date pickedDate;
	int currentYear; // 当前年份
	int currentDay; // 当前日
	private PopupWindow timePopup; // 时间选择器
	private View timerView; // 弹出视图;

	// 时间popup时用的控件
	NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
	/**
	 * Epoch-second times cast to int; submitMatch fills them from the time texts before it starts
	 * a create or save thread, which reads them.
	 */
	private int beginTime, registerTime, signTime;
	private Calendar calendar;

	private int currentHour; // 当前小时
	private int currentMinute; // 当前分钟

	private String startHour; // 起始小时
	private String startMinute; // 起始分钟

	int currentMonth; // 当前月份
	private String dateString2; // 日期(年、月、日)
	private String timeString; // 时间(小时，分钟)
	// --selected time---
	private String fullDateTime; // 选择的时间

	// 当前弹出的时间选择对应的控件：1-报名，2-签到，3-开球
	private int pickTarget = 0;

	/**
	 * This field and the ones after it are captured by submitMatch and read by the create and save
	 * threads.
	 */
	private String teamId = "";
	private String matchName = "";
	private String siteId = "";
	private String siteName = "";
	private String sponsor = "";
	private String remark = "";
	private String teamName = "";

	private int cost = 0;
	private int memberNum = 0;

	/**
	 * Comes from the intent's match, or from the create response's subtitle; passed as "eventId"
	 * to the scoring screen.
	 */
	private String matchId;

	/**
	 * Must be supplied by the caller, because loadIntentData and other methods call equals on it
	 * directly.
	 */
	private String fromSource;

	private int startScoring;

	/**
	 * Full site list; the site click copies names from it and the site-picker result maps a name
	 * back to an entry.
	 */
	ArrayList<ScoringSite> sites;

	ScoringSite pendingSite;

	/**
	 * Lightweight copies holding only name and city, passed to the site picker.
	 */
	private ArrayList<ScoringSite> siteNames;

	/**
	 * City from preferences, passed to the site picker.
	 */
	private String city;

	/**
	 * Site the form will submit; submitMatch reads its site id, so it must be set before a create
	 * or save.
	 */
	ScoringSite selectedSite;

	/**
	 * Supplied by the intent in ListView mode; in SignUp mode SaveMatchThread builds a fresh one
	 * after a successful save.
	 */
	TeamMatchInfo teamMatchInfo;

	/**
	 * Values 1 and 2 get the organizer layout in fillMatchInfo; any other value gets the member
	 * layout.
	 */
	private int memberPost;

	/**
	 * Shown as "N人"; decremented when the joined-members screen reports a withdrawal.
	 */
	int signUpNum = 0;

	/**
	 * Passed as "isend" to the joined-members screen.
	 */
	private boolean isEnd = false;

	boolean editMode = false;

	/**
	 * Visibility sent with create and save: 2 shows as team-only and 1 as public; replaced by the
	 * status screen's result.
	 */
	private int matchStatus = 2;
	
	/**
	 * Receives every worker message code used below (1002, 10001 to 10009, 100010 to 100030).
	 */
	private Handler handler = new TeamMatchInfoHandler(this);

	// 更新体育场地视图: 选中某个体育场后，更新主界面对应的控件
	private void updateSiteView(final ScoringSite site) {
		// In ListView mode for an organizer, copies the site id from the loaded match into
		// selectedSite, which must already exist; in every other case the label shows the selected
		// site's name, or the placeholder when none is chosen.
		if (fromSource.equals("ListView")) {
			if (memberPost == 1 || memberPost == 2) {
				selectedSite.siteid = teamMatchInfo.getSiteId();
			}
		} else {
			if (selectedSite != null) {
				siteText.setText(selectedSite.getName());
			} else {
				siteText.setText("选择球场");
			}
		}
	}

	// 更新球场视图的静态入口
	static void updateSiteView(TeamMatchInfoActivity activity, ScoringSite site) {
		// Forwards to the private instance method so that code holding an activity reference can
		// refresh the site label.
		activity.updateSiteView(site);
	}

	private void fillMatchInfo(TeamMatchInfo teamMatchInfo2) {
		matchNameEdit.setText(teamMatchInfo2.getTeamMatchName());
		siteText.setText(teamMatchInfo2.getTeamMatchSite());
		// Stored times are epoch seconds, the same unit that the status checks below compare
		// against.
		registerTimeText.setText(DateUtils.formatTime(teamMatchInfo2
				.getTeamMatchRegister()));
		signTimeText.setText(DateUtils.formatTime(teamMatchInfo2.getTeamMatchSign()));
		beginTimeText.setText(DateUtils.formatTime(teamMatchInfo2.getTeamMatchBegin()));
		costEdit.setText(teamMatchInfo2.getTeamMatchCost() + "");
		memberNumEdit.setText(teamMatchInfo2.getTeamMatchMemberNum() + "");
		sponsorEdit.setText(teamMatchInfo2.getTeamMatchSponsor());
		remarkEdit.setText(teamMatchInfo2.getTeamMatchRemork());
		// A status of 2 shows as team-only; any other value shows as public.
		if (teamMatchInfo2.getStatus() == 2) {
			statusText.setText("对队内公开");
		} else {
			statusText.setText("对所有人公开");
		}

		// Organizer branch: it also builds the picker without overwriting the time texts and
		// reloads the site list, so that a later modify can change times and sites.
		if (memberPost == 1 || memberPost == 2) {
			prepareTimePicker(false);
			loadMatchInfo();
			createMatchLayout.setVisibility(View.VISIBLE);
			registeredNumText.setText(signUpNum + "人");
			if (teamMatchInfo2.getIs_entry() == 1) {
				participateText.setBackgroundResource(R.drawable.button_recharge_bg);
				participateText.setText("报名参赛");
			} else {
				participateText.setBackgroundResource(R.drawable.button_withdrawals_bg);
				participateText.setText("取消参赛");
			}
			// The scoring button starts hidden; only the branches below reveal it.
			scoringStatusText.setVisibility(View.GONE);

			// 报名已截止，比赛尚未开始
			if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchRegister()
					&& Calendar.getInstance().getTimeInMillis() / 1000 < teamMatchInfo2
					.getTeamMatchBegin()) {
				participateLinear.setVisibility(View.GONE);
				releaseGroupingLinear.setVisibility(View.VISIBLE);
				createMatchText.setText("状态：报名已截止");
				bottomLinear.setVisibility(View.VISIBLE);
				// 比赛完成，可以记分,不可以发布分组信息
			} else if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchBegin()
					&& teamMatchInfo2.getStart_scoring() == 4) {
				isEnd = true;
				createMatchLayout.setVisibility(View.GONE);
				signupEventLinear.setVisibility(View.VISIBLE);
				createMatchTextPlay.setText("状态：赛事已结束");
				registeredNumPlayText.setText(signUpNum + "人");
				signupEventText.setText("查看分组");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				scoringStatusText.setVisibility(View.VISIBLE);
				scoringStatusText.setText("查看记分");
				// 比赛进行中
			} else if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchBegin()
					&& teamMatchInfo2.getStart_scoring() != 4
					&& teamMatchInfo2.getStart_scoring() != 5) {
				isEnd = false;
				createMatchLayout.setVisibility(View.GONE);
				signupEventLinear.setVisibility(View.VISIBLE);
				createMatchTextPlay.setText("状态：赛事进行中");
				registeredNumPlayText.setText(signUpNum + "人");
				signupEventText.setText("查看分组");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				// 未记分时
				if (teamMatchInfo2.getStart_scoring() == 2) {
					scoringStatusText.setVisibility(View.GONE);
					// 记分时
				} else if (teamMatchInfo2.getStart_scoring() == 3) {
					scoringStatusText.setVisibility(View.VISIBLE);
					scoringStatusText.setText("查看记分");
					// 开始记分的时候
				} else if (teamMatchInfo2.getStart_scoring() == 1) {
					scoringStatusText.setText("开始记分");
					scoringStatusText.setVisibility(View.VISIBLE);
				}
				// 赛事结束
			} else if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchBegin()
					&& teamMatchInfo2.getStart_scoring() == 5) {
				isEnd = true;
				createMatchLayout.setVisibility(View.GONE);
				signupEventLinear.setVisibility(View.VISIBLE);
				createMatchTextPlay.setText("状态：赛事已结束");
				signupEventText.setText("查看分组");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				registeredNumPlayText.setText(signUpNum + "人");
				scoringStatusText.setVisibility(View.GONE);
				// 状态未取消
			} else if (teamMatchInfo2.getTeamMatchStatus() == 1) {
				createMatchText.setText("状态：开放报名中");
				bottomLinear.setVisibility(View.VISIBLE);
				releaseGroupingLinear.setVisibility(View.GONE);
				participateLinear.setVisibility(View.VISIBLE);
				// 赛事已取消
			} else {
				createMatchText.setText("状态：已取消");
				bottomLinear.setVisibility(View.GONE);
			}

			// 非创建
		} else {
			// Member branch: one button serves for join and leave before the deadline, and becomes
			// "view groups" afterwards.
			signupEventLinear.setVisibility(View.VISIBLE);
			registeredNumPlayText.setText(signUpNum + "人");
			if (teamMatchInfo2.getIs_entry() == 1) {
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				signupEventText.setText("报名参赛");
			} else {
				signupEventText.setBackgroundResource(R.drawable.button_withdrawals_bg);
				signupEventText.setText("取消参赛");
			}
			scoringStatusText.setVisibility(View.GONE);

			// 报名已截止，比赛尚未开始
			if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchRegister()
					&& Calendar.getInstance().getTimeInMillis() / 1000 < teamMatchInfo2
					.getTeamMatchBegin()) {
				createMatchTextPlay.setText("状态：报名已截止");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				signupEventText.setText("查看分组");
				// 未记分
				if (teamMatchInfo2.getStart_scoring() == 2) {
					scoringStatusText.setVisibility(View.GONE);
					// 记分时
				} else if (teamMatchInfo2.getStart_scoring() == 3) {
					scoringStatusText.setVisibility(View.VISIBLE);
					scoringStatusText.setText("查看记分");
					// 开始记分的时候
				} else {
					scoringStatusText.setText("开始记分");
					scoringStatusText.setVisibility(View.VISIBLE);
				}

				// 比赛完成，可以记分
			} else if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchBegin()
					&& teamMatchInfo2.getStart_scoring() == 4) {
				createMatchTextPlay.setText("状态：球局已结束");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				signupEventText.setText("查看分组");
				scoringStatusText.setVisibility(View.VISIBLE);
				scoringStatusText.setText("查看记分");
				// 比赛进行中，不可参赛
			} else if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchBegin()
					&& teamMatchInfo2.getStart_scoring() != 4
					&& teamMatchInfo2.getStart_scoring() != 5) {
				createMatchTextPlay.setText("状态：赛事进行中");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				signupEventText.setText("查看分组");
				// 未记分时
				if (teamMatchInfo2.getStart_scoring() == 2) {
					scoringStatusText.setVisibility(View.GONE);
					// 记分时
				} else if (teamMatchInfo2.getStart_scoring() == 3) {
					scoringStatusText.setVisibility(View.VISIBLE);
					scoringStatusText.setText("查看记分");
					// 开始记分的时候
				} else if (teamMatchInfo2.getStart_scoring() == 1) {
					scoringStatusText.setText("开始记分");
					scoringStatusText.setVisibility(View.VISIBLE);
				}
				// 赛事结束
			} else if (Calendar.getInstance().getTimeInMillis() / 1000 >= teamMatchInfo2
					.getTeamMatchBegin()
					&& teamMatchInfo2.getStart_scoring() == 5) {
				isEnd = true;
				createMatchLayout.setVisibility(View.GONE);
				signupEventLinear.setVisibility(View.VISIBLE);
				createMatchTextPlay.setText("状态：赛事已结束");
				signupEventText.setText("查看分组");
				signupEventText.setBackgroundResource(R.drawable.button_recharge_bg);
				registeredNumPlayText.setText(signUpNum + "人");
				scoringStatusText.setVisibility(View.GONE);
				// 状态未取消
			} else if (teamMatchInfo2.getTeamMatchStatus() == 1) {
				createMatchTextPlay.setText("状态：开放报名中");
				signupEventText.setVisibility(View.VISIBLE);
				// 赛事已取消
			} else {
				createMatchTextPlay.setText("状态：已取消");
				signupEventText.setVisibility(View.GONE);
			}
		}

		// The form always ends read-only; the modify button reverses both calls.
		setArrowsVisible(View.INVISIBLE);
		setFieldsEditable(false);

	}

	// 初始化时间选择
	private void prepareTimePicker(boolean is) {
		// Defaults to now plus 3 minutes, plus 2 more hours when the hour is before 22. Example:
		// 14:10 becomes 14:13 and then 16:13, so register=16:13, sign=17:13 and begin=18:13. At
		// 22:30 there is no shift, and the three times are 22:33, 23:33 and 00:33 on the next day.
		calendar = Calendar.getInstance();

		calendar.add(Calendar.MINUTE, 3);
		pickedDate = calendar.getTime();

		// The current year, month and day are captured before the 2-hour shift and become the
		// pickers' lower bounds.
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		currentMinute = calendar.get(Calendar.MINUTE);

		startHour = String.format("%02d", currentHour);
		if (Integer.parseInt(startHour) < 22) {
			calendar.add(Calendar.HOUR_OF_DAY, 2);

			currentHour = calendar.get(Calendar.HOUR_OF_DAY);
			startHour = String.format("%02d", currentHour);
		}
		// The minute was read before the shift, which adds whole hours only, so it still matches
		// the shifted time.
		startMinute = String.format("%02d", currentMinute);

		// The date is read after the shift, so a default that crosses midnight carries the next
		// day's date.
		dateString2 = String.format("%02d", calendar.get(Calendar.YEAR))
		+ "-"// Y
		+ String.format("%02d", calendar.get(Calendar.MONTH) + 1) + "-"
		+ String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH));

		// Only creation mode overwrites the time texts; when viewing, they keep the stored match
		// times.
		if (is) {
			registerTimeText.setText(dateString2 + " " + startHour + ":"
					+ startMinute);
			// The clone lets the sign and begin offsets advance without moving the shared
			// calendar.
			Calendar a = (Calendar) calendar.clone();
			a.add(Calendar.HOUR_OF_DAY, 1);
			signTimeText
			.setText(String.format("%tY-%<tm-%<td %<tH:%<tM", a));
			a.add(Calendar.HOUR_OF_DAY, 1);
			beginTimeText.setText(String.format("%tY-%<tm-%<td %<tH:%<tM", a));
		}

		// Each call inflates a new picker view and popup, replacing the previous ones.
		timerView = LayoutInflater.from(this).inflate(
				R.layout.activity_details_stadium_timer, null);

		timePopup = new PopupWindow(timerView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		initTimePickers();
	}

	// 提交赛事：创建or保存
	private void submitMatch(boolean isCreate) {
		// Checks run in order, and the first failure shows a toast and returns before any thread
		// starts.
		matchName = matchNameEdit.getText().toString();
		if (TextUtils.isEmpty(matchName)) {
			Toast.makeText(getApplicationContext(), "请输入赛事名称",
					Toast.LENGTH_SHORT).show();
			return;
		}

		siteName = siteText.getText().toString();
		// The placeholder label counts as no site chosen.
		if (TextUtils.isEmpty(siteName) || siteName.equals("选择球场")) {
			Toast.makeText(getApplicationContext(), "请选择球场",
					Toast.LENGTH_SHORT).show();
			return;
		}
		siteId = selectedSite.getSiteid();
		sponsor = sponsorEdit.getText().toString();
		remark = remarkEdit.getText().toString();

		// Times are parsed back from the displayed text, so the text format must stay what
		// DateUtils.parseTime accepts.
		beginTime = (int) DateUtils.parseTime(beginTimeText.getText().toString());
		registerTime = (int) DateUtils.parseTime(registerTimeText.getText().toString());
		signTime = (int) DateUtils.parseTime(signTimeText.getText().toString());

		if (TextUtils.isEmpty(costEdit.getText().toString())) {
			Toast.makeText(getApplicationContext(), "请输入参赛费用",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Integer.parseInt throws NumberFormatException on text it cannot parse, including values
		// beyond int range; a cost of 0 passes.
		cost = Integer.parseInt(costEdit.getText().toString());

		if (TextUtils.isEmpty(memberNumEdit.getText().toString())) {
			Toast.makeText(getApplicationContext(), "请输入参赛名额",
					Toast.LENGTH_SHORT).show();
			return;
		}
		memberNum = Integer.parseInt(memberNumEdit.getText().toString());
		// Zero or a negative number of places is rejected; cost has no matching check.
		if (memberNum <= 0) {
			Toast.makeText(getApplicationContext(), "参赛名额不能小于1人哦",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The fields assigned above are read by the thread, so they must be set before start.
		Thread thread;
		if (isCreate)
			thread = new CreateMatchThread();
		else
			thread = new SaveMatchThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	// 设置所有的可编辑项可编辑
	final void setFieldsEditable(boolean editable) {
		// EditTexts are locked through focusability and TextViews through clickability. Android's
		// setOnClickListener makes a view clickable, so this must run after bindClickListeners for
		// false to take effect.
		matchNameEdit.setFocusable(editable);
		matchNameEdit.setFocusableInTouchMode(editable);
		siteText.setClickable(editable);
		registerTimeText.setClickable(editable);
		signTimeText.setClickable(editable);
		beginTimeText.setClickable(editable);
		costEdit.setFocusable(editable);
		costEdit.setFocusableInTouchMode(editable);
		memberNumEdit.setFocusable(editable);
		memberNumEdit.setFocusableInTouchMode(editable);
		sponsorEdit.setFocusable(editable);
		sponsorEdit.setFocusableInTouchMode(editable);
		remarkEdit.setFocusable(editable);
		remarkEdit.setFocusableInTouchMode(editable);
		statusLayout.setFocusable(editable);
		statusLayout.setFocusableInTouchMode(editable);
		statusLayout.setClickable(editable);
	}

	final void setArrowsVisible(int visible) {
		// INVISIBLE keeps each arrow's space in the layout, while GONE would collapse it.
		nameArrow.setVisibility(visible);
		siteArrow.setVisibility(visible);
		registerArrow.setVisibility(visible);
		sponsorArrow.setVisibility(visible);
		statusArrow.setVisibility(visible);
		signArrow.setVisibility(visible);
		beginArrow.setVisibility(visible);
		costArrow.setVisibility(visible);
		numArrow.setVisibility(visible);
	}

	// 初始化视图
	private void initView() {

		// Must run after setContentView, because every id is looked up in that layout.
		matchNameEdit = (EditText) findViewById(R.id.match_name);
		costEdit = (EditText) findViewById(R.id.match_cost);
		siteText = (TextView) findViewById(R.id.match_site);
		memberNumEdit = (EditText) findViewById(R.id.match_num);
		sponsorEdit = (EditText) findViewById(R.id.match_sponso);
		remarkEdit = (EditText) findViewById(R.id.match_remark);

		registerTimeText = (TextView) findViewById(R.id.match_register_time);
		signTimeText = (TextView) findViewById(R.id.match_sign_time);
		beginTimeText = (TextView) findViewById(R.id.match_begin_time);
		
		createMatchText = (TextView) findViewById(R.id.create_match_text);
		//參賽人數
		registeredNumText = (TextView) findViewById(R.id.match_registered_num);
		//報名
		createMatchText = (TextView) findViewById(R.id.create_match_text);
		participateText = (TextView) findViewById(R.id.team_participat);
		releaseGroupingText = (TextView) findViewById(R.id.team_release_grouping);
		
		//創建
		createText = (TextView) findViewById(R.id.team_create);
		//修改
		modifyText = (TextView) findViewById(R.id.match_modify);
		//取消
		cancelText = (TextView) findViewById(R.id.match_cancel);
		//赛事
		createMatchTextPlay = (TextView) findViewById(R.id.create_match_text_play);
		registeredNumPlayText = (TextView) findViewById(R.id.match_registered_num_play);
		nameArrow = (TextView) findViewById(R.id.match_name_arrow);
		siteArrow = (TextView) findViewById(R.id.match_site_arrow);
		registerArrow = (TextView) findViewById(R.id.match_register_arrow);
		signArrow = (TextView) findViewById(R.id.match_sign_arrow);
		beginArrow = (TextView) findViewById(R.id.match_begin_arrow);

		//分享
		releaseText = (TextView) findViewById(R.id.team_release);
		costArrow = (TextView) findViewById(R.id.match_cost_arrow);
		numArrow = (TextView) findViewById(R.id.match_num_arrow);
		sponsorArrow = (TextView) findViewById(R.id.match_sponsor_arrow);
		statusArrow = (TextView) findViewById(R.id.match_statusLayout_jiantou);
		statusText = (TextView) findViewById(R.id.match_status);

		//开始记分
		scoringStatusText = (TextView) findViewById(R.id.scroing_status);
		//赛事
		signupEventText = (TextView) findViewById(R.id.team_signup_event);


		registerTimeLayout = (RelativeLayout) findViewById(R.id.match_register_time_relativelayout);
		registeredNumArrowLayout = (RelativeLayout) findViewById(R.id.match_registered_num_arrow_relayout);
		statusLayout = (RelativeLayout) findViewById(R.id.match_statusLayout);
		signTimeLayout = (RelativeLayout) findViewById(R.id.match_sign_time_relativelayout);
		beginTimeLayout = (RelativeLayout) findViewById(R.id.match_begin_time_relativelayout);
		bottomLayout = (RelativeLayout) findViewById(R.id.team_match_buttom_relativelayout);

		createLinear = (LinearLayout) findViewById(R.id.team_create_linear);
		createMatchLayout = (LinearLayout) findViewById(R.id.create_match_layout);
		signupEventLinear = (LinearLayout) findViewById(R.id.team_signup_event_linear);
		bottomLinear = (LinearLayout) findViewById(R.id.team_match_buttom_linearlayout);
		participateLinear = (LinearLayout) findViewById(R.id.team_participat_linearlayout);
		releaseGroupingLinear = (LinearLayout) findViewById(R.id.team_release_grouping_linearlauout);
		scrollView = (ScrollView) findViewById(R.id.team_match_scroll);


		
	}

	private void hideTitleViews() {
		int[] ids = { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		// The title-bar ids are handed to the base class's addPreDrawListeners.
		addPreDrawListeners(ids);
	}

	private void loadIntentData() {
		teamId = getIntent().getStringExtra("teamId");
		teamName = getIntent().getStringExtra("teamName");
		fromSource = getIntent().getStringExtra("from");
		// SignUp: hides the member bar, loads sites, writes default times, shows the arrows and
		// the create bar. ListView: caches ids and counts from the serialized match, then renders
		// it. Any other value configures nothing further.
		if (fromSource.equals("SignUp")) {
			signupEventLinear.setVisibility(View.GONE);
			memberPost = getIntent().getIntExtra("teamMemberPost", 0);
			loadMatchInfo();
			prepareTimePicker(true);
			setArrowsVisible(View.VISIBLE);
			createLinear.setVisibility(View.VISIBLE);
		} else if (fromSource.equals("ListView")) {
			teamMatchInfo = (TeamMatchInfo) getIntent().getSerializableExtra(
			"teamMatchInfo");
			memberPost = getIntent().getIntExtra("teamMemberPost", 0);
			signUpNum = teamMatchInfo.getSignUp_num();
			gameId = teamMatchInfo.get_id();
			matchId = teamMatchInfo.getMatch_id();
			startScoring = teamMatchInfo.getStart_scoring();
			fillMatchInfo(teamMatchInfo);
		}
	}

	private void loadMatchInfo() {
		// Fetches the scoring-site list on a worker thread behind the waiting dialog.
		Thread thread = new LoadMatchThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
	
	private class LoadMatchThread extends Thread {
		@Override
		public void run() {
			// The message is always sent; obj stays null when the request fails, so the handler
			// can tell success from failure.
			Message msg = handler.obtainMessage(1002);
			ScoringSiteListRequest request = new ScoringSiteListRequest();
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getBundleSite();
			}
			handler.sendMessage(msg);
		}
	}
	
	// 时间选择器
	private void initTimePickers() {
		// Lookups use the popup's view, so this must follow the inflation in prepareTimePicker.
		yearPicker = (NumberPicker) timerView.findViewById(R.id.year_stadium);
		monthPicker = (NumberPicker) timerView
				.findViewById(R.id.mouth_stadium);
		dayPicker = (NumberPicker) timerView.findViewById(R.id.day_stadium);
		hourPicker = (NumberPicker) timerView.findViewById(R.id.hour_stadium);
		minutePicker = (NumberPicker) timerView
				.findViewById(R.id.minute_stadium);
		NumberPicker maohao = (NumberPicker) timerView
				.findViewById(R.id.maohao);

		// Captures "now" once, at popup creation; all four change listeners receive the same
		// instance.
		final Calendar currDate = Calendar.getInstance();

		TextView disableBtn = (TextView) timerView
				.findViewById(R.id.popup_disable);
		TextView sureBtn = (TextView) timerView.findViewById(R.id.popup_sure);

		// A fixed one-value column that only displays ":" between the hour and the minute.
		maohao.setMaxValue(1);
		maohao.setMinValue(1);
		maohao.setDisplayedValues(new String[] { ":" });
		maohao.setFocusable(true);
		maohao.setWrapSelectorWheel(false);
		maohao.setFocusableInTouchMode(true);

		// The year column appears only in months 11 and 12 (12 − month ≤ 1), when a date in the
		// next year is near; its range is this year to next year.
		if (12 - currentMonth <= 1) {
			yearPicker.setVisibility(View.VISIBLE);
		} else {
			yearPicker.setVisibility(View.GONE);
		}

		yearPicker.setMaxValue(currentYear + 1);
		yearPicker.setMinValue(currentYear);
		yearPicker.setLabel("");
		yearPicker.setFocusable(true);
		yearPicker.setWrapSelectorWheel(false);
		yearPicker.setFocusableInTouchMode(true);
		yearPicker.setOnValueChangedListener(new TeamMatchDateTimeListener(
				this, currDate));

		// Month, day, hour and minute ranges are set only while the year column reads the current
		// year. Example in month 11 on day 20: months 11–12, days 20 up to the month's last day
		// from getMonthEnd, hours from the current hour to 23, and minutes from the current minute
		// to 59.
		if (yearPicker.getValue() == currentYear) {

			monthPicker.setMaxValue(12);
			monthPicker.setMinValue(currentMonth);
			monthPicker.setLabel("月");
			monthPicker.setFocusable(true);
			monthPicker.setWrapSelectorWheel(false);
			monthPicker.setFocusableInTouchMode(true);

			Calendar endCallendar = this.getMonthEnd(currentMonth,
					currentYear);
			dayPicker.setMaxValue(endCallendar.get(Calendar.DAY_OF_MONTH));
			dayPicker.setMinValue(currentDay);
			dayPicker.setLabel("日 ");
			dayPicker.setFocusable(true);
			dayPicker.setWrapSelectorWheel(false);
			dayPicker.setFocusableInTouchMode(true);

			monthPicker
					.setOnValueChangedListener(new TeamMatchPickerListener(
							this, currDate));

			hourPicker.setMaxValue(23);
			hourPicker.setMinValue(currDate.get(Calendar.HOUR_OF_DAY));
			hourPicker.setFocusable(true);
			hourPicker.setFocusableInTouchMode(true);
			hourPicker.setWrapSelectorWheel(false);

			dayPicker.setOnValueChangedListener(new TeamMatchInfoDayPickerChangeListener(
					this, currDate));

			minutePicker.setMaxValue(59);
			minutePicker.setMinValue(currDate.get(Calendar.MINUTE));
			minutePicker.setFocusable(true);
			minutePicker.setWrapSelectorWheel(false);
			minutePicker.setFocusableInTouchMode(true);
			minutePicker.setLabel("   ");

			hourPicker.setOnValueChangedListener(new HourChangeListener(
					this, currDate));
		}

		// 确定、取消事件
		disableBtn.setOnClickListener(new PopupClickListener());
		sureBtn.setOnClickListener(new PopupClickListener());

	}

	private class PopupClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Cancel only closes the popup; confirm builds the chosen time, checks its order
			// against the other two texts, and closes only when the check passes.
			switch (v.getId()) {
			case R.id.popup_disable:
				if (timePopup.isShowing()) {
					timePopup.dismiss();
				}
				break;
			case R.id.popup_sure: // Y-M-D-H-M
				calendar = Calendar.getInstance();

				// The year comes from the clock, moved one year ahead only when the year column
				// shows next year.
				if (12 - currentMonth <= 1
						&& yearPicker.getValue() == currentYear + 1)
					calendar.add(Calendar.YEAR, 1);

				dateString2 = String.format("%02d", calendar.get(Calendar.YEAR))
				+ "-"// Y
				+ String.format("%02d", monthPicker.getValue()) + "-"
				+ String.format("%02d", dayPicker.getValue());
				timeString = String.format("%02d", hourPicker.getValue())
				+ ":" + String.format("%02d", minutePicker.getValue());

				// The same date as dateString2, but with an unpadded year; the two differ only for
				// years under four digits.
				fullDateTime = calendar.get(Calendar.YEAR) + "-"
				+ String.format("%02d", monthPicker.getValue()) + "-"
				+ String.format("%02d", dayPicker.getValue()) + " "
				+ timeString;
				// parseDateTime's seconds are multiplied by 1000L into milliseconds before
				// conversion to a Date.
				pickedDate = DateUtils
				.toDate(DateUtils
						.parseDateTime(fullDateTime) * 1000L);
				calendar = Calendar.getInstance();

				if (12 - currentMonth <= 1
						&& yearPicker.getValue() == currentYear + 1)
					calendar.add(Calendar.YEAR, 1);
				else
					calendar = Calendar.getInstance();

				Log.i("info", "nDate=====" + String.valueOf(pickedDate));
				if (pickTarget == 1) {
					// Each check is strict and compares with the current texts. Example with
					// sign=17:13: a register time of 17:13 is refused; a sign time must lie
					// strictly between register and begin; a begin time must be strictly after
					// sign. A refusal shows a toast and returns with the popup still open.
					if (DateUtils
							.parseTime(signTimeText.getText().toString()) > DateUtils
							.parseTime(dateString2 + " " + timeString)) {
						registerTimeText.setText(dateString2 + " " + timeString);
					} else {

						Toast.makeText(getApplicationContext(),
								"报名截止时间必须早于签到时间哦~", Toast.LENGTH_SHORT).show();
						return;
					}
				} else if (pickTarget == 2) {

					long beginTimetemp = DateUtils.parseTime(beginTimeText.getText()
							.toString());
					if (DateUtils.parseTime(registerTimeText.getText().toString()) < DateUtils
							.parseTime(dateString2 + " " + timeString)
							&& (beginTimetemp > DateUtils.parseTime(dateString2 + " "
									+ timeString))) {
						signTimeText.setText(dateString2 + " " + timeString);
					} else {
						Toast.makeText(getApplicationContext(),
								"签到时间要早于开球时间、晚于报名时间哦~",
								Toast.LENGTH_SHORT).show();
						return;
					}

				} else if (pickTarget == 3) {

					if (DateUtils.parseTime(signTimeText.getText().toString()) < DateUtils
							.parseTime(dateString2 + " " + timeString)) {
						beginTimeText.setText(dateString2 + " " + timeString);
					} else {

						Toast.makeText(getApplicationContext(),
								"开球时间要晚于签到时间哦~", Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					return;
				}

				if (timePopup.isShowing()) {
					timePopup.dismiss();
				}

				break;
			}
		}

	}

	private void initTitleBar() {
		setTitleText("赛事信息");
		setLeftButtonText("", new TitleCallback(this));
	}
	
	private void bindClickListeners() {
		// Every control goes through this activity's onClick; the popup buttons and the scroll
		// view have their own listeners.
		siteText.setOnClickListener(this);
		signTimeText.setOnClickListener(this);
		registerTimeText.setOnClickListener(this);
		beginTimeText.setOnClickListener(this);
		createText.setOnClickListener(this);
		participateText.setOnClickListener(this);
		releaseGroupingText.setOnClickListener(this);
		signupEventText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		modifyText.setOnClickListener(this);
		releaseText.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		statusLayout.setOnClickListener(this);
		scoringStatusText.setOnClickListener(this);
		registeredNumArrowLayout.setOnClickListener(this);
		bottomLayout.setOnClickListener(this);
		scrollView.setOnTouchListener(new TeamMatchInfoTouchListener(this));
		
	}
	
	
	
	// 获取某个月的最后一天
	public Calendar getMonthEnd(int month, int year) {
		// Starts from today, moved one year ahead when year is next year. It sets the day to 1
		// before adding months, so a day such as 31 cannot be clamped into a shorter month. It
		// then moves to the first day of the month after the target and steps back one day.
		// Example from month 3, target 4: inc=1, giving the first day of month 5, then the last
		// day of month 4, which is the 30th.
		Calendar calen = Calendar.getInstance();
		if (year == currentYear + 1)
			calen.add(Calendar.YEAR, 1);
		int inc = month - (calen.get(Calendar.MONTH) + 1);
		calen.set(Calendar.DATE, 1);
		calen.add(Calendar.MONTH, inc + 1);
		calen.add(Calendar.DATE, -1);
		return calen;
	}

	// 对返回数据的读取
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		case 1000:
			if (resultCode == RESULT_OK) {

				// A missing extra defaults to 1; a value other than 1 or 2 is still stored but
				// leaves the label unchanged.
				matchStatus = data.getIntExtra("matchStatus", 1);
				switch (matchStatus) {
				// 对所有人开放
				case 1:
					statusText.setText("对所有人公开");
					break;
				// 对本队开放
				case 2:
					statusText.setText("对队内公开");
					break;
				}
			}
			break;
		case 1002:
			// 取消参赛
			if (resultCode == 20) {
				signUpNum = signUpNum - 1;
				participateText.setBackgroundResource(R.drawable.button_recharge_bg);
				participateText.setText("报名参赛");
				registeredNumText.setText(signUpNum + "人");
				// 报名参赛-取消
			} else if (resultCode == RESULT_OK) {
				signUpNum = signUpNum - 1;
				registeredNumText.setText(signUpNum + "人");
			}
			break;
		case 13456:
			// The picker returns only a name, which is matched to the first site with that name;
			// with no match, the label changes but selectedSite stays as it was.
			if (data != null) {
				String siteName = data.getStringExtra("sitename");
				siteText.setText(siteName);
				for (int i = 0; i < sites.size(); i++) {
					if (sites.get(i).getName().equals(siteName)) {
						selectedSite = sites.get((i));
						break;
					}
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.match_site:
			// Only name and city are copied; with an empty site list, no picker opens.
			siteNames = new ArrayList<ScoringSite>();
			for (int i = 0; i < sites.size(); i++) {
				ScoringSite s = new ScoringSite();
				s.setName(sites.get(i).getName());
				s.setCity(sites.get(i).getCity());
				siteNames.add(s);

			}

			if (siteNames != null && siteNames.size() > 0) {
				new Intent();
				Intent intent = new Intent(TeamMatchInfoActivity.this,
						ScoringSiteSelect.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("siteNames", siteNames);
				intent.putExtras(bundle);
				intent.putExtra("city", city);
				intent.putExtra("from", "TeamMatchInfoActivity");
				startActivityForResult(intent, 13456);
			}

			break;
		case R.id.match_statusLayout:
			// 设置参赛范围
			Intent dds = new Intent(TeamMatchInfoActivity.this,
					ScoringMatchStatusActivity.class);
			dds.putExtra("from", "TeamMatchInfoActivity");
			startActivityForResult(dds, 1000);
			break;
		case R.id.match_sign_time:// 签到时间
			// 时间选择器
			timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			pickTarget = 2;
			break;
		case R.id.match_begin_time:
			timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			pickTarget = 3;
			break;
		case R.id.match_register_time:// 报名时间
			timePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			pickTarget = 1;
			break;
		case R.id.match_modify:
			// Relabels the create button to "保存", so the team_create case below routes to a save
			// instead of a create.
			createLinear.setVisibility(View.VISIBLE);
			editMode = true;
			createText.setText("保存");
			createMatchLayout.setVisibility(View.GONE);
			setArrowsVisible(View.VISIBLE);
			setFieldsEditable(true);
			break;
		case R.id.team_create:
			// 发起比赛
			if (createText.getText().toString().equals("发起比赛")) {
				submitMatch(true);
				// 保存
			} else if (createText.getText().toString().equals("保存")) {
				submitMatch(false);
			}
			break;
			// 开始记分
		case R.id.scroing_status:
			// Reads teamMatchInfo, which exists only for a match loaded from the list or after a
			// successful save.
			Intent intent = new Intent(this, ScoringMatchOutsActivity.class);
			intent.putExtra("eventId", matchId);
			intent.putExtra("teamId", teamId);
			intent.putExtra("gameId", gameId);
			intent.putExtra("from", "TeamMatchInfoActivity");
			intent.putExtra("game_name", matchNameEdit.getText()
					.toString());
			intent.putExtra("name", siteText.getText().toString());
			intent.putExtra("date", teamMatchInfo.getTeamMatchBegin());
			startActivity(intent);
			break;
			// 报名
		case R.id.team_participat:
			// 报名
			if (participateText.getText().toString().equals("报名参赛")) {
				Thread thread = new JoinThread(R.id.team_participat);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
				// 取消参赛
			} else if (participateText.getText().toString().equals("取消参赛")) {
				Thread thread = new CancelJoinThread(R.id.team_participat);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			}
			break;
			// 发布
		case R.id.team_release_grouping:
			intent = new Intent(this, TeamChangeActivity.class);
			intent.putExtra("teamId", teamMatchInfo.getTeamId());
			intent.putExtra("gameId", teamMatchInfo.get_id());
			intent.putExtra("shareUrl", teamMatchInfo.getTeam_url());
			intent.putExtra("gameName", teamMatchInfo.getTeamMatchName());
			intent.putExtra("teamName", teamName);
			startActivity(intent);
			break;
		case R.id.match_cancel:
			// Confirmation for cancelling the match; the actions are handled by the two listener
			// objects passed in.
			showCustomDialog(this, "", "取消赛事，赛事数据将不可恢复", "是", "否",
					new TeamMatchInfoClickListener(this),
					new CancelDismissListener(this));

			break;
			// 报名、取消参赛或查看分组
		case R.id.team_signup_event:
			//参加
			if(signupEventText.getText().toString().equals("报名参赛")){
				Thread thread = new JoinThread(R.id.team_signup_event);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			}else if(signupEventText.getText().toString().equals("取消参赛")){//取消
				Thread thread = new CancelJoinThread(R.id.team_signup_event);
				startThreadDialog(R.string.common_waiting_please, thread);
				thread.start();
			}else if(signupEventText.getText().toString().equals("查看分组")){
				intent = new Intent(this, TeamChangeActivity.class);
				intent.putExtra("teamId", teamMatchInfo.getTeamId());
				intent.putExtra("gameId", teamMatchInfo.get_id());
				intent.putExtra("shareUrl", teamMatchInfo.getTeam_url());
				intent.putExtra("gameName", teamMatchInfo.getTeamMatchName());
				intent.putExtra("teamName", teamName);
				intent.putExtra("group", true);
				startActivity(intent);
			}
			break;
		// Both areas open the same joined-members screen, whose result comes back under 1002.
		case R.id.match_registered_num_arrow_relayout:
			intent = new Intent(this, TeamMatchShowAlreadyJoinActivity.class);
			intent.putExtra("teamId", teamId);
			intent.putExtra("gameId", gameId);
			intent.putExtra("teamMemberPost", memberPost);
			intent.putExtra("isend", isEnd);
			startActivityForResult(intent, 1002);
			break;
		case R.id.team_match_buttom_relativelayout:
			intent = new Intent(this, TeamMatchShowAlreadyJoinActivity.class);
			intent.putExtra("teamId", teamId);
			intent.putExtra("gameId", gameId);
			intent.putExtra("teamMemberPost", memberPost);
			intent.putExtra("isend", isEnd);
			startActivityForResult(intent, 1002);
			break;
		case R.id.team_release:
			// Sharing needs the WeChat app installed; the link is the host plus the game id.
			if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
				//分享
				String url = GolfHousekeeper.protocolHost + "/index/team_signup/newColor/1/gameId/"+ gameId;
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = url;
				String shareWord = teamName + matchNameEdit.getText().toString()
						+ "将于" + beginTimeText.getText().toString() + "在"
						+ siteText.getText().toString() + "高尔夫俱乐部举行，欢迎报名！";
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = matchNameEdit.getText().toString() + "报名表";
				msg.description = shareWord;
				SendMessageToWX.Req req = new SendMessageToWX.Req();

				// The current time in milliseconds serves as the transaction id; scene 0 is the
				// SDK's chat-session target.
				req.transaction = String.valueOf(System.currentTimeMillis());
				req.message = msg;
				req.scene = 0;
				wxApi.sendReq(req);
			} else {
				Toast.makeText(this, "请先安装微信客户端", Toast.LENGTH_SHORT)
						.show();
			}
			break;

		}
	}

	// 取消参赛
	class CancelJoinThread extends Thread {
		int viewId;

		public CancelJoinThread(int id) {
			viewId = id;
		}

		@Override
		public void run() {
			// On success posts 10005 with the originating button id in arg1; on failure posts
			// 100010.
			BaseRequest request = new GameRequest(gameId);
			request.execute();
			Message message = new Message();
			if (request.isSuccess()) {
				message.arg1 = viewId;
				message.what = 10005;
				handler.sendMessage(message);
			} else {
				handler.sendEmptyMessage(100010);
			}
		}
	}

	// 报名参赛
	class JoinThread extends Thread {
		private int viewId;

		public JoinThread(int viewId) {
			this.viewId = viewId;
		}

		@Override
		public void run() {
			GameStatusRequest request = new GameStatusRequest(gameId);
			request.execute();
			Message message = new Message();

			// Status 200 posts 10002 with the button id; 700 posts 100030; any other status posts
			// 100020; the last two carry the server's result.
			if (request.getStatus() == 200) {
				message.arg1 = viewId;
				message.what = 10002;
			} else if (request.getStatus() == 700) {// 报名未开放
				message.obj = request.getResult();
				message.what = 100030;
			} else {// 获取赛事信息错误
				message.obj = request.getResult();
				message.what = 100020;
			}
			handler.sendMessage(message);

		}
	}
	
	// 异步保存比赛信息
	class SaveMatchThread extends Thread {
		@Override
		public void run() {
			// Same arguments as creation plus gameId, so the server updates the existing game.
			BaseRequest request = new CreateTeamGameRequest(teamId, matchName,
					siteId, siteName, sponsor, remark, beginTime, signTime,
					registerTime, cost, memberNum, gameId, matchStatus);
			request.execute();
			if (request.isSuccess()) {
				// In creation mode there is no model yet, so an open one (status 1) is built
				// before the new times are copied in.
				if (fromSource.equals("SignUp")) {
					teamMatchInfo = new TeamMatchInfo();
					teamMatchInfo.setTeamMatchStatus(1);
				}
				// The model is updated on this worker thread before 10003 is posted; on failure
				// 10008 is posted.
				teamMatchInfo.setTeamMatchRegister(registerTime);
				teamMatchInfo.setTeamMatchBegin(beginTime);
				teamMatchInfo.setTeamMatchSign(signTime);
				handler.sendEmptyMessage(10003);
			} else {
				handler.sendEmptyMessage(10008);
			}
		}
	}
	
	// 异步创建比赛
	class CreateMatchThread extends Thread {
		@Override
		public void run() {

			CreateEventProtocol request = new CreateEventProtocol(teamId, matchName,
					siteId, siteName, sponsor, remark, beginTime, signTime,
					registerTime, cost, memberNum, matchStatus);
			request.execute();
			Message message = new Message();
			if (request.isSuccess()) {
				// The response title goes in obj and the subtitle becomes matchId; 10001 on
				// success, 10006 on failure.
				message.obj = request.getTitle();
				matchId = request.getSubtitle();
				message.what = 10001;
				handler.sendMessage(message);
			} else {
				handler.sendEmptyMessage(10006);
			}
		}
	}

	// 异步取消比赛
	class CancelMatchThread extends Thread {
		@Override
		public void run() {
			// Posts 10004 on success and 10009 on failure.
			BaseRequest request = new GameIdRequest(gameId);
			request.execute();
			if (request.isSuccess()) {
				handler.sendEmptyMessage(10004);
			} else {
				handler.sendEmptyMessage(10009);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_match_info);
		// The API object must be registered with the app id before the share button's sendReq.
		wxApi = WXAPIFactory.createWXAPI(this,
		"YOUR_WECHAT_APP_ID", false);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		SharedPreferences myPref = getSharedPreferences("dingwei", Context.MODE_PRIVATE);
		// Falls back to "北京" when no city has been saved.
		city = myPref.getString("Location_city_select", "北京");
		// The order matters: views are found before listeners are bound, and the intent is read
		// last, so the read-only lock applied while rendering a loaded match wins over the
		// clickability set by the listeners.
		initTitleBar();
		initView();
		bindClickListeners();
		hideTitleViews();
		loadIntentData();
	}
}
