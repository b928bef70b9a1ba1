/*
 * Closes the activity given at construction by calling finish whenever the bound view is clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{

	final android.app.Activity activity;

	BackClickListener(android.app.Activity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		activity.finish();
	}
}
