/*
 * Lets a coach look up a student by phone number and add that student. Pressing the keyboard
 * search key runs SearchActionListener: it rejects empty input and the coach's own number, and
 * otherwise starts SearchStudentThread, which posts the found students to handler as message
 * 10001. addStudent takes the student at a given index in students and runs AddStudentThread,
 * which posts 10002. Both threads post only when the request succeeds. The other listeners are
 * separate classes that receive this activity, and setSearchVisible switches between the idle and
 * active search layouts.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachStudent;
import com.fenrenix.golf.member.MemberInfoDao;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.GetCoachStudentsProtocol;
import com.fenrenix.golf.request.StudentRequest;
import com.fenrenix.golf.adapter.CoachStudentAdapter;

import java.util.ArrayList;

/**
 * 添加学员
 * 
 */
public class CoachAddStudentActivity extends BaseActivity {

	ImageView noResultImage;
	ListView studentList; // 学生列表
	private RelativeLayout cancelLayout;
	LinearLayout searchLayout;

	EditText searchInput;
	ImageView clearButton;
	ArrayList<CoachStudent> students = new ArrayList<CoachStudent>();
	CoachStudentAdapter studentAdapter;

	private Handler handler = new CoachAddStudentHandler(this);

	/**
	 * true shows the cancel control and the cursor and hides searchLayout while keeping its space.
	 * false hides the cursor and shows searchLayout again only when the input is empty.
	 */
	void setSearchVisible(boolean b) {
		if (b) {
			cancelLayout.setVisibility(View.VISIBLE);
			searchInput.setCursorVisible(true);
			searchLayout.setVisibility(View.INVISIBLE);
		} else {
			searchInput.setCursorVisible(false);
			if (searchInput.getText().toString().length() <= 0)
				searchLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 请求搜索对应手机号学生
	 * 
	 */
	private class SearchStudentThread extends Thread {
		private String phone;

		private SearchStudentThread(String phone) {
			this.phone = phone;
		}

		@Override
		public void run() {
			GetCoachStudentsProtocol req = new GetCoachStudentsProtocol(phone);
			req.execute();
			if (req.isSuccess()) {
				Message msg = handler.obtainMessage(10001);
				msg.obj = req.getStudents();
				handler.sendMessage(msg);
			}

		}
	}

	/**
	 * 搜索学生
	 * 
	 * @param phone
	 */
	private void searchStudent(String phone) {
		Thread thread = new SearchStudentThread(phone);
		this.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private class AddStudentThread extends Thread {
		private String studentId;

		private AddStudentThread(String studentId) {
			this.studentId = studentId;
		}

		@Override
		public void run() {
			BaseRequest req = new StudentRequest(studentId);
			req.execute();
			if (req.isSuccess()) {
				handler.sendEmptyMessage(10002);
			}
		}
	}

	/**
	 * 请求添加学员
	 * 
	 */
	final void addStudent(int position) {
		// position is an index into students, so students must match the rows the user tapped.
		Thread thread = new AddStudentThread(students.get(position).get_id());
		this.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	/**
	 * 初始化页面控件
	 */
	private void initView() {
		searchLayout = (LinearLayout) findViewById(R.id.searchLin);
		searchInput = (EditText) findViewById(R.id.inputSearchEt);
		cancelLayout = (RelativeLayout) findViewById(R.id.searchCancel);
		noResultImage = (ImageView) findViewById(R.id.coach_student_search_no);
		clearButton = (ImageView) findViewById(R.id.clearSearch);
		studentList = (ListView) findViewById(R.id.coach_add_student_lv);
	}

	/**
	 * 初始化控件监听器
	 */
	private void initListeners() {
		searchInput.addTextChangedListener(new CoachAddStudentTextWatcher(this));
		clearButton.setOnClickListener(new CoachAddStudentResetListener(this));
		searchInput.setOnEditorActionListener(new SearchActionListener());
		searchInput.setOnFocusChangeListener(new CoachAddStudentFocusListener(this));
		cancelLayout.setOnClickListener(new CoachAddStudentCancelListener(this));
	}

	/**
	 * 输入法搜索键监听
	 * 
	 */
	class SearchActionListener implements TextView.OnEditorActionListener {

		private SearchActionListener() {
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				// Surrounding spaces are trimmed, so input made only of spaces counts as empty and
				// triggers the toast.
				String str = v.getText().toString().trim();
				if (!TextUtils.isEmpty(str)) {
					String auth = GolfHousekeeper.defaultPrefs.getString(
							"Member-Login-Auth", "");
					// The coach's own phone number comes from the member record stored under the
					// saved login auth, which defaults to an empty string.
					String phone = MemberInfoDao.findByAuth(auth).memberPhoneNum;
					// An exact match with the coach's own number shows a dialog and no search is
					// started.
					if (phone.equals(str)) {
						showConfirmDialog(CoachAddStudentActivity.this, "提示",
								"你不能添加自己到通讯录",
								new SelfAddDialogClickListener(this));
					} else {
						// 获取结果列表
						searchStudent(str);
					}
				} else {
					Toast.makeText(getApplicationContext(), "请输入您要搜索的内容",
							Toast.LENGTH_SHORT).show();
				}
			}
			// Returning false leaves the editor action to the default handling.
			return false;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_add_student);
		// Views must be found before initListeners attaches listeners to them.
		initView();
		initListeners();
	}
}
