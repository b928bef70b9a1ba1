/*
 * Lets the user edit their name and send it to the server. onCreate finds the views, reads the
 * name passed in the intent and shows it, binds the clear button and sets a title bar with back
 * and done buttons. saveUserName checks the field is not empty, then runs ModifyUserNameThread
 * behind a waiting dialog; the thread sends NameUpdateRequest and posts 10007 or 10008 to handler.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenrenix.golf.R;
import com.fenrenix.golf.request.BaseRequest;
import com.fenrenix.golf.request.NameUpdateRequest;

/**
 * 修改用户名
 */
public class ModifyUserNameActivity extends BaseActivity {

	/**
	 * Receives 10007 and 10008 from ModifyUserNameThread.
	 */
	private Handler handler = new ModifyUserNameHandler(this);

	private ImageView clearButton;
	EditText nameEdit;

	/**
	 * Holds the intent's name at first and the field's text after saveUserName; the worker thread
	 * reads this field.
	 */
	private String userName;
	
	private void initTitleBar() {
		addPreDrawListeners(new int[] {
				R.id.common_title_relativeLayout,
				R.id.common_title_linearLayout, R.id.left_button,
				R.id.right_button, R.id.right_little_button});
    }
	
	private void readIntentName() {
		// 接受数据
		Intent intent = getIntent();
		// The "name" extra is required: getStringExtra gives null without it, and showName then
		// calls length() on the value.
		userName = intent.getStringExtra("name");
	}

	private void initViews() {
		clearButton = (ImageView) findViewById(R.id.del_name);
		nameEdit = (EditText) findViewById(R.id.modify_user_name);
	}

	final void saveUserName(){
		userName = nameEdit.getText().toString();
		// An empty field stops here with a toast and no request; text of only spaces passes, since
		// isEmpty does not trim.
		if (TextUtils.isEmpty(userName)) {
			Toast.makeText(ModifyUserNameActivity.this, "请输入您的名字", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// userName has just been set from the field, so the thread sends the edited text.
		ModifyUserNameThread thread = new ModifyUserNameThread();
		startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}

	private void bindListeners() {
		clearButton.setOnClickListener(new ClearNameClickListener(this));
	}

	private void setupTitleBar() {
		setTitleText("修改名字");
		setLeftButtonText("返回", new ModifyUserNameBackListener(this));
		setRightButtonText("完成", new ModifyUserNameDoneListener(this));
	}

	private void showName() {
		nameEdit.setText(userName);
		nameEdit.setSelection(userName.length());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_user_name);

		// initViews must run before showName and bindListeners, which use nameEdit and
		// clearButton, and readIntentName must run before showName.
		initViews();

		readIntentName();

		showName();
		bindListeners();

		setupTitleBar();
		
		initTitleBar();
	}

	class ModifyUserNameThread extends Thread {

		@Override
		public void run() {
			// Message 10007 is sent when the update succeeds, 10008 with the error text when it fails.
			Message msg = handler.obtainMessage(10007);

			// Reads the activity's userName when run executes; the thread keeps no copy of its
			// own.
			BaseRequest request = new NameUpdateRequest(userName);
			request.execute();
			if (request.isSuccess()) {
				handler.sendMessage(msg);
			} else {
				// arg1 carries the request's error message id; arg2 is 0.
				handler.obtainMessage(10008, request.getErrorMessageId(), 0).sendToTarget();
			}
		}
	}
}
