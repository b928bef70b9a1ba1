/*
 * Lists the coach's courses in a grid and reloads them whenever a child screen returns request 5
 * with RESULT_OK. loadCourses shows a waiting dialog and runs CourseListThread. That thread posts
 * the course list as message 10001 to handler33, a CoachCourseHandler, or posts an empty 1002 if
 * the request fails. onCreate calls initViews before the first load, so the grid and its adapter
 * exist before any result is posted.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.GridView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.adapter.CoachCourseAdapter;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachCourseListRequest;
import com.fenrenix.golf.request.CourseDetailRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程管理Activity
 * 
 *
 */
public class CoachCourseManagementActivity extends BaseActivity {
	
	private GridView courseGridView;															// 课程列表
	
	CoachCourseAdapter courseAdapter;															// 课程适配器
	
	/**
	 * 判断返回动作，重新载入课程
	 * @param requestCode	请求码
	 * @param resultCode	结果码
	 * @param data			返回数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 请求码跟结果码对的上，重新载入课程
		if(requestCode == 5 && resultCode == RESULT_OK) {
			loadCourses();
		}
	}
	
	/**
	 * 载入课程数据
	 */
	final void loadCourses() {
		// A new thread is created on each call, because a Thread can be started only once.
		CourseListThread courseListThread = new CourseListThread();
		startThreadDialog(R.string.common_waiting_please, courseListThread);	// 进行中的等待提示
		courseListThread.start();
	}
	
	/**
	 * 课程记录集合
	 */
	List<CoachCourse> courses = new ArrayList<CoachCourse>();
	
	/**
	 * 隐藏顶部栏
	 */
	private void hideTitleViews() {
		addPreDrawListeners(new int[]{R.id.common_title_relativeLayout, R.id.common_title_linearLayout,
				R.id.left_button, R.id.right_button, R.id.right_little_button});
	}
	
	/**
	 * 初始化布局
	 */
	private void initViews() {
		courseGridView = (GridView) findViewById(R.id.coach_course_management_gridview);
		
		// The adapter is built with the application context rather than with the activity.
		courseAdapter = new CoachCourseAdapter(getApplicationContext(), courses);
		courseGridView.setAdapter(courseAdapter);
		
		// 课程点击事件监听器
		courseGridView.setOnItemClickListener(new CourseItemClickListener(this));
		
		// 设置课程点击添加动作监听器
		courseAdapter.setListener(new CourseHolder(this));
	}
	
	/**
	 * Receives 10001 with the course list, 100001 after a successful detail request, and 1002
	 * after either request fails.
	 */
	private Handler handler33 = new CoachCourseHandler(CoachCourseManagementActivity.this);
	
	/**
	 * Runs CourseDetailRequest for requestValue. On success it sends 100001 with no obj attached;
	 * on failure it sends an empty 1002, the same code CourseListThread uses for failure.
	 */
	class CourseRequestThread extends Thread {
		private String requestValue;
		public CourseRequestThread(String requestValue) {
			this.requestValue = requestValue;
		}
		
		public void run() {
			Message msg = handler33.obtainMessage(100001);
			BaseRequest request = new CourseDetailRequest(requestValue);
			request.execute();
			if(request.isSuccess()) {
				handler33.sendMessage(msg);
			} else {
				handler33.sendEmptyMessage(1002);
			}
		}
	}
	
	/**
	 * Fetches the course list off the main thread. On success it sends 10001 with obj set to the
	 * list; on failure it sends an empty 1002.
	 */
	private class CourseListThread extends Thread {
		public void run() {
			Message msg = handler33.obtainMessage(10001);
			CoachCourseListRequest request =  new CoachCourseListRequest();
			request.execute();
			
			// 请求成功
			if(request.isSuccess()) {
				msg.obj = request.getCourseList();
				handler33.sendMessage(msg);

			} else {
				handler33.sendEmptyMessage(1002);
			}
		}
	}
	
	private void setupTitleBar() {
		setTitleText("课程管理");
		setLeftButtonText("返回", new CoachCourseClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_course_management);
		setupTitleBar();
		hideTitleViews();
		initViews();
		
		// 载入课程数据
		loadCourses();
	}
}
