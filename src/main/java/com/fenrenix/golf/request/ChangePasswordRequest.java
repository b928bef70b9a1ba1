/*
 * Changes the password by posting auth with the old and new passwords under oldPwd and pwd.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

/**
 * 修改密码
 * 
 * @param oldPwd
 * @param pwd
 * 
 */
public class ChangePasswordRequest extends BaseRequest {

	private String oldPwd;
	private String newPwd;
	/**
	 * Read from preferences once, when the object is created, with an empty string as the default;
	 * the constructor's auth argument is not stored.
	 */
	private String auth=GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");

	public ChangePasswordRequest(String auth, String oldPwd, String pwd) { 
		// A null or empty auth argument leaves both passwords null, and JSONObject.put then omits
		// those keys.
		if(auth == null || auth.length() == 0) {
			return;
		}
		this .oldPwd = oldPwd;
		this .newPwd = pwd;
	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("oldPwd", oldPwd);
		params.put("pwd", newPwd);

		return params;
	}

}
