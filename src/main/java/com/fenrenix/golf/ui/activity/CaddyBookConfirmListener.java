/*
 * Click listener that uploads the photo currently selected in the owning panel's photo viewer, if
 * there are any photos.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class CaddyBookConfirmListener implements View.OnClickListener {
	final CaddyRegisterDeletePhotoClickListener panel;

	CaddyBookConfirmListener(CaddyRegisterDeletePhotoClickListener deletephotoclicklistener3) {
		panel = deletephotoclicklistener3;
	}

	@Override
	public void onClick(View v) {
		// Does nothing when the photo list is null or empty.
		if (panel.photos != null && panel.photos.size() > 0) {
			// Only the selected photo is sent, wrapped in a one-element list for the upload
			// thread.
			List tmp = new ArrayList();
			tmp.add(panel.photos.get(panel.activity.photoViewer
					.getSelectedItemPosition()));
			panel.activity.new ImageUploadThread(tmp).start();
		}
	}
}
