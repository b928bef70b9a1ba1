/*
 * Builds the parameters for a team's matches within a game. gameId and teamId always go in, and
 * auth goes in only when it is not blank. The match list, total and page count are exposed through
 * getters.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.MatchInfo;
import com.fenrenix.golf.entity.User;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class GameTeamMatchRequest extends BaseRequest {

	
	private String gameId;
	
	private String teamId;
	
	/**
	 * total and pages start at 0 and are read only through their getters.
	 */
	private int total;
	
	private int pages;
	
	/**
	 * Starts empty; getMatches returns this same list rather than a copy.
	 */
	private ArrayList<MatchInfo> matches = new ArrayList<MatchInfo>();
	
	private ArrayList<User> users = new ArrayList<User>();
	
	public GameTeamMatchRequest(String gameId,String teamId){
		this.gameId = gameId;
		this.teamId = teamId;
	}
	
	
	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject obj = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			obj.put("auth", auth);
		}

		// The ids go in even without auth, unlike the caddy requests, which send nothing in that
		// case.
		obj.put("gameId", gameId);
		obj.put("teamId", teamId);
		return obj;
	}

	public int getTotal() {
		return total;
	}


	public int getPages() {
		return pages;
	}

	public ArrayList<MatchInfo> getMatches() {
		return matches;
	}
	
	
	

}
