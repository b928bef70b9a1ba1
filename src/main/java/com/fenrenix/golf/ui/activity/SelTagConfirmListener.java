/*
 * Confirm handler that returns the full tag list as "allTag" and the chosen tags as "selTag" to
 * the caller with RESULT_OK, then finishes.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SelTagConfirmListener implements View.OnClickListener {
	final SelTagActivity activity;

	SelTagConfirmListener(SelTagActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		//将可选择的和已选择的tag返回
		Intent intent = new Intent();
		intent.putStringArrayListExtra("allTag", activity.allTags);
		intent.putStringArrayListExtra("selTag", activity.selectedTags);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
