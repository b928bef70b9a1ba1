/*
 * Closes the BaseActivity given at construction when the bound view is clicked; the reference is
 * held for the listener's lifetime.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 关闭页面
class BaseActivityFinishClickListener implements OnClickListener {

	final BaseActivity activity;

	BaseActivityFinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
