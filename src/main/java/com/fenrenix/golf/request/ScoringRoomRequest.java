/*
 * Requests a scoring room by id with the stored auth, and holds per-list hole data that
 * findCommonHole searches.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.ScoringHoleNum;
import com.fenrenix.golf.entity.ScoringPlayer;
import com.fenrenix.golf.entity.ScoringPlayerGroup;
import com.fenrenix.golf.entity.ScoringSite;
import com.fenrenix.golf.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoringRoomRequest extends BaseRequest {

	ArrayList<ScoringPlayer> players = new ArrayList<ScoringPlayer>();
	private String roomId;
	private ScoringSite site = new ScoringSite();

	private ScoringPlayer player = new ScoringPlayer();
	private ScoringPlayerGroup group = null;

	private int groupCount = 1;
	private int holeCount = 1;

	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<ArrayList<ScoringHoleNum>> holeNums = new ArrayList<ArrayList<ScoringHoleNum>>();

	/**
	 * Stores the room id, group count and hole count, but only roomId goes into the JSON.
	 */
	public ScoringRoomRequest(String roomId, int grpCnters, int holeNum) {
		this.roomId = roomId;
		this.groupCount = grpCnters;
		this.holeCount = holeNum;

	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();

		String auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null);
		if (!StringUtils.isBlank(auth)) {
			jsonObject.put("auth", auth);
		}

		jsonObject.put("roomId", roomId);

		return jsonObject;
	}

	// Latest hole of the first list that every other list also contains
	public ScoringHoleNum findCommonHole() {
		boolean b = false;
		// Requires at least one list in holeNums, because get(0) on an empty list throws
		// IndexOutOfBoundsException.
		ArrayList<ScoringHoleNum> a = holeNums.get(0);
		// Walks the first list from its last entry backwards, so the first shared hole it finds is
		// the latest one. For example, lists [A,B,C] and [A,B] give B, because C is missing from
		// the second list.
		for (int i = a.size() - 1; i >= 0; i--) {

			ScoringHoleNum h = a.get(i);

			// With only one list this loop never runs, so b stays true and h is the result.
			b = true;
			for (int j = 1; j < holeNums.size(); j++) {

				// contains relies on ScoringHoleNum.equals, so matching follows that class's
				// equality.
				if (!holeNums.get(j).contains(h)) {
					b = false;
					break;
				}
				b = true;
			}
			if (b == true) {
				return h;
			}

		}
		// When no hole is shared, or the first list is empty, this returns a new default
		// ScoringHoleNum instead of null.
		return new ScoringHoleNum();
	}

	public ScoringPlayerGroup getGroup() {
		return group;
	}

}
