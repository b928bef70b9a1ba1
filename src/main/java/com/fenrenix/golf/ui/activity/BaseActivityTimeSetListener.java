/*
 * Receives the time picked in the base screen's time picker and checks the hour with
 * isOrderableHour. An allowed hour either goes straight into setActivityTime with the stored date
 * or is saved into hour and minute and shown, depending on mode. A rejected hour raises a single
 * non-cancelable alert.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.NumberUtils;

class BaseActivityTimeSetListener implements TimePickerDialog.OnTimeSetListener {
     final BaseActivity activity;

     BaseActivityTimeSetListener(BaseActivity baseactivity) {
    	activity = baseactivity;
	}

    @Override
	public void onTimeSet(TimePicker tp, int hourOfDay, int minute) {
		boolean canOrdered = activity.isOrderableHour(hourOfDay);
		if (canOrdered) {
			// Modes other than 1003 and 1001 ignore an allowed time.
			if (activity.mode == 1003) {
				activity.setActivityTime(false, activity.year, activity.month, activity.day, hourOfDay, minute);
			} else if (activity.mode == 1001){
				activity.hour = hourOfDay;
				activity.minute = minute;
				activity.updateTimeText();
			}
		} else {
			// timeSelected keeps a second rejected pick from stacking another alert; it is set
			// only after the alert is shown.
			if (activity.timeSelected) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.getTopActivity());
			TextView title = new TextView(activity.getTopActivity());
			title.setText("");
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, GolfHousekeeper.pixelScale * 40);
			title.setGravity(Gravity.CENTER);
			title.setHeight(NumberUtils.roundFloatToInt(GolfHousekeeper.pixelScale * 100));
			builder.setCustomTitle(title);
			builder.setCancelable(false);
			builder.setPositiveButton("", new BaseActivityTimeSetDismissClickListener(this));
			builder.create().show();
			activity.timeSelected = true;
		}
	}
}
