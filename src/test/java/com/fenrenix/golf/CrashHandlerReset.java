package com.fenrenix.golf;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The scoring screens install crash handlers that end the process; all tests share one VM, so
 * each test's handler is dropped when it finishes and a later test's stray thread error can't
 * end the run.
 */
public class CrashHandlerReset extends RunListener {

    private final Thread.UncaughtExceptionHandler initial = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void testFinished(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(initial);
    }
}
