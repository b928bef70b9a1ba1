/*
 * Saves a team's grouping for a game. auth, teamId and gameId are posted together with group_info,
 * which holds one object per member in list order.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.TeamMemberInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeamGroupRequest extends BaseRequest {

	private ArrayList<TeamMemberInfo> members = new ArrayList<TeamMemberInfo>();
	private String teamId;
	private String gameId;
	
	public TeamGroupRequest(ArrayList<TeamMemberInfo> members, String teamId, String gameId) {
	    // The caller's list is kept, not copied, so changes to it before execute change what is
	    // sent. A null list makes buildParams throw, giving code 9001.
	    this.members = members;
	    this.teamId = teamId;
	    this.gameId = gameId;
	}
	
	@Override
	protected JSONObject buildParams() throws Exception {

	    JSONObject params = new JSONObject();
	    // auth is put without a check, and a null value leaves the key out.
	    params.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
	    params.put("teamId", this.teamId);
	    params.put("gameId", this.gameId);
	    JSONArray group_info = new JSONArray();
	    for(int i = 0; i < members.size(); i++){
	    	JSONObject tmpJSONObject = new JSONObject();
	    	// Each entry maps getMemberId to playersId, getMemberTeamNO to packet and getPosition
	    	// to subscript.
	    	tmpJSONObject.put("playersId", members.get(i).getMemberId());
	    	tmpJSONObject.put("packet",members.get(i).getMemberTeamNO());
	    	tmpJSONObject.put("subscript", members.get(i).getPosition());
	    	group_info.put(tmpJSONObject);
	    }
	    
	    params.put("group_info", group_info);

	    return params;
	}

	public ArrayList<TeamMemberInfo> getMembers() {
	    return this.members;
	}
	
}
