/*
 * Asks for scoring sites near the position saved in location preferences, sending only a loc
 * string; results sit in the public site, sites and bundleSite fields.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.BundleScoringSite;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.util.NumberUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoringSiteListRequest extends BaseRequest {

	public ScoringSite site = new ScoringSite();
	public ArrayList<ScoringSite> sites = new ArrayList<ScoringSite>();
	public BundleScoringSite bundleSite = new BundleScoringSite();

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		String lat = GolfHousekeeper.locationPrefs.getString("Location_Latitude", null);
		String lng = GolfHousekeeper.locationPrefs.getString("Location_Longitude", null);
		// Each missing or unparseable coordinate becomes -1, so loc is present in every request,
		// e.g. nothing stored gives "-1.0,-1.0"; no auth is sent.
		Double latitude = NumberUtils.parseDoubleOr(lat, -1d);
		Double longitude = NumberUtils.parseDoubleOr(lng, -1d);
		params.put("loc", "" + latitude + "," + longitude);
		return params;
	}
	
	public BundleScoringSite getBundleSite() {
		
		return bundleSite;
	}
}
