/*
 * Carries the fields of a new match and turns them into one flat JSON object: the stored login
 * auth first, then each constructor argument under its own key. The six int fields are always
 * present in the output, while a null String argument drops its key, because JSONObject.put with a
 * null value removes the mapping.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CreateEventProtocol extends BaseRequest {
	/**
	 * Sent unchanged under keys of the same names; nothing here checks them for emptiness.
	 */
	private String teamId, matchName, siteId, siteName, sponsor, remark;
	private int beginTime, signTime, registerTime, cost, memberNum, matchStatus;
	private String title;
	private String subtitle;

	public CreateEventProtocol(String teamId, String matchName, String siteId, String siteName, String sponsor,
			String remark, int beginTime, int signTime, int registerTime, int cost, int memberNum, int matchStatus) {
		this.teamId = teamId;
		this.matchName = matchName;
		this.siteId = siteId;
		this.siteName = siteName;
		this.sponsor = sponsor;
		this.remark = remark;
		this.beginTime = beginTime;
		this.signTime = signTime;
		this.registerTime = registerTime;
		this.cost = cost;
		this.memberNum = memberNum;
		this.matchStatus = matchStatus;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// The auth key is left out when StringUtils.isBlank judges the stored value blank, so the
		// server sees no auth rather than an empty one.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("teamId", teamId);
		params.put("matchName", matchName);
		params.put("siteId", siteId);
		params.put("siteName", siteName);
		params.put("sponsor", sponsor);
		params.put("remark", remark);
		params.put("beginTime", beginTime);
		params.put("signTime", signTime);
		params.put("registerTime", registerTime);
		params.put("cost", cost);
		params.put("memberNum", memberNum);
		params.put("matchStatus", matchStatus);
		return params;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}
}
