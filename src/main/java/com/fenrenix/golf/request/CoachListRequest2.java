/*
 * Posts the stored login auth and keeps the reply's coachArray member as an org.json array, which
 * BaseRequest.send builds from the member's text instead of through gson.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 私教列表
 * 
 * @param auth : 授权码
 * 
 * 
 */
public class CoachListRequest2 extends BaseRequest {

	/**
	 * Stays null when the reply has no coachArray member.
	 */
	private JSONArray coachArray = null;

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		if (!StringUtils.isBlank(auth)) {

			params.put("auth", auth);

		}

		return params;
	}

	public JSONArray getCoachArray() {
		return coachArray;
	}

}
