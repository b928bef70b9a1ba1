/*
 * Holds one bank card's details as plain strings: card number, CVV2, expiry, holder name, ID
 * number, reserved phone, a verification code and the bank name. Each value is set and read only
 * through its own getter and setter, and the class is Serializable so the whole object can be
 * passed as one value.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

/**
 * ClassName: CreditInfo <br/>
 * Function: 银行卡信息实体类 <br/>
 *
 */
public class CreditInfo implements Serializable{

	/**
	 * Fixed at 1, so serialized copies are read back against this class as it stands; changing
	 * fields without changing this number can break reading older serialized data.
	 */
	private static final long serialVersionUID = 1L;

	// 证件号
	private String creditIdentityNum;
	// 银行卡背面后三位数字
	private String creditCVV2;
	// 银行卡过期时间
	private String creditIndate;
	// 银行卡号
	private String creditNum;
	// 银行预留电话号码
	private String creditPhone;
	// 银行卡姓名
	private String creditName;
	// 验证码
	private String verification;
	// 银行卡名称
	private String bankName;

	public String getBankName() {
		return bankName;
	}

	public String getCreditCVV2() {
		return creditCVV2;
	}

	public String getCreditIdentityNum() {
		return creditIdentityNum;
	}

	public String getCreditIndate() {
		return creditIndate;
	}

	public String getCreditName() {
		return creditName;
	}

	public String getCreditNum() {
		return creditNum;
	}

	public String getCreditPhone() {
		return creditPhone;
	}

	public String getVerification() {
		return verification;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCreditCVV2(String creditCVV2) {
		this.creditCVV2 = creditCVV2;
	}

	public void setCreditIdentityNum(String creditIdentityNum) {
		this.creditIdentityNum = creditIdentityNum;
	}

	public void setCreditIndate(String creditIndate) {
		this.creditIndate = creditIndate;
	}

	public void setCreditName(String creditName) {
		this.creditName = creditName;
	}

	public void setCreditNum(String creditNum) {
		this.creditNum = creditNum;
	}

	public void setCreditPhone(String creditPhone) {
		this.creditPhone = creditPhone;
	}

	public void setVerification(String verification) {
		this.verification = verification;
	}


}
