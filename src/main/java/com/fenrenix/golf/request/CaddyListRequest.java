/*
 * Builds the body for a paged caddy search filtered by city, name, type, etype and gender.
 * getCaddies returns the caddies list, which starts empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Caddy;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 预约球童
 * 
 */
public class CaddyListRequest extends BaseRequest {

	private String city;
	private int type;
	private int page;
	private String name;
	private List<Caddy> caddies = new ArrayList<Caddy>();
	private int etype;
	private int gender;

	public CaddyListRequest(String city, int type, int page, String name, int etype, int gender) {
		this.city = city;
		this.type = type;
		this.page = page;
		this.name = name;
		this.etype = etype;
		this.gender = gender;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		// All filters are sent only with a non-blank auth; otherwise the body is an empty JSON
		// object. A null city or name drops that key, because JSONObject.put removes a key when
		// the value is null.
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
			jo.put("city", city);
			jo.put("name", name);
			jo.put("type", type);
			jo.put("page", page);
			jo.put("etype", etype);
			jo.put("gender", gender);
			// 分页
			jo.put("page", page);
		}
		return jo;
	}

	public List<Caddy> getCaddies() {
		return caddies;
	}
}
