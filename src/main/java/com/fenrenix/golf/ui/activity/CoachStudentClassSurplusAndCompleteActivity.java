/*
 * Shows a student's courses in an XListView, loaded page by page for a given status, with radio
 * buttons for the surplus and complete views. loadCourses copies page, status and studentId into a
 * worker that sends StudentCourseListRequest and posts message 1001 to CourseListHolder, but only
 * on success. FinishCourseThread sends CourseReservationProtocol and posts 1002 on success or 1003
 * on failure. LoadCoachInfoThread posts 1005 with the coach, again only on success. Returning with
 * request code 1004 resets paging and reloads.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachCoursesRequest;
import com.fenrenix.golf.request.CourseReservationProtocol;
import com.fenrenix.golf.request.StudentCourseListRequest;
import com.fenrenix.golf.util.widget.XListView;

import java.util.ArrayList;

public class CoachStudentClassSurplusAndCompleteActivity extends BaseActivity implements
		XListView.OnLoadMoreListener {

	private RadioButton surplusButton;
	private RadioButton completeButton;
	XListView listView;

	/**
	 * Replaced by the intent extra in readIntentExtras, and that extra may be null.
	 */
	private String studentId = "";

	ArrayList<CourseDetaile> surplusCourses = new ArrayList<CourseDetaile>();

	ArrayList<CourseDetaile> completeCourses = new ArrayList<CourseDetaile>();

	/**
	 * Both values are copied into the load thread when loadCourses runs, so later changes do not
	 * affect a load already in progress.
	 */
	int status = 1;
	int page = 1;

	int total;
	int selectedPosition;

	ImageView noCourseImage;
	com.fenrenix.golf.adapter.CourseAdapter adapter;

	String from;

	private Handler handler = new CourseListHolder(this);

	/** 刷新回调 */
	@Override
	public void onRefresh() {
	}

	/** 完成消课 */
	void finishCourse(CourseDetaile courseDetail) {
		// The result comes back only as message 1002 or 1003, with no payload.
		FinishCourseThread finishCourseThread = new FinishCourseThread(
				courseDetail);
		startThreadDialog(R.string.common_waiting_please, finishCourseThread);
		finishCourseThread.start();
	}

	/** 初始化视图 */
	private void initView() {
		surplusButton = (RadioButton) this.findViewById(R.id.coach_student_surplus);
		completeButton = (RadioButton) this.findViewById(R.id.coach_student_complete);
		listView = (XListView) this.findViewById(R.id.coach_all_class);
		noCourseImage = (ImageView) this.findViewById(R.id.noCourse);

		// This activity takes the load-more callback. Pull refresh is off, so the empty onRefresh
		// is not used.
		listView.setXListViewListener(this);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);

		listView.setOnItemClickListener(new CoachStudentCourseItemClickListener(this));
	}

	/** 设置监听 */
	private void setListeners() {
		surplusButton.setOnCheckedChangeListener(new CoachStudentSurplusToggleListener(this));
		completeButton.setOnCheckedChangeListener(new CoachStudentClassToggleListener(this));
		setLeftButtonText("返回", new CloseActivityClickListener(this));
	}

	/** 读取传递过来的參數 */
	private void readIntentExtras() {
		from = getIntent().getStringExtra("from");
		studentId = getIntent().getStringExtra("studentId");
	}

	private void hideTitleViews() {
		super.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout,
				R.id.left_button });
	}

	/** 加载课程列表 */
	final void loadCourses() {
		LoadCourseListThread loadCoursesThread = new LoadCourseListThread(
				page, status, studentId);
		this.startThreadDialog(R.string.common_waiting_please,
				loadCoursesThread);
		loadCoursesThread.start();
	}

	private class LoadCourseListThread extends Thread {
		private String studentId;
		private int page;
		private int status;

		public LoadCourseListThread(int page, int status, String studentId) {
			this.page = page;
			this.status = status;
			this.studentId = studentId;
		}

		@Override
		public void run() {
			StudentCourseListRequest request = new StudentCourseListRequest(
					page, status, studentId);
			request.execute();
			// The message is obtained before the check, but on failure it is never sent and
			// nothing reaches the handler.
			Message message = handler.obtainMessage(1001);
			if (request.isSuccess()) {
				message.obj = request.getCourses();
				handler.sendMessage(message);
			}
		}
	}

	private class FinishCourseThread extends Thread {
		private CourseDetaile courseDetail;

		public FinishCourseThread(CourseDetaile courseDetail) {
			this.courseDetail = courseDetail;
		}

		@Override
		public void run() {
			BaseRequest courseReservationProtocol = new CourseReservationProtocol(
					this.courseDetail);
			courseReservationProtocol.execute();
			if (courseReservationProtocol.isSuccess()) {
				handler.sendEmptyMessage(1002);
			} else {
				handler.sendEmptyMessage(1003);
			}
		}

	}

	@Override
	public void onLoadMore() {
		// page is not changed here, so the load uses whatever page value the activity holds at
		// that moment.
		loadCourses();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == BaseActivity.RESULT_OK) {
			switch (requestCode) {
			case 1004:
				// Only completeCourses is replaced; surplusCourses is kept. page and status go
				// back to 1 before the reload.
				completeCourses=new ArrayList<CourseDetaile>();
				page = 1;
				status = 1;
				loadCourses();
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_student_class_surplus_and_complete);
		initView();
		readIntentExtras();
		setListeners();
		// This runs after readIntentExtras, so the first load already uses the student id from the
		// intent.
		loadCourses();
		hideTitleViews();
	}

	class LoadCoachInfoThread extends Thread {
		private String id;

		LoadCoachInfoThread(String id) {
			this.id = id;
		}

		@Override
		public void run() {
			// Nothing is posted if the request fails.
			Message message = handler.obtainMessage(1005);
			CoachCoursesRequest coachCoursesRequest = new CoachCoursesRequest(
					this.id);
			coachCoursesRequest.execute();
			if (coachCoursesRequest.isSuccess()) {
				message.obj = coachCoursesRequest.getCoach();
				handler.sendMessage(message);
			}
		}
	}
}
