/*
 * Keeps the minute picker's lower bound in step with the chosen hour, so a time earlier than the
 * calendar's current time can't be picked for today. Either the stadium booking screen or the team
 * match screen owns the pickers, and the constructor used decides which one. Each time the hour
 * changes, the handler reads month, day and hour from that screen's pickers. It compares them with
 * the screen's current month and day and with the calendar's hour. It then sets the minute range
 * and turns off wheel wrapping.
 */
package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HourChangeListener implements NumberPicker.OnValueChangeListener {
    /**
     * Field 11 is HOUR_OF_DAY and field 12 is MINUTE. Nothing here refreshes the calendar, so
     * "now" is whatever time it held when it was passed in.
     */
    final Calendar calendar;
    final BookDetailsStadiumActivity activity;
    final TeamMatchInfoActivity teamActivity;

    /**
     * Exactly one of activity and teamActivity is non-null; onValueChange chooses its branch by
     * checking teamActivity.
     */
    HourChangeListener(BookDetailsStadiumActivity bookDetailsStadiumActivity, Calendar calendar) {
        this.activity = bookDetailsStadiumActivity;
        this.teamActivity = null;
        this.calendar = calendar;
    }

    HourChangeListener(TeamMatchInfoActivity matchInfoActivity, Calendar calendar) {
        this.activity = null;
        this.teamActivity = matchInfoActivity;
        this.calendar = calendar;
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i2, EditText editText) {
        if (teamActivity != null) {
            // The match screen also moves the minute to the current one.
            teamActivity.minutePicker.setLabel("");
            int month = teamActivity.monthPicker.getValue();
            int day = teamActivity.dayPicker.getValue();
            // Example: calendar at 14:37 and today's month and day selected; hour 14 gives minutes
            // 37 to 59, while hour 15, or any other day, gives 0 to 59.
            if ((teamActivity.hourPicker.getValue() == calendar.get(11)) && (month == teamActivity.currentMonth) && (day == teamActivity.currentDay)) {
                teamActivity.minutePicker.setMaxValue(59);
                teamActivity.minutePicker.setMinValue(calendar.get(12));
                teamActivity.minutePicker.setValue(calendar.get(12));
            } else {
                teamActivity.minutePicker.setMaxValue(59);
                teamActivity.minutePicker.setMinValue(0);
            }
            teamActivity.minutePicker.setFocusable(true);
            teamActivity.minutePicker.setWrapSelectorWheel(false);
            teamActivity.minutePicker.setFocusableInTouchMode(true);
            return;
        }
        this.activity.minutePicker.setLabel("");
        int value = this.activity.monthPicker.getValue();
        i = this.activity.dayPicker.getValue();
        // Same rule as the match branch, but here the minute value itself is not moved to the
        // current minute.
        if (this.activity.hourPicker.getValue() == this.calendar.get(11) && value == this.activity.currentMonth && i == this.activity.currentDay) {
            this.activity.minutePicker.setMaxValue(59);
            this.activity.minutePicker.setMinValue(this.calendar.get(12));
        } else {
            this.activity.minutePicker.setMaxValue(59);
            this.activity.minutePicker.setMinValue(0);
        }
        this.activity.minutePicker.setFocusable(true);
        // With wrapping off the wheel stops at its bounds instead of cycling from 59 back round to
        // the minimum.
        this.activity.minutePicker.setWrapSelectorWheel(false);
        this.activity.minutePicker.setFocusableInTouchMode(true);
    }
}
