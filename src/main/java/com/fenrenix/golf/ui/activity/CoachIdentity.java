/*
 * Sets up the user identity screen. onCreate sizes the two square choice tiles from the screen
 * width, stores "2" under Member-Coach-Auth in the default preferences, then sets the title and
 * listeners. On each resume all choice views are hidden. A logged-in user then gets a background
 * member-status check that reports to mHandler as message 1001, while a logged-out user is asked
 * to log in. CoachInfoThread fetches the coach list and posts it as message 1004.
 */
package com.fenrenix.golf.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.request.CoachInfoListRequest;
import com.fenrenix.golf.request.MemberStatusRequest;

import java.util.ArrayList;

/**
 * @Description 用户身份选择界面
 */
public class CoachIdentity extends BaseActivity {

	RelativeLayout studentLayout;
	RelativeLayout coachLayout;
	TextView studentText;
	TextView coachText;
	DisplayMetrics metrics;

	/**
	 * With this initial value, setupTitle in onCreate picks the "用户类别" title for logged-in users.
	 */
	String identityType = "2";
	ArrayList<CoachInfo> coachList = new ArrayList<CoachInfo>();
	private Handler mHandler = new CoachIdentityHandler(this);

	private void setupTitleBar() {
		this.addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.coachidentity, R.id.right_button, R.id.studentidentity });
	}

	private void bindClickListeners() {
		coachLayout.setOnClickListener(new CoachHolder(this));
		studentLayout.setOnClickListener(new SelectCoachClickListener(this));
	}

	private void setupTitle() {
		if (GolfHousekeeper.isLoggedIn()) {
			this.setTitleText(identityType.equals("1") ? "个人中心" : "用户类别"); //设置标题
		} else {
			this.setTitleText(" ");
			this.coachLayout.setVisibility(View.INVISIBLE);//隐藏图片
			this.studentText.setVisibility(View.INVISIBLE);//隐藏图片文字
			this.coachText.setVisibility(View.INVISIBLE);//隐藏图片文字
			this.studentLayout.setVisibility(View.INVISIBLE);//隐藏图片
		}
		this.setLeftButton(R.drawable.ico_btn_back, new CoachIdentityCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachidentity);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Tiles are squares 40% of the screen width, centred by 30% side margins, with their tops
		// at 15% and 50% of the height. On a 1080×1920 screen that gives 432px tiles, 324px
		// margins and tops at 288px and 960px.
		RelativeLayout.LayoutParams studentLayout = new RelativeLayout.LayoutParams((int) (metrics.widthPixels * 0.4), (int) (metrics.widthPixels * 0.4));
		studentLayout.setMargins((int) (metrics.widthPixels * 0.3), (int) (metrics.heightPixels * 0.15), (int) (metrics.widthPixels * 0.3), 0);
		RelativeLayout.LayoutParams coachLayout = new RelativeLayout.LayoutParams((int) (metrics.widthPixels * 0.4), (int) (metrics.widthPixels * 0.4));
		coachLayout.setMargins((int) (metrics.widthPixels * 0.3), (int) (metrics.heightPixels * 0.5), (int) (metrics.widthPixels * 0.3), 0);
		studentText = (TextView) findViewById(R.id.text_studentidentity);
		this.studentText.setVisibility(View.INVISIBLE);//隐藏图片文字
		this.studentText.setText("我是学员"); //设置文字描述
		this.studentLayout = (RelativeLayout) findViewById(R.id.rl_student);
		this.studentLayout.setLayoutParams(studentLayout); //设置layout大小
		coachText = (TextView) findViewById(R.id.text_coachidentity);
		this.coachText.setVisibility(View.INVISIBLE);//隐藏图片文字
		this.coachLayout = (RelativeLayout) findViewById(R.id.rl_coach);
		this.coachLayout.setLayoutParams(coachLayout);
		// commit writes synchronously, so the value is stored before the rest of onCreate runs.
		SharedPreferences.Editor editor = GolfHousekeeper.defaultPrefs.edit();
		editor.putString("Member-Coach-Auth", "2");
		editor.commit();
		// Runs after the views are looked up, because the logged-out branch changes their
		// visibility.
		setupTitle();
		bindClickListeners();
		setupTitleBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (GolfHousekeeper.isLoggedIn()) {
			this.coachLayout.setVisibility(View.INVISIBLE);//隐藏图片
			this.studentText.setVisibility(View.INVISIBLE);//隐藏图片文字
			this.coachText.setVisibility(View.INVISIBLE);//隐藏图片文字
			this.studentLayout.setVisibility(View.INVISIBLE);//隐藏图片
			Thread thread = new AuthCheckThread();
			this.startThreadDialog(R.string.common_waiting_please, thread);
			thread.start();
		} else {
			this.coachLayout.setVisibility(View.INVISIBLE);//隐藏图片
			this.studentText.setVisibility(View.INVISIBLE);//隐藏图片文字
			this.coachText.setVisibility(View.INVISIBLE);//隐藏图片文字
			this.studentLayout.setVisibility(View.INVISIBLE);//隐藏图片
			showCustomDialog(this, "提示", "请您先登录", "确定", null, new LoginListener(this), null);
		}
	}

	/**
	 * Posts message 1001 with the member status only when the request succeeds; on failure no
	 * message is sent.
	 */
	private class AuthCheckThread extends Thread {
		@Override
		public void run() {
			super.run();
			Message msg = mHandler.obtainMessage(1001);
			MemberStatusRequest request = new MemberStatusRequest();
			request.execute();
			if (request.isSuccess()) {
				msg.obj = request.getStatus();
				mHandler.sendMessage(msg);

			}
		}
	}

	/**
	 * Always sends message 1004; obj holds the coach list on success and stays null on failure, so
	 * the receiver must handle null.
	 */
	class CoachInfoThread extends Thread {

		@Override
		public void run() {
			Message msg = mHandler.obtainMessage(1004);
			CoachInfoListRequest coachInfoListRequest = new CoachInfoListRequest();
			coachInfoListRequest.execute();
			if (coachInfoListRequest.isSuccess()) {
				msg.obj = coachInfoListRequest.getCoaches();
			}
			mHandler.sendMessage(msg);
		}
	}
}
