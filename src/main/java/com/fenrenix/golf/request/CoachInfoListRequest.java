/*
 * Builds the parameters for listing coaches. The object holds only the stored auth, which is put
 * whenever it is not null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取所有教练请求
 */
public class CoachInfoListRequest extends BaseRequest {

	/**
	 * Starts empty; getCoaches returns this same ArrayList, so callers share it.
	 */
	private ArrayList<CoachInfo> coaches = new ArrayList<CoachInfo>();
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (auth != null) {
			obj.put("auth", auth);
		}
		return obj;
	}

	public ArrayList<CoachInfo> getCoaches() {
	    return coaches;
    }
	
}
