/*
 * Writes the chosen time option into the time text without its last two characters, then darkens
 * the text and closes the picker.
 */
package com.fenrenix.golf.ui.activity;

import android.graphics.Color;

import com.fenrenix.golf.util.widget.picker.OptionPickerView;

//教练-添加课程管理-时间选择
class CoachAddCoursePickerListener implements OptionPickerView.OnOptionSelectListener {

	final CoachAddCourseManagementActivity activity;

	CoachAddCoursePickerListener(CoachAddCourseManagementActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSelect(int index1, int index2) {
		// index2 is ignored. A seven-character option shows its first five characters, and an
		// option shorter than two characters makes substring throw.
		activity.timeText.setText(((String) activity.timeOptions.get(index1)).substring(0, ((String) activity.timeOptions.get(index1)).length()-2));
		activity.timeText.setTextColor(Color.parseColor("#333333"));
		activity.timePicker.dismiss();
		return false;
	}

	@Override
	public boolean onCancel() {
		return false;
	}
}
