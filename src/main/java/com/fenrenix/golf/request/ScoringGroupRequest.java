/*
 * Builds the upload body for a scoring group from a ScoringPlayerGroup: the course name and id,
 * both par lists, the photo, the time, mode flags, a map of each player's strokes and, for the
 * player whose id is 0, a totalPar figure. buildParams reads the group each time it runs, so
 * changes made to the group before sending are included. It then logs a copy of the body without
 * auth.
 */
package com.fenrenix.golf.request;

import android.util.Log;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/*
 * 计分组请求与Group对象关联
 */
public class ScoringGroupRequest extends BaseRequest {

	private ScoringPlayerGroup group;
	private String remark = "";

	// 为1时不传simple_scoring
	private int simpleMode;

	/**
	 * This constructor leaves simpleMode at 0, so simple_scoring "1" is sent.
	 */
	public ScoringGroupRequest(ScoringPlayerGroup group) {
		this.group = group;
	}

	public ScoringGroupRequest(ScoringPlayerGroup group, int simpleMode) {
		this.simpleMode = simpleMode;
		this.group = group;
	}

	/**
	 * Adds the integers of a list; an empty list gives 0, while a null list or a null element
	 * throws NullPointerException.
	 */
	private int sumValues(ArrayList<Integer> values) {
		int sumValues = 0;
		for (int i = 0; i < values.size(); i++) {
			sumValues = sumValues + values.get(i);
		}
		return sumValues;

	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		String auth = GolfHousekeeper.defaultPrefs.getString(
				"Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}
		jsonObject.put("name", group.getScoringSite().getName());
		jsonObject.put("_id", group.getScoringSite().getSiteid());

		jsonObject.put("pars", group.getPars());
		jsonObject.put("nextPars", group.getNextPars());
		// Both site name keys are always sent as empty strings here.
		jsonObject.put("firstsitename", "");
		jsonObject.put("secondsitename", "");
		jsonObject.put("parNames", group.parNames);

		//没有照片，就不要传了
		if (group.getPicName() != null && !group.getPicName().equals(""))
			jsonObject.put("avatar", group.getPicName());

		jsonObject.put("time", group.getTime());
		jsonObject.put("type", "current");
		
		// Any simpleMode other than 1, including the default 0, adds simple_scoring.
		if (simpleMode != 1) {
			jsonObject.put("simple_scoring", "1");
		} 
		
		
		jsonObject.put("showPutter", "2");
		
		
		//总分数的计算
		int totalPar = 0;
		
		// 组装每个球员的杆数
		JSONObject playerLis = new JSONObject();
		// Player entries come from sortTemPlayer, in its order, while totalPar below scans
		// getScoringPlayers.
		for (int j = 0; j < group.sortTemPlayer.size(); j++) {
			ScoringPlayer player = group.sortTemPlayer.get(j);
			JSONObject playerJsonobj = new JSONObject();
			playerJsonobj.put("values", player.getValues());
			playerJsonobj.put("nextValues", player.getNextValues());
			playerJsonobj.put("putvalues", player.getPutvalues());
			//第二个球道的推杆
			playerJsonobj.put("nextputValues", player.getNextputValues());
			playerJsonobj.put("phone", player.getPhone());
			playerJsonobj.put("teeColor", player.getTeeColor());
			playerJsonobj.put("name", player.getName());
			
			
			// Keys are "1" followed by the index, so j values 0, 1 and 2 give "10", "11" and "12",
			// and j 10 gives "110".
			playerLis.put("1"+j, playerJsonobj);
		}

		jsonObject.put("player", playerLis);
		
		
		jsonObject.put("newColor", 1);
		for (int i = 0; i < group.getScoringPlayers().size(); i++) {
			ScoringPlayer player = group.getScoringPlayers().get(i);
			// Only the first player whose id is 0 contributes; if no player has id 0, totalPar is
			// not sent at all.
			if (player.getId() == 0) {
				//当前球员的总杆数，（包括put）
				int selfScore = sumValues(player.getValues())+sumValues(player.getNextValues());
				//总标准杆数球道1+球道2
				int teamPar = sumValues(group.getPars())+sumValues(group.getNextPars());
				// values hold each hole's score against its par, so adding the summed pars of both
				// lists gives the player's strokes. For example, +9 and +8 on pars 36+36 give 89.
				totalPar = selfScore+teamPar;
				jsonObject.put("totalPar", totalPar);
				break;
			}
		}

		// Logs the body, without auth, at error level.
		JSONObject logObject = new JSONObject(jsonObject.toString());
		// Removing auth from the reparsed copy leaves the returned body untouched.
		logObject.remove("auth");
		Log.e(TAG, "" + logObject);
		return jsonObject;
	}

	/**
	 * Returns the remark, which is "" unless something assigns it.
	 */
	public String getRemark() {
		return remark;
	}

}
