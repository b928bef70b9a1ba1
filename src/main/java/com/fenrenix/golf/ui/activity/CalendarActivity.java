/*
 * Shows a one-month calendar grid inside a ViewFlipper and lets the user page through months by
 * swiping or with the title-bar arrows. Each page change builds a fresh GridView and a new
 * CalendarAdapter for the updated month offset, adds it beside the current page, animates to it
 * and removes the old page, so the flipper holds a single grid at rest. The title text is read
 * back from the adapter's year and month after every change. Cell clicks, touches and the cancel
 * button are handled by separate listener classes that receive this activity.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenrenix.golf.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarActivity extends BaseActivity implements View.OnClickListener {
	GestureDetector gestureDetector = null;
	com.fenrenix.golf.adapter.CalendarAdapter calendarAdapter = null;
	private ViewFlipper flipper = null;
	private GridView gridView = null;
	/**
	 * Static, so the offset from today's month outlives this instance; a recreated activity in the
	 * same process opens on the month last shown, e.g. after two forward pages it reopens at
	 * offset 2 rather than on today's month.
	 */
	private static int monthOffset = 0;
	private int todayYear = 0;
	private int todayMonth = 0;
	private int todayDay = 0;
	private String todayText = "";//当天日期
	private int viewIndex = 0;
	/**
	 * Not changed in this class; it is only passed through to every CalendarAdapter that is built.
	 */
	private static int baseYearOffset = 0;
	private TextView currentMonthView;//标题栏
	private ImageView prevMonthButton;//向右翻月
	private ImageView nextMonthButton;//向左翻月
	private TextView cancelButton;//取消按钮
	
	//========================初始化数据========================
	public CalendarActivity(){
		//获得当天的日期
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
		Date date = new Date();
		this.todayText = format.format(date);
		// The "yyyy-M-d" pattern has no zero padding, so splitting the text on '-' gives exactly
		// three numeric fields: year, month from 1 to 12 and day from 1 to 31.
		todayYear = Integer.parseInt(todayText.split("-")[0]);
		todayMonth = Integer.parseInt(todayText.split("-")[1]);
		todayDay = Integer.parseInt(todayText.split("-")[2]);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar);

		//获得标头栏
		currentMonthView = (TextView)findViewById(R.id.currentMonth);
		prevMonthButton = (ImageView)findViewById(R.id.prevMonth);
		nextMonthButton = (ImageView)findViewById(R.id.nextMonth);
		cancelButton = (TextView)findViewById(R.id.selecttametextcancle);
	    
	    //绑定标头按钮监听器	    
	    bindClickListeners();
	    //实例化手势
	    gestureDetector = new GestureDetector(this,new MonthFlingListener());
	    
	    //获得ViewFlipper
	    flipper = (ViewFlipper)findViewById(R.id.flipper);
	    // Clears any pages that come from the layout, so the grid added at index 0 below is the
	    // flipper's only child.
	    flipper.removeAllViews();
	    //实例化日历，这个日历必须是初始化的当月
	    calendarAdapter = new com.fenrenix.golf.adapter.CalendarAdapter(this,this.getResources(),monthOffset,baseYearOffset,todayYear,todayMonth,todayDay);
	    initGridView();
		gridView.setAdapter(calendarAdapter);
		flipper.addView(gridView,0);
		
		updateMonthTitle(currentMonthView);		
	}
	
	//===============================绑定按钮================================
    private void bindClickListeners() {
    	//绑定按钮事件
    	prevMonthButton.setOnClickListener(this);
    	nextMonthButton.setOnClickListener(this);
    	cancelButton.setOnClickListener(new CalendarCloseListener(this));
	}

    //================================手势监听============================
    private class MonthFlingListener extends GestureDetector.SimpleOnGestureListener{

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
	        // The horizontal distance decides the direction: a finger moving left by more than 120
	        // pixels (start X minus end X above 120) shows the next month, and moving right by
	        // more than 120 shows the previous one. Shorter flings return false and are not
	        // consumed.
	        if(e1.getX()-e2.getX()>120){
	        	//向左翻页播放动画
	             showNextMonth(0);
	            return true;
		    }else if(e1.getX()-e2.getX()<-120){
		    	//向右翻页播放动画
		    	 showPreviousMonth(0);
		        return true;
		    }
		    return false;
		
		}
    	
    }

	//=========================================向右翻页======================================
	private void showPreviousMonth(int index) {
		this.initGridView();
		// The offset is decremented before the adapter is built, so both the new adapter and the
		// title describe the earlier month.
		monthOffset--;
		calendarAdapter = new com.fenrenix.golf.adapter.CalendarAdapter(this,this.getResources(),monthOffset,baseYearOffset,todayYear,todayMonth,todayDay);
		gridView.setAdapter(calendarAdapter);
		updateMonthTitle(currentMonthView);
		// The new grid goes in after the current page at index 0; showPrevious wraps around to it
		// in a two-child flipper, and removing index 0 afterwards drops the old page so one grid
		// remains.
		flipper.addView(gridView, index+1);
		flipper.setInAnimation(AnimationUtils.loadAnimation(this,R.anim.push_right_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,R.anim.push_right_out));
		flipper.showPrevious();
		flipper.removeViewAt(0);
	}
	
	//=========================================向左翻页====================================
	private void showNextMonth(int index) {
		initGridView();
		
		monthOffset++;
		calendarAdapter = new com.fenrenix.golf.adapter.CalendarAdapter(this, this.getResources(), monthOffset,baseYearOffset,todayYear,todayMonth,todayDay);
		
		gridView.setAdapter(calendarAdapter);
		updateMonthTitle(currentMonthView);
		flipper.addView(gridView, index+1);
		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
		// showNext moves from the old page at index 0 to the new one at index 1; removing index 0
		// afterwards keeps a single grid in the flipper.
		flipper.showNext();
		flipper.removeViewAt(0);
			
	}

//==============================初始化日历表格=============================
	private void initGridView(){
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT);
		
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
		
		gridView = new GridView(this);
		gridView.setNumColumns(7);
		gridView.setColumnWidth(40);
		
		if(width == 720 && height == 1280){
			gridView.setColumnWidth(40);
		}
		
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));//设置选择器无色
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		// A new grid is built on every page change, so its touch and item-click listeners have to
		// be attached here each time rather than once in onCreate.
		gridView.setOnTouchListener(new CalendarTouchListener(this));//处理滑动手势
		gridView.setOnItemClickListener(new CalendarItemClickListener(this));//处理点击事件
		gridView.setLayoutParams(params);
	}

	public void updateMonthTitle(TextView txtView){
		StringBuffer textDate = new StringBuffer();
		// Produces the year, then 年, the month, then 月 and a tab, all taken from the current
		// adapter; callers must replace calendarAdapter before calling this, or the title shows
		// the old month.
		textDate.append(calendarAdapter.getYear()).append("年").append(calendarAdapter.getMonth()).append("月").append("\t");
		txtView.setText(textDate);
	}
	
	//====================================处理点击事件===============================
	@Override
	public void onClick(View v) {
		// viewIndex is never changed in this class, so it is always 0 here and an arrow tap pages
		// the same way a fling does.
		int id = v.getId();
		if(id == R.id.prevMonth){
			showPreviousMonth(viewIndex);
		}else if(id == R.id.nextMonth){
			showNextMonth(viewIndex);
		}
	}

}
