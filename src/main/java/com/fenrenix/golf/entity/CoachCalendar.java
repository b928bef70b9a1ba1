package com.fenrenix.golf.entity;

/**
 * One day of a coach's calendar: week label, day label and the day's time stamp.
 */
public class CoachCalendar extends ContentEntity {
	private String week;
	private String day;
	private long time;

	public String getWeek() {
		return week;
	}

	public String getDay() {
		return day;
	}

	public long getTime() {
		return time;
	}

}
