/*
 * Withdrawal bank card and request record: the id, card holder, phone, card number, bank and
 * amount have setters, while application time, state and whether a card is bound have getters
 * only.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * 提现银行卡与提现记录实体类
 */
public class Withdrawals implements Serializable {

	/**
	 * Explicit serialVersionUID, so Java serialization does not derive one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	// 银行卡记录id
	private String _id;
	// 持卡人姓名
	private String name;
	// 手机号
	private String phone;
	// 银行卡号
	private String card_number;
	// 开户银行
	private String bank;
	// 提现金额
	private String money;
	// 申请时间
	private long add_time;
	// 状态 1已提交 2正在审核 3提现成功
	private int state;
	// 是否已绑定提现银行卡
	private boolean is_add;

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

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCard_number() {
		return card_number;
	}

	public void setCard_number(String card_number) {
		this.card_number = card_number;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public long getAdd_time() {
		return add_time;
	}

	public int getState() {
		return state;
	}

	/**
	 * Defaults to false, so an object nobody filled reads as having no card bound.
	 */
	public boolean isIs_add() {
		return is_add;
	}
}
