/*
 * Uncaught-exception handler for ScoringSummaryActivity that always ends the process. For
 * non-custom rounds without a room id, it saves the record first.
 */
package com.fenrenix.golf.ui.activity;

class ScoringSummaryExceptionHandler implements Thread.UncaughtExceptionHandler {
	final ScoringSummaryActivity activity;

	ScoringSummaryExceptionHandler(final ScoringSummaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		// Custom rounds exit at once, without saving.
		if (activity.isCustom) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			return;
		}

		// 保存成绩
		if (activity.playerGroup.getRoomId() == null)
			activity.saveRecord();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
