/*
 * Shows one coach's student. The student arrives serialized in the launching Intent under
 * "coachStudent" and is bound to the avatar, name, age, gender icon and notes views, and then a
 * background request loads that student's courses. Each worker thread runs a blocking request and,
 * on success, posts a numbered message to the shared handler, which does the UI follow-up; the
 * threads never touch views themselves. onCreate fixes the order: views are found before binding,
 * and the student is read before anything uses it. The call dialog masks the mobile number, and
 * deleting goes through a confirmation dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.CoachCourseListRequest;
import com.fenrenix.golf.request.GetCoachCoursesProtocol;
import com.fenrenix.golf.request.StudentCourseRequest;
import com.fenrenix.golf.request.StudentInfoRequest;
import com.fenrenix.golf.ui.util.RoundAngleImageView;
import com.fenrenix.golf.user_defined.HorizontalListView;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.ImageDisplayer;
import com.fenrenix.golf.util.StringUtils;
import com.fenrenix.golf.adapter.CoachCourseAdapter;

import java.util.ArrayList;

/**
 * 教练中心学生详情
 *
 */
public class CoachStudentDetailActivity extends BaseActivity {

	HorizontalListView classListView;
	CoachCourseAdapter courseAdapter;
	private TextView classDetailText,moreText;
	Dialog callDialog;
	CoachStudent student;
	private ImageDisplayer avatarLoader;//图片加载器
	private RoundAngleImageView iconImage;
	private TextView nameText, ageText;
	private ImageView sexImage;
	private LinearLayout callLayout;
	int page;
	int selectedCourse;
	
	ArrayList<CoachCourse> surplusCourses = new ArrayList<CoachCourse>();
	ArrayList<CoachCourse> completeCourses = new ArrayList<CoachCourse>();
	
	/**
	 * Shared by every worker thread below; they post result codes here instead of updating views
	 * from their own thread.
	 */
	private Handler handler = new CoachStudentDetailHandler(this);
	
	
	/**
	 * Both listeners get this activity so they can call back into it; the delete listener also
	 * carries the coach and student ids the delete needs.
	 */
	void confirmDeleteStudent(final String coachId,final String student) {
		showCustomDialog(CoachStudentDetailActivity.this, "提示", "删除后，该学员的剩余课程也将删除，确定删除吗？", "确认", "取消", new DeleteConfirmClickListener(this ,coachId, student), new CoachStudentClickListener(this));
	}

	/**
	 * The thread is registered with the waiting dialog first and only then started, the same order
	 * loadStudentDetail uses.
	 */
	final void startStatusTask(String studentId) {
		Thread t = new StatusThread(studentId);
		startThreadDialog(R.string.common_waiting_please, t);
		t.start();
	}
	
	 private void initView() {
		avatarLoader = new ImageDisplayer(this, R.drawable.my_default_avatar);
		nameText = (TextView) findViewById(R.id.coach_student_name);
		callLayout = (LinearLayout) findViewById(R.id.call_to_student_ll);
		ageText = (TextView) findViewById(R.id.coach_student_age);
		sexImage = (ImageView) findViewById(R.id.coach_student_sex);
		classListView = (HorizontalListView) findViewById(R.id.coach_student_class);
		iconImage =(RoundAngleImageView) findViewById(R.id.coach_student_icon);
		classDetailText= (TextView) findViewById(R.id.coach_student_class_detail);
		moreText= (TextView) findViewById(R.id.coach_student_more);
	}

	private void hideTitleBarViews() {
		addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,//底层ViewGroup	
				R.id.common_title_linearLayout, 
				R.id.left_button, //返回按钮
				R.id.right_button, //预定义的右按钮
				R.id.right_little_button, //预定义的更小右按钮
				R.id.common_title_text //预定义的标题
				});	
	}

	 

	/**
	 * Fetches the student's info and reports the outcome as one of two message codes.
	 */
	private class StatusThread extends Thread {
		private String studentId;
		private StatusThread(String studentId) {
			this.studentId = studentId;
		}

		public void run() {
			StudentInfoRequest request = new StudentInfoRequest(studentId);
			request.execute();//执行请求，阻断
			// Success posts 1001, a failure whose count is 500 posts 1002, and any other failure
			// returns without posting, so the handler hears nothing.
			int tag;
			if (request.isSuccess()) {
				tag = 1001;
			} else if (request.getCount() == 500) {
				tag = 1002;
			} else
				return;
			handler.sendEmptyMessage(tag);
		}

	}

	/**
	 * Runs the course request for this coach and student pair; only success posts 1005, so a
	 * failed request leaves the screen unchanged.
	 */
	class DeleteStudentThread extends Thread {
		private String coachId;
		private String studentId;
		DeleteStudentThread(String coachId, String studentId) {
			this.coachId = coachId;
			this.studentId = studentId;
		}
		public void run() {
			BaseRequest request = new StudentCourseRequest(coachId,studentId);
			request.execute();//执行请求，阻断
			if (request.isSuccess()) {
				handler.sendEmptyMessage(1005);
			} 
		}
	}
	 
	/**
	 * 课程线程
	 *
	 */
	class CourseListThread extends Thread {
		private String studentId;

		CourseListThread(String studentId) {
			this.studentId = studentId;
		}

		public void run() {
			CoachCourseListRequest request = new CoachCourseListRequest(studentId);
			request.execute();// 执行请求，阻断
			// The message is taken from the handler's pool up front but sent only on success,
			// carrying the course list as its object.
			Message msg = handler.obtainMessage(1003);
			if (request.isSuccess()) {
				msg.obj = request.getCourseList();
				handler.sendMessage(msg);
			}
		}
   }
	
	/**
	 * 课程线程
	 *
	 */
	private class StudentDetailThread extends Thread {
		private String studentId;

		private StudentDetailThread(String studentId) {
			this.studentId = studentId;
		}

		public void run() {
			GetCoachCoursesProtocol request = new GetCoachCoursesProtocol(studentId);
			request.execute();// 执行请求，阻断
			// Same pattern as the course list thread: code 1004 is posted only on success, with
			// the fetched courses as the object.
			Message msg = handler.obtainMessage(1004);
			if (request.isSuccess()) {
				msg.obj = request.getCourses();
				handler.sendMessage(msg);
			}
		}
   }
	
	 /**
   	 * 加载单个学员详情
   	 */
	private void loadStudentDetail() {
		// Reads the id from student, so loadStudentFromIntent must have run first.
		Thread detailThread = new StudentDetailThread(student.getStudentId());
		startThreadDialog(R.string.common_waiting_please, detailThread);
		detailThread.start();
	}
	
	/**
	 * 从Intent中加载学员对象
	 */
	private void loadStudentFromIntent() {
		Intent intent = getIntent();
		// The launcher must put a CoachStudent under this key; every later method dereferences
		// student without a check.
		student = (CoachStudent) intent.getSerializableExtra("coachStudent");
	}

	/**
	 * 打开学员剩余与已完成课程页面
	 */
	final void openClassSurplus() {
		Intent intent = new Intent(this, CoachStudentClassSurplusAndCompleteActivity.class);
		// Tells the next screen which screen opened it, alongside the student's id.
		intent.putExtra("from","CoachStudentDetailActivity");
		intent.putExtra("studentId",student.getStudentId());
		startActivity(intent);
	}
	
	
	private void setListeners() {
		callLayout.setOnClickListener(new StudentDetailClickListener(this));
		classDetailText.setOnClickListener(new CoachStudentDetailClassClickListener(this));
		classListView.setOnItemClickListener(new CoachStudentItemClickListener(this));
	}

	/**
	 * 设置标题栏
	 */
	private void setupTitleBar(){
		setTitleText("学员详情");
		findViewById(R.id.common_title_linearLayout).setVisibility(View.GONE);
		setLeftButton(R.drawable.ico_btn_back, new CoachStudentDetailCloseListener(this));
		setRightButtonBackground(R.drawable.right_default_delete, new CoachOrderHolder(this));
	}
	
	/**
	 * 给视图绑定数据
	 */
	private void bindStudentInfo() {
		avatarLoader.display(iconImage, student.getIcon(),true);
		nameText.setText(student.getName());
		ageText.setText(DateUtils.calculateAge(student.getBirth())+"岁");
		// Gender code "1" shows the male icon, "0" the female icon, and any other value hides the
		// icon view.
		if(student.getGender().equals("1")){
			sexImage.setImageResource(R.drawable.coach_man);
		}else if(student.getGender().equals("0")){
			sexImage.setImageResource(R.drawable.coach_woman);
		}else{
			sexImage.setVisibility(View.GONE);
		}
		// Null or empty notes show a placeholder text instead.
		moreText.setText(!TextUtils.isEmpty(student.getMore()) ? student.getMore():"未完善");
	}

	final void showCallDialog() {
		//拨打电话
		//设置Dialog显示的layout文件
		callDialog = new Dialog(this);
		// Android requires window features to be requested before setContentView, so this order
		// cannot be swapped.
		callDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		callDialog.setContentView(R.layout.dialog_order);
		
		TextView title = (TextView) callDialog.findViewById(R.id.dialog_title);
		TextView orderNumText = (TextView) callDialog.findViewById(R.id.order_num);
		TextView callPhone = (TextView) callDialog.findViewById(R.id.call);
		TextView cancelButton = (TextView) callDialog.findViewById(R.id.cancel);
		
		//设置标题与电话号码
		title.setText("是否拨打电话");
		callPhone.setText("拨打");
		String mobile = student.getMobile();
			
		// Only an 11-character number is shown; a blank number or any other length shows a toast
		// and leaves the number field unset.
		if(StringUtils.isBlank(mobile)||mobile.length()!=11){
			 Toast.makeText(getApplicationContext(), "号码不正确", Toast.LENGTH_SHORT).show();
			 if(callDialog.isShowing())
				 callDialog.dismiss();
		}else{
			String maskNumbers = "****";
		 	// Keeps the first three and last four characters and masks the middle four, so
		 	// "12345678901" displays as "123-****-8901".
		 	String startSixNumbers = mobile.substring(0, 3) ;
		 	String endSixNumbers =  mobile.substring(7, 11) ;
		 	orderNumText.setText(new StringBuilder(startSixNumbers).append("-").append(maskNumbers).append("-").append(endSixNumbers) );
		}
		
		//设置两个button的监听器
		callPhone.setOnClickListener(new CallPhoneClickListener(this,mobile));
		cancelButton.setOnClickListener(new CoachStudentDismissListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1006 returning RESULT_OK reloads the course data; other results are
		// ignored.
		if(requestCode == 1006 && resultCode == RESULT_OK){
			loadStudentDetail();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView finds views, and the student must be read before
		// bindStudentInfo; the course request starts last, after the title bar and listeners are
		// in place.
		setContentView(R.layout.activity_coach_student_detail);
		initView();
		loadStudentFromIntent();
		bindStudentInfo();
		setupTitleBar();
		setListeners();
		hideTitleBarViews();
		loadStudentDetail();
	}

}
