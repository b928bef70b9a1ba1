package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Map;

/**
 * The comment screen's results: 23 the member's earlier ratings (shown when they hold a rank),
 * 20 the comment was posted (the screen closes), 2023 it was not; others go to handleMessage2.
 */
class CommentHandler extends Handler {
	final CommentOnStadiumActivity activity;

	CommentHandler(CommentOnStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 23:
			Map<String, String> data = (Map<String, String>) msg.obj;
			if (data.get("rank") != null) {
				activity.formParams = data;
				activity.fillForm(data);
			}
			break;
		case 20:
			activity.dismissAsyncDialog();
			Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 2023:
			activity.dismissAsyncDialog();
			Toast.makeText(activity, "点评失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			activity.dismissAsyncDialog();
			activity.handleMessage2(activity, msg);
			break;
		}
	}
}
