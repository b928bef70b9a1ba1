/*
 * Second registration step: shows the mobile number passed in, asks for a nickname and password,
 * and submits them through RegisterRequest on a worker thread. Name, mobile number, verification
 * code and gender come from the launching Intent. The confirm button validates the input, sets up
 * a waiting dialog tied to a RegisterThread and starts it. The thread reports back through a
 * main-thread Handler, which closes the dialog and, on failure, shows the request's numeric code.
 * On success the thread opens CompleteOldRegidteredActivity.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.RegisterRequest;

public class OldRegisteredToNextActivity extends BaseActivity {

	EditText nicknameEdit, pwdEdit;// 昵称,密码
	String userName, mobileNum, code;// 姓名，手机号码，验证码
	private TextView phoneText;
	private Button sureButton;
	private String gender;

	private void initTitleViews() {
		int ids[] = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.ll_old_rg_to_layout, R.id.tv_old_rg_to_tel, R.id.tv_old_rg_to_number, R.id.rl_old_rg_to_nicklayout, R.id.et_old_rg_to_nickname, R.id.rl_old_rg_to_pwdlayout, R.id.et_old_rg_to_pwd, R.id.rl_old_to_layout, R.id.bt_old_rg_to_rg };
		addPreDrawListeners(ids);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_registered);
		// Called right after setContentView, so the listed ids, including the form fields, already
		// exist in the inflated layout.
		initTitleViews();
		nicknameEdit = (EditText) findViewById(R.id.et_old_rg_to_nickname);
		pwdEdit = (EditText) findViewById(R.id.et_old_rg_to_pwd);
		sureButton = (Button) findViewById(R.id.bt_old_rg_to_rg);
		phoneText = (TextView) findViewById(R.id.tv_old_rg_to_number);

		setTitleText(getResources().getString(R.string.golfMemberRegistered));
		setTitleTextSize(35);
		setRightButtonText("客服", new View.OnClickListener() {
			public void onClick(View v) {
				OldRegisteredToNextActivity.this.callHotPhone();
			}
		});
		setLeftButtonText("返回", new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// The extras are read after the title setup. The code extra is forwarded to the request
		// and is never displayed.
		Intent intent = getIntent();
		userName = intent.getStringExtra("name");
		mobileNum = intent.getStringExtra("mobileNum");
		code = intent.getStringExtra("code");
		gender = intent.getStringExtra("gender");
		phoneText.setText(mobileNum);

		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Nickname and password are trimmed once, and those same values are checked and
				// submitted. A 5-character password is refused; 6 passes.
				String nickname = nicknameEdit.getText().toString().trim();
				if (nickname.equals("")) {
					Toast.makeText(OldRegisteredToNextActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
					return;
				}
				String pwd = pwdEdit.getText().toString().trim();
				if (pwd.equals("")) {
					Toast.makeText(OldRegisteredToNextActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
					return;
				}
				if (pwd.length() < 6) {
					Toast.makeText(OldRegisteredToNextActivity.this, "密码长度必须大于6位", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// 访问后台 进行注册
					RegisterThread registerThread = new RegisterThread(userName, nickname, pwd, code, mobileNum);
					// Called before start() so the waiting dialog is set up before the worker can
					// post 2022.
					startThreadDialog(R.string.common_waiting_please, registerThread);
					registerThread.start();
				}
			}
		});

	}

	/**
	 * 提交注册信息请求
	 * 
	 */
	class RegisterThread extends Thread {
		/**
		 * Constructor arguments are stored as given and handed to RegisterRequest in the same
		 * order, so the Intent's code arrives fourth, as extra.
		 */
		private String name, nickname, pwd, extra, mobile;

		public RegisterThread(String name, String nickname, String pwd, String extra, String mobile) {
			this.name = name;
			this.nickname = nickname;
			this.pwd = pwd;
			this.extra = extra;
			this.mobile = mobile;
		}

		@Override
		public void run() {
			RegisterRequest request = new RegisterRequest(name, nickname, pwd, extra, mobile);
			request.execute();
			// Posted right after the request returns, whatever the result, so the waiting dialog
			// always closes. 2023 follows only on failure.
			handler.sendEmptyMessage(2022);

			if (!request.isSuccess()) {
				Message msg = handler.obtainMessage(2023);
				msg.arg1 = request.code;
				handler.sendMessage(msg);
			} else {
				// The next screen receives the nickname under "name", the mobile number under
				// "moblie", plus the password and gender. This activity stays open beneath it.
				Intent intent = new Intent(OldRegisteredToNextActivity.this, CompleteOldRegidteredActivity.class);
				intent.putExtra("name", nickname);
				intent.putExtra("moblie", mobile);// 作为用户名传递过去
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
			// Runs on the main thread because the Handler was built there during field
			// initialization. This is why the worker thread routes dialog changes through it.
			switch (msg.what) {
			case 2022:
				OldRegisteredToNextActivity.this.dismissAsyncDialog();
				break;
			case 2023:
				OldRegisteredToNextActivity.this.dismissAsyncDialog();
				// The failure dialog receives the code as text in its second argument. Confirm
				// does nothing and no cancel listener is given.
				showCustomDialog(OldRegisteredToNextActivity.this, String.valueOf(String.valueOf(msg.arg1)), OldRegisteredToNextActivity.this.getResources().getString(R.string.dialogMessage), OldRegisteredToNextActivity.this.getResources().getString(R.string.alertDialogConfirm), OldRegisteredToNextActivity.this.getResources().getString(R.string.alertDialogCancel), new View.OnClickListener() {
					public void onClick(View v) {
					}
				}, null);
				break;
			}
		};
	};
}
