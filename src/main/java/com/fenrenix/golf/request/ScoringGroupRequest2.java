/*
 * Sends a scoring group. It includes the site id, site_time, first and second site names and
 * picture name taken from the ScoringPlayerGroup, an is_public code, the stored auth when
 * non-blank, and a "player" array.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoringGroupRequest2 extends BaseRequest {

	private String name;
	private ScoringPlayerGroup group;

	public ScoringGroupRequest2(ScoringPlayerGroup group) {
		this.group = group;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}

		// The group and its scoringSite must be non-null, or building the parameters throws
		// NullPointerException.
		jsonObject.put("siteId", group.scoringSite.siteid);
		jsonObject.put("site_time", group.time);
		jsonObject.put("firstsitename", group.firstSiteName);
		jsonObject.put("secondsitename", group.secondSiteName);
		jsonObject.put("img_url", group.getPicName());
		
		// Maps match status to is_public: 1 stays 1, 2 stays 2, and 3 becomes 4. Any other status
		// leaves the key out.
		if (group.getMatchStatus() == 1) {
			jsonObject.put("is_public", 1);
		}else if (group.getMatchStatus() == 2) {
			jsonObject.put("is_public", 2);
		}else if (group.getMatchStatus() == 3) {
			jsonObject.put("is_public", 4);
		}

		JSONArray jsonArray = new JSONArray();
		// Each player becomes an object with name, phone, teeColor and id, appended in list order.
		// With two players, for example, the array holds two objects, the first player's first.
		for (int i = 0; i < group.getScoringPlayers().size(); i++) {
			ScoringPlayer player = (ScoringPlayer) group.getScoringPlayers().get(i);
			JSONObject jsonObject2 = new JSONObject();
			jsonObject2.put("name", player.getName());
			jsonObject2.put("phone", player.getPhone());
			jsonObject2.put("teeColor", player.getTeeColor());
			jsonObject2.put("id", player.getId());
			jsonArray.put(jsonObject2);
		}

		jsonObject.put("player", jsonArray);

		return jsonObject;
	}

	public String getName() {
		return this.name;
	}
}
