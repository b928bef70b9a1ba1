/*
 * Second registration step: shows the mobile number passed in the intent and collects name,
 * nickname, password and SMS code. It submits them on CompleteRegisterThread, which opens
 * CompleteRegidteredActivity on success or signals the handler to open the customer-service
 * dialog. From onCreate, SmsCountdownTask restarts itself once a second, keeping the resend link
 * disabled with a seconds count until three minutes have passed since the stored last SMS time.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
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

public class RegisteredToNextActivity extends BaseActivity
{
	private Button				nextButton;
	private EditText			nameEdit;
	private EditText			nicknameEdit;
	private EditText			passwordEdit;
	TextView					resendSmsText;
	private TextView			numberText;
	private EditText			verificationEdit;
	private ScrollView			scrollView;
	// 验证码的值
	private String				code;
	String						mobile;

	private void initTitleBar()
	{
		setTitleText("用户注册");
		setLeftButtonText("返回", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		setRightButtonText("客服", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 弹出联系客服的对话框
				RegisteredToNextActivity.this.callHotPhone();
			}
		});
	}

	private void findViews()
	{
		scrollView = (ScrollView) findViewById(R.id.scroll);
		numberText = (TextView) findViewById(R.id.tv_new_regisgered_number);
		resendSmsText = (TextView) findViewById(R.id.resend_sms);
		// The span is lost on each later setText, so the countdown re-applies it after every
		// change.
		underlineResendText();
		nameEdit = (EditText) findViewById(R.id.et_new_registered_name);
		nicknameEdit = (EditText) findViewById(R.id.et_new_registered_nickname);
		passwordEdit = (EditText) findViewById(R.id.et_new_registered_password);
		verificationEdit = (EditText) findViewById(R.id.et_new_verification);
		nextButton = (Button) findViewById(R.id.bt_new_registered_to);

	}

	private void underlineResendText()
	{
		// Underlines the full current text, so it must follow any setText with a plain string.
		SpannableString content = new SpannableString(resendSmsText.getText());
		content.setSpan(new UnderlineSpan(), 0, resendSmsText.getText().length(), 0);
		resendSmsText.setText(content);
	}

	private void setListeners()
	{
		nextButton.setOnClickListener(new NextClickListener());
	}

	private void setAdaptiveViews()
	{
		int[] res = new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button };
		// Only the title-bar views get pre-draw listeners here.
		addPreDrawListeners(res);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_registered);
		findViews();
		setListeners();
		initTitleBar();
		setAdaptiveViews();
		Intent intent = getIntent();
		code = intent.getStringExtra("code");
		mobile = intent.getStringExtra("mobile");
		numberText.setText(mobile);
		// Starts the first tick; each finished tick starts the next while the three minutes have
		// not passed.
		new SmsCountdownTask().execute();
	}

	/**
	 * 点击重发验证码的响应函数
	 */
	public void resend_sms(View v)
	{
		Thread background = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					for (int i = 0; i < 10; i++)
					{
						Thread.sleep(1000);
					}
				}
				catch (Throwable t)
				{
				}
			}
		});
		background.start();

	}

	/**
	 * Receives 2023 on a failed registration and opens the customer-service dialog on the main
	 * thread.
	 */
	private Handler	handler	= new Handler()
							{
								@Override
								public void handleMessage(Message msg)
								{
									switch (msg.what)
									{
									case 2023:
										// 弹出联系客服的对话框
										RegisteredToNextActivity.this.callHotPhone();
										break;
									default:
										break;
									}
								}
							};

	/**
	 * 按钮的点击事件监听器
	 */
	private class NextClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.bt_new_registered_to:
				String name = nameEdit.getText().toString().trim();
				String nickname = nicknameEdit.getText().toString().trim();
				String password = passwordEdit.getText().toString().trim();
				String verification = verificationEdit.getText().toString().trim();
				// Fields are checked in the order name, nickname, password, code; the first empty
				// one shows a toast and stops, and trimming makes spaces-only input count as
				// empty.
				if (TextUtils.isEmpty(name))
				{
					Toast.makeText(RegisteredToNextActivity.this, "姓名不能为空", Toast.LENGTH_LONG).show();
					break;
				}

				if (TextUtils.isEmpty(nickname))
				{
					Toast.makeText(RegisteredToNextActivity.this, "昵称不能为空", Toast.LENGTH_LONG).show();
					break;
				}

				if (TextUtils.isEmpty(password))
				{
					Toast.makeText(RegisteredToNextActivity.this, "密码不能为空", Toast.LENGTH_LONG).show();
					break;
				}

				if (TextUtils.isEmpty(verification))
				{
					Toast.makeText(RegisteredToNextActivity.this, "验证码不能为空", Toast.LENGTH_LONG).show();
					break;
				}

				// The constructor takes nickname before name, unlike the order the fields are read
				// above.
				CompleteRegisterThread completeRegisterThread = new CompleteRegisterThread(nickname, name, password,
						verification, mobile);
				startThreadDialog(R.string.common_waiting_please, completeRegisterThread);
				completeRegisterThread.start();

				break;
			default:
				break;
			}
		}
	}

	/**
	 * 完成注册接口调用子线程，该线程将用户的相关信息提交到服务器端，完成新用户注册
	 */
	private class CompleteRegisterThread extends Thread
	{
		private String	nickname;
		private String	name;
		private String	password;
		private String	verification;
		private String	mobile;

		public CompleteRegisterThread(String nickname, String name, String password, String verification, String mobile)
		{
			super();
			this.nickname = nickname;
			this.name = name;
			this.password = password;
			this.verification = verification;
			this.mobile = mobile;
		}

		@Override
		public void run()
		{
			RegisterRequest request = new RegisterRequest(nickname, name, password, verification, mobile);
			request.execute();
			// Failure posts 2023 with the server code in arg1; success starts the completion
			// screen from this worker thread.
			if (!request.isSuccess())
			{
				Message msg = new Message();
				msg.what = 2023;
				msg.arg1 = request.code;
				handler.sendMessage(msg);
			}
			else
			{
				// 当接口调用成功后，跳转到注册完成界面，在此界面中带上用户信息
				Intent intent = new Intent(RegisteredToNextActivity.this, CompleteRegidteredActivity.class);
				intent.putExtra("name", name);
				intent.putExtra("mobile", mobile);
				intent.putExtra("password", password);
				startActivity(intent);
			}
		}
	}

	/**
	 * 读取并管理短信超时重发的工具
	 */
	class SmsCountdownTask extends AsyncTask<Void, Void, Boolean>
	{
		/**
		 * Milliseconds since the stored last SMS; stays 0 when none is stored, which the UI step
		 * treats as ready to resend.
		 */
		long	lastSmsTime	= 0;

		protected Boolean checkSmsInterval(Void... params)
		{
			// Runs on the background thread; the one-second sleep sets the pace of the countdown.
			long lastSms = GolfHousekeeper.defaultPrefs.getLong("last_sms", 0);
			if (lastSms > 0)
			{
				lastSmsTime = System.currentTimeMillis() - lastSms;
			}
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
			return null;
		}

		/**
		 * 从前台执行
		 */
		protected void updateResendButton(Boolean result)
		{
			// 距上次发送验证码不足三分钟时，显示剩余时间并继续倒计时
			if (lastSmsTime > 0 && lastSmsTime < 3 * 60 * 1000)
			{
				// A last SMS 45,500 ms ago gives 45,500 / 1000 = 45 by long division, so the link
				// shows 135 seconds and a new tick starts; at 180,000 ms or more the link is
				// re-enabled.
				resendSmsText.setEnabled(false);
				resendSmsText.setText(180 - (lastSmsTime / 1000) + "秒后重发");
				underlineResendText();
				new SmsCountdownTask().execute();
			}
			// 否则恢复重发按钮
			else
			{
				resendSmsText.setEnabled(true);
				resendSmsText.setText("重发验证码");
				underlineResendText();
			}

		}

		@Override
		protected Boolean doInBackground(Void... params)
		{
			return checkSmsInterval(params);
		}

		/**
		 * Runs on the main thread, so the view updates happen here rather than in the background
		 * step.
		 */
		protected void onPostExecute(Boolean result)
		{
			updateResendButton(result);
		}

	}
}
