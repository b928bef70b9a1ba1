/*
 * Sends only the login auth, and only when it is not blank; otherwise the body is an empty JSON
 * object. getCaddyInfo returns the caddyInfo field, which starts as null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 球童信息
 * 
 */
public class CaddyInfoRequest extends BaseRequest {


	private CaddyInfo caddyInfo;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
		}
		return jo;
	}

	public CaddyInfo getCaddyInfo() {
		return caddyInfo;
	}
}
