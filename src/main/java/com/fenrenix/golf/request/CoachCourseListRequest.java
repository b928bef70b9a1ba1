/*
 * Requests a course list, optionally for one student. With the no-argument constructor studentId
 * stays null, so JSONObject.put drops that key and only auth is sent. Without a non-blank auth the
 * body is empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 浏览会员-课程列表
 * 
 */
public class CoachCourseListRequest extends BaseRequest {

	private String studentId;
	private List<CoachCourse> courseList = new ArrayList<CoachCourse>();

	public CoachCourseListRequest() {

	}

	public CoachCourseListRequest(String studentId) {
		this.studentId = studentId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
			jo.put("studentId", studentId);
		}
		return jo;
	}

	public List<CoachCourse> getCourseList() {
		return courseList;
	}
}
