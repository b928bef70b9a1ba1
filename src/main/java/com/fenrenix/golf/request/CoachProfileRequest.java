/*
 * Builds the parameters for a coach profile from a string map given at construction. The map's
 * keys are renamed to server keys, age and level are parsed as integers, and coach_auth is always
 * set to 1. The auth is read again at build time and added only when not blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CoachProfileRequest extends BaseRequest {
	private Map<String,String> params = new HashMap<String,String>();
	private String icon;
	private String authToken;
	public CoachProfileRequest(Map<String,String> params){
		this.params = params;
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		if(authToken == null ||authToken.length() ==0 ) return;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
		}
		// An icon value equal to error after trimming means no icon is sent; any other value is
		// sent trimmed. A missing icon entry throws a NullPointerException.
		if (!params.get("icon").toString().trim().equals("error")) {
			obj.put("icon", params.get("icon").toString().trim());
		}
		
		// Every key read below must be present in params, because toString on a missing entry
		// throws a NullPointerException.
		obj.put("coach_name", params.get("coachname").toString());
		obj.put("coach_sex", params.get("coach_sex").toString());

		// Integer.parseInt throws a NumberFormatException for a missing or non-numeric value. For
		// example, "30" gives 30 but "30y" fails, and the same holds for coachlevel.
		obj.put("coach_age", Integer.parseInt(params.get("coachage")));
		obj.put("seniority", params.get("seniority").toString());
		obj.put("coach_Level", Integer.parseInt(params.get("coachlevel")));
		obj.put("college", params.get("coachcollege").toString());
		obj.put("coachsite", params.get("coachsite").toString());
		obj.put("bests", params.get("coachbests").toString());
		// The coachplace entry is sent under the key city.
		obj.put("city", params.get("coachplace").toString());
		obj.put("charges", params.get("coachcharges").toString());
		obj.put("info", params.get("coachinfo").toString());
		obj.put("coach_auth", "1");
		
		return obj;
	}
	public String getIcon(){
		return icon;
		
	}

}
