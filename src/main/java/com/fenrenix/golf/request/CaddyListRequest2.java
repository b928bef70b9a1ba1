/*
 * Builds a paged caddy search by city and name. When no non-blank saved auth exists, the
 * parameters come out empty, page included; getCaddies returns the list field.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Caddy;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CaddyListRequest2 extends BaseRequest {

	public CaddyListRequest2(int page, String city, String name) {
		this.page = page;
		this.city = city;
		this.name = name;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// All four keys sit behind this one check, so a missing login sends an empty object rather
		// than a search without auth.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("page", page);
			params.put("city", city);
			params.put("name", name);
		}
		return params;
	}
	
	private int page;
	private String city, name;
	private List<Caddy> caddies = new ArrayList<Caddy>();

	public List<Caddy> getCaddies() {
		return caddies;
	}

}
