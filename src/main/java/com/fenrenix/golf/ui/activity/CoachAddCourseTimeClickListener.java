/*
 * Each time the bound view is clicked, shows the activity's time picker filled with its current
 * timeOptions list.
 */
package com.fenrenix.golf.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

// 教练添加课程管理-弹出时间选择
class CoachAddCourseTimeClickListener implements OnClickListener {

	final CoachAddCourseManagementActivity activity;

	CoachAddCourseTimeClickListener(CoachAddCourseManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.timePicker.show(activity.timeOptions); // 显示滚轮
	}
}
