/*
 * Click handler whose onClick is empty, so a view using it takes clicks with no effect.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainNoopClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	MainNoopClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing
	}

}
