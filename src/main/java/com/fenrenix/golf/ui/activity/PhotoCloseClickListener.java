/*
 * Finishes the PhotoActivity it was built with when the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class PhotoCloseClickListener implements View.OnClickListener{

	final PhotoActivity activity;

	PhotoCloseClickListener(PhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.finish();
	}
}
