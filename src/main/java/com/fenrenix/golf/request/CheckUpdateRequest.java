/*
 * Exposes an UpdateInfo result and supplies no parameter object, since buildParams returns null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.UpdateInfo;

import org.json.JSONObject;

public class CheckUpdateRequest extends BaseRequest {
	
	private UpdateInfo updateInfo;
	
	@Override
	protected JSONObject buildParams() throws Exception {
		return null;
	}

	public UpdateInfo getUpdateInfo() {
		return updateInfo;
	}
}
