/*
 * Builds the parameters for one page of a caddy's reward list, with the page number and caddy id
 * fixed at construction. A blank stored auth yields an empty object.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyReward;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CaddyRewardListRequest extends BaseRequest {

	private int page;
	private String caddyId;
	/**
	 * Starts empty, and getRewards returns this same instance rather than a copy.
	 */
	private List<CaddyReward> rewards = new ArrayList<CaddyReward>();
	
	/**
	 * page goes into the JSON exactly as given, with no range check here.
	 */
	public CaddyRewardListRequest(int page,String caddyId){
		this.page = page;
		this.caddyId = caddyId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// page and caddyId are sent only with a stored token, which goes along as "auth".
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
			obj.put("page", page);
			obj.put("caddyId", caddyId);
		}
		return obj;
	}

	public List<CaddyReward> getRewards() {
		return rewards;
	}
	
	
}
