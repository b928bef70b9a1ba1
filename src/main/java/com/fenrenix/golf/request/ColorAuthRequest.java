/*
 * Builds a parameter object with the stored auth when present and newColor fixed at 1.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class ColorAuthRequest extends BaseRequest {

	private String color;
	private String authToken;
	
	public ColorAuthRequest(String authToken){
		this.authToken = authToken;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		// Replaces the token passed to the constructor with the stored one, so the constructor
		// argument never reaches the JSON.
		authToken = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (authToken != null) {
			obj.put("auth", authToken);
		}
		obj.put("newColor", 1);//教练专用码值标识
		return obj;
	}
	
	
	
	public String getColor(){
		return this.color;
	}
	
}
