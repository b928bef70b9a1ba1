/*
 * Posts only gameId, without auth, and a null id is left out of the body.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

public class GameIdRequest extends BaseRequest {

    private String gameId;
    
    public GameIdRequest(String gameId) {
	this.gameId = gameId;
    }
    
	@Override
	protected JSONObject buildParams() throws Exception {
		
	    JSONObject params = new JSONObject();
		params.put("gameId", gameId);
		return params;
	}

}
