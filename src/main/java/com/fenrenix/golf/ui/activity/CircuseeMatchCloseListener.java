/*
 * Finishes the match details activity when the view is clicked, returning to the screen beneath
 * it.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

/**
 * 约战详情关闭界面的监听器
 * 
 * 
 */
class CircuseeMatchCloseListener implements View.OnClickListener {

	CircuseeMatchDetailsActivity activity;

	CircuseeMatchCloseListener(CircuseeMatchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();// 销毁当前界面
	}
}
