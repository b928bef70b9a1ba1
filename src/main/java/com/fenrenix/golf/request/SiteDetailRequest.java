/*
 * Requests one course's details. siteId is always sent and auth only when it is non-blank, so the
 * body is never empty. getSiteDetail returns a SiteDetail created at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.SiteDetail;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 球场详情
 * 
 */
public class SiteDetailRequest extends BaseRequest {
	
	private String siteId;
	private SiteDetail siteDetail = new SiteDetail();

	public SiteDetailRequest(String siteId) {
		this.siteId = siteId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		jo.put("siteId", siteId);
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jo.put("auth", auth);
		}
		return jo;
	}
	
	public SiteDetail getSiteDetail() {
		return siteDetail;
	}
}
