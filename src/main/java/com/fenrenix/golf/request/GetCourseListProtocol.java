/*
 * Asks for the course details under one courseId, with the stored login auth; the details are read
 * through getCourses.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CourseDetaile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程详情列表
 */
public class GetCourseListProtocol extends BaseRequest {

	private String courseId;

	private List<CourseDetaile> courses = new ArrayList<CourseDetaile>();

	public GetCourseListProtocol(String courseId) {
		this.courseId = courseId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only null skips auth; an empty stored value is still put.
		if (auth != null) {
			obj.put("auth", auth);
		}
		// A null courseId leaves the key out, since put removes a mapping whose value is null.
		obj.put("courseId", courseId);
		return obj;
	}

	public List<CourseDetaile> getCourses() {
		return courses;
	}

}
