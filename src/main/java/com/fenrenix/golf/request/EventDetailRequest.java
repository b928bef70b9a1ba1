/*
 * Fetches the details of one event by id and exposes a ScoringMatch that starts as a new empty
 * instance rather than null.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.Player;
import com.fenrenix.golf.entity.ScoringMatch;

import java.util.ArrayList;

import org.json.JSONObject;

public class EventDetailRequest extends BaseRequest {

	private ArrayList<Player> players = new ArrayList<Player>();
	private ScoringMatch scoringMatch = new ScoringMatch();

	private String eventId;

	public EventDetailRequest(String eventId) {
		this.eventId = eventId;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		// Unlike the requests that check for a blank value, this one puts auth unconditionally.
		// When preferences hold nothing, the value is null, and org.json's put with a null value
		// leaves the key out.
		jsonObject.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		jsonObject.put("eventId", eventId);
		return jsonObject;
	}

	public ScoringMatch getScoringMatch() {
		return scoringMatch;
	}
}
