package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 直播赛事列表请求: one page of the matches of the type in isPublic (1 friends, 2 all, 3 mine,
 * 4 team); the reply holds the created matches and the joined ones.
 */
public class GetMatchListProtocol extends BaseRequest {

	public static int isPublic;

	private int page;
	private ArrayList<MatchInfo> createdMatches = new ArrayList<MatchInfo>();
	private ArrayList<MatchInfo> joinedMatches = new ArrayList<MatchInfo>();

	public GetMatchListProtocol(int page) {
		this.page = page;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("isPublic", isPublic);
		params.put("page", page);
		return params;
	}

	public ArrayList<MatchInfo> getCreatedMatches() {
		return createdMatches;
	}

	public ArrayList<MatchInfo> getJoinedMatches() {
		return joinedMatches;
	}
}
