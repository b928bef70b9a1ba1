/*
 * Consumes clicks without acting on them; the activity reference is stored but onClick never reads
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 点击不做处理
class CaddyUserMainEmptyClickListener implements OnClickListener {

	final CaddyUserMainActivity activity;

	CaddyUserMainEmptyClickListener(CaddyUserMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// do nothing
	}
}
