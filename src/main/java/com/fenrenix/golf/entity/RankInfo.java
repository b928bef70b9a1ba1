/*
 * Holds one course review as a rank_info row and builds it from a review-list JSON object in
 * fromJson. Only the id, the overall user rank, the comment, the reviewer nick and the date are
 * read. The label is a fixed text, and the float sub-ratings and siteId keep their defaults.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

@TableName("rank_info")
public class RankInfo extends BaseEntity {
	
	/**
	 * 点评列表接口返回字段
	 */
	private static final String REQUEST_RANDLIST_KEY_ID = "_id";
	
	/**
	 * 点评列表接口返回字段
	 */
	private static final String REQUEST_RANDLIST_KEY_USER = "nick";
	
	/**
	 * 点评列表接口返回字段
	 */
	private static final String REQUEST_RANDLIST_KEY_RANK = "rank";
	
	/**
	 * 点评列表接口返回字段
	 */
	private static final String REQUEST_RANDLIST_KEY_COMMENT = "comment";
	
	/**
	 * 点评列表接口返回字段
	 */
	private static final String REQUEST_RANDLIST_KEY_DATE = "date";
	
	@Column
	public String rankId;
	
	@Column
	public String siteId;
	
	@Column
	public String user;
	
	@Column
	public float crank;
	
	@Column
	public float erank;
	
	@Column
	public float frank;
	
	@Column
	public float hrank;
	
	@Column
	public float lrank;
	
	@Column
	public float rank;
	
	@Column
	public int userRank;
	
	@Column
	public String comment;
	
	@Column
	public long longDate;

	@Column
	public String date;
	
	@Column
	public String commentAdapterName;
	
	/**
	 * Missing keys give empty strings or 0. The raw date goes to longDate, and
	 * DateUtils.formatDate turns it into the display date. The "rank" key fills the int userRank,
	 * not the float rank field, and "nick" fills user.
	 */
	public static RankInfo fromJson(JSONObject jsonObject) throws JSONException {
		RankInfo rankInfo = new RankInfo();
		rankInfo.rankId = jsonObject.optString(REQUEST_RANDLIST_KEY_ID);
		rankInfo.userRank = jsonObject.optInt(REQUEST_RANDLIST_KEY_RANK);
		rankInfo.commentAdapterName = "总体印象";
		rankInfo.comment = jsonObject.optString(REQUEST_RANDLIST_KEY_COMMENT);
		rankInfo.user = jsonObject.optString(REQUEST_RANDLIST_KEY_USER);
		rankInfo.longDate = jsonObject.optLong(REQUEST_RANDLIST_KEY_DATE);
		rankInfo.date = DateUtils.formatDate(rankInfo.longDate);
		
		return rankInfo;
	}
}
