/*
 * Closes the FindBackKeySecondActivity it was built with when clicked.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class FindBackKeyCloseListener implements View.OnClickListener{

	final FindBackKeySecondActivity activity;

	FindBackKeyCloseListener(FindBackKeySecondActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
