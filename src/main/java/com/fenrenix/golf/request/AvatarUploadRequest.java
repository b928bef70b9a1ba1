package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MemberInfo;

import org.json.JSONObject;

/**
 * Uploads the member's new avatar (base64 image) with the stored auth; the reply carries the
 * member's data with the new icon.
 */
public class AvatarUploadRequest extends BaseRequest {
	private String avatar;
	private MemberInfo memberInfo;

	public AvatarUploadRequest(String avatarBase64) {
		this.avatar = avatarBase64;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (auth != null)
			jsonObject.put("auth", auth);
		jsonObject.put("avatar", avatar);
		return jsonObject;
	}

	public MemberInfo getResult() {
		return memberInfo;
	}
}
