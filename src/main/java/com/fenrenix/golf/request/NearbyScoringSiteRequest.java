/*
 * Queries nearby scoring sites for a city and a latitude and longitude given as strings. Results
 * are exposed through the public site, sites and bundleSite fields, all created empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.util.NumberUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class NearbyScoringSiteRequest extends BaseRequest {

	public ScoringSite site = new ScoringSite();
	public ArrayList<ScoringSite> sites = new ArrayList<ScoringSite>();
	public BundleScoringSite bundleSite = new BundleScoringSite();
	private String lat;
	private String lng;
	private String city;
	
	public NearbyScoringSiteRequest(String lat, String lng, String city) {
		this.lat = lat;
		this.lng = lng;
		this.city = city;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		// Auth is put with no blank check; when nothing is stored the value is null, which
		// org.json removes.
		params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		params.put("city", city);
		// Unparseable or null coordinates become -1, so loc is sent in every case, e.g. lat "31.2"
		// with a null lng gives "31.2,-1.0".
		Double lati = NumberUtils.parseDoubleOr(lat, -1d);
		Double longi = NumberUtils.parseDoubleOr(lng, -1d);
		String loc =""+lati+","+longi;
		
		params.put("loc", loc);
		return params;
	}
	
	public BundleScoringSite getBundleSite() {
		
		return bundleSite;
	}
	
	
}
