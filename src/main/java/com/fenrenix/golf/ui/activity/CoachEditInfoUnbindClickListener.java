/*
 * Unbind button of the coach edit screen: it asks 是否确定解除教练身份?, with HoleInOneWaitingClickListener
 * on 确定 and CoachCourseNoopClickListener on 取消.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;

class CoachEditInfoUnbindClickListener implements View.OnClickListener {

	final CoachEditInfoActivity activity;
	CoachEditInfoUnbindClickListener(CoachEditInfoActivity activity)
	{
		this.activity = activity ;
	}
	@Override
	public void onClick(View v) {
		activity.showCustomDialog(activity, "提示", "是否确定解除教练身份?", "确定", "取消", new HoleInOneWaitingClickListener(this), new CoachCourseNoopClickListener(this));
	}
}
