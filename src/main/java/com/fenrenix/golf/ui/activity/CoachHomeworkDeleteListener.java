package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachHomeworkDeleteListener implements View.OnClickListener {
	final CoachHomeworkActivity activity;

	CoachHomeworkDeleteListener(CoachHomeworkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Marks the homework as edited.
		activity.edited = true;
		// Removes the image at the gallery's selected position; if that empties the list the popup
		// is dismissed.
		activity.imageList.remove(activity.galleryView
				.getSelectedItemPosition());
		if (activity.imageList.size() == 0) {
			activity.popupWindow.dismiss();
		}
		activity.positionText.setText((activity.position + 1) + "/"
				+ activity.imageList.size());
		// Both adapters get the same list so the two views show the same images.
		activity.galleryAdapter.setImages(activity.imageList);
		activity.imageAdapter.setImages(activity.imageList);
	}

}
