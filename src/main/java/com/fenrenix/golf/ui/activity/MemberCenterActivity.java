/*
 * Member centre screen with a membership card row and a consumption record row, each handled by
 * CenterClickListener. Member data is requested on every onResume through a CenterLoadThread
 * behind a waiting dialog, so returning from another screen refreshes it.
 */
package com.fenrenix.golf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.R;

public class MemberCenterActivity extends BaseActivity {

	private final int pageType = 1;
	private RelativeLayout cardLayout, recordLayout;
	private TextView nameView;

	@SuppressLint("HandlerLeak")
	Handler handler = new CenterHandler(this);

	private void bindViews() {
		cardLayout = (RelativeLayout) findViewById(R.id.rlyt_members_card);
		recordLayout = (RelativeLayout) findViewById(R.id.rlyt_consume_record);
		nameView = ((TextView) findViewById(R.id.tv_service_phone_num));
	}

	private void bindClicks() {
		recordLayout.setOnClickListener(new CenterClickListener(this));
		cardLayout.setOnClickListener(new CenterClickListener(this));
	}

	private void applyLayoutIds() {
		adaptViews(new int[] { R.id.tv_title, R.id.tv_title_left, R.id.btn_left, R.id.btn_right, R.id.btn_title,
				R.id.iv_payment, R.id.rlyt_members_card, R.id.iv_members_card, R.id.textViewOpenMemberCard,
				R.id.tv_service_phone_num, R.id.tv_open_members_card, R.id.iv_consume_record,
				R.id.tv_consume_record, R.id.rlyt_consume_record });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_activity_member_center);

		setTitleText(getResources().getString(R.string.personal_center));
		setLeftButton(getResources().getString(R.string.user_title_setting), new TitleRightListener(this));

		// bindClicks relies on the fields that bindViews fills, so this order must stay.
		bindViews();
		applyLayoutIds();
		bindClicks();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate repeats the request each time the screen comes back
		// into view.
		CenterLoadThread centerLoadThread = new CenterLoadThread(this);
		showWaitingDialog(R.string.message_loading, centerLoadThread);
		centerLoadThread.start();
	}

}
