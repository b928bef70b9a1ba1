package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class GameRequest extends BaseRequest {

    private String gameId;
    
    public GameRequest(String gameId) {
	this.gameId = gameId;
    }
    
	@Override
	protected JSONObject buildParams() throws Exception {
		
	    JSONObject params = new JSONObject();
		// auth
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		// gameId is always attempted; only auth is optional.
		params.put("gameId", gameId);
		return params;
	}

}
