/*
 * Handles taps on the caddy register photo grid. The cell one past the last photo starts picture
 * taking, and any other cell opens a popup that previews the photos starting at that position.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

// 球童注册-拍照
class CaddyRegisterPhotoItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final CaddyRegisterActivity activity;

	CaddyRegisterPhotoItemClickListener(CaddyRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position equal to size is the trailing add cell. With three photos, positions 0 to 2
		// preview and position 3 takes a picture.
		if(position==activity.caddyImages.size()) {
			Intent it = new Intent();
			it.setClass(activity, MemberToTakePicActivity.class);
			// The picture result comes back under request code 1000.
			activity.startActivityForResult(it, 1000);

			// Sets the window back to fully opaque.
			WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
			lp1.alpha = 1.0f;
			activity.getWindow().setAttributes(lp1);
		}else {
			// 显示图片预览
			activity.showPhotoPreview(activity.caddyImages);
			activity.photoViewer.setAdapter(activity.galleryAdapter);
			// Selecting the tapped position makes the preview open on that photo.
			activity.photoViewer.setSelection(position);
			activity.photoPopup
					.showAtLocation(activity.photoGrid, Gravity.BOTTOM, 0, 0);
		}
	}
}
