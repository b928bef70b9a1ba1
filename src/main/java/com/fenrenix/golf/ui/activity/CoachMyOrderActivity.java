/*
 * Lists the current member's orders, using coach orders when the "Member-Coach-Auth" preference is
 * "1" and student orders otherwise. onCreate sets the title and finds the list view. onResume runs
 * the matching request on a worker thread behind a wait dialog every time the activity returns to
 * the foreground. Each thread always posts one message to CoachOrderListHandler, what 100001 for
 * coach orders or 100002 for student orders, with the list in obj on success. onKeyDown sends the
 * user to MainActivity when the screen was opened from two specific pages.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ListView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachOrderListObject;
import com.fenrenix.golf.entity.StudentOrderListObject;
import com.fenrenix.golf.request.CoachOrderListRequest;
import com.fenrenix.golf.request.StudentOrderListRequest;
import com.fenrenix.golf.adapter.CoachOrderAdapter;
import com.fenrenix.golf.adapter.OrderListAdapter;

import java.util.ArrayList;

public class CoachMyOrderActivity extends BaseActivity {

	ListView orderListView;

	CoachOrderAdapter coachOrderAdapter;
	OrderListAdapter studentOrderAdapter;

	/**
	 * Message codes that tell the handler which list type a message carries.
	 */
	private final int coachOrderWhat = 100001;
	private final int studentOrderWhat = 100002;

	ArrayList<CoachOrderListObject> coachOrders = new ArrayList<CoachOrderListObject>();
	ArrayList<StudentOrderListObject> studentOrders = new ArrayList<StudentOrderListObject>();

	/**
	 * Origin page read from the "from" extra; it decides where Back goes.
	 */
	String fromPage = null; // 从那里跳转过来

	private void initTitleViews() {
		int viewIds[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button };
		addPreDrawListeners(viewIds);
	}

	private void findViews() {
		orderListView = (ListView) findViewById(R.id.lv_allorder);
	}

	private void initTitle() {
		// An unset preference reads as "0", as in MainActivity, so a student gets the student title.
		boolean isCoach = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0").equals("1");
		setTitleText(isCoach ? getString(R.string.coachTeachTitle) : getString(R.string.studentTitle));
		setLeftButtonText("返回", new CoachMyOrderClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_coach_myorder);

		// Any exception while reading the extra leaves fromPage null, so Back then just finishes.
		try {
			fromPage = getIntent().getStringExtra("from");
		} catch (Exception e) {

		}
		initTitle();
		findViews();
		initTitleViews();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the first event of a press. When opened from the
		// student coach detail or coach choose student pages, MainActivity is started before
		// finishing.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ("StudentCoachDetail".equals(fromPage) || "CoachChooseStudent".equals(fromPage)) {
				Intent it = new Intent(CoachMyOrderActivity.this, MainActivity.class);
				startActivity(it);
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private Handler mHandler = new CoachOrderListHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Same role check as initTitle, so the list type matches the title.
		boolean isCoach = GolfHousekeeper.defaultPrefs.getString("Member-Coach-Auth", "0").equals("1");
		Thread thread = isCoach ? new CoachOrderThread() : new StudentOrderThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private class CoachOrderThread extends Thread {
		@Override
		public void run() {
			Message msg = mHandler.obtainMessage(coachOrderWhat);
			CoachOrderListRequest request = new CoachOrderListRequest();
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getCoachOrders();
			}
			// Sent whether or not the request succeeded; on failure obj stays null.
			mHandler.sendMessage(msg);
		}
	}

	private class StudentOrderThread extends Thread {
		@Override
		public void run() {
			Message msg = mHandler.obtainMessage(studentOrderWhat);
			StudentOrderListRequest request = new StudentOrderListRequest();
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getOrders();
			}
			// Like the coach thread, this always sends a message, with null obj when the request
			// fails.
			mHandler.sendMessage(msg);
		}
	}

}
