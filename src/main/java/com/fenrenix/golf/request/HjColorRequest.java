/*
 * Builds parameters naming an hjId, with newColor fixed at 1, plus the saved auth whenever it is
 * not null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class HjColorRequest extends BaseRequest {

	public HjColorRequest(String hjId) {
		this.hjId = hjId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// Only null is screened out, so an empty stored auth is still sent.
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (auth != null){
			params.put("auth", auth);
		}
		params.put("hjId", hjId);
		params.put("newColor", 1);
		return params;
	}
	
	private String auth;
	private String hjId;
	private String result;

	public String getResult() {
		return result;
	}
}
