/*
 * Shows a coach's appointments for one week day at a time and loads them on a worker thread.
 * onCreate finds seven day layouts, seven week labels and seven day labels and stores each group
 * in a list, so index i means the same day in all three lists. It then highlights index 0, loads
 * today's appointments and gives each day layout a click listener that carries its index. Worker
 * threads post their results to CoachScheduleHandler: appointments as message 1001 and homework as
 * 1003. A date returned from another screen with request code 1002 starts a new load.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachAppoint;
import com.fenrenix.golf.entity.CoachAppointmentCourse;
import com.fenrenix.golf.entity.CoachCalendar;
import com.fenrenix.golf.entity.CoachHomework;
import com.fenrenix.golf.request.CoachAppointRequest;
import com.fenrenix.golf.request.GetHomeworkProtocol;
import com.fenrenix.golf.util.DateUtil;
import com.fenrenix.golf.adapter.CoachScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

public class CoachScheduleActivity extends BaseActivity {

	private RelativeLayout dayOneLayout;
	private RelativeLayout dayTwoLayout;

	private RelativeLayout dayThreeLayout;

	private RelativeLayout dayFourLayout;

	private RelativeLayout dayFiveLayout;

	private RelativeLayout daySixLayout;

	private RelativeLayout daySevenLayout;

	private TextView weekOneText;

	private TextView weekTwoText;

	private TextView weekThreeText;

	private TextView weekFourText;

	private TextView weekFiveText;

	private TextView weekSixText;

	private TextView weekSevenText;

	private TextView dayOneText;
	private TextView dayTwoText;

	private TextView dayThreeText;
	private TextView dayFourText;
	private TextView dayFiveText;
	private TextView daySixText;
	private TextView daySevenText;

	/**
	 * dayTextList, weekTextList and dayLayoutList are filled in initViews in the same order, one
	 * through seven, so an index picks the same day in each list.
	 */
	ArrayList<TextView> dayTextList = new ArrayList<TextView>();

	ArrayList<TextView> weekTextList = new ArrayList<TextView>();
	private ArrayList<RelativeLayout> dayLayoutList = new ArrayList<RelativeLayout>();

	List<CoachCalendar> calendarList = new ArrayList<CoachCalendar>();

	List<CoachAppointmentCourse> courseList = new ArrayList<CoachAppointmentCourse>();

	CoachScheduleAdapter adapter;

	ListView scheduleList;

	/**
	 * Set back to true whenever a new date comes back in onActivityResult.
	 */
	boolean reload = true;

	CoachHomework homework;

	CoachAppoint appoint;
	ImageView noScheduleImage;

	/**
	 * The handler is created while the activity is constructed on the main thread, so messages the
	 * worker threads send to it are handled there.
	 */
	private Handler handler = new CoachScheduleHandler(this);

	int selectedIndex;

	/**
	 * Each call starts a new request thread. The result reaches the handler, a failure as the
	 * request's error message id in arg1.
	 */
	void loadSchedule(long date) {
		LoadScheduleThread loadScheduleThread = new LoadScheduleThread(date);
		startThreadDialog(R.string.common_waiting_please, loadScheduleThread);
		loadScheduleThread.start();
	}

	/**
	 * Only the loop over dayTextList sets the bound, and weekTextList is read with the same index,
	 * so both lists must hold the same count. For example, position 2 gives the third week and day
	 * labels default_color and the other six black. A position outside 0 to 6 turns every label
	 * black.
	 */
	final void highlightWeekday(int position) {
		for (int i = 0; i < dayTextList.size(); i++) {
			if (i == position) {
				// 循环dayTextList将当前点击的项目头部高亮,其余无效
				weekTextList.get(i).setTextColor(
						getResources().getColor(R.color.default_color));
				dayTextList.get(i).setTextColor(
						getResources().getColor(R.color.default_color));
			} else {
				weekTextList.get(i).setTextColor(
						getResources().getColor(R.color.black));
				dayTextList.get(i).setTextColor(
						getResources().getColor(R.color.black));
			}
		}
	}

	private void hideTitleViews() {
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	private void initViews() {
		dayOneLayout = (RelativeLayout) this
				.findViewById(R.id.class_the_one_ra);
		dayTwoLayout = (RelativeLayout) this
				.findViewById(R.id.class_the_two_ra);
		dayThreeLayout = (RelativeLayout) this
				.findViewById(R.id.class_the_three_ra);
		dayFourLayout = (RelativeLayout) this
				.findViewById(R.id.class_the_four_ra);
		dayFiveLayout = (RelativeLayout) this
				.findViewById(R.id.class_the_five_ra);
		daySixLayout = (RelativeLayout) this.findViewById(R.id.class_the_six_ra);
		daySevenLayout = (RelativeLayout) this
				.findViewById(R.id.class_the_seven_ra);

		// The order of these adds sets each day's index, and that index is passed to the click
		// listener in setDayClickListeners.
		dayLayoutList.add(dayOneLayout);
		dayLayoutList.add(dayTwoLayout);
		dayLayoutList.add(dayThreeLayout);
		dayLayoutList.add(dayFourLayout);
		dayLayoutList.add(dayFiveLayout);
		dayLayoutList.add(daySixLayout);
		dayLayoutList.add(daySevenLayout);

		weekOneText = (TextView) this.findViewById(R.id.class_the_one_week);
		weekTwoText = (TextView) this.findViewById(R.id.class_the_two_week);
		weekThreeText = (TextView) this
				.findViewById(R.id.class_the_three_week);
		weekFourText = (TextView) this.findViewById(R.id.class_the_four_week);
		weekFiveText = (TextView) this.findViewById(R.id.class_the_five_week);
		weekSixText = (TextView) this.findViewById(R.id.class_the_six_week);
		weekSevenText = (TextView) this.findViewById(R.id.class_the_seven_week);

		weekTextList.add(weekOneText);
		weekTextList.add(weekTwoText);
		weekTextList.add(weekThreeText);
		weekTextList.add(weekFourText);
		weekTextList.add(weekFiveText);
		weekTextList.add(weekSixText);
		weekTextList.add(weekSevenText);

		dayOneText = (TextView) this.findViewById(R.id.class_the_one_day);
		dayTwoText = (TextView) this.findViewById(R.id.class_the_two_day);
		dayThreeText = (TextView) this.findViewById(R.id.class_the_three_day);
		dayFourText = (TextView) this.findViewById(R.id.class_the_four_day);
		dayFiveText = (TextView) this.findViewById(R.id.class_the_five_day);
		daySixText = (TextView) this.findViewById(R.id.class_the_six_day);
		daySevenText = (TextView) this.findViewById(R.id.class_the_seven_day);

		dayTextList.add(dayOneText);
		dayTextList.add(dayTwoText);
		dayTextList.add(dayThreeText);
		dayTextList.add(dayFourText);
		dayTextList.add(dayFiveText);
		dayTextList.add(daySixText);
		dayTextList.add(daySevenText);

		scheduleList = (ListView) findViewById(R.id.coach_schedule_lv);
		
		noScheduleImage=(ImageView) this.findViewById(R.id.noSchedule);
		
		
	}

	private void setDayClickListeners() {
		for (int i = 0; i < dayLayoutList.size(); i++) {
			RelativeLayout r = dayLayoutList.get(i);
			// Each listener gets this activity and its own index, so a tap on the fourth layout
			// reports index 3.
			r.setOnClickListener(new CoachScheduleDayClickListener(this, i));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_schedule);
		initViews();
		setupTitleBar();
		// The first day is highlighted before any data has loaded.
		highlightWeekday(0);
		hideTitleViews();
		// DateUtil.getMonth() is raised by one before getTimeMillis, while onActivityResult passes
		// the returned month unchanged.
		long date = DateUtil.getTimeMillis(DateUtil.getYear(), DateUtil.getMonth() + 1, DateUtil.getDay());
		loadSchedule(date);
		setDayClickListeners();
	}

	/**
	 * Loads appointments for one timestamp. On failure the message carries the error message id in
	 * arg1.
	 */
	private class LoadScheduleThread extends Thread {
		private long timeMillis;

		public LoadScheduleThread(long timeMillis) {
			this.timeMillis = timeMillis;
		}

		@Override
		public void run() {
			CoachAppointRequest coachAppointRequest = new CoachAppointRequest(this.timeMillis);
			coachAppointRequest.execute();
			// 创建消息
			Message message = handler.obtainMessage(1001);
			if (coachAppointRequest.isSuccess()) {
				// 添加到消息对象
				message.obj = coachAppointRequest.getCoachAppoint();
			} else {
				message.arg1 = coachAppointRequest.getErrorMessageId();
			}
			handler.sendMessage(message);
		}
	}

	/**
	 * Loads homework for a date given as a string. It posts 1003, on failure with the error message
	 * id in arg1.
	 */
	class LoadScheduleByDateThread extends Thread {

		private String date;

		public LoadScheduleByDateThread(String date) {
			this.date = date;
		}

		@Override
		public void run() {
			GetHomeworkProtocol request = new GetHomeworkProtocol(date);
			request.execute();
			
			// 创建消息
			Message message = handler.obtainMessage(1003);
			if (request.isSuccess()) {
				message.obj = request.getHomework();
			} else {
				message.arg1 = request.getErrorMessageId();
			}
			handler.sendMessage(message);
		}

	}

	private void setupTitleBar() {
		this.setTitleText("我的课表");
		this.setLeftButtonText("返回", new CoachScheduleCloseListener(this));
		this.setRightButtonBackground(R.drawable.coach_myschedule_lowerarrow,
				new CoachScheduleClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, and so is every request code except 1002.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1002:
				reload = true;
				// The date arrives as three string extras. Integer.parseInt throws
				// NumberFormatException if any of them is missing (null) or not a number.
				String year = data.getStringExtra("year");
				String month = data.getStringExtra("month");
				String day = data.getStringExtra("day");
				long date = DateUtil.getTimeMillis(Integer.parseInt(year),
						Integer.parseInt(month), Integer.parseInt(day));
				loadSchedule(date);
				break;
			default:
				break;
			}
		}
	}
}
