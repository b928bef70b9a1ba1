/*
 * Database-mapped account entry kept in table consume_record and tagged with the logged-in
 * member's auth value, so each user keeps separate records. fromJson fills it from one JSON object
 * and formats its date. getConsumeProjectName and getMemo turn the stored type into a label and
 * choose which text to show.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.DateUtils;
import com.fenrenix.golf.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

@TableName("consume_record")
public class ConsumeRecordInfo extends BaseEntity {

    /**
     * Type values that both getters compare against; any other type makes each of them return an
     * empty string.
     */
    private static final String CHANGE = "charge";//充值
    private static final String SPENT = "spent";  //消费

    private static final String REQUEST_ACCOUNTLIST_KEY_ID = "_id";
    private static final String REQUEST_ACCOUNTLIST_KEY_DATE = "date";
    private static final String REQUEST_ACCOUNTLIST_KEY_TYPE = "type";
    private static final String REQUEST_ACCOUNTLIST_KEY_SUM = "sum";
    private static final String REQUEST_ACCOUNTLIST_KEY_SITE = "siteName";
    private static final String REQUEST_ACCOUNTLIST_KEY_MEMO = "memo";

    @Column
    public String cId;

    @Column
    public String auth; //登陆用户,不同用户保存不同的账目

    /**
     * balance, total and currBalance are not set by fromJson and stay 0 unless assigned directly.
     */
    @Column
    public int balance;

    @Column
    public int total;

    @Column
    public long date;

    @Column
    public String consumeDate; //消费日期
    @Column
    public String consumeProject; //消费项目
    @Column
    public String consumeMoney; //消费金额
    @Column
    public String consumeDetails; //消费明细
    @Column
    public String memo; //备注

    @Column
    public int currBalance; //当前用户添置后余额

    public static ConsumeRecordInfo fromJson(JSONObject obj) throws JSONException {
        ConsumeRecordInfo r = new ConsumeRecordInfo();

        // The auth is read from shared preferences at parse time, with an empty default, so
        // records parsed before login are tagged with an empty auth.
        r.auth = GolfHousekeeper.defaultPrefs.getString("Member-Login-Auth", "");
        r.cId = obj.optString(REQUEST_ACCOUNTLIST_KEY_ID);
        r.date = obj.optLong(REQUEST_ACCOUNTLIST_KEY_DATE);
        // consumeDate is derived once here; changing date later does not update it.
        r.consumeDate = DateUtils.formatDate(r.date);
        r.consumeProject = obj.optString(REQUEST_ACCOUNTLIST_KEY_TYPE);
        r.consumeMoney = obj.optString(REQUEST_ACCOUNTLIST_KEY_SUM);
        r.consumeDetails = obj.optString(REQUEST_ACCOUNTLIST_KEY_SITE);
        r.memo = obj.optString(REQUEST_ACCOUNTLIST_KEY_MEMO);

        return r;
    }

    public String getConsumeProjectName() {
        if (CHANGE.equals(consumeProject)) {
            return "充值";
        } else if (SPENT.equals(consumeProject)) {
            return "订场";
        } else {
            return "";
        }
    }

    /**
     * A charge shows memo and a spent entry shows consumeDetails, which fromJson fills from
     * siteName. If the chosen text is blank, the result is empty even when the other field has
     * text.
     */
    public String getMemo() {
        if (CHANGE.equals(consumeProject)) {
            if (!StringUtils.isBlank(memo))
                return memo;
        } else if (SPENT.equals(consumeProject)) {
            if (!StringUtils.isBlank(consumeDetails))
                return consumeDetails;
        }

        return "";
    }

}
