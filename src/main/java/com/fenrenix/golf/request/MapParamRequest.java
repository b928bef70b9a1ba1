/*
 * Builds a parameter object holding only the stored auth, added when not blank. A page number
 * starting at 1 and a string map are exposed through getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class MapParamRequest extends BaseRequest{

	private int page = 1;
	/**
	 * getParams returns this same map, so entries a caller adds stay in it; buildParams does not
	 * send them.
	 */
	private HashMap<String,String> params = new HashMap<String,String>();

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
		}
		return obj;
	}

	public int getPage() {
	    return page;
    }

	public HashMap<String, String> getParams() {
    	return params;
    }

	
}
