/*
 * Builds the request for one seckill site's detail from the stored login auth and the siteId given
 * at construction; the detail is read through getSiteDetail.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class SeckillSiteDetailRequest extends BaseRequest {
	
	public SeckillSiteDetailRequest(String siteId) {
		this.siteId = siteId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("siteId", siteId);
		}
		return params;
	}
	
	private String siteId;
	/**
	 * Starts null; getSiteDetail returns it as held.
	 */
	private BookSiteDetail siteDetail;

	public BookSiteDetail getSiteDetail() {
		return siteDetail;
	}
}
