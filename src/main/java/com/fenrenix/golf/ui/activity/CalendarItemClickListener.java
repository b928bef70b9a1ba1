/*
 * Returns the tapped calendar date to the caller through setResult with RESULT_OK and finishes;
 * taps outside the accepted range do nothing.
 */
package com.fenrenix.golf.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CalendarItemClickListener implements AdapterView.OnItemClickListener {

    final CalendarActivity activity;

    CalendarItemClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // max holds the first-day position and start the last-day position; the test accepts
        // position + 7 >= max and position <= start - 7, e.g. first 10 and last 45 accept
        // positions 3 through 38.
        int max = activity.calendarAdapter.getFirstDayPosition();
        int start = activity.calendarAdapter.getLastDayPosition();
        // the first 7 cells hold the week header
        if (max <= position + 7 && position <= start - 7) {
            // Keeps only the text before the first dot, so "15.3" gives "15"; year and month go
            // back as the adapter's strings.
            String curday = activity.calendarAdapter.getDayText(position).split("\\.")[0];
            String year = activity.calendarAdapter.getShowYear();
            String month = activity.calendarAdapter.getShowMonth();
            Intent intent = new Intent();
            intent.putExtra("year", year);
            intent.putExtra("month", month);
            intent.putExtra("day", curday);
            activity.setResult(activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
