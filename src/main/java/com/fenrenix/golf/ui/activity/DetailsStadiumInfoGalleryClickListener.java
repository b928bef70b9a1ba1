/*
 * Registered on the gallery, it passes the tapped position back to the same adapter view's
 * setSelection and changes no activity state.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped picture moves to the gallery's front.
 */
class DetailsStadiumInfoGalleryClickListener implements AdapterView.OnItemClickListener {
	final DetailsStadiumInfoActivity activity;

	DetailsStadiumInfoGalleryClickListener(DetailsStadiumInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		parent.setSelection(position);
	}
}
