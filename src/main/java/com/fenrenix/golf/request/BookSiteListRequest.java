/*
 * Builds a site listing query from city, name, type, date and a coordinate pair. Every field, auth
 * included, is put only when a non-blank login auth is stored; otherwise the parameters are empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BookSite;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookSiteListRequest extends BaseRequest {

	public BookSiteListRequest(String city, String siteName, int siteType, String latitude, String longitude, long date) {
		this.city = city;
		this.siteName = siteName;
		this.siteType = siteType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.date = date;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("siteName", siteName);
			params.put("city", city);
			params.put("site_type", siteType);
			params.put("date", date);
			// loc joins latitude and longitude with a comma, so "31.2" and "121.5" become
			// "31.2,121.5"; a null part appears as the text null.
			params.put("loc", latitude + "," + longitude);
		}
		return params;
	}
	
	private String city, siteName;
	private int siteType;
	private String latitude;
	private String longitude;
	private long date;

	public ArrayList<BookSite> getSites() {
		return sites;
	}
	private ArrayList<BookSite> sites = new ArrayList<BookSite>();
}
