/*
 * Click handler whose onClick does nothing; it only keeps the OrderOrCoachBlacklistClickListener
 * passed to its constructor.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoopOptionsClickListener implements View.OnClickListener {

	final OrderOrCoachBlacklistClickListener host;
	
	NoopOptionsClickListener(OrderOrCoachBlacklistClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Nothing
	}

}
