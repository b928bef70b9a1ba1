/*
 * Click listener that closes the activity's update dialog by calling dismiss on it when the bound
 * view is tapped.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class AboutGolfDismissListener implements View.OnClickListener {
	final AboutGolfActivity activity;
	
	AboutGolfDismissListener(AboutGolfActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		this.activity.updateDialog.dismiss();
	}
}
