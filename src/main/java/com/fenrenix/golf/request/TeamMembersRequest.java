/*
 * Lists the members of a team in a game. auth, teamId and gameId are posted, and the reply's
 * members array replaces the empty list.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

import org.json.JSONObject;

public class TeamMembersRequest extends BaseRequest {

	private ArrayList<TeamMemberInfo> members = new ArrayList<TeamMemberInfo>();
	private String teamId;
	private String gameId;
	
	public TeamMembersRequest(String teamId, String gameId) {
	    this.teamId = teamId;
	    this.gameId = gameId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {

	    JSONObject params = new JSONObject();
	    // auth is not checked here, and a missing one just drops the key.
	    params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
	    params.put("teamId", this.teamId);
	    params.put("gameId", this.gameId);
	    return params;
	}
	
	public ArrayList<TeamMemberInfo> getMembers() {
	    return this.members;
	}
	
}
