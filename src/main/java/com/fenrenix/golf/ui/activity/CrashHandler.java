/*
 * Uncaught exception handler that saves the scoring record to a file and then ends the whole
 * process.
 */
package com.fenrenix.golf.ui.activity;

class CrashHandler
    implements java.lang.Thread.UncaughtExceptionHandler
{
    final ScoringControlActivity activity;

    CrashHandler(ScoringControlActivity scoringcontrolactivity)
    {
        activity = scoringcontrolactivity;
    }

    public void uncaughtException(Thread thread, Throwable throwable)
    {
        // The save runs before the process is killed so that the record is written while the app
        // still runs.
        activity.saveRecordToFile();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
