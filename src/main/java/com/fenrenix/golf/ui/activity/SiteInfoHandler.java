/*
 * Handler on DatingGameSiteBaseInfoActivity's thread that receives background results. Each
 * handled code first dismisses the async dialog, and any other code is ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrenix.golf.entity.DatingGame;

/**
 * 1001 shows the refreshed game; 1002 (join) and 1003 (cancel) report and refresh the game.
 */
class SiteInfoHandler extends Handler {
	final DatingGameSiteBaseInfoActivity activity;

	SiteInfoHandler(DatingGameSiteBaseInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.dismissAsyncDialog();
			// A null payload for 1001 keeps the game that is already shown.
			if (msg.obj != null) {
				activity.game = (DatingGame) msg.obj;
				activity.fillGameInfo(activity.game);
			}
			break;
		case 1002:
		case 1003:
			activity.dismissAsyncDialog();
			// For 1002 and 1003 the payload must be a Boolean, because a null would throw on
			// unboxing.
			if ((Boolean) msg.obj) {
				activity.refreshGame();
			} else {
				Toast.makeText(activity, "操作失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
