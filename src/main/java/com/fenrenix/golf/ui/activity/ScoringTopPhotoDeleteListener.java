/*
 * Click handler that removes the selected photo, moves the gallery to a neighbour, updates the
 * title count, and sets the remaining list as the OK result. When no photos are left, it also
 * finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ScoringTopPhotoDeleteListener implements View.OnClickListener {
	final ScoringTopPhotoDetailActivity activity;
	
	ScoringTopPhotoDeleteListener(ScoringTopPhotoDetailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.photoList.remove(activity.selectedIndex);
		activity.photoAdapter.notifyDataSetChanged();

		// If the removed photo was last, the position steps back one: with 3 photos and index 2,
		// the size becomes 2 and the position 1, so the title reads 2/2.
		activity.position = activity.selectedIndex == activity.photoList.size() ? activity.selectedIndex - 1
				: activity.selectedIndex;
		activity.photoGallery.setSelection(activity.position);
		activity.setTitleText((activity.position + 1) + "/"
				+ activity.photoList.size());

		// The result is set on every delete, so the caller gets the current list whenever this
		// screen closes.
		Intent data = new Intent();
		data.putStringArrayListExtra("topPhotoList", activity.photoList);
		activity.setResult(Activity.RESULT_OK, data);
		if (activity.photoList.size() == 0) {
			activity.finish();
		}
	}
}
