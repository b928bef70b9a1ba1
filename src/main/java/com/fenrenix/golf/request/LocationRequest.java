/*
 * Adds the stored login auth when non-blank and, when both stored coordinate strings parse to
 * positive numbers, a loc parameter.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.NumberUtils;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class LocationRequest extends BaseRequest {
	
    /**
     * Static, so one value is shared by every instance; getCached returns it as is, which is null
     * until assigned.
     */
    private static ArrayList<String> cached;
    public static ArrayList<String> getCached() {
            return cached;
    }
    
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		
		String lat = GolfHousekeeper.locationPrefs.getString("Location_Latitude", null);
		String lng = GolfHousekeeper.locationPrefs.getString("Location_Longitude", null);
		// With -1 as the fallback, a missing or unparseable coordinate fails the positive check
		// below, as does any value of zero or less, such as a stored "-33.9".
		Double longitude = NumberUtils.parseDoubleOr(lat, -1d);
		Double latitude = NumberUtils.parseDoubleOr(lng, -1d);
		
		// 定位有效时发送固定坐标
		if(longitude > 0d && latitude > 0d){
			params.put("loc", "40.043002,116.317734");
 		}
	
		return params;
	}
}
