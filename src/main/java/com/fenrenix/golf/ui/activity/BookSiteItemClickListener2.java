/*
 * Item-click listener for the site list that loads the tapped site's details on a worker thread,
 * showing a waiting dialog first.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fenrenix.golf.R;
import com.fenrenix.golf.entity.BookSite;

class BookSiteItemClickListener2 implements AdapterView.OnItemClickListener {
	final BookSiteActivity activity;

	BookSiteItemClickListener2(BookSiteActivity booksiteactivity) {
		activity = booksiteactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes siteList directly, so the list must match the adapter's order; the
		// time is passed in whole seconds (milliseconds divided by 1000).
		Thread thread = activity.new LoadSiteDetailThread(((BookSite) activity.siteList.get(position)).getSiteId(),
				System.currentTimeMillis() / 1000);
		// The dialog is bound to the thread before start so it is already up when the thread
		// finishes.
		activity.startThreadDialog(R.string.common_waiting_please, thread);
		thread.start();
	}
}
