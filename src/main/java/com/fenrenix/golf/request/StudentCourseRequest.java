/*
 * Requests courses by studentId and bcourseId. Both are sent, together with auth, only when a
 * non-blank login auth is stored; otherwise the body is an empty JSON object.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachCourse;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程列表
 * 
 */
public class StudentCourseRequest extends BaseRequest {


	private String studentId;
	private String bcourseId;
	private List<CoachCourse> courseList = new ArrayList<CoachCourse>();

	public StudentCourseRequest(String studentId,String bcourseId) {
		this.studentId = studentId;
		this.bcourseId = bcourseId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
			jo.put("studentId", studentId);
			jo.put("bcourseId", bcourseId);
		}
		return jo;
	}
}
