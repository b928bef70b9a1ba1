/*
 * Receives the date chosen in BaseActivity's date dialog and routes it by the activity's mode.
 * Mode 1004 with a result callback and a pending reset hands a zero-padded year-month-day string
 * to that callback as message 1004. Mode 1003 passes the date, with the stored hour and minute, to
 * setActivityTime. Every other case stores year, month and day on the activity and refreshes its
 * date text, after mode 1001 has checked the date against the allowed range.
 */
package com.fenrenix.golf.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.NumberUtils;

import java.util.Date;

class BaseDateSetListener implements DatePickerDialog.OnDateSetListener {
	final BaseActivity activity;
	
	BaseDateSetListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
		// needReset is cleared before the callback runs, so one reset yields one message; later
		// picks in mode 1004 fall through to the last branch and only store the date.
		if (this.activity.mode == 1004 && this.activity.resultCallback != null && this.activity.needReset) {
			this.activity.needReset = false;
			// DatePicker months are zero-based, so 1 is added, and month and day are padded to two
			// digits: monthOfYear 2 and dayOfMonth 5 become "03" and "05".
			String date = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : Integer.valueOf(monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : Integer.valueOf(dayOfMonth));
			Message message = new Message();
			message.what = 1004;
			message.obj = date;
			this.activity.resultCallback.handleMessage(message);
		} else if (this.activity.mode == 1003) {
			this.activity.setActivityTime(true, year, monthOfYear, dayOfMonth, this.activity.hour, this.activity.minute);
		} else {
			if (this.activity.mode == 1001) {
				// Only dates from now until the end of next year are accepted.
				int yearOffset = year - DateUtils.getYear(DateUtils.now());
				long now = DateUtils.now().getTime();
				// Unlike the callback string, this one is not zero-padded; a null result from
				// parseDate counts as an invalid date.
				Date selected = DateUtils.parseDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				if (selected == null || selected.getTime() < now
						|| yearOffset < 0 || yearOffset > 1) {
					// While flag is set, an invalid pick returns without opening a second dialog;
					// flag is set right after the dialog is shown.
					if (this.activity.flag) {
						return;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.getTopActivity());
					TextView titleView = new TextView(this.activity.getTopActivity());
					titleView.setText("请选择正确日期");
					// At a scale of 1 the title is 40 px text in a 100 px row.
					titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40.0F * GolfHousekeeper.pixelScale);
					titleView.setGravity(Gravity.CENTER);
					titleView.setHeight(NumberUtils.roundFloatToInt(100.0F
							* GolfHousekeeper.pixelScale));
					builder.setCustomTitle(titleView);
					// Because the dialog can't be cancelled, it closes only through its positive
					// button, whose listener receives this listener.
					builder.setCancelable(false);
					builder.setPositiveButton("确定",
							new InvalidDateDialogListener(this));
					builder.create().show();
					this.activity.flag = true;
					return;
				}
			}

			// Only dates that passed the check, or modes with no check, reach here; month is
			// stored zero-based, as the picker gave it.
			this.activity.year = year;
			this.activity.month = monthOfYear;
			this.activity.day = dayOfMonth;
			this.activity.updateDateText();
		}
	}
}
