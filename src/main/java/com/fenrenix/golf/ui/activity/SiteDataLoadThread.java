package com.fenrenix.golf.ui.activity;

import android.os.Message;

import com.fenrenix.golf.entity.MyDatingGame;
import com.fenrenix.golf.member.BaseDao;

/**
 * Loads the member's own games from the local table; they go to the handler as message 1001.
 */
class SiteDataLoadThread extends Thread {
	final DatingGameMySiteActivity activity;

	SiteDataLoadThread(DatingGameMySiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage(1001);
		msg.obj = BaseDao.queryList(MyDatingGame.class, false, null, null, null, null, "date", null);
		activity.handler.sendMessage(msg);
	}
}
