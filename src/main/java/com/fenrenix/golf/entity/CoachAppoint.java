/*
 * Pairs two lists, calendar entries and appointment courses, with plain getters and setters.
 * toString reports only the size of each list.
 */
package com.fenrenix.golf.entity;

import java.util.List;

public class CoachAppoint {


    /**
     * Both lists start null and are assigned only through their setters.
     */
    private List<CoachCalendar> coachCalendars;

    private List<CoachAppointmentCourse> coachAppointmentCourses;

    public List<CoachAppointmentCourse> getCoachAppointmentCourses() {
        return coachAppointmentCourses;
    }

    public List<CoachCalendar> getCoachCalendars() {
        return coachCalendars;
    }

    public void setCoachAppointmentCourses(List<CoachAppointmentCourse> coachAppointmentCourses) {
        this.coachAppointmentCourses = coachAppointmentCourses;
    }

    public void setCoachCalendars(List<CoachCalendar> coachCalendars) {
        this.coachCalendars = coachCalendars;
    }

    @Override
    public String toString() {
        // Prints sizes rather than contents, for example CoachAppoint{coachCalendars=3,
        // coachAppointmentCourses=2}. It calls size() on both lists, so it throws
        // NullPointerException unless both setters have already stored non-null lists.
        return "CoachAppoint{" +
                "coachCalendars=" + coachCalendars.size() +
               ", coachAppointmentCourses=" + coachAppointmentCourses.size() +
                '}';
    }
}
