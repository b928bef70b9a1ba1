/*
 * Sends the login auth and a city string. Auth falls back to an empty string, so the auth key is
 * present even before login. getCities returns the cities list, which starts empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 城市
 * 
 */
public class CityRequest extends BaseRequest {

	private String city;
	private ArrayList<String> cities = new ArrayList<String>();

	public CityRequest(String city) {
		this.city = city;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		jo.put("auth",GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",""));
		jo.put("city", city);
		return jo;
	}

	public ArrayList<String> getCities() {
		return cities;
	}
}
