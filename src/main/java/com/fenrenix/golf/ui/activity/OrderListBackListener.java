/*
 * Back button of BookSiteOrderListActivity: finishing the activity returns to whatever screen lies
 * beneath it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class OrderListBackListener implements View.OnClickListener {
	final BookSiteOrderListActivity activity;

	OrderListBackListener(final BookSiteOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
