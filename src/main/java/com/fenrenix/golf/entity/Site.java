/*
 * Match-up site record holding id, name, type and city as strings, with plain getters and setters
 * and no checks, so any value, null included, is kept as given.
 */
package com.fenrenix.golf.entity;

/**
 * 约球场地
 */
@SuppressWarnings("serial")
public class Site extends BaseEntity {

	/**
	 * 场地ID
	 */
	private String _id;
	/**
	 * 场地名称
	 */
	private String name;
	/**
	 * 场地类型（"course" 为球场）
	 */
	private String siteType;
	/**
	 * 所在城市
	 */
	private String city;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSiteType() {
		return siteType;
	}

	public void setSiteType(String siteType) {
		this.siteType = siteType;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
