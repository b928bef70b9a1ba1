/*
 * Builds a body pairing an image URL with a room id; getResultUrl returns the resultUrl field,
 * which is null until assigned.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;

import org.json.JSONObject;

public class UploadRoomImageRequest extends BaseRequest {

	private String memberAuth;
	private String resultUrl;
	private String imgUrl;
	private String roomId;// 第几房间

	public UploadRoomImageRequest(String imgUrl, String roomId) {
		this.memberAuth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", "");
		// When no login auth is stored, the constructor returns before setting imgUrl and roomId,
		// so both stay null and org.json leaves them out of the body.
		if (memberAuth == null || memberAuth.length() == 0)
			return;
		this.imgUrl = imgUrl;
		this.roomId = roomId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("img_url", imgUrl);
		jsonObject.put("roomId", roomId);
		// Prints both values to standard output on every build.
		System.out.println(imgUrl+ "--" + roomId);
		
		return jsonObject;
	}


	public String getResultUrl() {
		return resultUrl;
	}

}
