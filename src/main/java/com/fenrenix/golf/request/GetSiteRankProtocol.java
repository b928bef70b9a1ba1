package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BookSiteRank;

import org.json.JSONObject;

/**
 * Asks for a course's ratings and comments.
 */
public class GetSiteRankProtocol extends BaseRequest {

	private String siteId;
	private BookSiteRank siteRank;

	public GetSiteRankProtocol(String siteId) {
		this.siteId = siteId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		jsonObject.put("siteId", siteId);
		return jsonObject;
	}

	public BookSiteRank getSiteRank() {
		return siteRank;
	}
}
