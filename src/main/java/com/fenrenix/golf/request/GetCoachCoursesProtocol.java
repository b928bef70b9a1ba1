/*
 * Asks for the courses of one student, given by studentId, with the stored login auth; getCourses
 * exposes the result list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachCourse;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 学员未结课的课程列表
 */
public class GetCoachCoursesProtocol extends BaseRequest {

	private String studentId;

	/**
	 * Starts empty, never null; getCourses returns this same list.
	 */
	private ArrayList<CoachCourse> courses = new ArrayList<CoachCourse>();

	public GetCoachCoursesProtocol(String studentId) {
		this.studentId = studentId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only a null auth is skipped; an empty stored string is still sent.
		if (auth != null) {
			obj.put("auth", auth);
		}
		obj.put("studentId", studentId);
		return obj;
	}

	public ArrayList<CoachCourse> getCourses() {
		return courses;
	}

}
