package com.fenrenix.golf.request;

import org.json.JSONObject;

/**
 * Adds a hole-in-one applicant (or, with an id, saves the changes to one) for the logged-in member.
 */
public class AddApplicantRequest extends BaseRequest {
	private String auth;
	private String id;
	private String username;
	private String mobile;
	private String zjType;
	private String zjhao;
	private String birthday;

	public AddApplicantRequest(String auth, String id, String username, String mobile, String zjType,
			String zjhao, String birthday) {
		this.auth = auth;
		this.id = id;
		this.username = username;
		this.mobile = mobile;
		this.zjType = zjType;
		this.zjhao = zjhao;
		this.birthday = birthday;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		params.put("_id", id);
		params.put("username", username);
		params.put("mobile", mobile);
		params.put("zj_type", zjType);
		params.put("zjhao", zjhao);
		params.put("birthday", birthday);
		return params;
	}

	/**
	 * The server's code as the screens' handlers compare it ("200", "401", "500"), or null when no
	 * reply came.
	 */
	public String getCodeText() {
		return code >= 9001 ? null : String.valueOf(code);
	}
}
