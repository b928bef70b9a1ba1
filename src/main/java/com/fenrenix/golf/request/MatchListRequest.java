/*
 * Requests the match list, sending only the stored login auth when it is non-blank, and exposes an
 * ArrayList of ScoringMatch created up front.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringMatch;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MatchListRequest extends BaseRequest{

	private ArrayList<ScoringMatch> matches =new ArrayList<ScoringMatch>();
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) jsonObject.put("auth", auth);
		return jsonObject;
	}

	/**
	 * Returns the held list instance itself, so changes a caller makes are seen by every later
	 * reader.
	 */
	public ArrayList<ScoringMatch> getMatches(){
		return matches;
	}
	
}
