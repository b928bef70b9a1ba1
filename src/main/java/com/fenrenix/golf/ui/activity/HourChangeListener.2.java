package com.fenrenix.golf.ui.activity;

import android.widget.EditText;

import com.fenrenix.golf.util.widget.view.NumberPicker;

import java.util.Calendar;

class HourChangeListener
  implements NumberPicker.f
{
  final TeamMatchInfoActivity activity;
  final Calendar calendar;
  
  HourChangeListener(TeamMatchInfoActivity matchInfoActivity, Calendar calendar)
  {
    this.activity = matchInfoActivity;
    this.calendar = calendar;
  }
  
  @Override
  public void a(NumberPicker picker, int oldValue, int newValue, EditText text)
  {
    this.activity.minutePicker.setLabel("");
    int month = this.activity.monthPicker.getValue();
    int day = this.activity.dayPicker.getValue();
    if ((this.activity.hourPicker.getValue() == this.calendar.get(11)) && (month == this.activity.currentMonth) && (day == this.activity.currentDay))
    {
      this.activity.minutePicker.setMaxValue(59);
      this.activity.minutePicker.setMinValue(this.calendar.get(12));
      this.activity.minutePicker.setValue(this.calendar.get(12));
    }
    else
    {
      this.activity.minutePicker.setMaxValue(59);
      this.activity.minutePicker.setMinValue(0);
    }
    this.activity.minutePicker.setFocusable(true);
    this.activity.minutePicker.setWrapSelectorWheel(false);
    this.activity.minutePicker.setFocusableInTouchMode(true);
  }
}
