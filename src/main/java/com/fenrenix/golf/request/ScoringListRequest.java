/*
 * Builds a body that carries only an auth token. getScoringList and getCounts return the list and
 * count map this request holds, both empty rather than null at the start.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringListObject;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ScoringListRequest extends BaseRequest {

	// 存储计分列表
	private ArrayList<ScoringListObject> scoringList = new ArrayList<ScoringListObject>();
	private String auth = null;

	// 计分数量
	private HashMap<String, Integer> counts = new HashMap<String, Integer>();

	public ScoringListRequest() {

	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		// The auth field takes precedence; when it is blank the stored login auth is used, and if
		// that is blank too the body goes out empty.
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		} else {
			// This local shadows the field, so the stored value is not kept for later calls.
			String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",
					null);
			if (StringUtils.isBlank(auth)) {
				return jsonObject;
			}
			jsonObject.put("auth", auth);
		}

		return jsonObject;
	}

	public HashMap<String, Integer> getCounts() {
		return counts;
	}

	public ArrayList<ScoringListObject> getScoringList() {
		return scoringList;
	}

}
