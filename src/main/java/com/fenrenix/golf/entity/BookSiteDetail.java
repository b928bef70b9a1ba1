/*
 * Holds the detail of one bookable course: phones, address, coordinates, three price strings,
 * booking counts and a date stored as a long. Every field is private and is reached only through
 * its getter and setter pair. There is no validation and no derived value. weather is declared
 * after the accessors, but it works like the other fields.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class BookSiteDetail implements Serializable {
	private int is_ygjd;// 一杆进洞
	private int sign_contract;// 签署电子合同
	private String sitePhone;

	private String siteId;
	private String imgs;
	private String name;
	private String shortName;

	private String receptPhone;
	private String addr;
	private int closed_field;// 标示球场关闭
	/**
	 * The coordinates are Strings; they must be parsed before they can go to BaseEntity.gps2m,
	 * which takes doubles, and this class does not extend BaseEntity.
	 */
	private String loc_x;
	private String loc_y;
	/**
	 * Prices are Strings, so this class enforces no numeric format.
	 */
	private String aPrice;
	private String rPrice;
	private String yPrice;

	/**
	 * The date is kept as a long; this class does not fix its unit.
	 */
	private long actDate;
	private int num;
	private int sum;
	
	private int holiday;

	public long getActDate() {
		return actDate;
	}

	public String getAddr() {
		return addr;
	}

	/**
	 * getaPrice, getrPrice and getyPrice keep a lower-case letter after get, which bean
	 * introspection maps to aPrice, rPrice and yPrice.
	 */
	public String getaPrice() {
		return aPrice;
	}

	public int getClosed_field() {
		return closed_field;
	}

	public int getHoliday() {
		return holiday;
	}

	public String getImgs() {
		return imgs;
	}

	public int getIs_ygjd() {
		return is_ygjd;
	}

	public String getLoc_x() {
		return loc_x;
	}

	public String getLoc_y() {
		return loc_y;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	public String getReceptPhone() {
		return receptPhone;
	}

	public String getShortName() {
		return shortName;
	}

	public int getSign_contract() {
		return sign_contract;
	}

	public String getSiteId() {
		return siteId;
	}

	public String getSitePhone() {
		return sitePhone;
	}

	public int getSum() {
		return sum;
	}

	public String getWeather() {
		return weather;
	}

	public String getrPrice() {
		return rPrice;
	}

	public String getyPrice() {
		return yPrice;
	}

	public void setActDate(long actDate) {
		this.actDate = actDate;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setClosed_field(int closed_field) {
		this.closed_field = closed_field;
	}

	public void setHoliday(int holiday) {
		this.holiday = holiday;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setIs_ygjd(int is_ygjd) {
		this.is_ygjd = is_ygjd;
	}

	public void setLoc_x(String loc_x) {
		this.loc_x = loc_x;
	}

	public void setLoc_y(String loc_y) {
		this.loc_y = loc_y;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setReceptPhone(String receptPhone) {
		this.receptPhone = receptPhone;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setSign_contract(int sign_contract) {
		this.sign_contract = sign_contract;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public void setSitePhone(String sitePhone) {
		this.sitePhone = sitePhone;
	}

	public void setSum(int sum) {
		this.sum = sum;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public void setaPrice(String aPrice) {
		this.aPrice = aPrice;
	}

	public void setrPrice(String rPrice) {
		this.rPrice = rPrice;
	}

	public void setyPrice(String yPrice) {
		this.yPrice = yPrice;
	}

	/**
	 * The field behind getWeather and setWeather; its place in the class does not affect Java.
	 */
	private String weather;
}
