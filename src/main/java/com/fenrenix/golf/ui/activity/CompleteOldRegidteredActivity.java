/*
 * A screen where an existing member confirms registration. onCreate reads name, mobileNum, pwd and
 * gender from the intent and shows them in labels. It also sets up the title bar with a phone
 * button and a back button, and wires the submit button to CompleteOldRegisteredSubmitListener.
 * SubmitRegistrationThread sends OldMemberRegisterRequest with a mobile number and password. It
 * always posts message 10011 to the handler with the finished request as msg.obj, so the handler
 * decides what success means.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.OldMemberRegisterRequest;

public class CompleteOldRegidteredActivity extends BaseActivity {
	private Button submitButton;
	private String name;
	/**
	 * Package access lets helper listeners in this package read the number and password from the
	 * activity.
	 */
	String mobileNum;
	String password;
	private String gender;
	
	/**
	 * The handler receives message 10011 carrying the finished OldMemberRegisterRequest.
	 */
	private Handler handler = new CompleteOldRegisteredHandler(this);
	
	
	private void initTitleIds(){
		// Passes the title bar views plus every view on this form to addPreDrawListeners.
		addPreDrawListeners(new int[] { R.id.common_title_relativeLayout, R.id.common_title_linearLayout, R.id.left_button, R.id.right_button, R.id.right_little_button, R.id.rl_old_cp_layout,R.id.rl_old_cp_respect,
				R.id.tv_old_cp_name,R.id.tv_old_cp_hello,R.id.tv_old_cp_person,R.id.ll_old_cp_ph,R.id.ll_old_cp_ph_layout,R.id.tv_old_complete_rg_tel,R.id.tv_old_complete_rg_number,R.id.ll_old_cp_pwd_lay,R.id.tv_old_complete_rg_password,
				R.id.tv_complete_rg_password_number,R.id.rl_old_cp_bt_layout,R.id.bt_old_complete_registered_main,R.id.rl_old_cp_person_lay});
	}
	
	
	
	/**
	 * @func 提交注册信息 
	 */
	class SubmitRegistrationThread extends Thread{
		/**
		 * The thread keeps its own copies of the number and password, not the activity fields.
		 */
		private String mobileNum;
		private String password;
		
		SubmitRegistrationThread(String mobileNum, String password){
			this.mobileNum = mobileNum;
			this.password = password;
		}
		
		@Override
		public void run() {
			OldMemberRegisterRequest request = new OldMemberRegisterRequest(mobileNum, password);
			request.execute();
			// Unlike the invoice threads, the message is sent whether or not the request
			// succeeded. The request object goes along so the handler can inspect the result.
			Message msg = handler.obtainMessage(10011);
			msg.obj = request;
			handler.sendMessage(msg);
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_old_complete_registered);
		
		setTitleText(getResources().getString(R.string.golfMemberRegistered));
		// The title size is fixed at 35 for this screen.
		setTitleTextSize(35);
		setRightButtonBackground(R.drawable.more_phone_image, new CompleteOldRegisteredPhoneListener(this));
		setLeftButtonText("返回", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back goes through onBackPressed, the same path as the system back key.
				onBackPressed();
			}
		});
		
		Intent intent = getIntent();
		// 性别、姓名
		name = intent.getStringExtra("name");
		mobileNum = intent.getStringExtra("mobileNum");
		// The password arrives under the key "pwd", not "password".
		password = intent.getStringExtra("pwd");
		gender = intent.getStringExtra("gender");
		
		((TextView) findViewById(R.id.tv_old_cp_name)).setText(name);
		((TextView) findViewById(R.id.tv_old_cp_gender)).setText(gender);
		((TextView) findViewById(R.id.tv_old_complete_rg_number)).setText(mobileNum);
		((TextView) findViewById(R.id.tv_complete_rg_password_number)).setText(password);
		submitButton = (Button) findViewById(R.id.bt_old_complete_registered_main);
		submitButton.setOnClickListener(new CompleteOldRegisteredSubmitListener(this));
		
		// Runs last, after every view on the form is filled in and wired.
		initTitleIds();
	}

}
