/*
 * Requests one caddy's details by userId. getCaddy returns a Caddy created at construction, so it
 * is never null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Caddy;

import org.json.JSONObject;

/**
 * 球童详情
 * 
 */
public class CaddyDetailRequest extends BaseRequest {

	private String userId;
	private Caddy caddy = new Caddy();

	public CaddyDetailRequest(String userId) {
		this.userId = userId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		// A missing auth yields null, and JSONObject.put then leaves the auth key out.
		jo.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null));
		jo.put("userId", userId);
		return jo;
	}

	public Caddy getCaddy() {
		return caddy;
	}
}
