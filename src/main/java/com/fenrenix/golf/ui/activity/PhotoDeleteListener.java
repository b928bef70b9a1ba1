/*
 * Deletes the photo selected in the homework gallery. It marks the homework edited, removes that
 * entry from the shared list, updates the counter and gives the same list to both adapters.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PhotoDeleteListener implements View.OnClickListener {
	final CoachHomeworkActivity activity;

	PhotoDeleteListener(CoachHomeworkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.edited = true;
		activity.list.remove(activity.galleryView
				.getSelectedItemPosition());
		// When the last photo is removed the popup closes, but the counter and adapters below
		// still update.
		if (activity.list.size() == 0) {
			activity.popupWindow.dismiss();
		}
		// position is not changed here, so position 2 with five photos before the delete reads
		// 3/4.
		activity.positionText.setText((activity.position + 1) + "/"
				+ activity.list.size());
		activity.adapter2.setItems(activity.list);
		activity.adapter.setItems(activity.list);
	}

}
