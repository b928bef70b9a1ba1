package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.util.StringUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the member's scoring statistics for the charts: params maps each statistic
 * (totalPar, totalPut, scaleArr) to its values, fileKey holds the user's hit text.
 */
public class UploadParamsProtocol extends BaseRequest {

	private Map<String, String[]> params;
	private String fileKey;

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		return jsonObject;
	}

	public Map<String, String[]> getParams() {
		return params;
	}

	public String getFileKey() {
		return fileKey;
	}
}
