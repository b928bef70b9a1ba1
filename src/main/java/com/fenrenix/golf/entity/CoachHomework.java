/*
 * Serializable record that ties a reservationId and a userId to text content and a list of
 * CoachHomeworkImage entries. It has plain accessors and no logic.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CoachHomework implements Serializable {

    /**
     * Declared as ArrayList rather than List. ArrayList and CoachHomeworkImage both implement
     * Serializable, so the whole object can be serialized once this list is set.
     */
    private ArrayList<CoachHomeworkImage> CoachHomeworkImages;
    private String operation_content;
    private String reservationId;
    private String userId;
    private String _id;

    public ArrayList<CoachHomeworkImage> getCoachHomeworkImages() {
        return CoachHomeworkImages;
    }

    public String getOperation_content() {
        return operation_content;
    }

    public String getReservationId() {
        return reservationId;
    }

    public String getUserId() {
        return userId;
    }

    public String get_id() {
        return _id;
    }

    public void setCoachHomeworkImages(ArrayList<CoachHomeworkImage> coachHomeworkImages) {
        // The field name starts with a capital letter, so assigning without "this." is unambiguous
        // next to the lowercase parameter.
        CoachHomeworkImages = coachHomeworkImages;
    }

    public void setOperation_content(String operation_content) {
        this.operation_content = operation_content;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
