/*
 * Returns from the order confirmation screen to the home screen. It starts MainActivity, then
 * finishes the current activity so that activity leaves the back stack.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 主页按钮事件监听
 * 
 */
class MainLaunchClickListener implements View.OnClickListener {

	final ConfirmationOrderHandler holder;

	MainLaunchClickListener(ConfirmationOrderHandler holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(holder.activity, MainActivity.class);
		holder.activity.startActivity(intent);

		holder.activity.finish();
	}
}
