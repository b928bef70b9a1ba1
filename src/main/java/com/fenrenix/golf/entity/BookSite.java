/*
 * Holds one bookable course for a list view; the private fields are read and written only through
 * the getters and setters, and there is no other logic.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class BookSite implements Serializable{

	private String memo;
	private double dis;
	private String rPrice;
	private int closed_field;// 标示球场关闭
	private String shortName;
	/**
	 * A String id, the same type that BookSiteDetail and CaddyInfo use for siteId.
	 */
	private String siteId;
	private String icon;
	public BookSite(){
		
	}

	public int getClosed_field() {
		return closed_field;
	}
	public double getDis() {
		return dis;
	}

	public String getIcon() {
		return icon;
	}

	public String getMemo() {
		return memo;
	}

	public String getShortName() {
		return shortName;
	}

	public String getSiteId() {
		return siteId;
	}

	/**
	 * With a lower-case r after get, bean introspection derives the property name rPrice.
	 */
	public String getrPrice() {
		return rPrice;
	}

	public void setClosed_field(int closed_field) {
		this.closed_field = closed_field;
	}
	public void setDis(double dis) {
		this.dis = dis;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}
	public void setrPrice(String rPrice) {
		this.rPrice = rPrice;
	}
}
