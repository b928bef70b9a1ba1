/*
 * Registers an uploaded image by its URL. auth and img_url are posted, and the reply's imageId and
 * imageName fill the fields of the same name.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONObject;

/**
 * 图片上传
 * 
 * @param auth
 * @param img_url
 * 
 */
public class ImageUploadRequest extends BaseRequest {

	private String imgUrl;
	/**
	 * Stays 0 until the reply carries an imageId member.
	 */
	private int imageId;
	private String imageName;

	/**
	 * 构造函数 ：图片上传
	 * 
	 * @param imgUrl
	 */
	public ImageUploadRequest(String imgUrl) {
		super();
		this.imgUrl = imgUrl;

	}

	@Override
	protected JSONObject buildParams() throws Exception {

		JSONObject data = new JSONObject();

		// 授权码
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);

		// Without a non-blank auth the URL is not sent, and the body is empty.
		if (!StringUtils.isBlank(auth)) {

			data.put("auth", auth);

			// 图片Url
			data.put("img_url", imgUrl);

		}

		return data;

	}

	public int getImageId() {
		return imageId;
	}

	public String getImageName() {
		return imageName;
	}

}
