/*
 * Title bar city button on MainActivity: a click hands off to the activity's chooseCity.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainTitleCityClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	MainTitleCityClickListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.chooseCity();
	}
}
