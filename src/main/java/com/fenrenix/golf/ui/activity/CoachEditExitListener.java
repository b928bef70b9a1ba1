/*
 * Click handler that asks the user to confirm leaving the edit screen, with
 * ActivityFinishClickListener as the yes action and CoachEditCancelListener as the no action, both
 * built from this listener.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditExitListener implements View.OnClickListener {
	final CoachEditInfoActivity activity;
	
	CoachEditExitListener(CoachEditInfoActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		ActivityFinishClickListener yesAction = new ActivityFinishClickListener(this);
		CoachEditCancelListener noAction = new CoachEditCancelListener(this);
		activity.showCustomDialog(activity, "提示", "您真的要退出编辑吗?", "确定", "取消",
				yesAction, noAction);
	}
}
