/*
 * Changes the user's name by posting the stored login auth with the new name, or posts nothing
 * when auth is blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 修改用户名
 * @param auth
 * @param name
 * 
 *
 */
public class NameUpdateRequest extends BaseRequest {

    private String name;
    private String auth;

    public NameUpdateRequest(String name) {
	this.name = name;
    }

	@Override
	protected JSONObject buildParams() throws Exception {

	    JSONObject params = new JSONObject();
	    // Read at build time, so the latest login is used even for a request created earlier.
	    auth = GolfHousekeeper.defaultPrefs.getString(
			"Member-Login-Auth", null);
	    
		if (!StringUtils.isBlank(auth)) {
			
		    params.put("auth", auth);
			params.put("name", name);
			
		}
		return params;
	}

}
