/*
 * Opens the city chooser from the book-site list for a result under request code 12. It passes a
 * FROM_ACTIVITY extra set to RESERVE_COURT_ACTIVITY, and any result comes back to the list
 * activity with that code.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class BookSiteChooseCityListener implements View.OnClickListener {
	final BookSiteListActivity activity;

	BookSiteChooseCityListener(BookSiteListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ChooseCityActivity.class);
		intent.putExtra("FROM_ACTIVITY", "RESERVE_COURT_ACTIVITY");
		activity.startActivityForResult(intent, 12);
	}

}
