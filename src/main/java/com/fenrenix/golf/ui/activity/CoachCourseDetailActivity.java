/*
 * Shows one coach course that arrives in the launching Intent as a serialized CoachCourse under
 * the key "CoachCourse". A header holds the name, price and time, a list below it holds the detail
 * entries, and a separate text shows the entry count. initViews must run before bindCourseData,
 * which writes into the header views. loadCourse must also run first, because bindCourseData reads
 * course without a null check.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CourseDetailAdapter;
import com.fenrenix.golf.entity.CoachCourse;

/**
 * 教练添加的课程详情Activity
 * 
 *
 */
public class CoachCourseDetailActivity extends BaseActivity {
	
	private ListView detailListView;					// 课程详情列表
	private View headerView;							// HeaderView
	
	private CoachCourse course;							// 课程数据源
	
	private TextView courseNameText;					// 课程名称TextView
	private TextView coursePriceText;					// 课程价格TextView
	private TextView courseTimeText;					// 课程时间TextView
	
	private TextView totalText;							// 课程总数量TextView
	private CourseDetailAdapter adapter;				// 课程详情适配器
	
	/**
	 * 隐藏顶部栏
	 */
	private void hideTitleViews() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	/**
	 * 装载课程数据
	 */
	private void loadCourse() {
		Intent intent = getIntent();
		course = (CoachCourse) intent.getSerializableExtra("CoachCourse");
	}
	
	/**
	 * 初始化布局
	 */
	private void initViews() {
		totalText = (TextView) findViewById(R.id.coach_course_total_text);
		detailListView = (ListView) findViewById(R.id.coach_course_detail_list);
		
		// Inflated with a null parent and then added as a list header. addHeaderView runs here,
		// before setAdapter in bindCourseData, which older ListView versions require.
		headerView = LayoutInflater.from(this).inflate(R.layout.coach_course_detail_title, null);
		
		courseNameText = (TextView) headerView.findViewById(R.id.coach_course_name);
		courseTimeText = (TextView) headerView.findViewById(R.id.coach_course_time);
		coursePriceText = (TextView) headerView.findViewById(R.id.coach_course_price);
		
		detailListView.addHeaderView(headerView);
	}
	
	/**
	 * 设置标题
	 */
	private void setupTitleBar() {
		setTitleText("课程详情");
		setLeftButtonText(getResources().getString(R.string.common_back_button), new CoachCourseDetailFinishListener(this));
	}
	
	/**
	 * 绑定课程数据
	 */
	private void bindCourseData() {
		courseNameText.setText(course.getCoursename());
		// Concatenating with an empty string turns the price and time values into text.
		coursePriceText.setText(""+course.getCourseprice());
		courseTimeText.setText(""+course.getCoursetime());
		
		// The total is the size of the detail list, so the list must be non-null; an empty list
		// shows 0. The adapter is given the same list.
		totalText.setText(""+course.getCoursedetailslist().size());
		
		adapter = new CourseDetailAdapter(CoachCourseDetailActivity.this, course.getCoursedetailslist());
		detailListView.setAdapter(adapter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_course_detail);
		
		initViews();
		setupTitleBar();
		loadCourse();
		bindCourseData();
		
		hideTitleViews();
	}
}
