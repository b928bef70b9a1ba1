/*
 * Lets a student book a lesson with a coach. On create, a worker thread loads the coach's data,
 * and the calendar days fill up to seven rows. Tapping a row sets calendarTime and loads that
 * day's bookings, which become occupied 10-minute slots on a time ruler. Workers report to
 * handler86 with message codes 1000, 10001 and 10002. showCalendars and buildTimeSlots read
 * coachSubscribe and alreadySubscribed, so those must be filled before either runs.
 * submitSubscribe checks that the whole lesson span is free and inside teaching hours before
 * sending the appointment.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCalendar;
import com.fenrenix.golf.entity.StudentAlreadySubscribe;
import com.fenrenix.golf.entity.StudentSubscribeCoach;
import com.fenrenix.golf.request.AppointmentRequest;
import com.fenrenix.golf.request.SubscribeCoachRequest;
import com.fenrenix.golf.request.SubscribeDateRequest;
import com.fenrenix.golf.ui.util.SimpleRulerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity of student subscribe coach
 * */
public class StudentSubscribeCoachActivity extends BaseActivity implements 
	SimpleRulerView.OnValueChangeListener, View.OnClickListener{

	/**
	 * Seven day rows, one per calendar entry; onClick maps each row to an index from 0 to 6.
	 */
	private RelativeLayout rowOne;
	private RelativeLayout rowTwo;
	private RelativeLayout rowThree;
	private RelativeLayout rowFour;
	private RelativeLayout rowFive;
	private RelativeLayout rowSix;
	private RelativeLayout rowSeven;
	private TextView weekText1;
	private TextView weekText2;
	private TextView weekText3;
	private TextView weekText4;
	private TextView weekText5;
	private TextView weekText6;
	private TextView weekText7;
	private TextView dayText1;	
	private TextView dayText2;
	private TextView dayText3;
	private TextView dayText4;
	private TextView dayText5;
	private TextView dayText6;
	private TextView dayText7;
	private TextView[] weekTexts;
	private TextView[] dayTexts;
	private String userId;
	private String courseId;
	/**
	 * Time value of the chosen day, narrowed to int from CoachCalendar.getTime(). It is sent with
	 * the day-bookings and appointment requests.
	 */
	private int calendarTime;
	/**
	 * Lesson length in minutes from the intent, 0 if missing; submitSubscribe divides it by 10 to
	 * count the slots a lesson spans.
	 */
	private int duration;
	
	/**Time ruler*/
	private SimpleRulerView timeRuler;
	/**time - {@link TextView} */
	TextView selectedTimeText;
	/**time interval the selective*/
	private int selectedSlot;
	/**List of all available time*/
	private List<String> timeSlots = new ArrayList<String>();
	/**Coach calendar*/
	private List<CoachCalendar> calendars = new ArrayList<CoachCalendar>();
	StudentSubscribeCoach coachSubscribe = new StudentSubscribeCoach();
	List<StudentAlreadySubscribe> alreadySubscribed = new ArrayList<StudentAlreadySubscribe>();
	/**List of the occupied time*/
	private List<Integer> occupiedSlots = new ArrayList<Integer>();

	private Handler handler86 = new StudentSubscribeCoachHandler(this);
	
	/**
	 * Calculate the time between two strings 
	 * */
	private int calculateSlotCount(String start, String end){
		/**Time interval, every 10 minutes*/
		int count = 0;
		// Example: "09:00" to "10:30" is 5400 s, or 90 min, giving count 9. Integer division drops
		// a partial slot, so 25 minutes gives 2.
		DateFormat df = new SimpleDateFormat("HH:mm");
		// A failed parse is swallowed and leaves count 0, so such a booking marks only its start
		// slot.
		try {
			Date endD = df.parse(end);
			Date startD = df.parse(start);
			long length = (endD.getTime() - startD.getTime()) / 1000L;
			length = length / 60;
			count = (int) (length / 10);
		} catch (Exception e) {}
		
		return count;
	}
	
	/**
	 * Set which day be selected
	 * */
	private void highlightDay(int weekIdx){
		// Only the entry at weekIdx takes the theme colour and the others go dark grey; an index
		// outside 0–6 greys every day.
		for(int i = 0; i < weekTexts.length; i++){
			if(i == weekIdx){
				weekTexts[i].setTextColor(getResources().getColor(R.color.default_color));
				dayTexts[i].setTextColor(getResources().getColor(R.color.default_color));
			}else{
				weekTexts[i].setTextColor(Color.parseColor("#333333"));
				dayTexts[i].setTextColor(Color.parseColor("#333333"));
			}
		}	
	}
	
	/**
	 * Load the subscribed time of the selected day
	 * */
	private void loadSubscribed(){
		// The thread reads calendarTime when it runs, so callers set that value first, as onClick
		// does.
		Thread t = new LoadSubscribedThread();
		startThreadDialog(R.string.action_settings, t);
		t.start();
	}
	
	/**
	 * Pass the common title views to the base activity
	 * */
	private void hideTitleBar(){
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button });
	}

	/**
	 * Build the time range
	 * */
	final void buildTimeSlots(){
		//Format the string to integer
		int start = Integer.parseInt(coachSubscribe.getTeaching_start_time().substring
				(0, coachSubscribe.getTeaching_start_time().length() - 3).toString());
		// Cutting the last three characters (":mm") leaves the hour, e.g. "08:00" gives 8.
		// Teaching minutes are ignored, and a non-numeric hour throws NumberFormatException.
		int end = Integer.parseInt(coachSubscribe.getTeaching_end_time().substring
				(0, coachSubscribe.getTeaching_end_time().length() - 3).toString());
		// Cleared so a rebuild for another day doesn't append to the old labels.
		timeSlots.clear();
		/**Build the time-slot*/
		for(int i = start; i < end; i++){
			// Six labels per hour in 10-minute steps. With start 8 and end 10 this gives "8:00" to
			// "9:50", then "10:00", 13 labels, and hours below 10 carry no leading zero.
			for(int q = 0; q < 6; q++){
				timeSlots.add(i + ":" + q + "0");
			}
		}
		// Adds the closing label at the end hour, so the list ends on the end time itself.
		timeSlots.add(end + ":00");
		/**Mark the occupied time*/
		markOccupiedSlots();		
		
		timeRuler.setMinValue(0);
		// The maximum is the label count, 13 in the example, one more than the last index, 12.
		timeRuler.setMaxValue(timeSlots.size());
		timeRuler.setTextList(timeSlots);
		timeRuler.setList(occupiedSlots);
	}
	
	/**
	 * Initialize the view
	 * */
	private void initViews(){
		// A missing duration means 0, in which case a booking covers only its starting slot.
		userId = getIntent().getStringExtra("userId");
		courseId = getIntent().getStringExtra("courseId");
		duration = getIntent().getIntExtra("duration", 0);
		timeRuler = (SimpleRulerView) findViewById(R.id.height_ruler);

		rowOne = (RelativeLayout)findViewById(R.id.class_the_one_ra);
		rowOne.setOnClickListener(this);
		rowTwo = (RelativeLayout)findViewById(R.id.class_the_two_ra);
		rowTwo.setOnClickListener(this);
		rowThree = (RelativeLayout)findViewById(R.id.class_the_three_ra);
		rowThree.setOnClickListener(this);
		rowFour = (RelativeLayout)findViewById(R.id.class_the_four_ra);
		rowFour.setOnClickListener(this);
		rowFive = (RelativeLayout)findViewById(R.id.class_the_five_ra);
		rowFive.setOnClickListener(this);
		rowSix = (RelativeLayout)findViewById(R.id.class_the_six_ra);
		rowSix.setOnClickListener(this);
		rowSeven = (RelativeLayout)findViewById(R.id.class_the_seven_ra);
		rowSeven.setOnClickListener(this);
		
		weekText1 = (TextView)findViewById(R.id.class_the_one_week);
		// The first day starts highlighted, matching the first calendar's time that showCalendars
		// sets into calendarTime.
		weekText1.setTextColor(getResources().getColor(R.color.default_color));
		weekText2 = (TextView)findViewById(R.id.class_the_two_week);
		weekText3 = (TextView)findViewById(R.id.class_the_three_week);
		weekText4 = (TextView)findViewById(R.id.class_the_four_week);
		weekText5 = (TextView)findViewById(R.id.class_the_five_week);
		weekText6 = (TextView)findViewById(R.id.class_the_six_week);
		weekText7 = (TextView)findViewById(R.id.class_the_seven_week);
		dayText1 = (TextView)findViewById(R.id.class_the_one_day);
		dayText1.setTextColor(getResources().getColor(R.color.default_color));
		dayText2 = (TextView)findViewById(R.id.class_the_two_day);
		dayText3 = (TextView)findViewById(R.id.class_the_three_day);
		dayText4 = (TextView)findViewById(R.id.class_the_four_day);
		dayText5 = (TextView)findViewById(R.id.class_the_five_day);
		dayText6 = (TextView)findViewById(R.id.class_the_six_day);
		dayText7 = (TextView)findViewById(R.id.class_the_seven_day);
		timeRuler.setOnValueChangeListener(this);
		selectedTimeText = (TextView)findViewById(R.id.text2);
		// Index i of both arrays matches row i and calendars.get(i).
		weekTexts = new TextView[]{weekText1,weekText2,weekText3,weekText4,weekText5,weekText6,weekText7};
		dayTexts = new TextView[]{dayText1,dayText2,dayText3,dayText4,dayText5,dayText6,dayText7};

	}
	
	/**
	 * Initializing the main title
	 * */
	private void initTitleBar(){
		setTitleText("预约教练");
		setLeftButtonText("返回", new BackClickListener2(this));
        setRightButtonText("完成", new SubscribeCoachClickListener(this));
	}
	
	/**
	 * Mark the occupied time-slot
	 * */
	private void markOccupiedSlots(){
		occupiedSlots.clear();
		for(int i = 0; i < alreadySubscribed.size(); i++){
			// dfference counts 10-minute steps. Together with the start slot q it marks
			// dfference+1 indices: 09:00–09:30 from start hour 8 marks 6, 7, 8 and 9, which
			// includes the end label.
			int dfference = calculateSlotCount(
					alreadySubscribed.get(i).getAppointment_time(), 
					alreadySubscribed.get(i).getAppointment_time2());
			for(int q = 0; q < timeSlots.size(); q++){
				// Booking times may have a leading zero ("09:00") while labels don't ("9:00"), so
				// both forms are compared.
				if(timeSlots.get(q).equals(alreadySubscribed.get(i).getAppointment_time()) ||
						("0" + timeSlots.get(q)).equals(alreadySubscribed.get(i).getAppointment_time())){
					occupiedSlots.add(q);
					for(int k = 1; k <= dfference; k++){
						occupiedSlots.add(q + k);
					}
					// Only the first matching label counts; a booking whose start matches no label
					// marks nothing, and overlapping bookings can add the same index twice.
					break;
				}
			}
		}
		Log.i("info", "======" + occupiedSlots.toString());
	}

	/**
	 * Submit to subscribe the coach
	 * */
	final void submitSubscribe(){
		// selectedSlot is the last value the ruler reported, and it stays 0 until the ruler
		// reports one.
		if(occupiedSlots.contains(selectedSlot)){
			Toast.makeText(getApplicationContext(), "该区域不可选，请重新选择", Toast.LENGTH_SHORT).show();
			return;
		}
		List<Integer> slots = new ArrayList<Integer>();
		// Example: duration 60 gives cost 6, so slots selectedSlot to selectedSlot+6 are checked,
		// seven indices counted the same way markOccupiedSlots counts a booking.
		int cost = duration / 10;
		slots.add(selectedSlot);
		for(int i = 1; i <= cost; i++){
			slots.add(selectedSlot + i);
		}		
		
		for(int i = 0; i < slots.size(); i++){
			// With 13 labels, selectedSlot 8 and cost 6, the span reaches 14, past the last index
			// 12, so the lesson would run beyond teaching hours and is rejected.
			if(slots.get(i) > (timeSlots.size() - 1)){
				Toast.makeText(getApplicationContext(), "该时间段不足以用来上课，请重新选择", Toast.LENGTH_SHORT).show();
				return;
			}
			// Any overlap with an existing booking rejects the whole span.
			if(occupiedSlots.contains(slots.get(i))){
				Toast.makeText(getApplicationContext(), "该时间段不足以用来上课，请重新选择", Toast.LENGTH_SHORT).show();
				return;
			}
		}		
		
		Thread t = new SubmitSubscribeThread();
		startThreadDialog(R.string.action_settings, t);
		t.start();
	}
	
	/**
	 * Daily subscribed of the coach 
	 * */
	final void showCalendars(){
		calendars = coachSubscribe.getCalendars();
		// Needs at least one calendar; the first day's time becomes the starting calendarTime.
		calendarTime = (int) calendars.get(0).getTime();

		// calendars may hold at most seven entries, one per row array slot.
		for(int i = 0; i < calendars.size(); i++){
			String week = calendars.get(i).getWeek();
			String day = calendars.get(i).getDay();
			weekTexts[i].setText(week);
			dayTexts[i].setText(day);
		}
	}

	/**
	 * {@link SimpleRulerView#setOnValueChangeListener(SimpleRulerView.OnValueChangeListener)}
	 * */
	@Override
	public void onValueChanged(SimpleRulerView ruler, int value, String text) {
		// The id check limits this to the time ruler; value is a slot index and text is its label.
		if(ruler.getId() == R.id.height_ruler){
			selectedSlot = value;
			selectedTimeText.setText(text);
		}
	}
	
	/**
	 * Click listener for each date 
	 * */
	@Override
	public void onClick(View v) {
		int index;
		switch(v.getId()){
			case R.id.class_the_one_ra:
				index = 0;
				break;
			case R.id.class_the_two_ra:
				index = 1;
				break;
			case R.id.class_the_three_ra:
				index = 2;
				break;
			case R.id.class_the_four_ra:
				index = 3;
				break;
			case R.id.class_the_five_ra:
				index = 4;
				break;
			case R.id.class_the_six_ra:
				index = 5;
				break;
			case R.id.class_the_seven_ra:
				index = 6;
				break;
			default:
				return;
		}
		highlightDay(index);
		// calendars must have an entry at the tapped index; its time drives the bookings load that
		// follows.
		calendarTime = (int) calendars.get(index).getTime();
		loadSubscribed();	
	}
	
	private class LoadCoachThread extends Thread{
		@Override
		public void run() {
			// Code 1000 carries the coach data; a failed request sends no message at all.
			Message msg = handler86.obtainMessage(1000);
			SubscribeCoachRequest scr = new SubscribeCoachRequest(userId);
			scr.execute();
			if(scr.isSuccess()){
				msg.obj = scr.getSubscribeCoach();
				handler86.sendMessage(msg);
			}
		}		
	}
	
	private class LoadSubscribedThread extends Thread{
		@Override
		public void run() {
			// Code 10001 carries the chosen day's bookings; as with the coach load, a failed
			// request sends nothing.
			Message msg = handler86.obtainMessage(10001);
			SubscribeDateRequest sr = new SubscribeDateRequest(userId, calendarTime);
			sr.execute();
			if(sr.isSuccess()){
				msg.obj = sr.getSubscribeCoach();
				handler86.sendMessage(msg);
			}
		}		
	}
	
	private class SubmitSubscribeThread extends Thread{
		@Override
		public void run() {
			// Unlike the loaders, this always sends 10002, with the appointment id in arg1 and the
			// number in obj, whatever the request's outcome.
			Message msg = handler86.obtainMessage(10002);
			// The time is sent as the ruler's label text, e.g. "9:30", rather than as the slot
			// index.
			AppointmentRequest ar = new AppointmentRequest(calendarTime, 
					selectedTimeText.getText().toString(), courseId);
			ar.execute();			
			msg.arg1 = ar.getAppointmentId();
			msg.obj = ar.getAppointmentNo();
			handler86.sendMessage(msg);
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_subscribe_coach);
		initTitleBar();
		hideTitleBar();
		// initViews sets the ruler and the day arrays that showCalendars and buildTimeSlots use,
		// so it runs before the coach load starts.
		initViews();
		Thread t = new LoadCoachThread();
		startThreadDialog(R.string.action_settings, t);
		t.start();
	}
}
