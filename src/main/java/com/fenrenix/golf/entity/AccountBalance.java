/*
 * Maps one row of t_account through its @Column fields; the amount (xmoney) and the creation time
 * are held as strings, not numbers.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * 账户流水实体类
 */
@TableName("t_account")
public class AccountBalance extends ContentEntity {

	@Column
	public String _id;

	@Column
	public String username;

	@Column
	public String mobile;

	@Column
	public String auth;

	@Column
	public String xmoney;

	@Column
	public String ctime;

	@Column
	public String charge_type;

	@Column
	public String type;

}
