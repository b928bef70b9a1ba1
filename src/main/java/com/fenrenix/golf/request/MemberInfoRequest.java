package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;

import org.json.JSONObject;

public class MemberInfoRequest extends BaseRequest {

	public MemberInfoRequest() {
		if(auth == null || auth.length() == 0) {
		}
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
		params.put("auth", auth);
		return params;
	}
	
	private int mode = 1;
	/**
	 * Read once at construction with an empty-string default, so later changes to the stored auth
	 * are not seen.
	 */
	private String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
	private MemberInfo memberInfo;

	public MemberInfo getMemberInfo() {
		return memberInfo;
	}

	/**
	 * The member's data is kept as the stored member record of this auth (the one row of
	 * member_info), where the screens look it up.
	 */
	@Override
	protected void send(JSONObject param) throws java.io.IOException {
		super.send(param);
		if (isSuccess() && memberInfo != null) {
			memberInfo.auth = auth;
			java.util.List<MemberInfo> list = com.fenrenix.golf.data.MemberInfoParser.queryAll();
			if (list == null || list.size() == 0) {
				com.fenrenix.golf.data.MemberInfoParser.insert(memberInfo);
			} else {
				memberInfo.identity = list.get(0).identity;
				com.fenrenix.golf.data.MemberInfoParser.update(memberInfo);
			}
		}
	}
}
