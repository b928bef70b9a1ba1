/*
 * Carries the site id given at construction as the sole parameter and exposes the result as a list
 * of groups, each group its own list of ball parks.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.entity.ScoringBallPark;

import java.util.ArrayList;

import org.json.JSONObject;

public class BallParkListRequest extends BaseRequest {
	
	private String siteId;
	/**
	 * Created empty here, so getGroups returns a list rather than null.
	 */
	private ArrayList<ArrayList<ScoringBallPark>> groups = new ArrayList<ArrayList<ScoringBallPark>>();

	public BallParkListRequest(String siteId) {
		super();
		this.siteId = siteId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject params = new JSONObject();
	
			params.put("siteId", siteId);
		
		return params;
	}

	public ArrayList<ArrayList<ScoringBallPark>> getGroups() {
		return groups;
	}
	
}
