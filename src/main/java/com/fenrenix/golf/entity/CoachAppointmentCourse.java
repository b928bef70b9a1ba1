/*
 * Mutable holder for one appointment course, with eight fields and plain getters and setters and
 * no logic between them.
 */
package com.fenrenix.golf.entity;

public class CoachAppointmentCourse {

    /**
     * appointment_time is a String, so it must be parsed before appointments can be compared or
     * sorted by time.
     */
    private String appointment_time;
    private String cdId;
    private String course_name;
    /**
     * duration is a primitive int that defaults to 0 when never set. No unit is stated or enforced
     * here.
     */
    private int duration;
    private String icon;
    private String name;
    /**
     * number is kept as a String, not a numeric type, so its digits and any leading zeros are
     * returned exactly as stored.
     */
    private String number;
    /**
     * _id is reached through get_id and set_id rather than getId and setId.
     */
    private String _id;


    public String getAppointment_time() {
        return appointment_time;
    }

    public String getCdId() {
        return cdId;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getDuration() {
        return duration;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String get_id() {
        return _id;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public void setCdId(String cdId) {
        this.cdId = cdId;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
