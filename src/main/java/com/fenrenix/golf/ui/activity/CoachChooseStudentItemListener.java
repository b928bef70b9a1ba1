/*
 * Opens the coach order detail for the tapped row. It sends the matching element of the list given
 * at construction as orderInfo and waits for a result under request code 1000.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.ArrayList;

class CoachChooseStudentItemListener implements AdapterView.OnItemClickListener {
	final CoachChooseStudentActivity activity;
	final ArrayList orders;

	CoachChooseStudentItemListener(CoachChooseStudentActivity activity,
			ArrayList orders) {
		super();
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(activity, CoachOrderDetailActivity.class);

		// The adapter position is used directly as the list index, so the list must be in the same
		// order as the rows shown.
		i.putExtra("orderInfo", (Serializable) orders.get(position));
		activity.startActivityForResult(i, 1000);
	}

}
