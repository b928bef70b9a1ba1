/*
 * Holds one scorecard result as a result_info row, built from a record-list JSON object by
 * fromJson. Top-level keys fill the ids, course name, dates, total strokes and two comment texts.
 * The detail array fills four parallel per-hole int arrays of 18 slots each. Those arrays have no
 * @Column, so each is also joined into a comma-separated string field that is marked as a column.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TableName("result_info")
public class ResultInfo extends BaseEntity {
	
	//string json解析key value定义 start---------------
	
	private static final String REQUEST_RECORDLIST_KEY_ID = "_id";
	
	private static final String REQUEST_RECORDLIST_KEY_RECORDID = "recordId";
	
	private static final String REQUEST_RECORDLIST_KEY_ORDERID = "orderId";
	
	private static final String REQUEST_RECORDLIST_KEY_SITEID = "siteId";
	
	private static final String REQUEST_RECORDLIST_KEY_SHORTNAME = "shortName";
	
	private static final String REQUEST_RECORDLIST_KEY_DATE = "date";
	
	private static final String REQUEST_RECORDLIST_KEY_ACTDATE = "actDate";
	
	private static final String REQUEST_RECORDLIST_KEY_DESC = "desc";
	
	private static final String REQUEST_RECORDLIST_KEY_EXP = "exp";
	
	private static final String REQUEST_RECORDLIST_KEY_DETIAIL = "detail";
	
	private static final String REQUEST_RECORDLIST_KEY_SITE_TOTAL = "sum";
	
	private static final String REQUEST_RECORDLIST_KEY_NO = "no";
	
	private static final String REQUEST_RECORDLIST_KEY_QIUDAO = "qiudao";
	
	private static final String REQUEST_RECORDLIST_KEY_GUOLING = "guoling";
	
	/**
	 * Same "sum" string as the site total; fromJson reads the per-hole sums through
	 * REQUEST_RECORDLIST_KEY_SITE_TOTAL.
	 */
	private static final String REQUEST_RECORDLIST_KEY_HOLE_TOTAL = "sum";
	
	//string json解析key value定义 end---------------
	
	// 计分牌id
	@Column
    public String recordId;

	// 预约id
	@Column
    public String orderId;
    
	@Column
	public String siteId;
	
	@Column
	public String courtName;
	
	@Column
	public long actDate;
	
	@Column
    public long dateTime;
    
	@Column
	public int totalScore;
	
	public int[] no;
	
	@Column
	public String noStr;
	
	public int[] lane;
	
	@Column
	public String laneStr;
	
	public int[] green;
	
	@Column
	public String greenStr;
	
	public int[] totalParNum;
	
	@Column
	public String totalParNumStr;
	
	@Column
    public String rId;
	
	@Column
	public String outstanding; // 拔尖
	
	@Column
	public String experience; // 经典
	
	public static ResultInfo fromJson(JSONObject jsonObject) throws JSONException {
		ResultInfo result = new ResultInfo();
		// The arrays are sized for 18 holes and start at 0. The string forms start empty so that
		// the later concatenation does not begin with the text "null".
		result.totalParNum = new int[18];
		result.no = new int[18];
		result.lane = new int[18];
		result.green = new int[18];
		result.laneStr = "";
		result.greenStr = "";
		result.noStr = "";
		result.totalParNumStr = "";
		// String _id
		result.rId = jsonObject.optString(REQUEST_RECORDLIST_KEY_ID);
		// string recordId
		result.recordId = jsonObject.optString(REQUEST_RECORDLIST_KEY_RECORDID);
		// String orderId,预约id
		result.orderId = jsonObject.optString(REQUEST_RECORDLIST_KEY_ORDERID);
		// String siteId
		result.siteId = jsonObject.optString(REQUEST_RECORDLIST_KEY_SITEID);
		// String shortName
		result.courtName = jsonObject.optString(REQUEST_RECORDLIST_KEY_SHORTNAME);
		// Long date,	成绩录入日期
		result.dateTime = jsonObject.optLong(REQUEST_RECORDLIST_KEY_DATE);
		// Long actDate预约日期
		result.actDate = jsonObject.optLong(REQUEST_RECORDLIST_KEY_ACTDATE);
		// totalScore,总杆
		result.totalScore = jsonObject.optInt(REQUEST_RECORDLIST_KEY_SITE_TOTAL);
		// String outstanding, 拔尖
		result.outstanding = jsonObject.optString(REQUEST_RECORDLIST_KEY_DESC);
		// String experience
		result.experience = jsonObject.optString(REQUEST_RECORDLIST_KEY_EXP);
		// JsonArray detail
		if (!jsonObject.isNull(REQUEST_RECORDLIST_KEY_DETIAIL)) {
			// Reached only when detail is present and not JSON null. getJSONArray throws
			// JSONException if detail holds some other type, and fromJson passes that exception to
			// its caller.
			JSONArray holeParArr = jsonObject.getJSONArray(REQUEST_RECORDLIST_KEY_DETIAIL);
			if (holeParArr != null && holeParArr.length() != 0) {
				// Entry i fills slot i of every array, so detail must hold at most 18 entries or
				// the writes run past the end of the arrays. A key missing from an entry gives 0.
				for (int i = 0; i < holeParArr.length(); i++) {
					JSONObject holeJson = holeParArr.getJSONObject(i);
					// short no; //球洞
					result.no[i] = holeJson.optInt("no");
					// short qiudao; //球道
					result.lane[i] = holeJson.optInt("qiudao");
					// short guoling; //果岭
					result.green[i] = holeJson.optInt("guoling");
					// short sum; //小计
					result.totalParNum[i] = holeJson.optInt(REQUEST_RECORDLIST_KEY_SITE_TOTAL);
				}
				// 拼接为逗号分隔的字符串
				for (int i = 0; i < holeParArr.length(); i++) {
					// Each value is followed by a comma, so holes numbered 1 and 2 give noStr
					// "1,2,". Only parsed entries are joined, so with fewer than 18 holes the
					// strings are shorter than the arrays.
					result.noStr = result.noStr + result.no[i] + ",";
					result.laneStr = result.laneStr + result.lane[i] + ",";
					result.greenStr = result.greenStr + result.green[i] + ",";
					result.totalParNumStr = result.totalParNumStr + result.totalParNum[i] + ",";
				}
			}
		}
		return result;
	}
}
