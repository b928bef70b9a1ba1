/*
 * Membership transfer listing for publishing: six public string fields, each with a setter and no
 * getter, so readers access the fields directly.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * 发布会籍转让信息
 */
public class MemberShipRlease implements Serializable {

	/**
	 * Explicit serialVersionUID, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	// 球场名称
	public String name;
	// 转让价格
	public String price;
	// 会籍年限
	public String validity;
	// 会籍年费
	public String annualFee;
	// 联系电话
	public String phone;
	// 描述
	public String describe;

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public void setAnnualFee(String annualFee) {
		this.annualFee = annualFee;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
