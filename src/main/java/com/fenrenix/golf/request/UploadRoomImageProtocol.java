/*
 * Sends an image URL and a room id with the stored login auth; the server's reply text is read
 * through getRoomName.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * Deletes one of a room's uploaded pictures. The reply's roomName carries the server's message
 * ("删除成功" on success).
 */
public class UploadRoomImageProtocol extends BaseRequest {

	private String imgUrl;
	private String roomId;
	/**
	 * Starts null; getRoomName returns it as held.
	 */
	private String roomName;

	public UploadRoomImageProtocol(String imgUrl, String roomId) {
		this.imgUrl = imgUrl;
		this.roomId = roomId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		// imgUrl goes out under the key img_url.
		jsonObject.put("img_url", imgUrl);
		jsonObject.put("roomId", roomId);
		return jsonObject;
	}

	public String getRoomName() {
		return roomName;
	}
}
