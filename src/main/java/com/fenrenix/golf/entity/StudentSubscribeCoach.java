/*
 * Groups a coach's calendar entries, the student's existing bookings, and the teaching start and
 * end time strings. Both lists start as empty ArrayLists, so their getters return non-null until a
 * setter stores null.
 */
package com.fenrenix.golf.entity;

import java.util.ArrayList;
import java.util.List;

public class StudentSubscribeCoach extends ContentEntity {
	private List<CoachCalendar> calendars = new ArrayList<CoachCalendar>();
	private List<StudentAlreadySubscribe> studentAlreadySubscribes = new ArrayList<StudentAlreadySubscribe>();
	private String teaching_end_time;
	private String teaching_start_time;

	/**
	 * Returns the live list, so a caller adding to it changes this object's state; the setters
	 * likewise store the given list without copying it.
	 */
	public List<CoachCalendar> getCalendars() {
		return calendars;
	}

	public List<StudentAlreadySubscribe> getStudentAlreadySubscribes() {
		return studentAlreadySubscribes;
	}

	public String getTeaching_end_time() {
		return teaching_end_time;
	}

	public String getTeaching_start_time() {
		return teaching_start_time;
	}

	public void setCalendars(List<CoachCalendar> calendars) {
		this.calendars = calendars;
	}

	public void setStudentAlreadySubscribes(List<StudentAlreadySubscribe> studentAlreadySubscribes) {
		this.studentAlreadySubscribes = studentAlreadySubscribes;
	}

	public void setTeaching_end_time(String teaching_end_time) {
		this.teaching_end_time = teaching_end_time;
	}

	public void setTeaching_start_time(String teaching_start_time) {
		this.teaching_start_time = teaching_start_time;
	}

}
