/*
 * Builds a parameter object holding only the stored auth; the object is left empty when that auth
 * is blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CoachInfoCacheRequest extends BaseRequest{
	
	/**
	 * Null at construction; getCoachInfo returns whatever it holds, as is.
	 */
	private CoachInfo coachInfo;
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String authToken= GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(authToken)) {
			obj.put("auth", authToken);
		}
		
		return obj;
	}
	
	public CoachInfo getCoachInfo(){
		return this.coachInfo;
	}
	
}
