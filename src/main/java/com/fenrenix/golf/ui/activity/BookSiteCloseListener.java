/*
 * Click handler that closes the BookSiteActivity it was built with by calling finish on it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteCloseListener implements View.OnClickListener {
	final BookSiteActivity activity;
	
	BookSiteCloseListener(BookSiteActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
