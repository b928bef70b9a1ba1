/*
 * Applies the replies to photo delete and set-cover requests. On the matching success text it
 * updates photoUrls, clears the selection, refreshes the adapter and greys both action buttons.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class MorePhotoHandler extends Handler {
	
	final ScoringMorePhotoActivity activity;
	
	MorePhotoHandler(ScoringMorePhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10006:
			// Any other reply text, including null, returns with the list and the selection
			// unchanged.
			if (!"删除成功".equals((String) msg.obj)) {
				return;
			}
			this.activity.photoUrls.removeAll(this.activity.selectedPhotos);
			this.activity.selectedPhotos.clear();
			
			this.activity.photoAdapter.notifyDataSetChanged();
			this.activity.deletePhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
			this.activity.topPhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
			break;
		case 10007:
			if (!"设置封面成功".equals((String) msg.obj)) {
				return;
			}
			this.activity.photoUrls.removeAll(this.activity.selectedPhotos);
			// Removing the selected photos and then inserting them at 0 moves them to the front,
			// for example [a,b,c] with c selected becomes [c,a,b].
			this.activity.photoUrls.addAll(0, this.activity.selectedPhotos);
			this.activity.selectedPhotos.clear();
			
			this.activity.photoAdapter.notifyDataSetChanged();
			this.activity.topPhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
			this.activity.deletePhotoButton.setBackgroundColor(Color.parseColor("#c5c5c5"));
			break;
		}
	}
}
