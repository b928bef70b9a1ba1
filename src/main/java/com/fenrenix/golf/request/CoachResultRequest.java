/*
 * Builds a parameter object holding only the stored auth, added when it is not blank. coachInfo
 * and count are exposed through getters and start as null and 0.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CoachResultRequest extends BaseRequest{

	private CoachInfo coachInfo;
	private int count;
	private String authToken;
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		
		// Overwrites the authToken field on every build.
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(authToken)) {
			obj.put("auth", authToken);
		}
		
		return obj;
	}

	public CoachInfo getCoachInfo() {
	    return coachInfo;
    }

	public int getCount() {
    	return count;
    }
	
	
}
