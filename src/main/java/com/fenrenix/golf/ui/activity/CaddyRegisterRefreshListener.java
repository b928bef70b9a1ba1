/*
 * On click, closes the registration activity's photo popup if it is showing and tells its image
 * adapter to redraw; each step is skipped when its field is null.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CaddyRegisterRefreshListener implements View.OnClickListener {

	final CaddyNewRegisterActivity activity;
	
	CaddyRegisterRefreshListener(CaddyNewRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoPopup != null && activity.photoPopup.isShowing())
			activity.photoPopup.dismiss();

		if (activity.imageAdapter != null)
			activity.imageAdapter.notifyDataSetChanged();

	}

}
