/*
 * Builds the paged request for one caddy's evaluations. getEvaluations returns the evaluations
 * list, which starts empty.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyEvaluation;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 浏览球童-球童评价列表
 * 
 */
public class CaddyEvaluationListRequest extends BaseRequest {

	private String caddyId;
	private int page;
	private List<CaddyEvaluation> evaluations = new ArrayList<CaddyEvaluation>();

	public CaddyEvaluationListRequest(String caddyId, int page) {
		this.caddyId = caddyId;
		this.page = page;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth",null);
		// Without a non-blank login auth the body is an empty JSON object. caddyId and page are
		// sent only together with auth.
		if(!StringUtils.isBlank(auth)){
			jo.put("auth", auth);
			jo.put("caddyId", caddyId);
			jo.put("page", page);
		}
		return jo;
	}

	public List<CaddyEvaluation> getEvaluations() {
		return evaluations;
	}
}
