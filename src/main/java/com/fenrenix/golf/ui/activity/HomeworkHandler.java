/*
 * Handles what 1003 by storing the CoachHomework from msg.obj on the activity and showing it;
 * other codes are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.entity.CoachHomework;

class HomeworkHandler extends Handler {

	final StudentShowHomeworkActivity activity;
	
	HomeworkHandler(StudentShowHomeworkActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1003) {
			activity.homework = (CoachHomework) msg.obj;
			activity.showHomework(activity.homework);
		}
	}
};
