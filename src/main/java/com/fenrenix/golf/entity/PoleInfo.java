/*
 * Carries one club listing in public fields that are also exposed through getters and setters.
 * imgs holds several image addresses in one comma-separated string, which getTopImageArr splits
 * apart. No field has a @Column annotation.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.util.StringUtils;

public class PoleInfo extends ContentEntity {
	
	public String poleId;
	
	public String type; // 球杆类型
	
	public String name;// 球杆名
	
	public String phone;
	
	public String own; // 球杆商家
	
	public String icon;
	
	public String time;// 时间
	
	public String price;// 价格
	
	public String describe;// 描述
	
	public String imgs;// 图片
	
	public String getDescribe() {
		return describe;
	}

	public String getImgs() {
		return imgs;
	}

	public String getName() {
		return name;
	}

	public String getOwn() {
		return own;
	}

	public String getPhone() {
		return phone;
	}

	public String getPoleId() {
		return poleId;
	}

	public String getPrice() {
		return price;
	}

	public String getTime() {
		return time;
	}
	
	/**
	 * Returns null when StringUtils.isBlank accepts imgs; otherwise it splits on commas.
	 * "a.jpg,b.jpg," gives two items because String.split drops trailing empty strings, while
	 * "a,,b" gives three, with an empty middle one.
	 */
	public String[] getTopImageArr() {
		if(StringUtils.isBlank(imgs)) {
			return null;
		}
		return imgs.split(",");
	}

	public String getType() {
		return type;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwn(String own) {
		this.own = own;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPoleId(String poleId) {
		this.poleId = poleId;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}

}
