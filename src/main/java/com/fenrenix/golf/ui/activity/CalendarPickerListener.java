/*
 * Resets the limits of the day, hour and minute pickers whenever the month picker changes. A month
 * other than the base month opens the full range of days (1 to that month's last day), hours and
 * minutes. The base month makes each picker start at the day, hour and minute held in the shared
 * calendar, so no earlier moment can be picked.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class CalendarPickerListener implements NumberPicker.OnValueChangeListener {
   final HoleInOneWebActivity activity;
   /**
    * Reference moment whose day, hour and minute become the lower bounds while the base month is
    * selected.
    */
   final Calendar calendar;

   CalendarPickerListener(HoleInOneWebActivity activity, Calendar calendar) {
      this.activity = activity;
      this.calendar = calendar;
   }

   @Override
   public void onValueChange(NumberPicker picker, int oldValue, int newValue, EditText input) {
      this.activity.dayPicker.setLabel("日");
      // The month is read from the activity's month picker, not from the callback arguments.
      int month = this.activity.monthPicker.getValue();
      Calendar lastDay;
      if(month != this.activity.baseMonth) {
         // Field 5 is Calendar.DAY_OF_MONTH, so the day of the returned calendar becomes the
         // highest selectable day.
         lastDay = this.activity.getLastDayOfMonth(month, this.activity.baseYear);
         this.activity.dayPicker.setMaxValue(lastDay.get(5));
         this.activity.dayPicker.setMinValue(1);
         // Choosing any other month restarts the day at 1.
         this.activity.dayPicker.setValue(1);
         this.activity.dayPicker.setFocusable(true);
         this.activity.dayPicker.setWrapSelectorWheel(false);
         this.activity.dayPicker.setFocusableInTouchMode(true);
         this.activity.hourPicker.setMaxValue(23);
         this.activity.hourPicker.setMinValue(0);
         this.activity.hourPicker.setFocusable(true);
         this.activity.hourPicker.setWrapSelectorWheel(false);
         this.activity.hourPicker.setFocusableInTouchMode(true);
         this.activity.minutePicker.setMaxValue(59);
         this.activity.minutePicker.setMinValue(0);
      } else {
         // Same month as the base date: earlier days and times cannot be picked
         lastDay = this.activity.getLastDayOfMonth(this.activity.baseMonth, this.activity.baseYear);
         this.activity.dayPicker.setMaxValue(lastDay.get(5));
         // Field 5 (day of month) of the reference calendar is both the minimum and the current
         // value. For example, a reference on the 20th of a 31-day month allows days 20 to 31.
         this.activity.dayPicker.setMinValue(this.calendar.get(5));
         this.activity.dayPicker.setValue(this.calendar.get(5));
         this.activity.dayPicker.setFocusable(true);
         this.activity.dayPicker.setWrapSelectorWheel(false);
         this.activity.dayPicker.setFocusableInTouchMode(true);
         this.activity.hourPicker.setMaxValue(23);
         // Field 11 is HOUR_OF_DAY, on the same 0 to 23 scale as the maximum set just above.
         this.activity.hourPicker.setMinValue(this.calendar.get(11));
         this.activity.hourPicker.setValue(this.calendar.get(11));
         this.activity.hourPicker.setFocusable(true);
         this.activity.hourPicker.setWrapSelectorWheel(false);
         this.activity.hourPicker.setFocusableInTouchMode(true);
         this.activity.minutePicker.setMaxValue(59);
         // Field 12 is MINUTE. For example, a reference time of 14:35 leaves minutes 35 to 59.
         this.activity.minutePicker.setMinValue(this.calendar.get(12));
         this.activity.minutePicker.setValue(this.calendar.get(12));
         this.activity.minutePicker.setFocusable(true);
         this.activity.minutePicker.setWrapSelectorWheel(false);
         this.activity.minutePicker.setFocusableInTouchMode(true);
      }

   }
}
