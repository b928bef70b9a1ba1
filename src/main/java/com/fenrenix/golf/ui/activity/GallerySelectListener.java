/*
 * Keeps CoachHomeworkActivity's current gallery position and shows it one-based with the total;
 * for example, position 2 of 5 items shows "3/5".
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectListener implements AdapterView.OnItemSelectedListener {
	final CoachHomeworkActivity activity;

	GallerySelectListener(CoachHomeworkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.position = position;
		activity.positionText.setText((position + 1) + "/"
				+ activity.list.size());
	}

	/**
	 * Losing the selection keeps the last position and label unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
