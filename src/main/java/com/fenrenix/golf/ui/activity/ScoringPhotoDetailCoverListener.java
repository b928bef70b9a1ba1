/*
 * Click listener that makes the currently shown photo the cover. With no room id it reorders the
 * list locally; with a room id it asks the server through a worker thread.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;

class ScoringPhotoDetailCoverListener implements View.OnClickListener {
	final ScoringPhotoDetailActivity activity;

	ScoringPhotoDetailCoverListener(ScoringPhotoDetailActivity scoringphotodetailactivity) {
		activity = scoringphotodetailactivity;
	}

	@Override
	public void onClick(View v) {
		if(TextUtils.isEmpty(activity.roomId)){// move the current photo to the front as cover
			// Moves the photo to the front: [a, b, c] with position 2 becomes [c, a, b].
			String photoKey = activity.photoUrls.remove(activity.currentPosition);
			activity.photoUrls.add(0, photoKey);
			Toast.makeText(activity, "封面设置完成", Toast.LENGTH_SHORT).show();
			// Both adapters share the list, so each must be told it changed.
			activity.galleryAdapter.notifyDataSetChanged();
			activity.thumbnailAdapter.notifyDataSetChanged();
		}else {
			// Strips the protocolHost prefix by length, so the URL must start with it; the
			// relative path and room id go to the thread.
			activity.new TopPhotoThread(activity.photoUrls.get(activity.currentPosition).substring(GolfHousekeeper.protocolHost.length(), activity.photoUrls.get(activity.currentPosition).length()),
					activity.roomId).start();
		}
	}
}
