/*
 * Maps the member profile row of member_info and converts it to and from the server's JSON.
 * formJson reads fields by the REQUEST_MEMBERINFO_KEY names, turns the numeric gender into 女, 男 or
 * 未知 text, and derives memberAge from the birth value. toJson writes most of those fields back and
 * maps the gender text back to a number. Several fields, such as reward, caddyId,
 * memberReservedBalance and memberPhoto, are not marked @Column, and the two photo-path methods
 * build file paths keyed by mId.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;
import com.fenrenix.golf.util.CacheUtils;
import com.fenrenix.golf.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: MemberInfo <br/>
 * Function: 会员信息 <br/>
 *
 */
@TableName("member_info")
public class MemberInfo extends ContentEntity {

	/**
	 * server返回的json数据对应的key
	 */
	private static final String REQUEST_MEMBERINFO_KEY_TITLE = "title";
	private static final String REQUEST_MEMBERINFO_KEY_CREDIT = "credit";
	private static final String REQUEST_MEMBERINFO_KEY_EMAIL = "email";
	private static final String REQUEST_MEMBERINFO_KEY_BUSINESS = "business";
	private static final String REQUEST_MEMBERINFO_KEY_ALMOST = "almost";
	private static final String REQUEST_MEMBERINFO_KEY_DEGREE = "degree";
	private static final String REQUEST_MEMBERINFO_KEY_CITY = "city";
	private static final String REQUEST_MEMBERINFO_KEY_ICON = "icon";
	private static final String REQUEST_MEMBERINFO_KEY_ID = "_id";
	private static final String REQUEST_MEMBERINFO_KEY_MOBILE = "mobile";
	private static final String REQUEST_MEMBERINFO_KEY_BIRTH = "birth";
	private static final String REQUEST_MEMBERINFO_KEY_GENDER = "gender";
	private static final String REQUEST_MEMBERINFO_KEY_TEECOLOR = "teeColor";
	private static final String REQUEST_MEMBERINFO_KEY_NICK = "nick";
	private static final String REQUEST_MEMBERINFO_KEY_NAME = "name";
	/**
	 * The balance travels under the xbalance key, not balance, in both formJson and toJson.
	 */
	private static final String REQUEST_MEMBERINFO_KEY_BALANCE = "xbalance";
	private static final String REQUEST_MEMBERINFO_KEY_FRIENDS = "friends";
	private static final String REQUEST_MEMBERINFO_KEY_FRIENDSINFO = "friendsinfo";
	private static final String REQUEST_MEMBERINFO_KEY_BINDCREDIT = "bindCredit";

	// 即使用server端_id
	@Column
	public String mId;
	// 姓名
	@Column
	public String name;
	// 头像url
	@Column
	public String icon;
	/**
	 * Kept as the raw text from optString and not parsed here; an object or array value is stored
	 * as its string form.
	 */
	@Column
	public String friends;
	@Column
	public String friendsinfo;
	// 球龄
	@Column
	public int memberAge;
	// 发球颜色
	@Column
	public int teecolor;
	// 差点
	@Column
	public String memberDifferencePoint; // 差点
	// 昵称
	@Column
	public String memberNickName;
	// 性别
	@Column
	public String memberSex;
	// 成员生日
	@Column
	public long memberBirth;
	// 手机号
	@Column
	public String memberPhoneNum;

	// 所在行业 对应business
	@Column
	public String memberIndustry;
	// 预存余额
	public long memberReservedBalance;
	// 累计消费
	public long memberConsumeTotal;
	// 职位 对应title
	@Column
	public String memberPosition;
	// 学历 对应degree
	@Column
	public String memberEducation;
	// 邮件 对应email
	@Column
	public String memberMailbox;
	// 所在地区 对应city
	@Column
	public String memberArea;
	// 优势 对应credit
	@Column
	public String memberVantages;
	// 头像照片
	public String memberPhoto;
	// 微博
	public String memberMicroblogging;

	@Column
	public String auth;

	public String reward;

	/**
	 * Filled from the xbalance key as text; unlike memberReservedBalance, it is marked as a
	 * column.
	 */
	@Column
	public String balance;

	@Column
	public String bindCredit;

	@Column
	public int billNum;

	public String caddyId;

	public String collect_num;

	public String hplv;

	/**
	 * Builds the CacheUtils external directory path followed by /content/images/head_ and mId,
	 * e.g. mId abc ends in /content/images/head_abc; a null mId appends the text null.
	 */
	public String getMemberPhotoAbsolutePath() {

		return new StringBuilder(CacheUtils.getExternalDirPath()).append("/content/images").append("/")
				.append("head").append("_").append(mId).toString();

	}

	/**
	 * Uses the same layout with 2_ placed before mId, e.g. head_2_abc, so it names a second file
	 * for the same member.
	 */
	public String getMemberPhotoAbsolutePath_2() {

		return new StringBuilder(CacheUtils.getExternalDirPath()).append("/content/images").append("/")
				.append("head").append("_").append("2_").append(mId).toString();

	}

	/**
	 * formJson:(). <br/>
	 *
	 * @param jsonObject 会员性别：0女,1男,2未知
	 */
	public static MemberInfo formJson(JSONObject jsonObject) {

		// Every field is read with an opt call, so a missing key gives an empty string, 0 or 0L
		// and nothing throws; mId comes from the server's _id key.
		MemberInfo memberInfo = new MemberInfo();

		memberInfo.mId = jsonObject.optString(REQUEST_MEMBERINFO_KEY_ID);
		memberInfo.name = jsonObject.optString(REQUEST_MEMBERINFO_KEY_NAME);
		memberInfo.icon = jsonObject.optString(REQUEST_MEMBERINFO_KEY_ICON);
		memberInfo.friends = jsonObject.optString(REQUEST_MEMBERINFO_KEY_FRIENDS);
		memberInfo.friendsinfo = jsonObject.optString(REQUEST_MEMBERINFO_KEY_FRIENDSINFO);

		memberInfo.teecolor = jsonObject.optInt(REQUEST_MEMBERINFO_KEY_TEECOLOR);
		memberInfo.memberNickName = jsonObject.optString(REQUEST_MEMBERINFO_KEY_NICK);
		memberInfo.memberPhoneNum = jsonObject.optString(REQUEST_MEMBERINFO_KEY_MOBILE);
		memberInfo.memberIndustry = jsonObject.optString(REQUEST_MEMBERINFO_KEY_BUSINESS);
		memberInfo.memberPosition = jsonObject.optString(REQUEST_MEMBERINFO_KEY_TITLE);
		memberInfo.memberEducation = jsonObject.optString(REQUEST_MEMBERINFO_KEY_DEGREE);
		memberInfo.memberMailbox = jsonObject.optString(REQUEST_MEMBERINFO_KEY_EMAIL);
		memberInfo.memberArea = jsonObject.optString(REQUEST_MEMBERINFO_KEY_CITY);
		memberInfo.memberVantages = jsonObject.optString(REQUEST_MEMBERINFO_KEY_CREDIT);
		memberInfo.memberDifferencePoint = jsonObject.optString(REQUEST_MEMBERINFO_KEY_ALMOST);

		memberInfo.balance = jsonObject.optString(REQUEST_MEMBERINFO_KEY_BALANCE);

		memberInfo.memberBirth = jsonObject.optLong(REQUEST_MEMBERINFO_KEY_BIRTH);
		// memberAge is never read from JSON; DateUtils.calculateAge derives it from memberBirth,
		// which is 0 when the birth key is missing.
		memberInfo.memberAge = DateUtils.calculateAge(memberInfo.memberBirth);

		memberInfo.caddyId = jsonObject.optString("caddyId");
		memberInfo.reward = jsonObject.optString("reward");
		memberInfo.collect_num = jsonObject.optString("collect_num");
		memberInfo.hplv = jsonObject.optString("hplv");

		int memberSex = jsonObject.optInt(REQUEST_MEMBERINFO_KEY_GENDER);
		// A gender code other than 0, 1 or 2 leaves memberSex null, and a missing gender key reads
		// as 0, which gives 女.
		switch (memberSex) {
			case 0:
				memberInfo.memberSex = "女";
				break;
			case 1:
				memberInfo.memberSex = "男";
				break;
			case 2:
				memberInfo.memberSex = "未知";
				break;
			default:
				break;
		}

		memberInfo.bindCredit = jsonObject.optString(REQUEST_MEMBERINFO_KEY_BINDCREDIT);
		memberInfo.balance = jsonObject.optString(REQUEST_MEMBERINFO_KEY_BALANCE);
		memberInfo.billNum = jsonObject.optInt("billNum");

		return memberInfo;

	}

	public static JSONObject toJson(MemberInfo me) throws JSONException {
		if (me == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		json.put(REQUEST_MEMBERINFO_KEY_NAME, me.name);
		json.put(REQUEST_MEMBERINFO_KEY_FRIENDS, me.friends);
		json.put(REQUEST_MEMBERINFO_KEY_FRIENDSINFO, me.friendsinfo);
		json.put(REQUEST_MEMBERINFO_KEY_TEECOLOR, me.teecolor);
		json.put(REQUEST_MEMBERINFO_KEY_NICK, me.memberNickName);
		json.put(REQUEST_MEMBERINFO_KEY_MOBILE, me.memberPhoneNum);
		json.put(REQUEST_MEMBERINFO_KEY_BUSINESS, me.memberIndustry);
		json.put(REQUEST_MEMBERINFO_KEY_TITLE, me.memberPosition);
		json.put(REQUEST_MEMBERINFO_KEY_DEGREE, me.memberEducation);
		json.put(REQUEST_MEMBERINFO_KEY_CITY, me.memberArea);
		json.put(REQUEST_MEMBERINFO_KEY_EMAIL, me.memberMailbox);
		json.put(REQUEST_MEMBERINFO_KEY_CREDIT, me.memberVantages);
		json.put(REQUEST_MEMBERINFO_KEY_ALMOST, me.memberDifferencePoint);
		json.put(REQUEST_MEMBERINFO_KEY_BIRTH, me.memberBirth);
		json.put(REQUEST_MEMBERINFO_KEY_BALANCE, me.balance);
		// A null memberSex maps to 2. 男 maps to 1, 女 to 0
		// and any other text to 2.
		json.put(REQUEST_MEMBERINFO_KEY_GENDER, "男".equals(me.memberSex) ? 1
				: "女".equals(me.memberSex) ? 0 : 2);

		json.put(REQUEST_MEMBERINFO_KEY_BINDCREDIT, me.bindCredit);
		json.put(REQUEST_MEMBERINFO_KEY_BALANCE, me.balance);

		// billNum goes out as a number, matching the optInt read in formJson.
		json.put("billNum", me.billNum);
		return json;
	}

}
