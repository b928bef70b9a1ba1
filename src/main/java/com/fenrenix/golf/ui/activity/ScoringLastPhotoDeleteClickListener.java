/*
 * Deletes the photo shown in ScoringLastPhotoDetailActivity. When roomId is null or empty, it
 * calls deletePhoto; otherwise it starts a thread with the current photo and roomId.
 */
package com.fenrenix.golf.ui.activity;

import android.text.TextUtils;
import android.view.View;

class ScoringLastPhotoDeleteClickListener implements View.OnClickListener{

	final ScoringLastPhotoDetailActivity activity;

	ScoringLastPhotoDeleteClickListener(ScoringLastPhotoDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		if(TextUtils.isEmpty(activity.roomId)){
			activity.deletePhoto();
		}else{
			activity.new DeleteRemotePhotoThread(activity.lastPhotos.get(activity.currentIndex), activity.roomId).start();
		}
	}
}
