/*
 * Serves as an uncaught exception handler: it saves the scoring record, then kills the process and
 * exits.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Process;

class ScoringCustomCrashHandler implements Thread.UncaughtExceptionHandler {
    final ScoringCustomActivity activity;

    ScoringCustomCrashHandler(ScoringCustomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The save runs first because the next two lines end the process; if saveScoringRecord
        // throws, the kill is not reached.
        this.activity.saveScoringRecord();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
