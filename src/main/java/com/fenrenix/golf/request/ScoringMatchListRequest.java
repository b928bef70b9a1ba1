/*
 * Requests one page of matches: the stored auth and the page number are sent together, and only
 * when the auth is non-blank. Two lists, matches and allMatches, are created empty in the
 * constructor and returned as the same instances by their getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 赛事列表请求
 */
public class ScoringMatchListRequest extends BaseRequest {
	
	private int page;
	private ArrayList<ScoringMatch> matches;
	private ArrayList<ScoringMatch> allMatches;

	public ScoringMatchListRequest(int page) {
		super();
		matches = new ArrayList<ScoringMatch>();
		allMatches = new ArrayList<ScoringMatch>();
		this.page = page;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			// Without a login no page number is sent either, so the request body is empty.
			params.put("page", page);
		}
		
		return params;
	}
	
	public ArrayList<ScoringMatch> getMatches() {
		
		return matches;
	}
	
	public ArrayList<ScoringMatch> getAllMatches() {
		return allMatches;
	}
}
