/*
 * Shows the name, phone number and password handed over in the intent extras and completes
 * registration by logging in with that phone number and password. The submit button, or the first
 * press of the back key, starts a RegisterThread behind a waiting dialog. The thread runs the
 * login request off the main thread and posts the result to the handler as message 10010. The
 * handler passes it to handleRequestResult, which closes the dialog and either opens MainActivity
 * or shows the server's error message.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.LoginCheckRequest;
import com.fenrenix.golf.request.LoginRequest;

public class CompleteRegidteredActivity extends BaseActivity
{
	private TextView nameText;
	private TextView numberText;
	private TextView passwordText, passwordNumberText;

	// 提交按钮
	private Button submitButton;

	/**
	 * Filled from the intent extras in onCreate and copied into each RegisterThread, so they must
	 * be set before any submit or back press.
	 */
	String mobile;
	String password;

	// 接收传递过来的用户名
	private String userName;

	/**
	 * 基本Handler 对象,接收异步消息
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			// The handler was created with no looper argument while the activity was being
			// constructed, so this call runs on the main thread and may touch views and dialogs.
			CompleteRegidteredActivity.this.handleRequestResult(msg.what, (LoginRequest) msg.obj);
		}
	};

	/**
	 * 初始化title
	 */
	private void initTitleBar()
	{
		setTitleText("用户注册");
		setLeftButtonText("返回", new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				finish();
			}

		});
		setRightButtonBackground(R.drawable.golf_kefu, new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
			}
		});
	}

	/**
	 * View初始化
	 */
	private void initViews()
	{
		nameText = (TextView) findViewById(R.id.tv_registered_name);
		numberText = (TextView) findViewById(R.id.tv_complete_rg_number);
		passwordText = (TextView) findViewById(R.id.tv_complete_rg_password);
		submitButton = (Button) findViewById(R.id.bt_complete_rg_sure);

		passwordNumberText = (TextView) findViewById(R.id.tv_complete_rg_password_number);

	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners()
	{
		// All four views share one listener type, but only the submit button's id is matched, so
		// taps on the three text views fall to the default branch and do nothing.
		passwordText.setOnClickListener(new SubmitClickListener());
		numberText.setOnClickListener(new SubmitClickListener());
		nameText.setOnClickListener(new SubmitClickListener());
		submitButton.setOnClickListener(new SubmitClickListener());
	}

	/**
	 * 设置View
	 */
	private void configureViews()
	{
		int[] NORMAL_VIEWS = { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button

		// 完成注册页面
				, R.id.rl_complete_rg
				, R.id.tv_complete_rg_respect
				, R.id.tv_registered_name
				, R.id.tv_complete_rg_hello
				, R.id.rl_complete_rg_information
				, R.id.rl_complete_rg_person
				, R.id.ll_complete_rg_phone
				, R.id.ll_complete_rg_phonenumber
				, R.id.tv_complete_rg_tel
				, R.id.tv_complete_rg_number
				, R.id.ll_complete_rg_land_key
				, R.id.tv_complete_rg_password
				, R.id.tv_complete_rg_password_number
				, R.id.rl_complete_rg_sure_all
				, R.id.bt_complete_rg_sure };

		addPreDrawListeners(NORMAL_VIEWS);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews, since findViewById searches the current
		// content view.
		setContentView(R.layout.activity_complete_registered);
		initViews();
		bindListeners();
		initTitleBar();
		configureViews();

		// 初始化View用数据
		Intent intent = getIntent();
		// 接受传递过来的参数
		userName = intent.getStringExtra("name");
		mobile = intent.getStringExtra("mobile");
		password = intent.getStringExtra("password");

		// 设置用户信息至View
		nameText.setText(userName);
		numberText.setText(mobile);
		passwordNumberText.setText(password);

	}

	/**
	 * 内部提交事件
	 * 
	 */
	private class SubmitClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			switch (v.getId()) {
				case R.id.bt_complete_rg_sure :

					// Rejects an empty phone number or password before any network work, so no
					// thread or dialog is started.
					if (mobile.length() == 0 || password.length() == 0) {
						Toast.makeText(CompleteRegidteredActivity.this, "用户名或密码不能为空", Toast.LENGTH_SHORT).show();
						return;
					}

					RegisterThread registerThread = new RegisterThread(mobile, password);
					// The dialog is shown before the thread starts, and handleRequestResult closes
					// it when the result message comes back.
					startThreadDialog(R.string.common_waiting_please, registerThread);
					registerThread.start();

					break;

				default :
					break;
			}
		}
	}

	/**
	 * Result of the login that ends the registration (10010): success opens the main screen,
	 * failure shows the message of the server's code.
	 */
	void handleRequestResult(int what, LoginRequest request)
	{
		dismissAsyncDialog();
		// The dialog is dismissed before this code check, so it closes even for a message with
		// another code.
		if (what != 10010) {
			return;
		}
		if (!request.isSuccess()) {
			Toast.makeText(this, request.getErrorMessageId(), Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP removes any activities above an existing MainActivity in the task, and
		// finish() then drops this screen as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// A repeat count of zero limits this to the first press, not auto-repeats, and the same
		// login is started as on submit; the key is then still passed to the default handling
		// below.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			RegisterThread registerThread = new RegisterThread(mobile, password);
			startThreadDialog(R.string.common_waiting_please, registerThread);
			registerThread.start();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 在后台用手机号和密码执行请求,并把结果交给handler
	 */
	class RegisterThread extends Thread
	{
		/**
		 * Own copies of the credentials, so the thread keeps the values it was built with.
		 */
		private String mobile;
		private String password;

		RegisterThread(String mobile, String password)
		{
			this.mobile = mobile;
			this.password = password;
		}

		@Override
		public void run()
		{
			LoginRequest request = new LoginRequest(mobile, password);
			request.execute();

			// LoginCheckRequest runs only after a successful login, and its outcome is not
			// examined; only the login request travels back in the message.
			if (request.isSuccess()) {
				LoginCheckRequest loginCheckRequest = new LoginCheckRequest();
				loginCheckRequest.execute();
			}

			// obtainMessage sets this handler as the target, and code 10010 is the only value
			// handleRequestResult acts on.
			Message msg = handler.obtainMessage(10010);
			msg.obj = request;
			handler.sendMessage(msg);
		}
	}
}
