/*
 * Keeps the day, hour and minute pickers of the booking screen consistent with the chosen month.
 * On any value change it reads the month picker. In a later month every day, hour and minute can
 * be picked. In the current month the lower bounds come from the stored calendar, so earlier times
 * cannot be picked. Both branches take the day's upper bound from the month's last day and turn
 * off wheel wrapping.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class BookDetailsNumberPickerListener  implements NumberPicker.OnValueChangeListener
{

    BookDetailsNumberPickerListener(BookDetailsStadiumActivity bookdetailsstadiumactivity, Calendar calendar)
    {
        activity = bookdetailsstadiumactivity;
        this.calendar = calendar;
    }

    public void onValueChange(NumberPicker numberpicker, int i, int j, EditText edittext)
    {
        activity.dayPicker.setLabel("\u65e5");
        // The new value passed in as j is discarded and replaced by the month picker's value, so
        // the same logic works whichever picker fired.
        j = activity.monthPicker.getValue();
        if(j != activity.currentMonth)
        {
            Calendar calendar1 = activity.getLastDayOfMonth(j, activity.currentYear);
            // Field 5 is Calendar.DAY_OF_MONTH, so the maximum is the day of the Calendar returned
            // by getLastDayOfMonth, for example 30.
            activity.dayPicker.setMaxValue(calendar1.get(5));
            activity.dayPicker.setMinValue(1);
            // The day is reset to 1 only in this branch. The current-month branch keeps the
            // picker's value and only moves its bounds.
            activity.dayPicker.setValue(1);
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(0);
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(0);
        } else
        {
            Calendar calendar3 = activity.getLastDayOfMonth(activity.currentMonth, activity.currentYear);
            activity.dayPicker.setMaxValue(calendar3.get(5));
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. With the calendar at the 15th, 14:30,
            // the pickers start at day 15, hour 14 and minute 30.
            activity.dayPicker.setMinValue(calendar.get(5));
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);
            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(calendar.get(11));
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(calendar.get(12));
        }
        activity.minutePicker.setFocusable(true);
        activity.minutePicker.setWrapSelectorWheel(false);
        activity.minutePicker.setFocusableInTouchMode(true);
    }

    final BookDetailsStadiumActivity activity;
    /**
     * The reference time that gives the lower bounds in the current month; it is only read here.
     */
    final Calendar calendar;
}
