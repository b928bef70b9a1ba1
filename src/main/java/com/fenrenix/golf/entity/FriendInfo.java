/*
 * Holds one friend entry with no table or column marks: icon URL, mobile, name, status, sort key
 * and auth. The two-argument constructor fills only mobile and status, and every other field stays
 * null until its setter is called.
 */
package com.fenrenix.golf.entity;

/**
 * ClassName: FriendInfo <br/>
 * Function: 好友信息 <br/>
 *
 */
public class FriendInfo extends BaseEntity {

	public FriendInfo() {

	}

	public FriendInfo(String moblie, int status) {
		this.mobile = moblie;
		this.status = status;
	}

	// 头像url
	private String icon;
	// 本手机号码
	private String mobile;
	// 好友姓名
	private String name;
	// 好友状态
	private int status;

	public String getIcon() {
		return icon;
	}

	public String getMoblie() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getSortKey() {
		return sortKey;
	}

	public int getStatus() {
		return status;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setMoblie(String moblie) {
		this.mobile = moblie;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	// 排序用的键
	private String sortKey;

	private String auth;

	public String getAuth() {
		return auth;
	}

	public void setAuth(String auth) {
		this.auth = auth;
	}

	@Override
	public String toString() {
		// Lists only the six fields declared in this class; fields inherited from BaseEntity are
		// left out.
		return "FriendInfo [icon=" + icon + ", mobile=" + mobile + ", name=" + name + ", status=" + status + ", auth="
				+ auth + ", sortKey=" + sortKey + "]";
	}

}
