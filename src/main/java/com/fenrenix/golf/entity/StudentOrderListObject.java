/*
 * Serializable row for one student order in a list: order, coach and student ids, the student's
 * name, city, site, icon, a float hplv, an int status and sum, and start and end times. Every
 * member is a plain getter or setter with no conversion.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * 我的订单学员
 */
public class StudentOrderListObject implements Serializable {
	private String city;
	private String coachid;
	/**
	 * end_time and start_time are boxed Long, so they are null until set. Assigning the getter
	 * result to a primitive long then throws NullPointerException.
	 */
	private Long end_time;
	private float hplv;
	private String icon;

	private String orderID;
	private String site;
	private Long start_time;
	private int status;
	private String studentId;
	private String studentName;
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

	public String getOrderID() {
		return orderID;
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

	public String getStudentId() {
		return studentId;
	}

	public String getStudentName() {
		return studentName;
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

	public void setOrderID(String orderID) {
		this.orderID = orderID;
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

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

}
