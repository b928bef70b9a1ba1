package com.fenrenix.golf.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Takes the picked birth date and shows it on the birth button.
 */
class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final DatingGameEditPerInfoActivity activity;

	DateSetListener(DatingGameEditPerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.birthYear = year;
		activity.birthMonth = monthOfYear;
		activity.birthDay = dayOfMonth;
		activity.updateBirthText();
	}
}
