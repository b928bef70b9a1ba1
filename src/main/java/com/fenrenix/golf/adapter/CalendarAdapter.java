/*
 * Builds the day labels of one month grid in the constructor and serves them to a grid view as
 * TextViews. The shown month is today's month moved by the month and year offsets. The labels and
 * the first and last day indexes are all fixed at construction, so showing another month needs a
 * new adapter. Cells outside the month are drawn grey, today red and the other days black.
 */
package com.fenrenix.golf.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrenix.golf.util.CalendarHelper;

/**
 * One month of the booking calendar as 42 day cells (six weeks from Sunday), monthOffset months
 * away from today. Cells before the 1st and after the last day show the neighbouring months' days.
 * The first and last day positions count the 7-cell week header row in front of the grid.
 */
public class CalendarAdapter extends BaseAdapter {

	private final Context context;
	private final int showYear;
	private final int showMonth;
	private final int todayYear;
	private final int todayMonth;
	private final int todayDay;
	private final String[] dayTexts = new String[42];
	private final int firstIndex;
	private final int lastIndex;

	public CalendarAdapter(Context context, Resources resources, int monthOffset, int yearOffset,
			int todayYear, int todayMonth, int todayDay) {
		this.context = context;
		this.todayYear = todayYear;
		this.todayMonth = todayMonth;
		this.todayDay = todayDay;
		// Counts months from year zero so that offsets can cross year ends: today in month 12 of
		// year Y with monthOffset 1 gives Y*12+11+1 = (Y+1)*12, so showYear is Y+1 and showMonth
		// is 1.
		int months = todayYear * 12 + (todayMonth - 1) + monthOffset + yearOffset * 12;
		showYear = months / 12;
		showMonth = months % 12 + 1;

		CalendarHelper helper = new CalendarHelper();
		int days = helper.getDaysInMonth(helper.isLeapYear(showYear), showMonth);
		firstIndex = helper.getFirstWeekday(showYear, showMonth);
		lastIndex = firstIndex + days - 1;
		// The previous month's length fills the leading cells, and January wraps back to December
		// of the year before.
		int prevMonth = showMonth == 1 ? 12 : showMonth - 1;
		int prevYear = showMonth == 1 ? showYear - 1 : showYear;
		int prevDays = helper.getDaysInMonth(helper.isLeapYear(prevYear), prevMonth);
		for (int i = 0; i < dayTexts.length; i++) {
			if (i < firstIndex) {
				// With a 30-day previous month and firstIndex 3, cells 0, 1 and 2 read 28, 29 and
				// 30.
				dayTexts[i] = String.valueOf(prevDays - firstIndex + 1 + i);
			} else if (i <= lastIndex) {
				dayTexts[i] = String.valueOf(i - firstIndex + 1);
			} else {
				// Trailing cells restart at 1, so the cell right after lastIndex reads 1, the next
				// 2, and so on to cell 41.
				dayTexts[i] = String.valueOf(i - lastIndex);
			}
		}
	}

	@Override
	public int getCount() {
		return dayTexts.length;
	}

	@Override
	public Object getItem(int position) {
		return dayTexts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView when the grid passes one, and otherwise creates a new one.
		TextView dayView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		dayView.setGravity(Gravity.CENTER);
		dayView.setText(dayTexts[position]);
		boolean inMonth = position >= firstIndex && position <= lastIndex;
		boolean today = inMonth && showYear == todayYear && showMonth == todayMonth
				&& position - firstIndex + 1 == todayDay;
		dayView.setTextColor(!inMonth ? Color.GRAY : today ? Color.RED : Color.BLACK);
		return dayView;
	}

	public int getYear() {
		return showYear;
	}

	public int getMonth() {
		return showMonth;
	}

	public String getShowYear() {
		return String.valueOf(showYear);
	}

	public String getShowMonth() {
		return String.valueOf(showMonth);
	}

	public String getDayText(int position) {
		return dayTexts[position];
	}

	public int getFirstDayPosition() {
		return firstIndex + 7;
	}

	public int getLastDayPosition() {
		return lastIndex + 7;
	}
}
