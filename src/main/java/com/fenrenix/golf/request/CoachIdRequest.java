/*
 * Builds the parameters that link a coach by id. The id is taken from a CoachInfo, which is held
 * for the life of the request and returned by getCoachInfo.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;

import org.json.JSONObject;

/**
 * 教练ID关联
 * @type	CoachIdRequest 
 */
public class CoachIdRequest extends BaseRequest {

	private CoachInfo coachInfo;
	
	public CoachIdRequest(CoachInfo coachInfo){
		this.coachInfo = coachInfo;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String authToken= GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (authToken != null) {
			obj.put("auth", authToken);
		}
		// getId is called on coachInfo, so a null CoachInfo passed to the constructor fails here
		// with a NullPointerException.
		obj.put("coachId", coachInfo.getId());
		return obj;
	}

	public CoachInfo getCoachInfo() {
		return coachInfo;
	}
}
