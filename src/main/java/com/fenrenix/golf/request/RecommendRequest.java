package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * Recommends the app to the given mobile numbers (comma separated), with the stored auth when it
 * is present.
 */
public class RecommendRequest extends BaseRequest {
	private String mobile;
	private String remark;

	public RecommendRequest(String mobile, String remark) {
		this.mobile = mobile;
		this.remark = remark;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		jsonObject.put("mobile", mobile);
		jsonObject.put("remark", remark);

		return jsonObject;
	}

	/**
	 * The server answers a number that was already recommended with 405 (error_msg_repeat_order).
	 */
	public boolean isDuplicate() {
		return 405 == code;
	}
}
