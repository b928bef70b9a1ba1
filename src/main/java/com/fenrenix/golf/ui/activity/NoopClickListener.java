/*
 * Click handler with an empty onClick; the CoachEditInfoClickListener passed in is only stored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class NoopClickListener implements View.OnClickListener {

	final CoachEditInfoClickListener host;
	
	NoopClickListener(CoachEditInfoClickListener host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// Nothing
	}

}
