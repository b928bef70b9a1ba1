/*
 * Applies the results of the password recovery steps by message code. 301 reports success, opens
 * MainActivity and finishes. 302 confirms the SMS was sent, disables the send button and starts
 * SmsCountdownTask. 303 closes the wait dialog and may report an unregistered user. 2022 only
 * closes the dialog, and 2023 shows a toast.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class FindBackKeyHandler extends Handler {

	final FindBackKeySecondActivity activity;

	FindBackKeyHandler(FindBackKeySecondActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 301:
			Toast.makeText(activity, "密码已找回", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 2022:
			activity.dismissAsyncDialog();
			break;
		case 2023:
			// arg1 goes to the Toast overload that takes a string resource id, so it must hold a
			// valid id.
			Toast.makeText(activity, msg.arg1, Toast.LENGTH_SHORT).show();
			break;
		case 302:
			activity.dismissAsyncDialog();
			Toast.makeText(activity, "短信发送成功", Toast.LENGTH_SHORT).show();
			activity.sendSmsButton.setEnabled(false);
			activity.new SmsCountdownTask().execute();
			break;
		case 303:
			activity.dismissAsyncDialog();
			// obj must be an Integer when present; only 411 shows the not-registered toast, any
			// other code just closes the dialog.
			if (msg.obj != null && (Integer) msg.obj == 411) {
				Toast.makeText(activity, "抱歉，您尚未注册管家！", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	};

}
