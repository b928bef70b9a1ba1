/*
 * Requests the member's scoring records. The body holds only the login auth and is empty when no
 * non-blank auth is stored. getScorings returns the scorings list, which starts empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MyScoring;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的计分
 */
public class MyScoringListRequest extends BaseRequest {

	private List<MyScoring> scorings = new ArrayList<MyScoring>();

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
		}
		return jo;
	}

	public List<MyScoring> getScorings() {
		return scorings;
	}
}
