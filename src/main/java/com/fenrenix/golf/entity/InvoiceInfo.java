/*
 * Invoice request data: the seven text fields the member fills in have setters, while submit time
 * and status have only getters, so those two keep whatever value the object was built with.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * 发票信息实体类
 */
public class InvoiceInfo implements Serializable {

	/**
	 * Explicit serialVersionUID, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	// 开票金额
	private String money;
	// 发票抬头
	private String title;
	// 发票内容
	private String content;
	// 邮寄地址
	private String address;
	// 邮政编码
	private String post;
	// 联系人
	private String name;
	// 联系电话
	private String phone;
	// 提交时间
	private long time;
	// 状态 1已提交 其他已处理
	private int status;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public long getTime() {
		return time;
	}

	/**
	 * Any value other than 1 counts as processed, including the default 0 of an object nobody
	 * filled.
	 */
	public int getStatus() {
		return status;
	}
}
