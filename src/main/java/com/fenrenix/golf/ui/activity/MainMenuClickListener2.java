package com.fenrenix.golf.ui.activity;

import android.view.View;

class MainMenuClickListener2 implements View.OnClickListener {
	final MainActivity activity;
	
	MainMenuClickListener2(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the city chooser through the activity.
		activity.chooseCity();
	}
}
