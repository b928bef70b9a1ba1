/*
 * Collects a nickname and password for a member whose name, mobile number and gender arrive as
 * Intent extras, and submits them as a registration on a worker thread. The confirm button
 * validates the input, sets up a waiting dialog tied to a RegisterThread and starts it. The thread
 * runs RegisterRequest and then posts to a main-thread Handler, which closes the dialog and, on
 * failure, shows the request's numeric code. A resend-SMS countdown is driven by the preference
 * timestamp "last_sms": resend_sms stores the current time, and LastSmsTimerTask re-schedules
 * itself about once a second until 60 seconds have passed.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.RegisterRequest;

public class OldRegisteredAcitvity extends BaseActivity {

	EditText et_user_nickname, et_user_pwd, identifyEt;// 昵称,密码,输入框中的验证码
	private TextView tv_user_name, tv_user_iPhone, tv_genfer; // 用户姓名，用户手机号，性别
	private Button bt_sure; // 确认提交
	/**
	 * Read from the "name" and "mobileNum" extras in onCreate and forwarded unchanged to
	 * RegisterThread and to the next screen.
	 */
	String userName, mobile; // 用户姓名，手机号码
	private ScrollView scrollView; // 背景
	/**
	 * Taken from the "gender" extra, shown on screen, and passed on to
	 * CompleteOldRegidteredActivity after a successful registration.
	 */
	private String gender;
	TextView resendSmsText;

	private void initTitleViews() {
		int ids[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button };
		addPreDrawListeners(ids);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_registered);

		Intent intent = getIntent();
		userName = intent.getStringExtra("name");
		mobile = intent.getStringExtra("mobileNum");
		gender = intent.getStringExtra("gender");

		scrollView = (ScrollView) findViewById(R.id.scroll);
		tv_user_name = (TextView) findViewById(R.id.tv_old_registered_name);
		tv_genfer = (TextView) findViewById(R.id.tv_old_rg_gender);
		tv_user_iPhone = (TextView) findViewById(R.id.tv_registered_old_iphone);
		resendSmsText = (TextView) findViewById(R.id.resend_sms);

		tv_user_name.setText(userName);
		tv_genfer.setText(gender);
		tv_user_iPhone.setText(mobile);
		// 昵称设置
		et_user_nickname = (EditText) findViewById(R.id.et_old_rg_to_nickname);
		// 密码设置
		et_user_pwd = (EditText) findViewById(R.id.et_old_rg_to_pwd);
		// 确认提交
		bt_sure = (Button) findViewById(R.id.bt_old_registered_sure_to);

		setTitleText(getResources().getString(R.string.golfMemberRegistered));
		setTitleTextSize(35);
		setRightButtonText("客服", new View.OnClickListener() {
			public void onClick(View v) {
				OldRegisteredAcitvity.this.callHotPhone();
			}
		});
		// Back does not simply finish: it opens MainActivity with extra flag 3 and then closes
		// this screen.
		setLeftButtonText("返回", new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(OldRegisteredAcitvity.this, MainActivity.class);
				intent.putExtra("flag", 3);
				startActivity(intent);
				finish();
			}
		});

		// 点击确认提交按钮
		bt_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in order: nickname empty, password empty, password length. The first
				// failure shows a toast and stops. Only trimmed values count, so a password made
				// only of spaces counts as empty.
				if (et_user_nickname.getText().toString().trim().equals("")) {
					Toast.makeText(OldRegisteredAcitvity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
					return;
				}
				if (et_user_pwd.getText().toString().trim().equals("")) {
					Toast.makeText(OldRegisteredAcitvity.this, "请输入密码", Toast.LENGTH_SHORT).show();
					return;
				}
				// A trimmed password of 5 characters is rejected; one of 6 passes.
				if (et_user_pwd.getText().toString().trim().length() < 6) {
					Toast.makeText(OldRegisteredAcitvity.this, "密码长度必须大于6位", Toast.LENGTH_SHORT).show();
					return;
				}

				// The first argument is the fixed code "0". The trimmed password and nickname are
				// read again here rather than reused from the checks.
				RegisterThread registerThread = new RegisterThread("0", userName, et_user_pwd.getText().toString().trim(), et_user_nickname.getText().toString().trim(), mobile);
				// Called before start() so the waiting dialog is set up before the worker can post
				// 2022 to dismiss it.
				startThreadDialog(R.string.common_waiting_please, registerThread);
				registerThread.start();
			}
		});
		initTitleViews();
		// Starts the countdown on entry, so a resend made within the last 60 seconds, even from an
		// earlier visit, keeps the text disabled.
		new LastSmsTimerTask().execute();
	}

	/**
	 * Records the current time as "last_sms" with a blocking commit on a background thread, then
	 * switches to the UI thread to disable the text and start the countdown. Committing first
	 * makes sure the timer task reads the new timestamp.
	 */
	public void resend_sms(View v) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				GolfHousekeeper.defaultPrefs.edit().putLong("last_sms", System.currentTimeMillis()).commit();
				// 界面只能在主线程中更新
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						resendSmsText.setEnabled(false);
						resendSmsText.setText("60秒后重发");
						new LastSmsTimerTask().execute();
					}
				});
			}
		}).start();
	}

	/**
	 * Each run measures the milliseconds since "last_sms" off the UI thread and waits one second.
	 * It then updates resendSmsText and, while still inside the 60-second window, starts a fresh
	 * task. This forms a once-per-second chain that ends when the window has passed.
	 */
	class LastSmsTimerTask extends AsyncTask<Void, Void, Boolean> {

		long lastSmsTime = 0;

		@Override
		protected Boolean doInBackground(Void... params) {
			long oldTime = GolfHousekeeper.defaultPrefs.getLong("last_sms", 0);
			// With no stored timestamp, the default 0 leaves lastSmsTime at 0, which onPostExecute
			// treats as ready to resend.
			if (oldTime > 0) {
				lastSmsTime = System.currentTimeMillis() - oldTime;
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// Example: 12,500 ms elapsed gives 12500 / 1000 = 12 by integer division, so the text
			// shows 48. At 0 ms, or at 60,000 ms or more, the enabled branch is taken.
			if (lastSmsTime > 0 && lastSmsTime < 60 * 1000) {
				resendSmsText.setEnabled(false);
				resendSmsText.setText((60 - (lastSmsTime / 1000)) + "秒后重发");
				underlineResendSms();
				new LastSmsTimerTask().execute();
			} else {
				resendSmsText.setEnabled(true);
				resendSmsText.setText("重发验证码");
				underlineResendSms();
			}
		}
	}

	/**
	 * Rebuilds the current text as a SpannableString underlined over its full length. It must run
	 * after every setText, because setting a plain string drops the span.
	 */
	private void underlineResendSms() {
		SpannableString content = new SpannableString(resendSmsText.getText());
		content.setSpan(new UnderlineSpan(), 0, resendSmsText.getText().length(), 0);
		resendSmsText.setText(content);
	}

	/**
	 * 提交注册信息请求
	 * 
	 */
	class RegisterThread extends Thread {
		private String code, name, pwd, nickname, mobileNum;

		public RegisterThread(String code, String name, String pwd, String nickname, String mobileNum) {
			this.code = code;
			this.name = name;
			this.pwd = pwd;
			this.nickname = nickname;
			this.mobileNum = mobileNum;
		}

		@Override
		public void run() {
			RegisterRequest request = new RegisterRequest(code, name, pwd, nickname, mobileNum);
			request.execute();
			// 2022 is posted as soon as the request returns, whatever the result, so the dialog
			// dismissal always comes before any error dialog. On success the next activity is
			// started straight from this worker thread.
			handler.sendEmptyMessage(2022);

			if (!request.isSuccess()) {
				Message msg = handler.obtainMessage(2023);
				// The request's numeric code travels in arg1 and is shown as text by the 2023
				// case.
				msg.arg1 = request.code;
				handler.sendMessage(msg);
			} else {
				// Passes name, mobileNum, pwd and the activity's gender field. This screen itself
				// is not finished.
				Intent intent = new Intent(OldRegisteredAcitvity.this, CompleteOldRegidteredActivity.class);
				intent.putExtra("name", name);
				intent.putExtra("mobileNum", mobileNum);// 作为用户名传递过去
				intent.putExtra("pwd", pwd);
				intent.putExtra("gender", gender);
				startActivity(intent);

			}
		}
	}

	// 消息处理
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The Handler is created as a field on the main thread, so these cases run on the UI
			// thread, where dialogs may be changed.
			switch (msg.what) {
			case 2022:
				OldRegisteredAcitvity.this.dismissAsyncDialog();
				break;
			case 2023:

				OldRegisteredAcitvity.this.dismissAsyncDialog();
				// The numeric code goes in as the second argument, together with the shared dialog
				// message and the confirm/cancel labels. The confirm listener does nothing and the
				// cancel listener is null.
				showCustomDialog(
						OldRegisteredAcitvity.this,
						String.valueOf(String.valueOf(msg.arg1)),
						OldRegisteredAcitvity.this.getResources().getString(R.string.dialogMessage),
						OldRegisteredAcitvity.this.getResources().getString(R.string.alertDialogConfirm),
						OldRegisteredAcitvity.this.getResources().getString(R.string.alertDialogCancel), new View.OnClickListener() {
							public void onClick(View v) {
							}
						}, null);
				break;
			}
		};
	};
}
