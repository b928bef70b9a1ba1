package com.fenrenix.golf.ui.activity;

import android.view.View;

import com.fenrenix.golf.R;

import java.util.Calendar;

/**
 * The picker's buttons: cancel closes it; confirm shows the picked day and time, saves them as
 * Final_Result_DateTime ("yyyy-MM-dd HH:mm", this year), shows that day's weather and closes it.
 */
class DetailsStadiumPickerButtonListener implements View.OnClickListener {
	final DetailsStadiumActivity activity;

	DetailsStadiumPickerButtonListener(DetailsStadiumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.popup_number_picker_confirm) {
			int month = activity.monthPicker.getValue();
			int day = activity.dayPicker.getValue();
			int hour = activity.hourPicker.getValue();
			int minute = activity.minutePicker.getValue();
			activity.dateTextView.setText(String.format("%02d月%02d日", month, day));
			activity.timeTextView.setText(String.format("%02d:%02d", hour, minute));

			Calendar picked = Calendar.getInstance();
			picked.set(picked.get(Calendar.YEAR), month - 1, day, hour, minute);
			activity.bookDate = picked.getTime();
			activity.prefsEditor.putString("Final_Result_DateTime",
					String.format("%d-%02d-%02d %02d:%02d", picked.get(Calendar.YEAR), month, day, hour, minute));
			activity.prefsEditor.commit();
			activity.showWeatherFor(activity.bookDate);
		}
		activity.popupWindow.dismiss();
	}
}
