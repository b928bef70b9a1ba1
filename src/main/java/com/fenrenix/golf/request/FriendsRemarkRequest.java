/*
 * Sets a remark on another user: userId and remark are put regardless of login, and the stored
 * auth only when it is non-blank.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class FriendsRemarkRequest extends BaseRequest{

	private final String path = "/api2/friends_remark";
	
	private String userId;
	private String remark;
	
	public FriendsRemarkRequest(String userId, String remark) {
		super();
		this.userId = userId;
		this.remark = remark;
	}



	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject params = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			params.put("auth", auth);
		}
		params.put("userId", userId);
		params.put("remark", remark);
		

		return params;
	}



	/**
	 * Delegates straight to the inherited isSuccess, so both methods report the same outcome for
	 * this request.
	 */
	public boolean isSuccess2() {
		return super.isSuccess();
	}

	
}
