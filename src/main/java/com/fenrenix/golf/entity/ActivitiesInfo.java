/*
 * Builds an activity entry from a JSON object in fromJSON; the type is meant to be compared with
 * the TYPE_ constants, and toString prints every field.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

public class ActivitiesInfo extends ContentEntity {

	public static final String TYPE_OTHER = "0";
	public static final String TYPE_DATINGGAME = "1";
	public static final String TYPE_CESHI = "2";// 测试
	public static final String TYPE_YIGANJINDONG = "3";// 一杆进洞
	public static final String TYPE_GOLD_TIME = "12";
	public static final String TYPE_SECKILL = "sk";

	private static final String RESPONSE_KEY_TITLE = "title";
	private static final String RESPONSE_KEY_IMAGE = "img";
	private static final String RESPONSE_KEY_URL = "url";
	private static final String RESPONSE_KEY_TYPE = "type";

	public String title;
	public String image;
	public String url;
	public String type;
	public int expire;
	public String share_title;
	public String share_content;

	/**
	 * Reads each key with optString or optInt, so a missing key gives an empty string, or 0 for
	 * expire, instead of throwing.
	 */
	public static ActivitiesInfo fromJSON(JSONObject jobj) {
		ActivitiesInfo info = new ActivitiesInfo();
		info.title = jobj.optString(RESPONSE_KEY_TITLE);
		info.image = jobj.optString(RESPONSE_KEY_IMAGE);
		info.url = jobj.optString(RESPONSE_KEY_URL);
		info.type = jobj.optString(RESPONSE_KEY_TYPE);
		info.share_title = jobj.optString("share_title");
		info.share_content = jobj.optString("share_content");
		info.expire = jobj.optInt("expire", 0);

		// If StringUtils.isBlank reports the type blank, for example {} with no "type" key, the
		// type becomes TYPE_OTHER, "0".
		if (StringUtils.isBlank(info.type)) {
			info.type = TYPE_OTHER;
		}

		return info;
	}

	@Override
	public String toString() {
		return "ActivitiesInfo [title=" + title + ", image=" + image + ", url=" + url + ", type=" + type + ", expire="
				+ expire + ", share_title=" + share_title + ", share_content=" + share_content + "]";
	}
}
