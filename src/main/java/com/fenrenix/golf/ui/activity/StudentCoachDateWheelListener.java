/*
 * Recomputes the ranges and values of the day, hour and minute pickers from the year and month
 * pickers whenever a value changes. When the picked month equals month4 + 1 in year4, the floors
 * come from day4 and from activity.calendar; every other case resets the pickers to day 1 at
 * 00:00.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class StudentCoachDateWheelListener implements NumberPicker.OnValueChangeListener {

  final StudentSelectCoachActivity activity;

  StudentCoachDateWheelListener(StudentSelectCoachActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
    Calendar calendar;
    activity.dayPicker.setLabel("日");
    activity.dayPicker.setFocusable(true);
    activity.dayPicker.setWrapSelectorWheel(false);
    activity.dayPicker.setFocusableInTouchMode(true);
    int month = activity.monthPicker.getValue();
    activity.monthPicker.getValue();
    activity.dayPicker.getValue();
    activity.hourPicker.getValue();
    // For another month in year4, the day maximum is taken straight from DAY_OF_MONTH of the
    // Calendar that padTwoDigits returns.
    if ((month != (activity.month4 + 1)) && activity.yearPicker.getValue() == activity.year4) {
      calendar = activity.padTwoDigits(month);
      activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
    } else if (month == (activity.month4 + 1)) {
      if (month != (activity.month4 + 1) || activity.yearPicker.getValue() == activity.year4) {
        calendar = activity.padTwoDigits(month);
        activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
        activity.dayPicker.setMinValue(activity.day4);
        activity.dayPicker.setValue(activity.day4);

        activity.hourPicker.setMaxValue(23);
        activity.hourPicker.setMinValue(activity.calendar.get(Calendar.HOUR_OF_DAY));
        activity.hourPicker.setValue(activity.calendar.get(Calendar.HOUR_OF_DAY));

        activity.minutePicker.setMaxValue(59);
        activity.minutePicker.setMinValue(activity.calendar.get(Calendar.MINUTE));
        activity.minutePicker.setValue(activity.calendar.get(Calendar.MINUTE));
        // Returning here skips the reset at the end, so the floors set above stay in place.
        return;
      }
      calendar = activity.padTwoDigits(month);
      // February gets one extra day in years divisible by four
      if (activity.yearPicker.getValue() % 4 == 0 && month == 2) {
        activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH) + 1);
      } else {
        activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
      }
    } else {
      calendar = activity.padTwoDigits(month);
      if (activity.yearPicker.getValue() % 4 == 0 && month == 2) {
        activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH) + 1);
      } else {
        activity.dayPicker.setMaxValue(calendar.get(Calendar.DAY_OF_MONTH));
      }
    }

    // Every other path reaches this reset to day 1 and 00:00, so no value left over from an
    // earlier, narrower range stays selected.
    activity.dayPicker.setMinValue(1);
    activity.dayPicker.setValue(1);

    activity.hourPicker.setMaxValue(23);
    activity.hourPicker.setMinValue(0);
    activity.hourPicker.setValue(0);

    activity.minutePicker.setMaxValue(59);
    activity.minutePicker.setMinValue(0);
    activity.minutePicker.setValue(0);

  }
}
