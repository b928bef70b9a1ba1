/*
 * Builds upload parameters from a list of image URLs. Both auth and img_url are put only when a
 * non-blank login auth is stored; otherwise the object is empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class ImageUploadRequest2 extends BaseRequest {

	public ImageUploadRequest2(List<String> imgUrls) {
		this.imgUrls = imgUrls;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("img_url", imgUrls);
		}
		return params;
	}
	
	private List<String> imgUrls;
	
	private int count;

	public int getCount() {
		return count;
	}
}
