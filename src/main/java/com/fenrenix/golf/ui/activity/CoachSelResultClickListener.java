/*
 * Returns the trimmed text of the third option view as the "sel" extra with RESULT_OK and finishes
 * CoachSelActivity, passing that choice back to the caller.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 返回第三项的选择结果
class CoachSelResultClickListener implements OnClickListener {

	final CoachSelActivity activity;

	CoachSelResultClickListener(CoachSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("sel", activity.threeText.getText().toString().trim());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
