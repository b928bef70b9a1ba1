package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.member.BaseDao;

/**
 * Loads every game that is not canceled from the local game table; the list goes to the handler
 * as message 1001.
 */
class GameLoadThread extends Thread {
	final DatingGameActivity activity;

	GameLoadThread(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage(1001);
		msg.obj = BaseDao.queryList(DatingGame.class, false, "canceled = ?", new String[] { "0" }, null, null,
				"date", null);
		activity.handler.sendMessage(msg);
	}
}
