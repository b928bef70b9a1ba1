/*
 * Handles message 1004, which carries a date string for the scoring screen. It normalizes the
 * date, splits out year, month and day, and compares them with today in the GMT+08:00 zone. A date
 * no later than today goes straight into the activity's second date fields and its text view. A
 * later date instead opens a confirm dialog built with CaddyDatePickListener and
 * DateSetClickListener. Other messages are ignored.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.fenrenix.golf.util.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

class ScoringDateMessageHandler implements Handler.Callback {
    final ScoringActivity activity;

    ScoringDateMessageHandler(ScoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1004) {
            String objSimpleDate = DateUtils.formatDate(DateUtils.parseDate(msg.obj.toString()));
            // The fixed offsets 0-4, 5-7 and 8-10 need zero-padded year-month-day text with
            // one-character separators; shorter text makes substring throw.
            String strYear = objSimpleDate.toString().substring(0, 4);
            String strMonth = objSimpleDate.toString().substring(5, 7);
            String strDay = objSimpleDate.toString().substring(8, 10);
            int year = Integer.parseInt(strYear);
            int month = Integer.parseInt(strMonth);
            int day = Integer.parseInt(strDay);
            boolean flag = false;
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));

            int syear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based while the parsed month is one-based, hence smonth + 1
            // in the tests below.
            int smonth = calendar.get(Calendar.MONTH);
            int sday = calendar.get(Calendar.DAY_OF_MONTH);
            // Worked case: with today as day 10 of month 5 (smonth 4), month 5 day 12 counts as
            // future, while month 4 day 20 falls to the else branch and is accepted; any earlier
            // year is also accepted.
            if (year == syear && month == smonth + 1 && day > sday) { // 大于今天
                flag = false;
            } else if (year == syear && month > smonth + 1) {
                flag = false;
            } else if (year > syear) { // 大于今天
                flag = false;
            } else { // 不大于今天
                flag = true;
            }

            if (flag) {
                activity.year2 = year;
                // Stored zero-based like Calendar months, so the displayed text adds 1 back.
                activity.month2 = month - 1;
                activity.day2 = day;
                activity.dateTextView2.setText(activity.year2 + "-" + (activity.month2 + 1) + "-" + activity.day2);
            } else {
                CaddyDatePickListener cancelListener = new CaddyDatePickListener(this, year, month, day);
                DateSetClickListener okListener = new DateSetClickListener(this);
                activity.showCustomDialog(activity, "", "确定使用未来时间吗？", "确定", "取消", cancelListener, okListener);
            }

        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
