/*
 * Shows the homework a coach attached to one reservation: a text header above a list of homework
 * images. onCreate builds the title bar and list, reads "reservationId" from the intent, and
 * starts HomeworkLoader, which fetches the homework off the main thread and posts it to
 * messageHandler with id 1003. showHomework fills the header and sets a new image adapter.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachHomework;
import com.fenrenix.golf.entity.CoachHomeworkImage;
import com.fenrenix.golf.request.GetHomeworkProtocol;
import com.fenrenix.golf.adapter.CoachHomeworkAdapter;

import java.util.ArrayList;
import java.util.List;

public class StudentShowHomeworkActivity extends BaseActivity {

	private List<CoachHomeworkImage> homeworkImages=new ArrayList<CoachHomeworkImage>();

	private LinearLayout headerLayout;
	private TextView headerText;
	private ListView homeworkList;
	private LayoutInflater layoutInflater;
	private String reservationId;
	private CoachHomeworkAdapter homeworkAdapter;
	CoachHomework homework;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_student_showhomework);
		initTitleBar();
		initClickViews();
		initView();
		// Must run before the loader is built, because the loader copies the id when it is
		// constructed; a missing extra passes null.
		loadReservationId();
		new HomeworkLoader(reservationId).start();
	}

	/**
	 * Each call replaces the image list and builds a new adapter on the application context.
	 */
	void showHomework(CoachHomework homework){
		homeworkImages = homework.getCoachHomeworkImages();
		homeworkAdapter=new CoachHomeworkAdapter(getApplicationContext(), homeworkImages);
		headerText.setText(homework.getOperation_content());
		homeworkList.setAdapter(homeworkAdapter);
	}

	private void initView() {
		layoutInflater = LayoutInflater.from(StudentShowHomeworkActivity.this);
		headerLayout=(LinearLayout)layoutInflater.inflate(R.layout.coach_show_homework_titeview, null);
		headerText = (TextView) headerLayout.findViewById(R.id.coach_showhomework_text);
		homeworkList = (ListView) findViewById(R.id.showhomeworkpictures);
		// The header is added before any adapter is set, which older ListView versions require.
		homeworkList.addHeaderView(headerLayout);
	}

	private void initClickViews() {
		int[] btnIds = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(btnIds);
	}

	private void loadReservationId() {
		reservationId = getIntent().getStringExtra("reservationId");
	}

	private void initTitleBar() {
		setTitleText("查看作业");
		setLeftButtonText("返回", new HomeworkBackListener(this));
	}

	private Handler messageHandler = new HomeworkHandler(this);

	private class HomeworkLoader extends Thread {
		private String reservationId;

		public HomeworkLoader(String reservationId) {
			this.reservationId = reservationId;
		}

		@Override
		public void run() {
			GetHomeworkProtocol homeworkRequest = new GetHomeworkProtocol(reservationId);
			homeworkRequest.execute();

			// A message is sent only on success; on failure the screen keeps the empty header and
			// no adapter is set.
			Message msg = messageHandler.obtainMessage(1003);
			if (homeworkRequest.isSuccess()) {
				msg.obj = homeworkRequest.getHomework();
				messageHandler.sendMessage(msg);
			}
		}
	}
}
