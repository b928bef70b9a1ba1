/*
 * Requests one course by courseId. auth and courseId are sent only when the stored login auth is
 * non-blank; otherwise the body is an empty JSON object.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 课程详情
 * 
 */
public class CourseDetailRequest extends BaseRequest {

	private String courseId;

	public CourseDetailRequest(String courseId) {
		this.courseId = courseId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
			jo.put("courseId", courseId);
		}
		return jo;
	}
}
