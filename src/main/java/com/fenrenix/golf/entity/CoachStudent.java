/*
 * Serializable record of one student as a coach sees it: birth time, gender, icon, mobile, name,
 * two ids and a few string flags. Each field sits behind a plain getter and setter with no checks.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class CoachStudent implements Serializable {
    /**
     * Boxed Long, so it is null until set and getBirth may return null.
     */
    private Long birth;//birth
    private String first;//生日是否为初始概态
    private String gender;//性别
    private String icon;//头像
    /**
     * is_add and first are kept as strings rather than booleans, and nothing here limits their
     * values.
     */
    private String is_add;
    private String mobile;//手机
    private String more;
    private String name;  //名字
    /**
     * studentId and _id are stored separately, and nothing here keeps them equal.
     */
    private String studentId;
    private String _id;
    public Long getBirth() {
        return birth;
    }

    public String getFirst() {
        return first;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public String getIs_add() {
        return is_add;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMore() {
        return more;
    }

    public String getName() {
        return name;
    }

    public String getStudentId() {
        return studentId;
    }

    public String get_id() {
        return _id;
    }

    public void setBirth(Long birth) {
        this.birth = birth;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIs_add(String is_add) {
        this.is_add = is_add;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
