/*
 * Runnable used by SplashActivity's InitDataThread. It picks the next screen from the "First" flag
 * in the "first_load" preferences, starts that screen and finishes the splash.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fenrenix.golf.R;

class SplashRunnable implements Runnable {

	final SplashActivity.InitDataThread task;

	SplashRunnable(final SplashActivity.InitDataThread task) {
		this.task = task;
	}

	@Override
	public void run() {
		Intent t;
		SharedPreferences sp = task.outer.getSharedPreferences("first_load", Context.MODE_PRIVATE);
		sp.edit();
		// The flag defaults to true, so a launch with nothing stored counts as the first one.
		boolean isFirst = sp.getBoolean("First", true);
		//如果是第一次登陆，跳转到向导页面
		if (isFirst) {
			try {
				// A first launch waits 500 ms and then opens the welcome screen with a
				// right-to-left slide; if the wait is interrupted, the stack trace is printed and
				// the launch goes on.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			t = new Intent(task.outer, WelcomeActivity.class);
			task.outer.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		} else {
			t = new Intent(task.outer, MainActivity.class);
		}
		task.outer.startActivity(t);
		// Finishing after startActivity takes the splash off the back stack, so Back from the next
		// screen does not return here.
		task.outer.finish();
	}
}
