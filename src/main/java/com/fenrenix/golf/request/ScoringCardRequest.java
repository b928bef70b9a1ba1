/*
 * Builds the body for fetching one scoring card: the stored login auth when present, the card id
 * and the new_version and newColor flags. getScoringCard returns a card object created up front,
 * so it is never null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringCardObject;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class ScoringCardRequest extends BaseRequest {

	private String id;
	private ScoringCardObject scoringCard = new ScoringCardObject();

	public ScoringCardRequest(String id) {
		this.id = id;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}

		jsonObject.put("id", id);
		// new_version goes out as the string "1" while newColor goes out as the number 1, so the
		// server sees different JSON types.
		jsonObject.put("new_version", "1");
		jsonObject.put("newColor", 1);
		return jsonObject;
	}

	public ScoringCardObject getScoringCard() {
		return scoringCard;
	}

}
