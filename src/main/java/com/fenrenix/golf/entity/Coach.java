/*
 * Mutable profile record for a coach, extending ContentEntity. It holds text fields, an age stored
 * as a boxed Long and a list of CoachCourse entries. Every field is a reference type with no
 * initializer, so each stays null until its setter runs. Most values are Strings, including
 * charges, distance, seniority and the teaching times, so callers must parse them before doing
 * arithmetic or ordering. No accessor validates, copies or derives anything.
 */
package com.fenrenix.golf.entity;

import java.util.List;

public class Coach extends ContentEntity {

    private String address;  //家乡
    private String base64;
    private String bests; //荣耀
    private String charges;  //学费
    private String city;  //城市
    private String coach_Level; //教练等级
    /**
     * coach_age is a boxed Long and may be null. Unboxing it into a long without a null check
     * throws NullPointerException.
     */
    private Long coach_age;  //年龄
    private String coach_almost; //执教时间
    private String coach_name;  //教练姓名
    private String coach_sex; //教练性别
    private String coachsite;  //教学场地
    /**
     * distance is stored as given; nothing in this class computes it, and it carries no unit.
     */
    private String distance;
    private String icon; //头像
    private String id;
    private String info;  //个人简介
    private String is_authenticate; //认证情况
    private String is_recommend; //推荐状态
    private String lan; //坐标
    /**
     * list starts as null, unlike CoachCourse's own course_details, which starts as an empty
     * ArrayList. Code that iterates it must check for null first.
     */
    private List<CoachCourse> list;
    private String m_age;    //教学年龄
    private String phone; //电话
    private String seniority; //球龄
    /**
     * The teaching start and end times are plain Strings. Nothing here parses them or checks that
     * the start comes before the end.
     */
    private String teaching_end_time; //教学结束时间
    private String teaching_start_time; //教学开始时间

    public String getAddress() {
        return address;
    }

    public String getBase64() {
        return base64;
    }

    public String getBests() {
        return bests;
    }

    public String getCharges() {
        return charges;
    }

    public String getCity() {
        return city;
    }

    public String getCoach_Level() {
        return coach_Level;
    }

    /**
     * Returns the boxed value as stored, so the result can be null.
     */
    public Long getCoach_age() {
        return coach_age;
    }

    public String getCoach_almost() {
        return coach_almost;
    }

    public String getCoach_name() {
        return coach_name;
    }

    public String getCoach_sex() {
        return coach_sex;
    }

    public String getCoachsite() {
        return coachsite;
    }

    public String getDistance() {
        return distance;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getIs_authenticate() {
        return is_authenticate;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getLan() {
        return lan;
    }

    /**
     * Returns the stored list reference itself, so a caller that adds or removes entries changes
     * this Coach's list.
     */
    public List<CoachCourse> getList() {
        return list;
    }

    public String getM_age() {
        return m_age;
    }

    public String getPhone() {
        return phone;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getTeaching_end_time() {
        return teaching_end_time;
    }

    public String getTeaching_start_time() {
        return teaching_start_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setBests(String bests) {
        this.bests = bests;
    }

    public void setCharges(String charges) {
        this.charges = charges;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoach_Level(String coach_Level) {
        this.coach_Level = coach_Level;
    }

    public void setCoach_age(Long coach_age) {
        this.coach_age = coach_age;
    }

    public void setCoach_almost(String coach_almost) {
        this.coach_almost = coach_almost;
    }

    public void setCoach_name(String coach_name) {
        this.coach_name = coach_name;
    }

    public void setCoach_sex(String coach_sex) {
        this.coach_sex = coach_sex;
    }

    public void setCoachsite(String coachsite) {
        this.coachsite = coachsite;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_authenticate(String is_authenticate) {
        this.is_authenticate = is_authenticate;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes to that list are
     * seen through getList.
     */
    public void setList(List<CoachCourse> list) {
        this.list = list;
    }

    public void setM_age(String m_age) {
        this.m_age = m_age;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSeniority(String seniority) {
        this.seniority = seniority;
    }

    public void setTeaching_end_time(String teaching_end_time) {
        this.teaching_end_time = teaching_end_time;
    }

    public void setTeaching_start_time(String teaching_start_time) {
        this.teaching_start_time = teaching_start_time;
    }
}
