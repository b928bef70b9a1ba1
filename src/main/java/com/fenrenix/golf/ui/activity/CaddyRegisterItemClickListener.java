/*
 * Handles taps in the caddy registration photo grid, which shows memberImages followed by one
 * extra cell, so positions run from 0 to the image count. A tap on the extra cell opens the
 * picture-taking screen for a result. A tap on an image opens a bottom popup viewer placed at that
 * image.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

class CaddyRegisterItemClickListener implements AdapterView.OnItemClickListener {

	final CaddyRegisterActivity activity;
	CaddyRegisterItemClickListener(CaddyRegisterActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the cell after the last image starts taking a new picture
		if(position == activity.memberImages.size()) {
            Intent intent = new Intent();
            intent.setClass(activity, MemberToTakePicActivity.class);
            // Request code 1000 is the value the activity's result handling must match to receive
            // the new picture.
            activity.startActivityForResult(intent, 1000);
            // Sets the window alpha back to fully opaque, undoing any dimming applied earlier.
            WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
            wl.alpha = 1.0f;
            activity.getWindow().setAttributes(wl);
        }else{
            // The preview is prepared from memberImages before photoViewer gets galleryAdapter,
            // then setSelection(position) opens on the tapped image; position 2 shows the third
            // image.
            activity.showPhotoPreview(activity.memberImages);
            activity.photoViewer.setAdapter(activity.galleryAdapter);
            activity.photoViewer.setSelection(position);
            activity.photoPopup.showAtLocation(activity.photoGrid, Gravity.BOTTOM, 0, 0);
        }
	}
}
