/*
 * Lets a coach choose which courses are bound to a student and send that choice. The course list
 * and student id come from the intent. The grid shows the courses, or an image when the list is
 * empty, and grid taps go to CoachStudentBindToggleListener. submitBinding joins the ids of the
 * bound courses into one string and sends it with StudentCourseRequest2 on a worker thread. Only
 * success posts message 0x3E9 (1001) to BindClassHandler.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.StudentCourseRequest2;
import com.fenrenix.golf.adapter.CoachCourseAdapter2;

import java.util.ArrayList;

public class CoachStudentBindClassActivity extends BaseActivity {

	private GridView courseGrid;
	ArrayList<CoachCourse> courses = new ArrayList<CoachCourse>();

	CoachCourseAdapter2 adapter;
	private String studentId;
	private ImageView noBindImage;

	private Handler handler = new BindClassHandler(this);

	boolean changed = false;

	/** 初始化视图 */
	private void initView() {

		courseGrid = (GridView) this.findViewById(R.id.coach_student_bind_gv);
		noBindImage = (ImageView) this.findViewById(R.id.noBind);
	}

	private void hideTitleViews() {
		super.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button, R.id.common_title_text });
	}

	/** 读取传递过来的参数 */
	private void readIntentExtras() {
		// This replaces the initial empty list. If the extra is missing, courses becomes null and
		// updateAdapter throws a NullPointerException at courses.size().
		courses = (ArrayList<CoachCourse>) getIntent().getSerializableExtra(
				"courseArrayList");
		studentId = getIntent().getStringExtra("studentId");
	}

	/** 设置监听 */
	private void setListeners() {
		courseGrid.setOnItemClickListener(new CoachStudentBindToggleListener(this));
	}

	/** 设置标题栏 */
	private void setupTitleBar() {
		setTitleText("绑定课程");
		setLeftButtonText("返回", new BindClassCloseListener(this));
		setRightButtonText("完成", new CoachStudentBindClickListener(this));
	}

	private void updateAdapter() {

		// An empty list shows the image and hides the grid, but an adapter is still set either
		// way.
		if (courses.size() == 0) {
			noBindImage.setVisibility(View.VISIBLE);
			courseGrid.setVisibility(View.GONE);
		} else {

			noBindImage.setVisibility(View.GONE);
			courseGrid.setVisibility(View.VISIBLE);

		}
		adapter = new CoachCourseAdapter2(this, courses);
		courseGrid.setAdapter(adapter);
	}

	private class BindCoursesThread extends Thread {
		private String studentId;
		private String courseIds;

		private BindCoursesThread(String studentId, String courseIds) {
			this.studentId = studentId;
			this.courseIds = courseIds;
		}

		@Override
		public void run() {
			BaseRequest request = new StudentCourseRequest2(studentId,
					courseIds);
			request.execute();
			if (request.isSuccess()) {
				// A failed request sends no message, so the handler hears nothing.
				handler.sendEmptyMessage(0x3E9);
			}
		}
	}

	/**
	 * A comma goes in front of every bound id except the first. For example, A (bound, id "a"), B
	 * (not bound) and C (bound, id "c") give "a,c", and no bound courses give "".
	 */
	private String getBoundCourseIds(ArrayList<CoachCourse> courses) {
		StringBuilder builder = new StringBuilder();
		for (CoachCourse course : courses) {
			if (course.isBind()) {
				if (!TextUtils.isEmpty(builder.toString())) {
					builder.append(",");
				}
				builder.append(course.get_id());
			}
		}
		return builder.toString();
	}

	final void submitBinding() {
		// The id string is built on the calling thread when this is called, so later taps do not
		// change a request that is already running.
		BindCoursesThread bindCoursesThread = new BindCoursesThread(studentId,
				getBoundCourseIds(courses));
		startThreadDialog(R.string.common_waiting_please, bindCoursesThread);
		bindCoursesThread.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_student_bind_class);
		initView();
		readIntentExtras();
		updateAdapter();
		setupTitleBar();
		hideTitleViews();
		setListeners();
	}
}
