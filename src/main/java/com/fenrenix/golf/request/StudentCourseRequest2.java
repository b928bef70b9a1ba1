/*
 * Builds parameters naming a student and a course by id. When no non-blank saved auth exists, none
 * of the three keys is put and the parameters are empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class StudentCourseRequest2 extends BaseRequest {

	public StudentCourseRequest2(String studentId, String courseId) {
		this.studentId = studentId;
		this.courseId = courseId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("studentId", studentId);
			params.put("courseId", courseId);
		}
		return params;
	}
	
	private String studentId, courseId;

}
