/*
 * Writes the time chosen in the coach registration picker into the start or end field, depending
 * on timeIndex, then closes the picker.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;

import com.fenrenix.golf.util.widget.picker.OptionPickerView;

//教练注册-开始/结束教学时间选择
class CoachTimePickerListener implements OptionPickerView.OnOptionSelectListener {

	final CoachRegistActivity activity;

	CoachTimePickerListener(CoachRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSelect(int index1, int index2) {
		// timeIndex 1 is the start time, 2 the end time.
		if (activity.timeIndex == 1) {
			// Only index1 is used, as an index into timeList; index2 is ignored. The text turns
			// #333333 once a value is set.
			activity.startTimeView.setText(activity.timeList.get(index1));
			activity.startTimeView.setTextColor(Color.parseColor("#333333"));
		} else if (activity.timeIndex == 2) {
			activity.endTimeView.setText(activity.timeList.get(index1));
			activity.endTimeView.setTextColor(Color.parseColor("#333333"));
		}
		// Any other timeIndex sets no field, but the picker still closes.
		activity.timePicker.dismiss();
		return false;
	}

	@Override
	public boolean onCancel() {
		return false;
	}
}
