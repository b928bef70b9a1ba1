/*
 * Builds the body that registers a scoring group with a match event: the event id, site id, time,
 * both site names, image URL and an array of players. The group is read when buildParams runs, not
 * at construction. getPlayerCount and getNote return fields that stay 0 and null unless assigned.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoringMatchRequest extends BaseRequest {

	private ScoringPlayerGroup group;
	private String note = null;
	private int playerCount;

	public ScoringMatchRequest(ScoringPlayerGroup group) {
		this.group = group;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		jsonObject.put("eventId", group.getScoringMatchId());
		jsonObject.put("siteId", group.scoringSite.getSiteid());
		jsonObject.put("site_time", group.getTime());
		jsonObject.put("firstsitename", group.getFirstSiteName());
		jsonObject.put("secondsitename", group.getSecondSiteName());

		// img_url is sent even when the picture name is empty; a null name drops the key, because
		// org.json removes keys with null values.
		jsonObject.put("img_url", group.getPicName());

		JSONArray playerArray = new JSONArray();
		// Players go into a JSON array in getScoringPlayers order, each with name, phone, tee
		// colour and id; an empty group gives an empty array.
		for (int j = 0; j < group.getScoringPlayers().size(); j++) {
			ScoringPlayer player = group.getScoringPlayers().get(j);
			JSONObject playerJson = new JSONObject();
			playerJson.put("name", player.getName());
			playerJson.put("phone", player.getPhone());
			playerJson.put("teeColor", player.getTeeColor());
			playerJson.put("id", player.getId());
			playerArray.put(playerJson);
		}

		jsonObject.put("player", playerArray);

		return jsonObject;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public String getNote() {
		return note;
	}

}
