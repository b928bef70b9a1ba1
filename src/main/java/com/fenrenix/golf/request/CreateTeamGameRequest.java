/*
 * Sends the parameters for a team game. The constructor stores thirteen values, and buildParams
 * maps each one to a JSON key and adds the login auth from preferences when it is non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CreateTeamGameRequest extends BaseRequest {

	private String teamId;
	private String gameName;
	private String siteId;
	private String siteName;
	private String sponsored;
	private String remark;
	private int siteTime;
	private int signInTime;
	private int signUpEndTime;
	private int entryFee;

	private int places;

	private String gameId;
	private int eventStatus;

	/**
	 * Most parameters share a type with their neighbours, so swapped arguments still compile. The
	 * order is teamId, gameName, siteId, siteName, sponsored, remark, siteTime, signInTime,
	 * signUpEndTime, entryFee, places, gameId, eventStatus.
	 */
	public CreateTeamGameRequest(String teamId, String gameName, String siteId, String siteName, String sponsored,
	        String remark, int siteTime, int signInTime, int signUpEndTime, int entryFee, int places, String gameId, int eventStatus) {
		this.teamId = teamId;
		this.gameName = gameName;
		this.siteId = siteId;
		this.siteName = siteName;
		this.sponsored = sponsored;
		this.remark = remark;
		this.siteTime = siteTime;
		this.signInTime = signInTime;
		this.signUpEndTime = signUpEndTime;
		this.entryFee = entryFee;
		this.places = places;
		this.gameId = gameId;
		this.eventStatus = eventStatus;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
        // The keys mix styles: camelCase (teamId, siteId, siteName), snake_case (game_name,
        // site_time, entry_fee) and mixed (signIn_time, signUp_end_time). The key strings are
        // independent of the field names, so renaming a field leaves them unchanged.
        jsonObject.put("teamId", teamId);
        jsonObject.put("game_name", gameName);
        jsonObject.put("siteId", siteId);
        jsonObject.put("siteName", siteName);
        // The time values go out as the ints passed in, with no conversion here.
        jsonObject.put("site_time", siteTime);
        jsonObject.put("signIn_time", signInTime);
        jsonObject.put("signUp_end_time", signUpEndTime);
        jsonObject.put("entry_fee", entryFee);
        jsonObject.put("places", places);
		jsonObject.put("sponsored", sponsored);
		jsonObject.put("remark", remark);
		jsonObject.put("gameId", gameId);
		jsonObject.put("event_status", eventStatus);

		return jsonObject;
	}
}
