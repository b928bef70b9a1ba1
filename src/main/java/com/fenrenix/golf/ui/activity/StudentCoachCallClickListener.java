/*
 * Asks for confirmation before calling a number from the coach details screen.
 * StudentCoachCallConfirmListener handles confirm and ScoringNoopClickListener handles cancel, and
 * both receive this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class StudentCoachCallClickListener implements View.OnClickListener {

	final StudentCoachDetailActivity activity;
	StudentCoachCallClickListener(StudentCoachDetailActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.showCustomDialog(activity, "提示", "确定呼出号码?", "确定", "取消", new StudentCoachCallConfirmListener(this), new ScoringNoopClickListener(this));
	}
}
