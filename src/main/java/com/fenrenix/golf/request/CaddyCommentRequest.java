/*
 * Builds the JSON body for rating a caddy. It sends the caddy id, the comment's status and
 * content, and its five score fields. comment must be non-null when buildParams runs, or the call
 * throws.
 */
package com.fenrenix.golf.request;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.entity.CaddyComment;

import org.json.JSONObject;

/**
 * 球童-评价
 * 
 */
public class CaddyCommentRequest extends BaseRequest {

	private String caddyId;
	private CaddyComment comment;

	public CaddyCommentRequest(String caddyId, CaddyComment comment) {
		this.caddyId = caddyId;
		this.comment = comment;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jo = new JSONObject();
		// When no auth is stored, getString returns null and JSONObject.put removes the key, so
		// the body has no auth.
		jo.put("auth", GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", null));
		jo.put("status", comment.getStatus());
		jo.put("content", comment.getContent());
		jo.put("caddyId", caddyId);
		jo.put("service", comment.getService());
		jo.put("cycloid", comment.getCycloid());
		jo.put("appearance", comment.getAppearance());
		jo.put("character", comment.getCharacter());
		jo.put("strength", comment.getStrength());
		return jo;
	}

}
