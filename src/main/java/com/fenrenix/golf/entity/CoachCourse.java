/*
 * Course record extending ContentEntity. It holds a name, int time and price values, a bound flag,
 * an owning coach id, a count, and a list of CourseDetaile entries. The detail list's accessors
 * use a different name than the field. toString prints every field except numCourse, and it shows
 * the details through the list's own toString.
 */
package com.fenrenix.golf.entity;

import java.util.ArrayList;
import java.util.List;

public class CoachCourse extends ContentEntity {
    private String coursename;
    private int coursetime;
    private int courseprice;
    private String _id;
    /**
     * The boolean is exposed as isBind and setBind, the boolean accessor pattern for a property
     * named bind.
     */
    private boolean isBind;
    private String coachId;
    /**
     * Starts as an empty ArrayList, so getCoursedetailslist can be iterated without a null check
     * until setCoursedetailslist replaces it.
     */
    private List<CourseDetaile> course_details = new ArrayList<CourseDetaile>();

    /**
     * numCourse is kept separate from the size of course_details, and nothing here keeps the two
     * in step. It is also left out of toString.
     */
    private int numCourse;

    public String getCoachId() {
        return coachId;
    }

    /**
     * Returns the live list, so entries a caller adds become part of this course and appear in
     * toString.
     */
    public List<CourseDetaile> getCoursedetailslist() {
        return course_details;
    }

    public String getCoursename() {
        return coursename;
    }

    public int getCourseprice() {
        return courseprice;
    }

    public int getCoursetime() {
        return coursetime;
    }

    public int getNumCourse() {
        return numCourse;
    }

    public String get_id() {
        return _id;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean isBind) {
        this.isBind = isBind;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    /**
     * Stores the given reference as is. Passing null makes later getCoursedetailslist calls return
     * null instead of the initial empty list.
     */
    public void setCoursedetailslist(List<CourseDetaile> list) {
        this.course_details = list;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public void setCourseprice(int courseprice) {
        this.courseprice = courseprice;
    }

    public void setCoursetime(int coursetime) {
        this.coursetime = coursetime;
    }

    public void setNumCourse(int numCourse) {
        this.numCourse = numCourse;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    @Override
    public String toString() {
        return "CoachCourse{" +
                "coursename='" + coursename + '\'' +
                ", coursetime=" + coursetime +
                ", courseprice=" + courseprice +
                ", _id='" + _id + '\'' +
                ", isBind=" + isBind +
                ", coachId='" + coachId + '\'' +
                ", course_details=" + course_details +
                '}';
    }
}
