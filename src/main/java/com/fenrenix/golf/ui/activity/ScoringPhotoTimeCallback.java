/*
 * Handles message 1004 carrying a date string for ScoringPhotoActivity. It normalises the string
 * through DateUtils, splits out year, month and day, and compares them with today in the GMT+08:00
 * zone. A date on or before today is stored and shown at once; a later one opens a confirm dialog
 * whose listeners take over.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.util.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

class ScoringPhotoTimeCallback implements Handler.Callback {
    final ScoringPhotoActivity activity;

    ScoringPhotoTimeCallback(ScoringPhotoActivity activity) {
        this.activity = activity;
    }

        public boolean handleMessage(Message message) {
            boolean useDate = false;
            if(message.what == 1004) {
                String date = DateUtils.formatDate(DateUtils.parseDate(message.obj.toString()));
                // The substrings assume formatDate puts the year in characters 0 to 3, the month
                // in 5 to 6 and the day in 8 to 9.
                int year = Integer.parseInt(date.substring(0, 4));
                int month = Integer.parseInt(date.substring(5, 7));
                int day = Integer.parseInt(date.substring(8, 10));
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, so the month tests add one to match the parsed one-based month.
                int currentYear = calendar.get(1);
                int currentMonth = calendar.get(2);
                int currentDay = calendar.get(5);
                // Each test rules out one way of being later than today: a later day in this
                // month, a later month this year, or a later year.
                boolean notLaterThisMonth = !(year == currentYear && month == currentMonth + 1 && day > currentDay);
                boolean notLaterThisYear = !(year == currentYear && month > currentMonth + 1);
                boolean notLaterYear = !(year > currentYear);
                // a date up to today is taken directly, a future one needs confirmation
                if(notLaterThisMonth && notLaterThisYear && notLaterYear) {
                    useDate = true;
                }

                if(useDate) {
                    activity.year3 = year;
                    // Stored zero-based to match Calendar, then shown with one added back.
                    activity.month3 = month - 1;
                    activity.day3 = day;
                    activity.dateTextView3.setText(activity.year3 + "-" + (activity.month3 + 1) + "-" + activity.day3);
                } else {
                    ScoringPhotoDateSetListener confirmListener = new ScoringPhotoDateSetListener(this, year, month, day);
                    ScoringDateClickListener cancelListener = new ScoringDateClickListener(this);
                    BaseActivity baseActivity = activity;
                    baseActivity.showCustomDialog(baseActivity, "", "确定使用未来时间吗？", "确定", "取消", confirmListener, cancelListener);
                }
            }

            // Returning false means the Handler still passes the message on to its own
            // handleMessage.
            return false;
        }
}
