/*
 * Serializable holder for one entry of a coach's order list: city, coach id, a start and end time,
 * rating, icon, site, status code and sum, each with a plain getter and setter.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class CoachOrderListObject implements Serializable{
    private String city;//城市
    private String coachid;
    /**
     * start_time and end_time are boxed Long, so they stay null until set and their getters may
     * return null; the primitive fields hplv, status and sum default to zero instead.
     */
    private Long end_time;//结束时间
    private float hplv;//好评率
    private String icon;//头像地址
    private String site;//球场
    private Long start_time;
    /**
     * Status is a bare code; no values are defined or checked here.
     */
    private int status;
    private int sum;

    public String getCity() {
        return city;
    }

    public String getCoachid() {
        return coachid;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public float getHplv() {
        return hplv;
    }

    public String getIcon() {
        return icon;
    }

    public String getSite() {
        return site;
    }

    public Long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public int getSum() {
        return sum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoachid(String coachid) {
        this.coachid = coachid;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setHplv(float hplv) {
        this.hplv = hplv;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
