package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;

import org.json.JSONObject;

/**
 * Saves the member's edited profile (the member's fields as MemberInfo.toJson writes them) with
 * the stored auth.
 */
public class SaveMemberInfoRequest extends BaseRequest {

	private MemberInfo memberInfo;

	public SaveMemberInfoRequest(MemberInfo memberInfo) {
		this.memberInfo = memberInfo;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = MemberInfo.toJson(memberInfo);
		params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", ""));
		return params;
	}

	/**
	 * The server answers an unknown or expired auth with 404.
	 */
	public boolean isNotLoggedIn() {
		return isTokenInvalid();
	}
}
