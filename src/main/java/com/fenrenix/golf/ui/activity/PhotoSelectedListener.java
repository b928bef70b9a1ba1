/*
 * Writes each selected gallery position into the activity's photoPosition. When nothing is
 * selected, the last position is kept.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class PhotoSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final ScoringShowPhotoActivity activity;
	
	PhotoSelectedListener(ScoringShowPhotoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		this.activity.photoPosition = position;
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
