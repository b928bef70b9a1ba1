/*
 * Builds a membership listing query from a time value and a keyword, and sends no auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.MemberShip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MemberShipListRequest extends BaseRequest {

	public MemberShipListRequest(int time, String keyword) {
		this.time = time;
		this.keyword = keyword;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("time", time);
		params.put("keyword", keyword);
		return params;
	}

	private int time;
	private String keyword;
	private List<MemberShip> memberships = new ArrayList<MemberShip>();

	public List<MemberShip> getMemberships() {
		// An empty list is reported as null, so callers must test for null rather than for an
		// empty list.
		if (memberships.size() > 0) {
			return memberships;
		}
		return null;
	}

}
