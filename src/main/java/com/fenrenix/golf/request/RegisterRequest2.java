/*
 * Submits registration details: auth, username, age, id type, id number, email, mobile and
 * effective time. All of them come from the constructor, and none are read from preferences.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import org.json.JSONObject;

public class RegisterRequest2 extends BaseRequest {

	private String auth;
	/**
	 * The constructor always overwrites the "01" default and the age of 0 with its arguments.
	 */
	private String idType = "01";
	private int age = 0;
	private String email;
	private int effectiveTime;
	private String code5 = null;

	private String username;
	private String idNumber;

	private String mobile;

	/**
	 * The argument order (auth, username, age, idType, idNumber, email, mobile, effectiveTime)
	 * differs from the field order, and several neighbouring arguments are Strings.
	 */
	public RegisterRequest2(String auth, String username, int age, String idType, String idNumber, String email, String mobile,
	        int effectiveTime) {
		this.auth = auth;
		this.username = username;
		this.idNumber = idNumber;
		this.email = email;
		this.mobile = mobile;
		this.idType = idType;
		this.age = age;
		this.effectiveTime = effectiveTime;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		jsonObject.put("auth", auth);
		jsonObject.put("username", username);
		jsonObject.put("age", age);
		// Id type, id number and effective time go out under the keys zj_type, zjhao and
		// effectivtime, whose spellings differ from the field names.
		jsonObject.put("zj_type", idType);
		jsonObject.put("zjhao", idNumber);
		jsonObject.put("email", email);
		jsonObject.put("mobile", mobile);
		jsonObject.put("effectivtime", effectiveTime);

		return jsonObject;
	}

	/**
	 * Logs code5 at info level, logs it again when it is non-null, and returns it. The result is
	 * null while code5 is unset.
	 */
	public String getCode() {
		Log.i("info", "code====" + code5);
		if (code5 != null) {
			Log.i("info", "code====" + code5);
			return code5;
		} else
			return null;
	}
}
