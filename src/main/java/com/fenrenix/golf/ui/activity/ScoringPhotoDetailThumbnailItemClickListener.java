/*
 * Tapping a thumbnail makes it the current photo. The thumbnail strip redraws with the new
 * position, and the gallery moves to the same index.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ScoringPhotoDetailThumbnailItemClickListener implements AdapterView.OnItemClickListener {

	final ScoringPhotoDetailActivity activity;
	ScoringPhotoDetailThumbnailItemClickListener(ScoringPhotoDetailActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The position must be set before both refreshes, because they read it.
		activity.currentPosition = position;
		activity.thumbnailAdapter.notifyDataSetChanged();
		activity.photoGallery.setSelection(activity.currentPosition);
	}
}
