/*
 * Item click handler for DatingGameChooseSiteActivity. The clicked row's value is returned as
 * "sitename" with RESULT_OK, and the picker then closes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the picked site name to the screen that opened the picker.
 */
class SiteItemClickListener implements AdapterView.OnItemClickListener {
	final DatingGameChooseSiteActivity activity;

	SiteItemClickListener(DatingGameChooseSiteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		// The adapter's items must be Strings, or this cast throws ClassCastException.
		data.putExtra("sitename", (String) parent.getItemAtPosition(position));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
