/*
 * Sends a type and coach id, adding the stored login auth only when it is non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CoachRequest extends BaseRequest {
	
	
	private String type;
	private String coachId;

	private String auth;
	private String result;

	public CoachRequest(String type, String coachId) {
		this.type = type;
		this.coachId = coachId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// The field is overwritten on every build, so afterwards it holds the last value read from
		// preferences, possibly null.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		
		// type and coachId are put whether or not a user is logged in; the key is spelled coachid
		// in lowercase.
		params.put("type", type);
		params.put("coachid", coachId);
		
		
		return params;
	}

	public String getResult() {
		return result;
	}

	
	
}
