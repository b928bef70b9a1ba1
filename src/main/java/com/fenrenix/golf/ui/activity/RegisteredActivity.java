/*
 * Takes the user's mobile number and checks it with the server on RegisterThread, but only once
 * the terms box is ticked and the number has the right form. If the server returns no name for the
 * number, the flow goes on to RegisteredToNextActivity as a new user; otherwise it goes to
 * OldRegisteredAcitvity with the name and a form of address. Failures reach the main thread
 * through the handler, which opens the customer-service dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;
import com.fenrenix.golf.request.CheckRegisterRequest;

/**
 * 新用户注册的界面
 */
public class RegisteredActivity extends BaseActivity
{

	private Button				sureButton;
	CheckBox					agreeCheckBox;
	private TextView			serviceText;
	private EditText			phoneEdit;
	private Button				leftButton;
	private Button				rightButton;
	/**
	 * The "config" preferences file; the last submitted number is kept under "phone".
	 */
	private SharedPreferences	preferences;
	/**
	 * Written on the worker thread from the server's gender value just before it is passed on.
	 */
	private String				gender;

	private void initTitleBar()
	{
		setTitleText("新用户注册");
		setLeftButtonText("返回", new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		setRightButtonBackground(R.drawable.golf_kefu, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 弹出联系客服的对话框
				RegisteredActivity.this.callHotPhone();
			}
		});
	}

	private void findViews()
	{
		// Registers BaseActivity's pre-draw listeners on these views; the views the code uses are
		// looked up in onCreate.
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button, R.id.tv1, R.id.tv2, R.id.rl_registered_ph,
				R.id.et_registered_sms_number, R.id.rl_low_back, R.id.rl_big_content, R.id.registered_bt_select,
				R.id.tv_read_content, R.id.tv_registered_service, R.id.rl_registered_makesure, R.id.bt_registered_sure });
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registered);
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		leftButton = (Button) findViewById(R.id.left_button);
		rightButton = (Button) findViewById(R.id.right_button);
		phoneEdit = (EditText) findViewById(R.id.et_registered_sms_number);
		agreeCheckBox = (CheckBox) findViewById(R.id.registered_bt_select);
		serviceText = (TextView) findViewById(R.id.tv_registered_service);
		sureButton = (Button) findViewById(R.id.bt_registered_sure);
		serviceText.setOnClickListener(new ClickListener());
		sureButton.setOnClickListener(new ClickListener());
		// The confirm button is enabled only while the box is ticked; the click handler checks the
		// box again.
		agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isCheck)
			{
				if (isCheck)
				{
					sureButton.setEnabled(true);
				}
				else
				{
					sureButton.setEnabled(false);
				}
			}
		});
		initTitleBar();
		findViews();
	}

	protected class ClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			case R.id.left_button:
				finish();
				break;
			case R.id.tv_registered_service:
				Intent intent = new Intent(RegisteredActivity.this, UserServiceActivity.class);
				startActivity(intent);
				break;
			case R.id.bt_registered_sure:
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before any check, whatever the outcome.
				imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
				String phone = phoneEdit.getText().toString().trim();
				if (!agreeCheckBox.isChecked())
				{
					Toast.makeText(RegisteredActivity.this, "请选择服务条款", Toast.LENGTH_SHORT).show();
					break;
				}

				// 检测手机号码是否正确
				if (phone.matches("^1\\d{10}$"))
				{
					// 存一下本轮的手机号
					SharedPreferences.Editor editor = preferences.edit();
					// Only numbers of exactly 11 digits beginning with 1, after trimming, get
					// here; a 10-digit number or one with inner spaces gets the format toast.
					// commit writes before the request starts.
					editor.putString("phone", phone);
					editor.commit();
					// 开始注册
					RegisterThread registerThread = new RegisterThread(phone);
					startThreadDialog(R.string.common_waiting_please, registerThread);
					registerThread.start();
				}
				else
				{
					Toast.makeText(RegisteredActivity.this, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
			}
		}
	}

	private class RegisterThread extends Thread
	{
		private String	mobile;

		private RegisterThread(String mobile)
		{
			this.mobile = mobile;
		}

		@Override
		public void run()
		{
			CheckRegisterRequest request = new CheckRegisterRequest(mobile, 2);
			request.execute();
			// 2022 is posted on every outcome before the result is checked, and the handler
			// ignores it.
			handler.sendEmptyMessage(2022);
			if (!request.isSuccess())
			{
				// The server code rides in arg1, but the handler only opens the customer-service
				// dialog.
				Message msg = handler.obtainMessage(2023);
				msg.arg1 = request.code;
				handler.sendMessage(msg);
			}
			else
			{

				// On success the SMS time is recorded before either next screen opens, and the
				// activity is started from this worker thread.
				GolfHousekeeper.recordSmsTime();
				// 若用户名字为空，则为新用户，进入新用户注册页面
				if (TextUtils.isEmpty(request.getName()))
				{
					Intent intent = new Intent(RegisteredActivity.this, RegisteredToNextActivity.class);
					intent.putExtra("mobile", mobile);
					startActivity(intent);
				}
				else
				{
					// 判断用户的性别参数取值
					if (request.getGender().equals("0"))
					{
						// "0" maps to 女士; "1" and any other value map to 先生.
						gender = "女士";
					}
					else if (request.getGender().equals("1"))
					{
						gender = "先生";
					}
					else
					{
						gender = "先生";
					}

					// 若有，则为老用户
					Intent intent = new Intent(RegisteredActivity.this, OldRegisteredAcitvity.class);
					intent.putExtra("name", request.getName());
					intent.putExtra("mobileNum", mobile);
					intent.putExtra("gender", gender);
					startActivity(intent);
				}

			}
		}
	}

	/**
	 * Created on the main thread, so the dialog for 2023 opens there.
	 */
	private Handler	handler	= new Handler()
							{
								@Override
								public void handleMessage(Message msg)
								{
									switch (msg.what)
									{
									case 2022:
										break;
									case 2023:
										// 弹出联系客服的对话框
										RegisteredActivity.this.callHotPhone();
										break;
									default:
										break;
									}
								}
							};
}
