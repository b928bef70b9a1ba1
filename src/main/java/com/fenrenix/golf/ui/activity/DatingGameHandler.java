package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.DatingGame;

import java.util.List;

class DatingGameHandler extends Handler {
	final DatingGameActivity activity;

	DatingGameHandler(DatingGameActivity activity) {
		this.activity = activity;
	}

	/**
	 * 1001 carries the loaded games; null means the load failed and the retry button shows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1001) {
			activity.dismissAsyncDialog();
			if (msg.obj == null) {
				activity.showRetryButton();
				return;
			}
			activity.adapter.setGames((List<DatingGame>) msg.obj);
			activity.onRefreshDone();
		}
	}
}
