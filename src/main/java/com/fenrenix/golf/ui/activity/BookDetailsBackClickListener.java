/*
 * Closes the stadium book details screen on click by finishing the activity this listener was
 * built with.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookDetailsBackClickListener implements View.OnClickListener {

	final BookDetailsStadiumInfoActivity activity;
	BookDetailsBackClickListener(BookDetailsStadiumInfoActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
