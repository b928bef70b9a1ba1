/*
 * Schedules activity.finish on the main thread after a fixed delay. The delay starts at
 * construction, starts again on each restart call and is cancelled by shutdown.
 */
package com.fenrenix.golf.util.widget.barcode.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫描页长时间（5 分钟）无结果时关闭该页；每次扫到结果时 restart 重新计时
 */
public final class InactivityTimer {

	private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable finishTask;

	public InactivityTimer(final Activity activity) {
		finishTask = new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		};
		restart();
	}

	public void restart() {
		// Removing first keeps at most one pending finish at a time.
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
	}

	public void shutdown() {
		handler.removeCallbacks(finishTask);
	}
}
