package com.fenrenix.golf.ui.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The holes of the card last loaded and the nine built from them, kept for the hole information
 * screen.
 */
class ScoringCardHoleInfo {

	private static List<ScoringHoleInfo> infos = new ArrayList<ScoringHoleInfo>();
	private static ScoringNine nine;

	/**
	 * Reads the reply's "Holes" array; each hole gives "Name", "Par" and "IsSelected".
	 */
	static void setInfosByJson(JSONObject json) {
		List<ScoringHoleInfo> list = new ArrayList<ScoringHoleInfo>();
		JSONArray holes = json.getJSONArray("Holes");
		for (int i = 0; holes != null && i < holes.size(); i++) {
			JSONObject hole = holes.getJSONObject(i);
			ScoringHoleInfo info = new ScoringHoleInfo();
			info.setName(hole.getString("Name"));
			info.setPar(hole.getIntValue("Par"));
			info.setIsSelected(hole.getBooleanValue("IsSelected"));
			list.add(info);
		}
		infos = list;
	}

	static List<ScoringHoleInfo> getInfos() {
		return infos;
	}

	static ScoringNine getNine() {
		return nine;
	}

	static void setNine(ScoringNine scoringNine) {
		nine = scoringNine;
	}
}
