/*
 * Submit click on the homework screen: rejects empty content with a toast, otherwise starts a
 * SubmitThread with the reservation, the content and the collected image paths behind a waiting
 * dialog.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.R;

/**
 * 提交按钮事件监听器
 * 
 * 
 */
class Submit2Listener implements View.OnClickListener {
	CoachHomeworkActivity activity;

	Submit2Listener(CoachHomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 内容
		String contentString = activity.contentEdit.getText().toString();
		// Only an exactly empty string stops here; content of spaces alone is submitted.
		if ("".equals(contentString) || null == contentString) {
			Toast.makeText(activity.getApplicationContext(), "请输入作业内容！", Toast.LENGTH_SHORT).show();
			return;
		}
		// 收集图片路径
		activity.collectImages(activity.list);
		// imagePaths becomes one string here, so images collected after this line would not be
		// sent.
		Thread thread = activity.new SubmitThread(activity.reservationId, contentString, activity.imagePaths.toString());
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
