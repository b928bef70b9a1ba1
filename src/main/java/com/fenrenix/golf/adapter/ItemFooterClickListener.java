package com.fenrenix.golf.adapter;

import android.view.View;

/**
 * Routes a tap to host.homeworkListener.onHomework with the position captured at bind time.
 */
class ItemFooterClickListener implements View.OnClickListener {

	ItemFooterClickListener(final CourseAdapter host, final int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(final View button) {
		host.homeworkListener.onHomework(position);
	}

	final CourseAdapter host;
	final int position;
}
