/*
 * On click, shows a dialog on the multi-photo screen only when at least one photo is selected,
 * with a no-op first listener and a delete second listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class ScoringHolder implements View.OnClickListener{

	final ScoringMorePhotoActivity activity;

	ScoringHolder(ScoringMorePhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		if(activity.selectedPhotos.size() > 0){
			activity.showCustomDialog(activity, "", "", "", "", new MorePhotoNoOpClickListener(this), new ScoringMorePhotoDeleteClickListener(this));
		}
	}
}
