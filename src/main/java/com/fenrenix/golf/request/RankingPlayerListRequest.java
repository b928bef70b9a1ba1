/*
 * Requests a ranking list for a site, site time and score id, adding paging and status values from
 * static fields; players are collected in a public list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.RankingPlayer;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankingPlayerListRequest extends BaseRequest {
	
	private int siteTime;
	private String siteId;
	private String scoreId;
	/**
	 * status and page are static, so a change made for one request applies to every instance built
	 * afterwards; they start at 2 and 1.
	 */
	public static int status = 2;
	
	public static int page = 1;
	
	public ArrayList<RankingPlayer> players = new ArrayList<RankingPlayer>();

	public RankingPlayerListRequest(int siteTime, String siteId, String scoreId) {
		super();
		this.siteTime = siteTime;
		this.siteId = siteId;
		this.scoreId = scoreId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Every parameter, not only auth, is added only when a non-blank auth is stored; site_time
		// goes out as an int.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("siteid", siteId);
			params.put("site_time", siteTime);
			params.put("status", status);
			params.put("page", page);
			params.put("scoreId", scoreId);
		}
		
		return params;
	}

	public ArrayList<RankingPlayer> getPlayers() {
		return players;
	}

}
