package com.fenrenix.golf.ui.activity;

import android.os.Message;

/**
 * Builds the booking's share text from the member's nickname, the course and the tee time and
 * posts it as 1.
 */
class ShareThread extends Thread {
	final GolfClubListOrderActivity activity;
	final String nickName;
	final String reserveName;
	final String dateTime;

	ShareThread(GolfClubListOrderActivity activity, String nickName, String reserveName, String dateTime) {
		this.activity = activity;
		this.nickName = nickName;
		this.reserveName = reserveName;
		this.dateTime = dateTime;
	}

	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage(1);
		msg.obj = "您好！我是" + nickName + "，我已经订好" + reserveName + "，开球时间是" + dateTime + "。请准时来打球。\n祝天天好心情！\n"
				+ "来自：高尔夫管家";
		activity.handler.sendMessage(msg);
	}
}
