/*
 * Searches students by phone number: the phone given at construction and the stored login auth are
 * sent, and the matches come back through getStudents.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CoachStudent;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 按手机号搜索学员
 */
public class GetCoachStudentsProtocol extends BaseRequest {

	private String phone;

	/**
	 * Starts empty; getStudents hands out this list itself.
	 */
	private ArrayList<CoachStudent> students = new ArrayList<CoachStudent>();

	public GetCoachStudentsProtocol(String phone) {
		this.phone = phone;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		// A null auth is left out, but an empty one is sent.
		if (auth != null) {
			obj.put("auth", auth);
		}
		obj.put("phone", phone);
		return obj;
	}

	public ArrayList<CoachStudent> getStudents() {
		return students;
	}

}
