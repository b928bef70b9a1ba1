package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

/**
 * Loads the games again with the price filter that is checked in the header.
 */
class ConfirmClickListener implements View.OnClickListener {
	final DatingGameActivity activity;

	ConfirmClickListener(DatingGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		v.setVisibility(View.GONE);
		FilteredGameLoadThread thread = new FilteredGameLoadThread(activity);
		activity.showLoadingDialog(R.string.loading, thread);
		thread.start();
	}
}
