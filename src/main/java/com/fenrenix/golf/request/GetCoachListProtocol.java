/*
 * Asks for a coach list, sending nothing but the stored login auth; the coaches are exposed
 * through getCoaches.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachInfo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取响应订单的教练列表
 */
public class GetCoachListProtocol extends BaseRequest {

	/**
	 * Starts empty; getCoaches returns this same list, not a copy.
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
