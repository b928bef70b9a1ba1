/*
 * Requests a member's details by studentId, which is always sent. Auth is added only when one is
 * stored, and buildParams also keeps it in the auth field. getCount returns count, which is 0
 * until it is set.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 浏览会员详情
 * 
 */
public class StudentInfoRequest extends BaseRequest {

	private String  studentId;
	private String auth;
	private int count;

	public StudentInfoRequest (String studentId){
		this.studentId = studentId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if(auth!=null){
			jo.put("auth", auth);
		}
		jo.put("studentId",studentId);
		return jo;
	}

	public int getCount(){
		return count;
	}
}
