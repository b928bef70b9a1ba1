/*
 * Asks for the homework of one reservation, sending its reservationId and the stored login auth;
 * the homework is read through getHomework.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachHomework;

import org.json.JSONObject;

/**
 * 查看课程作业
 */
public class GetHomeworkProtocol extends BaseRequest {

	private String reservationId;

	/**
	 * Starts null; getHomework returns it as held.
	 */
	private CoachHomework homework;

	public GetHomeworkProtocol(String reservationId) {
		this.reservationId = reservationId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// Only a null auth is skipped.
		if (auth != null) {
			obj.put("auth", auth);
		}
		obj.put("reservationId", reservationId);
		return obj;
	}

	public CoachHomework getHomework() {
		return homework;
	}

}
