/*
 * Builds the JSON parameters for a caddy-info request from a CaddyInfo entity, adding the stored
 * login auth plus city, site name, site id and selected tag.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyInfo;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class CaddyInfoRequest2 extends BaseRequest  {

	private CaddyInfo caddyInfo;
	
	public CaddyInfoRequest2(CaddyInfo caddyInfo){
		this.caddyInfo = caddyInfo;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		// When isBlank reports the stored auth as blank, the object stays empty, so none of the
		// caddyInfo values are sent.
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
			obj.put("city", caddyInfo.getCity());
			obj.put("siteName", caddyInfo.getSiteName());
			obj.put("siteId", caddyInfo.getSiteId());
			// The getter is getSelTag, but its value goes out under the key caddyLabel.
			obj.put("caddyLabel", caddyInfo.getSelTag());
		}
		return obj;
	}
	
}
