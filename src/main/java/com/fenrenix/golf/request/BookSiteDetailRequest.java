/*
 * Builds a booking-site detail query from the site id, city and date given at construction,
 * together with the stored login auth.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BookSiteDetail;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class BookSiteDetailRequest extends BaseRequest {

	private String siteId;
	private long date;
	private BookSiteDetail detail;
	private String city;
	
	public BookSiteDetailRequest( String siteId, String city, long date ) {
		this.siteId = siteId;
		this.city = city;
		this.date = date;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// All four values go in only with a non-blank auth, otherwise an empty object is returned;
		// date is put as a long, and the values are also printed to standard output.
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
			params.put("siteId", siteId);
			params.put("date", date);
			params.put("city", city);
			System.out.println(date + "--" + city + "--" + siteId);
		}
		
		return params;
	}


	public BookSiteDetail getDetail() {
		return detail;
	}

}
