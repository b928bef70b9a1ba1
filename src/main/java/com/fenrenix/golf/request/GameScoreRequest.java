/*
 * Asks for the scores of one game by sending its id under the key "id", with no auth. scores and
 * name are public fields that callers read directly.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.GameScoreUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GameScoreRequest extends BaseRequest {

	private String gameId;
	public List<GameScoreUser> scores = new ArrayList<GameScoreUser>();
	public String name;

	public GameScoreRequest(String gameId) {
		this.gameId = gameId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", gameId);
        return jsonObject;
	}
}
