/*
 * Handles uncaught exceptions on the scoring screen by saving the round before the process ends. A
 * game with no room id is saved with saveRecordToFile. A room game is saved with
 * FileHelper.saveGroup, but only if needSaveOnExit is set or a saved file for that room already
 * exists.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Process;

import com.fenrenix.golf.util.FileHelper;
import com.fenrenix.golf.util.StringUtils;

class ScoringSimpleCrashHandler implements Thread.UncaughtExceptionHandler {
	final ScoringSimpleActivity activity;

	ScoringSimpleCrashHandler(ScoringSimpleActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (StringUtils.isBlank(activity.playerGroup.getRoomId())) {
			activity.saveRecordToFile();
		} else {
			if (activity.needSaveOnExit
					|| FileHelper.groupExists(activity.playerGroup.getRoomId(),
							activity)) {
				FileHelper.saveGroup(activity.playerGroup, activity);
			}
		}
		// Kills the process once the save is done, and System.exit stops anything that could still
		// run after it.
		Process.killProcess(Process.myPid());
		System.exit(0);
	}
}
