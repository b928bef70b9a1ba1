package com.fenrenix.golf.adapter;

import android.view.View;

/**
 * Routes a tap to host.orderListener.onCancel with the position captured at bind time.
 */
class ItemSecondaryClickListener implements View.OnClickListener {

	ItemSecondaryClickListener(final CourseAdapter host, final int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(final View button) {
		host.orderListener.onCancel(position);
	}

	final CourseAdapter host;
	final int position;
}
