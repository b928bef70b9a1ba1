/*
 * Holds a varargs array of ids and exposes an activities list. Because buildParams returns null,
 * this request supplies no JSON parameter object.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.ActivitiesInfo;

import java.util.List;

import org.json.JSONObject;

public class ActivitiesRequest extends BaseRequest {
	private String[] ids;
	private List<ActivitiesInfo> activities;

	public ActivitiesRequest(String... ids) {
		this.ids = ids;
	}
	@Override
	protected JSONObject buildParams() throws Exception {
		return null;
	}

	public List<ActivitiesInfo> getActivities(){
		return activities;
	}
}
