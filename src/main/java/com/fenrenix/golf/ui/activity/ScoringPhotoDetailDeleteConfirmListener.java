/*
 * The confirm button of the delete dialog removes the photo at currentPosition. With no roomId,
 * the URL is removed from the local list and both the gallery and the thumbnail adapters redraw.
 * With a roomId, a DeletePhotoThread gets the server path and the room. An empty list only shows a
 * toast.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.fenrenix.golf.GolfHousekeeper;

class ScoringPhotoDetailDeleteConfirmListener implements View.OnClickListener {
	final ScoringPhotoDetailDeleteClickListener owner;
	
	ScoringPhotoDetailDeleteConfirmListener(ScoringPhotoDetailDeleteClickListener owner) {
		this.owner = owner;
	}
	
	public void onClick(View v) {
		// 删除正在看的picture
		if (owner.activity.photoUrls.size() == 0) {
			Toast.makeText(owner.activity, "已经没图片了", Toast.LENGTH_LONG)
					.show();
		} else {
			// isEmpty is true for both null and "", so either value keeps the deletion local.
			if (TextUtils.isEmpty(owner.activity.roomId)) {
				owner.activity.photoUrls
						.remove(owner.activity.currentPosition);
				owner.activity.galleryAdapter
						.notifyDataSetChanged();
				owner.activity.thumbnailAdapter
						.notifyDataSetChanged();
			} else {
				// The path is the URL with as many leading characters cut as protocolHost has, and
				// the prefix is not checked; for example, a 20-character host and a 30-character
				// URL leave the last 10 characters.
				owner.activity.new DeletePhotoThread(
						owner.activity.photoUrls
								.get(owner.activity.currentPosition)
								.substring(
										GolfHousekeeper.protocolHost
												.length(),
										owner.activity.photoUrls
												.get(owner.activity.currentPosition)
												.length()),
						owner.activity.roomId).start();
			}
		}
	}
}
