/*
 * Raises the party size on the stadium booking screen, up to a maximum of 4. Each step refreshes
 * the "N人" label and the price. Clicks at 4 are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PeopleAddListener implements View.OnClickListener {
	final BookDetailsStadiumActivity activity;

	PeopleAddListener(BookDetailsStadiumActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.peopleCount < 4) {
			activity.peopleCount += 1;
			activity.peopleCountView.setText(activity.peopleCount + "人");
			activity.fillPriceInfo();
		}
	}

}
