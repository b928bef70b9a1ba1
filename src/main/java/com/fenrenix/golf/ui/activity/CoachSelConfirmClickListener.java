/*
 * Returns the trimmed text of the second option view as the "sel" extra with RESULT_OK, then
 * finishes CoachSelActivity so the caller receives that choice.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 返回第二项的选择结果
class CoachSelConfirmClickListener implements OnClickListener {

	final CoachSelActivity activity;

	CoachSelConfirmClickListener(CoachSelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("sel", activity.twoText.getText().toString().trim());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
