package com.fenrenix.golf.ui.activity;

import android.view.View;

class HoleInOneWebPayClickListener2 implements View.OnClickListener {

	final HoleInOneWebPayActivity activity;
	
	HoleInOneWebPayClickListener2(HoleInOneWebPayActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
	}
}
