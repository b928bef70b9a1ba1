/*
 * Handler for the follow screen that acts on message codes: 1001 starts the follow request thread,
 * 1002 shows a short toast, and 1003 returns RESULT_OK and closes the screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class AddAttentionHandler extends Handler {
	final CircuseeAddAttentionActivity activity;

	AddAttentionHandler(CircuseeAddAttentionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored.
		switch (msg.what) {
		case 1001:

			// If the text box is empty, a default request text is stored in activity.message
			// before the thread is built; otherwise the message already on the activity is sent.
			if (TextUtils.isEmpty(activity.attentionEdit.getText().toString())) {
				activity.message = "请求添加您为好友";
			}
			activity.new AddAttentionThread(activity.hid, activity.message)
					.start();

			break;
		case 1002:
			Toast.makeText(activity.getApplicationContext(), "关注失败！", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1003:
			Intent intent = new Intent();
			// RESULT_OK tells the caller the follow succeeded.
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
		}
	}
}
