/*
 * Builds a body asking about one game from the stored login auth, when present, and the game id.
 * getStatus and getResult return fields that stay 0 and null until assigned.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class GameStatusRequest extends BaseRequest {

	private String gameId;
	private int status;
	private String result;

	public GameStatusRequest(String gameId) {
		this.gameId = gameId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth))
			jsonObject.put("auth", auth);
		jsonObject.put("gameId", gameId);

		return jsonObject;
	}

	public int getStatus() {
		return status;
	}

	public String getResult() {
		return result;
	}

}
