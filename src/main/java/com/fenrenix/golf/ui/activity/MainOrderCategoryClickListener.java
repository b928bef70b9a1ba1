/*
 * Opens OrderCategoryActivity from the main activity on each click, using an explicit intent with
 * no extras and no result request.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class MainOrderCategoryClickListener implements android.view.View.OnClickListener {

	final MainActivity activity;

	MainOrderCategoryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, OrderCategoryActivity.class);
		activity.startActivity(intent);
	}
}
