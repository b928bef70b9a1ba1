/*
 * Forwards an add-button tap to the adapter's OnAddListener, passing the row position captured at
 * bind time.
 */
package com.fenrenix.golf.adapter;

import android.view.View;

class AddClickListener implements View.OnClickListener {

	AddClickListener(final CoachStudentAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(final View button) {
		adapter.listener.onAdd(position);
	}

	final CoachStudentAdapter adapter;
	final int position;
}
