/*
 * Loads a golf course by siteId, posting the login auth read when the object is created. The
 * reply's siteParams object fills a string map.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SiteRequest extends BaseRequest{
	
	private Map<String, String> siteParams = new HashMap<String, String>();
	private String auth;
	private String siteId;
	
	 /** 获取球场信息*/
    public SiteRequest(String siteId) {
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
		// With an empty auth, siteId stays null, so only the empty auth string is posted.
		if(auth == null || auth.length() == 0) {
			return ;
		}
		this .siteId = siteId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("siteId", siteId);
		return params;
	}
	
	public Map<String, String> getSiteParams() {
		return siteParams;
	}

}
