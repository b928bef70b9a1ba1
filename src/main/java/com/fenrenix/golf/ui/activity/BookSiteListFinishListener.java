/*
 * Closes the book-site list screen when clicked, which uncovers the screen below it in the back
 * stack.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BookSiteListFinishListener implements View.OnClickListener {
	final BookSiteListActivity activity;

	BookSiteListFinishListener(BookSiteListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
