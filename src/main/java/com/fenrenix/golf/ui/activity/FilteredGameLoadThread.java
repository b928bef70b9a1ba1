package com.fenrenix.golf.ui.activity;

import android.os.Message;
import android.util.Log;

import com.fenrenix.golf.entity.DatingGame;
import com.fenrenix.golf.member.BaseDao;

import java.text.ParseException;

/**
 * Loads the games that match the screen's filter; the list goes to the handler as message 1001,
 * or null when the filter's dates cannot be read.
 */
class FilteredGameLoadThread extends Thread {
	final DatingGameActivity activity;

	FilteredGameLoadThread(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage(1001);
		try {
			msg.obj = BaseDao.queryList(DatingGame.class, false, activity.buildWhereClause(activity.filter),
					activity.buildQueryArgs(activity.filter), null, null, "date", null);
		} catch (ParseException e) {
			Log.e(DatingGameActivity.tag, "filter dates", e);
		}
		activity.handler.sendMessage(msg);
	}
}
