/*
 * Second button handler of the coach-or-caddy dialog opened by MainCoachClickListener; onClick is
 * empty, so staying a caddy runs no code here.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OoNoOpClickListener implements View.OnClickListener {
	final MainCoachClickListener host;

	OoNoOpClickListener(MainCoachClickListener mainlogoutclicklistener2) {
		host = mainlogoutclicklistener2;
	}

	@Override
	public void onClick(View v) {
	}
}
