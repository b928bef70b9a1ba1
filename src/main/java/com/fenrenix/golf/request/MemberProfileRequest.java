/*
 * Submits a member profile (name, age, ID type and number, email, mobile, effective time) linked
 * to a hole id, using the auth given at construction. getCode then returns the code6 field.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

public class MemberProfileRequest extends BaseRequest{

	private String auth;
	private String username;
	private String zjHao;
	/**
	 * The default "01" is always overwritten, since the constructor assigns zjType even when the
	 * caller passes null.
	 */
	private String zjType = "01";
	private String email;
	private String mobile;
	private String holeId;
	private int age = 0;
	private int effectiveTime;
	
	private String code6 = null;
	
	public MemberProfileRequest(String auth, String username, String zjHao,
			String email, String mobile,String holeId, String zjType, int age,int effectiveTime) {
		super();
		this.auth = auth;
		this.username = username;
		this.zjHao = zjHao;
		this.email = email;
		this.mobile = mobile;
		this.holeId = holeId;
		this.zjType = zjType;
		this.age = age;
		this.effectiveTime = effectiveTime;
	}



	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		// Several keys differ from the field names: holeId goes out as aholeId, zjHao as zjhao,
		// zjType as zj_type and effectiveTime as effectivtime.
		params.put("aholeId", holeId);
		params.put("username", username);
		params.put("age", age);
		params.put("zj_type", zjType);
		params.put("zjhao", zjHao);
		params.put("email", email);
		params.put("mobile", mobile);
		params.put("effectivtime", effectiveTime);
		
		return params;
	}



	/**
	 * Logs code6, logs again when non-null, and returns it; null is returned when no code is set.
	 */
	public String getCode() {
		
		Log.i("info", "code===="+code6);
		if (code6 != null) {
			Log.i("info", "code===="+code6);
			return code6;
		}
		return null;
	}
	
	

}
