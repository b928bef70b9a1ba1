/*
 * Turns a ScoringPlayerGroup into one JSON card: auth, type and custom, the group's room, match,
 * site, time and par arrays, then one object per player with its stroke and putt arrays. The four
 * constructors differ only in which of type and custom they set.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Submits a scoring card: the group with its players' strokes and putts, the save type or match
 * id, and whether it is a custom card (1). The reply gives enabled, firstLabel (the saved
 * record's id) and result (the rank text).
 */
public class SubmitScoringProtocol extends BaseRequest {

	private ScoringPlayerGroup group;
	/**
	 * Null unless a constructor sets it; a null type removes the "type" key from the parameters.
	 */
	private String type;
	/**
	 * Defaults to 0 when not given and is always sent.
	 */
	private int custom;

	/**
	 * Starts as Boolean.FALSE, so it is non-null before any reply.
	 */
	public Boolean enabled = Boolean.FALSE;
	public String firstLabel;
	private String result;

	public SubmitScoringProtocol(ScoringPlayerGroup group) {
		this.group = group;
	}

	public SubmitScoringProtocol(ScoringPlayerGroup group, int custom) {
		this.group = group;
		this.custom = custom;
	}

	public SubmitScoringProtocol(ScoringPlayerGroup group, String type) {
		this.group = group;
		this.type = type;
	}

	public SubmitScoringProtocol(ScoringPlayerGroup group, String type, int custom) {
		this.group = group;
		this.type = type;
		this.custom = custom;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		jsonObject.put("type", type);
		jsonObject.put("custom", custom);
		jsonObject.put("roomId", group.getRoomId());
		jsonObject.put("eventId", group.getScoringMatchId());
		// siteId and name are sent only when the group has a scoring site; otherwise both keys are
		// absent.
		if (group.getScoringSite() != null) {
			jsonObject.put("siteId", group.getScoringSite().getSiteid());
			jsonObject.put("name", group.getScoringSite().getName());
		}
		jsonObject.put("time", group.getTime());
		// group must be non-null by now; its arrays are wrapped in fresh JSONArray objects.
		jsonObject.put("pars", new JSONArray(group.getPars()));
		jsonObject.put("nextPars", new JSONArray(group.getNextPars()));
		JSONArray players = new JSONArray();
		// Players keep the order of getScoringPlayers; each carries both the current and next
		// value and putt arrays.
		for (ScoringPlayer player : group.getScoringPlayers()) {
			JSONObject playerJson = new JSONObject();
			playerJson.put("name", player.getName());
			playerJson.put("phone", player.getPhone());
			playerJson.put("teeColor", player.getTeeColor());
			playerJson.put("values", new JSONArray(player.getValues()));
			playerJson.put("nextValues", new JSONArray(player.getNextValues()));
			playerJson.put("putvalues", new JSONArray(player.getPutvalues()));
			playerJson.put("nextputValues", new JSONArray(player.getNextputValues()));
			players.put(playerJson);
		}
		jsonObject.put("player", players);
		return jsonObject;
	}

	public String getFirstLabel() {
		return firstLabel;
	}

	public String getResult() {
		return result;
	}
}
