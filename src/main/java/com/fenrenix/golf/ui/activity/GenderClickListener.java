/*
 * Opens CoachSelActivity in its "sex" mode from the personal info edit screen, so the picked sex
 * comes back to PersonalEditInfoActivity as an activity result.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;

class GenderClickListener implements View.OnClickListener {

	final PersonalEditInfoActivity activity;
	
	GenderClickListener(PersonalEditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CoachSelActivity.class);
		intent.putExtra("type", "sex");
		// Request code 2 identifies the returned sex choice in onActivityResult.
		activity.startActivityForResult(intent, 2);
	}

}
