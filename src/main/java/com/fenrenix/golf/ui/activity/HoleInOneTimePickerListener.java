/*
 * Rebuilds the month, day, hour and minute pickers of HoleInOneWebActivity whenever the year
 * picker changes, so their ranges match the chosen year. In the activity's base year, the earliest
 * values come from baseMonth, baseDay and the hour and minute of the calendar passed in. In the
 * following year, every wheel spans its full range. Each branch also replaces the listeners on the
 * month, day and hour pickers with ones built for that year, and any other year leaves all pickers
 * untouched.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HoleInOneTimePickerListener implements NumberPicker.OnValueChangeListener {
    final HoleInOneWebActivity activity;
    /**
     * Supplies the current hour and minute that serve as lower bounds in the base year.
     */
    final Calendar calendar;

    HoleInOneTimePickerListener(HoleInOneWebActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal, EditText editText) {
        // Example: with baseMonth 11, choosing the base year limits the month wheel to 11 and 12
        // and sets it to 11.
        if (activity.yearPicker.getValue() == activity.baseYear) {
            activity.monthPicker.setMaxValue(12);
            activity.monthPicker.setMinValue(activity.baseMonth);
            activity.monthPicker.setValue(activity.baseMonth);
            activity.monthPicker.setLabel("月");
            activity.monthPicker.setFocusable(true);
            activity.monthPicker.setWrapSelectorWheel(false);
            activity.monthPicker.setFocusableInTouchMode(true);

            // The day range follows baseMonth, the month just selected, and starts at baseDay.
            Calendar c = activity.getLastDayOfMonth(activity.baseMonth, activity.baseYear);
            activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));//取得月份中最后一天
            activity.dayPicker.setMinValue(activity.baseDay);
            activity.dayPicker.setLabel("日 ");
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);
            // Later month changes go to HoleInOneDatePickerListener, which is built around this
            // listener; day and hour changes are rewired the same way below.
            activity.monthPicker
                    .setOnValueChangedListener(new HoleInOneDatePickerListener(
                            HoleInOneTimePickerListener.this));

            activity.hourPicker.setMaxValue(23);
            // In the base year, hours before the calendar's current hour cannot be picked; the
            // hour value itself is not set here.
            activity.hourPicker.setMinValue(calendar.get(Calendar.HOUR_OF_DAY));
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.dayPicker
                    .setOnValueChangedListener(new DateTimePickerListener(
                            HoleInOneTimePickerListener.this));

            activity.minutePicker.setMaxValue(59);
            int minute = calendar.get(Calendar.MINUTE);
            activity.minutePicker.setMinValue(minute);
            activity.minutePicker.setFocusable(true);
            activity.minutePicker.setWrapSelectorWheel(false);
            activity.minutePicker.setFocusableInTouchMode(true);
            activity.minutePicker.setLabel("   ");
            activity.hourPicker
                    .setOnValueChangedListener(new MinutePickerChangeListener2(
                            HoleInOneTimePickerListener.this));

        } else if (activity.yearPicker.getValue() == activity.baseYear + 1) {

            // The following year starts at January: the month is set to 1 before the day range is
            // read from it.
            activity.monthPicker.setMaxValue(12);
            activity.monthPicker.setMinValue(1);
            activity.monthPicker.setValue(1);
            activity.monthPicker.setLabel("月");
            activity.monthPicker.setFocusable(true);
            activity.monthPicker.setWrapSelectorWheel(false);
            activity.monthPicker.setFocusableInTouchMode(true);

            // The month is read back from the picker, so it is 1 here and the day maximum is
            // January's last day.
            Calendar c = activity.getLastDayOfMonth(
                    activity.monthPicker.getValue(), activity.baseYear + 1);
            activity.dayPicker.setMaxValue(c.get(Calendar.DAY_OF_MONTH));//取得月份中最后一天
            activity.dayPicker.setMinValue(1);
            activity.dayPicker.setLabel("日 ");
            activity.dayPicker.setFocusable(true);
            activity.dayPicker.setWrapSelectorWheel(false);
            activity.dayPicker.setFocusableInTouchMode(true);
            // These listeners differ from the base-year ones, so switching years also switches the
            // rules that apply to later month, day and hour changes.
            activity.monthPicker
                    .setOnValueChangedListener(new HoleInOneDatePickerListener2(
                            HoleInOneTimePickerListener.this));

            activity.hourPicker.setMaxValue(23);
            activity.hourPicker.setMinValue(0);
            activity.hourPicker.setFocusable(true);
            activity.hourPicker.setFocusableInTouchMode(true);
            activity.hourPicker.setWrapSelectorWheel(false);
            activity.dayPicker
                    .setOnValueChangedListener(new NumberPickerChangeListener(
                            HoleInOneTimePickerListener.this));

            activity.minutePicker.setMaxValue(59);
            activity.minutePicker.setMinValue(0);
            activity.minutePicker.setFocusable(true);
            activity.minutePicker.setWrapSelectorWheel(false);
            activity.minutePicker.setFocusableInTouchMode(true);
            activity.minutePicker.setLabel("   ");
            activity.hourPicker
                    .setOnValueChangedListener(new MinutePickerListener2(
                            HoleInOneTimePickerListener.this));

        }
    }
}
