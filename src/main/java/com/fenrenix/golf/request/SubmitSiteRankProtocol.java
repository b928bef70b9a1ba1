/*
 * Sends the changed ratings and text for one existing comment, identified by commentId.
 */
package com.fenrenix.golf.request;

import org.json.JSONObject;

/**
 * Changes a comment the member already posted on a course.
 */
public class SubmitSiteRankProtocol extends BaseRequest {

	/**
	 * Auth comes from the caller, not from the stored preferences, and is sent even when empty;
	 * null drops it.
	 */
	private String memberAuth;
	private int commentId;
	private int rank;
	private int lRank;
	private int fRank;
	private int cRank;
	private int hRank;
	private String comment;

	public SubmitSiteRankProtocol(String auth, int commentId, int rank, int lRank, int fRank, int cRank, int hRank, String comment) {
		this.memberAuth = auth;
		this.commentId = commentId;
		this.rank = rank;
		this.lRank = lRank;
		this.fRank = fRank;
		this.cRank = cRank;
		this.hRank = hRank;
		this.comment = comment;
	}

	@Override
	protected JSONObject buildParams() throws Exception {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("auth", memberAuth);
		jsonObject.put("commentId", commentId);
		jsonObject.put("rank", rank);
		// The fields lRank, fRank, cRank and hRank go out under the lowercase keys lrank, frank,
		// crank and hrank.
		jsonObject.put("lrank", lRank);
		jsonObject.put("frank", fRank);
		jsonObject.put("crank", cRank);
		jsonObject.put("hrank", hRank);
		jsonObject.put("comment", comment);
		return jsonObject;
	}
}
