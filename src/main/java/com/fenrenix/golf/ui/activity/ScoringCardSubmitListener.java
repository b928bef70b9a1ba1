/*
 * Click handler whose action depends on where the scoring card was opened from. With no source it
 * returns the joined picture names as an OK result, with savescoring it opens MainActivity, and
 * with any other source it returns early. Both handled cases then finish the activity.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ScoringCardSubmitListener implements View.OnClickListener {
	final ScoringCardActivity activity;
	
	ScoringCardSubmitListener(ScoringCardActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (activity.fromSource == null) {
			Intent intent = new Intent();
			// This stays empty when the list is null or empty, so the caller always gets a picname
			// extra.
			String picNames = "";
			if (activity.picNames != null && activity.picNames.size() > 0) {
				picNames = activity.joinPicNames(activity.picNames);
			}
			intent.putExtra("picname", picNames);
			activity.setResult(Activity.RESULT_OK, intent);
		} else if (activity.fromSource.equals("savescoring")) {
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
		} else {
			return;
		}
		activity.finish();
	}
}
