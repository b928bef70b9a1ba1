/*
 * Builds a paged match list query for one event. eventId, page and limit are sent whether or not a
 * saved auth exists, and auth is added only when it is non-blank. Results are read through
 * getTotal, getCount and getMatches.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MatchListRequest2 extends BaseRequest {

	public MatchListRequest2(String eventId, int page, int limit) {
		this.eventId = eventId;
		this.page = page;
		this.limit = limit;
	}
	
	private String eventId;
	private int page;
	private int limit;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("eventId", eventId);
		params.put("page", page);
		// page and limit are sent exactly as given, with no range check here.
		params.put("limit", limit);
		return params;
	}
	
	private int total;
	private int count;
	private ArrayList<MatchInfo> matches = new ArrayList<MatchInfo>();
	private ArrayList<User> users = new ArrayList<User>();

	public int getTotal() {
		return total;
	}

	public int getCount() {
		return count;
	}

	public ArrayList<MatchInfo> getMatches() {
		return matches;
	}
}
