/*
 * Turns a CoachCourse and an auth passed in by the caller into submission parameters, including a
 * course_details array built from the course's section list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.CoachCourse;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseSubmitRequest extends BaseRequest {

	private String auth;
	private CoachCourse course;
	private int includeId;

	public CourseSubmitRequest(String auth, CoachCourse course, int includeId) {
		this.auth = auth;
		this.course = course;
		this.includeId = includeId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONArray mArray = new JSONArray();
		JSONObject params = new JSONObject();
		params.put("auth", this.auth);
		params.put("course_name", this.course.getCoursename());
		params.put("duration", this.course.getCoursetime());
		params.put("price", this.course.getCourseprice());
		// courseId is added only when includeId is exactly 1; any other value sends the course
		// without its id.
		if(this.includeId == 1) {
			params.put("courseId", this.course.get_id());
		}
		// Each detail becomes an object with number and content, in list order; an empty list
		// still sends an empty course_details array.
		for (int i = 0; i < this.course.getCoursedetailslist().size(); i++) {
			JSONObject mJsonObject = new JSONObject();
			mJsonObject.put("number", this.course.getCoursedetailslist().get(i).getCourse_section());
			mJsonObject.put("content", this.course.getCoursedetailslist().get(i).getCourse_abstract());
			mArray.put(mJsonObject);
		}
		
		params.put("course_details", mArray);
		return params;
	}

}
