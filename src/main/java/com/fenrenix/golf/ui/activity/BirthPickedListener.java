/*
 * Copies a picked birth date into PersonalEditInfoActivity's year, month and day fields and
 * refreshes the shown date text.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.util.widget.picker.BirthPickerDialog;

class BirthPickedListener implements BirthPickerDialog.OnDatePickedListener {
	
	final PersonalEditInfoActivity activity;
	
	BirthPickedListener(PersonalEditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDatePicked(int year, int month, int day, long date) {
		// The fields are set before updateDateText so the refresh reads the new values; the
		// millisecond date argument is ignored.
		this.activity.birthYear = year;
		this.activity.birthMonth = month;
		this.activity.birthDay = day;
		this.activity.updateDateText();

		return false;
	}

	@Override
	public boolean onCancel() {
		return false;
	}
}
