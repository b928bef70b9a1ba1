package com.fenrenix.golf.adapter;

import android.view.View;

/**
 * Routes a tap to host.orderListener.onBook with the position captured at bind time.
 */
class ItemPrimaryClickListener implements View.OnClickListener {

	ItemPrimaryClickListener(final CourseAdapter host, final int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(final View button) {
		host.orderListener.onBook(position);
	}

	final CourseAdapter host;
	final int position;
}
