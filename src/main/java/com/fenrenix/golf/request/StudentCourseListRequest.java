/*
 * Builds a paged query of one student's course records, keyed by course, page and studentId. Every
 * key, auth included, is put only when a non-blank saved auth exists.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CourseDetaile;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StudentCourseListRequest extends BaseRequest {

	public StudentCourseListRequest(int courseId, int page, String studentId) {
		this.studentId = studentId;
		this.courseId = courseId;
		this.page = page;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			// The course id is sent under the key course, not courseId.
			params.put("course", courseId);
			params.put("page", page);
			params.put("studentId", studentId);
		}
		return params;
	}
	
	private String studentId;
	private int courseId;
	private int page = 1;
	private ArrayList<CourseDetaile> courses = new ArrayList<CourseDetaile>();

	public List<CourseDetaile> getCourses() {
		return courses;
	}

}
