/*
 * Closes the activity held by the LeftListener it was built with, on each click of its view.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class HolderFinishClickListener implements View.OnClickListener {

	final LeftListener holder;

	HolderFinishClickListener(LeftListener holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		holder.activity.finish();
	}
}
