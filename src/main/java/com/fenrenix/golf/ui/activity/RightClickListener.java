package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * The title's check button saves like the save button.
 */
class RightClickListener implements View.OnClickListener {
	final DatingGameEditPerInfoActivity activity;

	RightClickListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SaveClickListener(activity).onClick(v);
	}
}
