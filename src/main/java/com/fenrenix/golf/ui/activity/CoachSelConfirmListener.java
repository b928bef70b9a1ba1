/*
 * Returns the trimmed text of oneText to the caller as the "sel" extra with RESULT_OK, then closes
 * the selection screen.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CoachSelConfirmListener implements View.OnClickListener {

	final CoachSelActivity activity;
	CoachSelConfirmListener(CoachSelActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent it = new Intent();
		it.putExtra("sel", activity.oneText.getText().toString().trim());
		// The result is set before finish so that the caller's onActivityResult receives it.
		activity.setResult(Activity.RESULT_OK, it);
		activity.finish();
	}
}
