/*
 * Builds the parameters for a request about one coach: the stored auth when present, the coach id,
 * and newColor fixed at 1.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 教练码值请求
 */
public class CoachColorRequest extends BaseRequest{

	private String color;
	private String coachId;
	private String authToken;
	
	public CoachColorRequest(String coachId){
		this.coachId = coachId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		// The value is stored in the authToken field, so each buildParams call overwrites it with
		// the current stored auth.
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (authToken != null) {
			obj.put("auth", authToken);
		}
		// Prints coachId to standard output on every build.
		System.out.println(coachId);
		obj.put("coachId", coachId);
		obj.put("newColor", 1);//教练专用码值标识
		return obj;
	}
	
	
	
	public String getColor(){
		return this.color;
	}

}
