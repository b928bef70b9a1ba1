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

    /**
     * Recomputes the day, hour and minute ranges when the value changes. The incoming j is
     * overwritten with the month picker's own value.
     */
    public void onValueChange(NumberPicker numberpicker, int i, int j, EditText edittext)
    {
        activity.day_picker.setLabel("\u65e5");
        j = activity.month_picker.getValue();
        // In any other month every day and time is open. In the current month the lower bounds
        // come from calendar, so earlier times cannot be picked.
        if(j != activity.currentMonth)
        {
            Calendar calendar1 = activity.getLastDayOfMonth(j, activity.currentYear);
            // Calendar field 5 is DAY_OF_MONTH, so this is the day number of the calendar
            // returned.
            activity.day_picker.setMaxValue(calendar1.get(5));
            activity.day_picker.setMinValue(1);
            // Resets to day 1 so the value stays inside the new range.
            activity.day_picker.setValue(1);
            activity.day_picker.setFocusable(true);
            activity.day_picker.setWrapSelectorWheel(false);
            activity.day_picker.setFocusableInTouchMode(true);
            activity.hour_picker.setMaxValue(23);
            activity.hour_picker.setMinValue(0);
            activity.hour_picker.setFocusable(true);
            activity.hour_picker.setWrapSelectorWheel(false);
            activity.hour_picker.setFocusableInTouchMode(true);
            activity.minute_picker.setMaxValue(59);
            activity.minute_picker.setMinValue(0);
        } else
        {
            Calendar calendar3 = activity.getLastDayOfMonth(activity.currentMonth, activity.currentYear);
            activity.day_picker.setMaxValue(calendar3.get(5));
            activity.day_picker.setMinValue(calendar.get(5));
            activity.day_picker.setFocusable(true);
            activity.day_picker.setWrapSelectorWheel(false);
            activity.day_picker.setFocusableInTouchMode(true);
            activity.hour_picker.setMaxValue(23);
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE. With 14:30 in calendar, the hour picker
            // starts at 14 and the minute picker at 30.
            activity.hour_picker.setMinValue(calendar.get(11));
            activity.hour_picker.setFocusable(true);
            activity.hour_picker.setWrapSelectorWheel(false);
            activity.hour_picker.setFocusableInTouchMode(true);
            activity.minute_picker.setMaxValue(59);
            activity.minute_picker.setMinValue(calendar.get(12));
        }
        activity.minute_picker.setFocusable(true);
        activity.minute_picker.setWrapSelectorWheel(false);
        activity.minute_picker.setFocusableInTouchMode(true);
    }

    final BookDetailsStadiumActivity activity;
    final Calendar calendar;
}
