/*
 * Builds a course rating body: an overall rank, five sub-ranks sent as lrank, frank, crank, hrank
 * and erank, and a comment, with the auth read from preferences at construction.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class SiteRankRequest extends BaseRequest {

	private String memberAuth;
	private String siteId;
	private float rank;
	private float lRank;
	private float fRank;
	private float cRank;
	private float hRank;
	private float eRank;
	private String comment;

	public SiteRankRequest(String auth, String siteId, float rank, float lRank, float fRank, float cRank, float hRank, float eRank, String comment) {

		// The token sent is always the stored login auth read here; the auth argument only decides
		// whether the other fields are filled.
		this.memberAuth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		// With a null or empty auth argument the constructor stops early, so siteId and comment
		// are left out of the body and every rank goes out as 0.0.
		if (auth == null || auth.length() == 0)
			return;

		this.siteId = siteId;
		this.rank = rank;
		this.lRank = lRank;
		this.fRank = fRank;
		this.cRank = cRank;
		this.hRank = hRank;
		this.eRank = eRank;
		this.comment = comment;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", memberAuth);
		jsonObject.put("siteId", siteId);
		jsonObject.put("rank", rank);
		jsonObject.put("lrank", lRank);
		jsonObject.put("frank", fRank);
		jsonObject.put("crank", cRank);
		jsonObject.put("hrank", hRank);
		jsonObject.put("erank", eRank);
		jsonObject.put("comment", comment);
		return jsonObject;
	}
}
