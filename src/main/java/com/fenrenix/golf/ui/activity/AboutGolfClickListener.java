/*
 * Runs the owning activity's update check on a background thread behind a waiting dialog whenever
 * the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenrenix.golf.R;

// 检查更新
class AboutGolfClickListener implements OnClickListener {

	final AboutGolfActivity activity;

	AboutGolfClickListener(AboutGolfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Thread checkUpdateThread = activity.new UpdateCheckThread(); // 检查版本
		// The thread is registered with the dialog before start() is called, so the two are linked
		// before any work runs.
		activity.startThreadDialog(R.string.common_waiting_please, checkUpdateThread);
		checkUpdateThread.start();
	}
}
