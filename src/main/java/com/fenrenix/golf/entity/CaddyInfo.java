/*
 * Carries a caddy's profile for display: site and names, gender, city, icon, phone and image URLs.
 * It also holds one featured CaddyEvaluation, a list of CaddyReward, a reward string and counters
 * for collections and evaluations. All state is private and passes unchanged through the getters
 * and setters; nothing here derives or checks a value.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CaddyInfo implements Serializable{
	
	/**
	 * The field name starts with a capital letter; setImageUrl assigns it without this., which
	 * works because the parameter is the lower-case imageUrl.
	 */
	private List<String> ImageUrl;
	//球童评论内容
	private CaddyEvaluation caddyEvaluation;
	/**
	 * Stored and returned as given, not copied, and null until it is set.
	 */
	private ArrayList<CaddyReward> caddyRewards;
	/**
	 * A String id, unlike the long id on BaseEntity, which this class does not extend.
	 */
	private String id;
	private String userId;
	//球场Id
	private String siteId;
	//球场名称
	private String siteName;
	//球童姓名
	private String name;
	/**
	 * A single String, kept apart from the caddyRewards list; nothing here keeps the two in step.
	 */
	private String reward;

	private String selTag;
	
	//性别
	private int gender;
	//球场简称
	private String shortName;
	//城市
	private String city;
	//图片地址
	private String icon;
	
	//收藏人数
	private int collect_num;

	/**
	 * Counted apart from caddyEvaluation, which holds only one review, so this number can be
	 * larger than what is loaded.
	 */
	private int evaluateNum;
	// 球童手机号
	private String phone;
	private int hplv;
	
	public CaddyEvaluation getCaddyEvaluation() {
		return caddyEvaluation;
	}
	public ArrayList<CaddyReward> getCaddyRewards() {
		return caddyRewards;
	}
	public String getCity() {
		return city;
	}
	public int getCollect_num() {
		return collect_num;
	}
	public int getEvaluateNum() {
		return evaluateNum;
	}
	public int getGender() {
		return gender;
	}
	public int getHplv() {
		return hplv;
	}
	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}
	public List<String> getImageUrl() {
		return ImageUrl;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public String getReward() {
		return reward;
	}
	public String getSelTag() {
		return selTag;
	}
	
	public String getShortName() {
		return shortName;
	}
	public String getSiteId() {
		return siteId;
	}
	public String getSiteName() {
		return siteName;
	}
	public String getUserId() {
		return userId;
	}
	public void setCaddyEvaluation(CaddyEvaluation caddyEvaluation) {
		this.caddyEvaluation = caddyEvaluation;
	}
	public void setCaddyRewards(ArrayList<CaddyReward> caddyRewards) {
		this.caddyRewards = caddyRewards;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCollect_num(int collect_num) {
		this.collect_num = collect_num;
	}
	public void setEvaluateNum(int evaluateNum) {
		this.evaluateNum = evaluateNum;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setHplv(int hplv) {
		this.hplv = hplv;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}
	public void setImageUrl(List<String> imageUrl) {
		ImageUrl = imageUrl;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setReward(String reward) {
		this.reward = reward;
	}
	public void setSelTag(String selTag) {
		this.selTag = selTag;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}



}
