/*
 * Builds a site picture upload from a picture list, a site name and dq_time. It attaches the saved
 * auth when that is not null, and the stored location when both coordinates are positive.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.NumberUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SitePicUploadRequest extends BaseRequest {

	public SitePicUploadRequest(ArrayList<String> picList, String siteName, String dqTime) {
		this.picList = picList;
		this.siteName = siteName;
		this.dqTime = dqTime;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (auth != null){
			params.put("auth", auth);
		}
		params.put("piclist", picList);
		params.put("siteName", siteName);
		params.put("dq_time", dqTime);
		// 当前位置
		String latitudeText = GolfHousekeeper.locationPrefs.getString("Location_Latitude", null);
		String longitudeText = GolfHousekeeper.locationPrefs.getString("Location_Longitude", null);
		// Each coordinate is given a fallback of -1, and that value fails the check below, which
		// leaves loc out.
		Double latitude =  NumberUtils.parseDoubleOr(latitudeText, -1);
        Double longitude =  NumberUtils.parseDoubleOr(longitudeText, -1);
        // Both values must be above zero, so a zero or negative coordinate, such as latitude
        // -33.9, drops loc entirely. Otherwise loc is the bracketed pair, such as "[31.2,121.5]".
        if(latitude > 0 && longitude > 0){
        	 params.put("loc", "[" + latitude + "," + longitude + "]");
        }
		return params;
	}
	
	private String auth;
	private ArrayList<String> picList;
	private String siteName;
	private String dqTime;
}
