/*
 * Exposes a public games list created up front, and sends no parameter object, since buildParams
 * returns null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.Game;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GameListRequest extends BaseRequest {

	public List<Game> games = new ArrayList<Game>();

	@Override
	protected JSONObject buildParams() throws Exception {
		return null;
	}
}
