/*
 * Calendar arithmetic for 1-based month numbers, with each result also stored in an instance
 * field.
 */
package com.fenrenix.golf.util;

import java.util.Calendar;

public class CalendarHelper {
	private int daysInMonth = 0;
	private int firstWeekday = 0;

	public int getFirstWeekday(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, 1);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so the result is 0 for Sunday through 6 for
		// Saturday.
		firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		return firstWeekday;
	}

	public int getDaysInMonth(boolean leap, int month) {
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysInMonth = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daysInMonth = 30;
			break;
		case 2:
			daysInMonth = leap ? 29 : 28;
			break;
		}
		// A month outside 1 to 12 matches no case and returns the value left by the previous call,
		// or 0 on a new instance.
		return daysInMonth;
	}

	public boolean isLeapYear(int year) {
		if (year % 100 == 0 && year % 400 == 0)
			return true;
		else if (year % 100 != 0 && year % 4 == 0)
			return true;
		return false;
	}
}
