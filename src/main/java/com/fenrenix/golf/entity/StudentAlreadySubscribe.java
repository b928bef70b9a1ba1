/*
 * Holds two appointment time strings for a student's existing booking on top of ContentEntity,
 * each exposed through an unvalidated getter and setter.
 */
package com.fenrenix.golf.entity;

public class StudentAlreadySubscribe extends ContentEntity {
	private String appointment_time;
	private String appointment_time2;

	public String getAppointment_time() {
		return appointment_time;
	}

	public String getAppointment_time2() {
		return appointment_time2;
	}

	public void setAppointment_time(String appointment_time) {
		this.appointment_time = appointment_time;
	}

	public void setAppointment_time2(String appointment_time2) {
		this.appointment_time2 = appointment_time2;
	}

}
