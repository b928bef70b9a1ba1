/*
 * Ends the course picker with RESULT_OK, passing the custom-course label to the caller in the
 * "sitename" extra.
 */
package com.fenrenix.golf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 自定义球场按钮点击事件
 *
 */
class ScoringSiteCustomClickListener implements View.OnClickListener {

	final ScoringSiteSelect activity;

	ScoringSiteCustomClickListener(ScoringSiteSelect activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {		
		
		Intent intent = new Intent();
		intent.putExtra("sitename", "自定义球场");
		activity.setResult(Activity.RESULT_OK, intent);
		
		activity.finish();
	}

}
