/*
 * Builds the parameters for a coach's courses. coachId always goes in, and auth goes in only when
 * a stored value exists.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Coach;
import com.fenrenix.golf.entity.CoachCourse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CoachCoursesRequest extends BaseRequest {

	private String coachId;
	private List<CoachCourse> courses = new ArrayList<CoachCourse>();
	/**
	 * Starts as an empty Coach, so getCoach returns this instance and not null.
	 */
	private Coach coach = new Coach();
	
	public CoachCoursesRequest(String coachId){
		this.coachId = coachId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only null is checked here, so an empty stored auth is still sent as an empty string.
		if (auth != null) {
			obj.put("auth", auth);
		}
		obj.put("coachId", coachId);
		return obj;
	}

	public Coach getCoach(){
		return this.coach;
	}
}
