/*
 * Serializable holder for a student's booking request: begin and end time strings, city, site,
 * name, requirement text, icon and blacklist. The static getStundetInfoList builds a fixed list
 * from literal values. All other members are plain getters and setters that store and return
 * fields unchanged, with no parsing of the time strings.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentInfo implements Serializable {

	private String begintime;
	private String blacklist;
	private String city;
	private String endtime;
	private String icon;
	private String name;
	private String require;
	private String site;

	/**
	 * Returns a new ArrayList of five entries on each call, so callers may modify it without
	 * affecting later calls. Begin times step by one hour from the first entry to the fifth, and
	 * end times are 18:00 or 19:00. icon is never set, so getIcon returns null for every entry,
	 * and blacklist is the empty string.
	 */
	public static List<StudentInfo> getStundetInfoList() {
		List<StudentInfo> infoList = new ArrayList<StudentInfo>();

		StudentInfo studentInfo1 = new StudentInfo();
		studentInfo1.setBegintime("2015/1/20 10:00");
		studentInfo1.setCity("北京");
		studentInfo1.setEndtime("2015/1/20 18:00");
		studentInfo1.setName("疯子1号");
		studentInfo1.setRequire("无要求");
		studentInfo1.setSite("清河湾");
		studentInfo1.setBlacklist("");
		infoList.add(studentInfo1);

		StudentInfo studentInfo2 = new StudentInfo();
		studentInfo2.setBegintime("2015/1/20 11:00");
		studentInfo2.setCity("武汉");
		studentInfo2.setEndtime("2015/1/20 19:00");
		studentInfo2.setName("疯子2号");
		studentInfo2.setRequire("无要求");
		studentInfo2.setSite("奥园");
		studentInfo2.setBlacklist("");
		infoList.add(studentInfo2);

		StudentInfo studentInfo3 = new StudentInfo();
		studentInfo3.setBegintime("2015/1/20 12:00");
		studentInfo3.setCity("上海");
		studentInfo3.setEndtime("2015/1/20 19:00");
		studentInfo3.setName("疯子3号");
		studentInfo3.setRequire("无要求");
		studentInfo3.setSite("奥园");
		studentInfo3.setBlacklist("");
		infoList.add(studentInfo3);

		StudentInfo studentInfo4 = new StudentInfo();
		studentInfo4.setBegintime("2015/1/20 13:00");
		studentInfo4.setCity("深圳");
		studentInfo4.setEndtime("2015/1/20 19:00");
		studentInfo4.setName("疯子4号");
		studentInfo4.setRequire("无要求");
		studentInfo4.setSite("奥园");
		studentInfo4.setBlacklist("");
		infoList.add(studentInfo4);

		StudentInfo studentInfo5 = new StudentInfo();
		studentInfo5.setBegintime("2015/1/20 14:00");
		studentInfo5.setCity("广州");
		studentInfo5.setEndtime("2015/1/20 19:00");
		studentInfo5.setName("疯子5号");
		studentInfo5.setRequire("无要求");
		studentInfo5.setSite("奥园");
		studentInfo5.setBlacklist("");
		infoList.add(studentInfo5);

		return infoList;
	}

	public String getBegintime() {
		return begintime;
	}

	public String getBlacklist() {
		return blacklist;
	}

	public String getCity() {
		return city;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getRequire() {
		return require;
	}

	public String getSite() {
		return site;
	}

	public void setBegintime(String begintime) {
		this.begintime = begintime;
	}

	public void setBlacklist(String blacklist) {
		this.blacklist = blacklist;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRequire(String require) {
		this.require = require;
	}

	public void setSite(String site) {
		this.site = site;
	}

}
