/*
 * Builds parameters holding the saved login auth and a caddyId, with no check on the auth value.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyEvaluation;
import com.fenrenix.golf.entity.CaddyInfo;

import org.json.JSONObject;

public class CaddyDetailRequest2 extends BaseRequest {

	public CaddyDetailRequest2(String caddyId) {
		this.caddyId = caddyId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		params.put("caddyId", caddyId);
		return params;
	}
	
	private String caddyId;

	public CaddyInfo getCaddyInfo() {
		return caddyInfo;
	}
	
	/**
	 * Both holders start as fresh objects, so getCaddyInfo hands back an instance rather than null
	 * as initialized.
	 */
	private CaddyInfo caddyInfo = new CaddyInfo();
	private CaddyEvaluation evaluation = new CaddyEvaluation();
}
