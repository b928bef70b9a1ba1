/*
 * Database-mapped price entry for one golf course, stored in table t_commodity through the Column
 * marks. fromJson builds an entry from one JSON object, and isWithinTheDate checks a millisecond
 * time against the entry's sDate to eDate window.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.NumberUtils;

import org.json.JSONException;
import org.json.JSONObject;

@TableName("t_commodity")
public class Commodity extends ContentEntity {

    @Column
    public String shortName;//球场短名
    @Column
    public String icon;
    @Column
    public String loc;//省,市
    @Column
    public String city;//城市;市
    @Column
    public String siteId;//球场id
    @Column
    public int recommend;//是否推荐
    @Column
    public int num;//打折数目

    @Column
    public float rPrice; //原价
    @Column
    public float mPrice; //会员价
    @Column
    public float oPrice; //教练价
    @Column
    public float yPrice; //优惠价

    @Column
    public String sDate; //开始日期
    @Column
    public String eDate; //结束日期
    @Column
    public int is_foreign;//是否对外

    @Column
    public String memo;//备注
    @Column
    public String holiday;//区分节假日和周末
    @Column
    public String sign_contract;//0表示不签署 1表示每次 2表示每月 3表示每周

    public static Commodity fromJson(JSONObject obj) throws JSONException {
        Commodity c = new Commodity();

        // id comes from System.nanoTime, not from the JSON, so it is a local value only.
        c.id = System.nanoTime();
        // Missing or unparsable numbers fall back to 0; mPrice, shortName, icon, loc, city, siteId
        // and recommend are not read and keep their defaults.
        c.rPrice = NumberUtils.parseFloatOr(obj.optString("rPrice"), 0.0F);
        c.oPrice = NumberUtils.parseFloatOr(obj.optString("oPrice"), 0.0F);
        c.yPrice = NumberUtils.parseFloatOr(obj.optString("yPrice"), 0.0F);
        c.num = NumberUtils.parseIntOr(obj.optString("num"), 0);
        c.sDate = obj.optString("sDate");
        c.eDate = obj.optString("eDate");
        c.holiday = obj.optString("holiday");
        c.sign_contract = obj.optString("sign_contract");
        c.is_foreign = obj.optInt("is_foreign");
        c.memo = obj.optString("memo");

        return c;
    }

    public boolean isWithinTheDate(long date) {
        // sDate and eDate hold seconds and are scaled to milliseconds; start is included and end
        // excluded. With sDate "100" and eDate "200", 150000 is inside and 200000 is not. An
        // unreadable eDate gives -1000, so no non-negative time passes.
        long start = NumberUtils.parseLongOr(sDate, -1L) * 1000;
        long end = NumberUtils.parseLongOr(eDate, -1L) * 1000;
        return date >= start && date < end;
    }

}
