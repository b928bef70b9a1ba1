/*
 * Maps a coupon row of t_accountvouncher; all fields are strings except totalNum and type, which
 * are ints, so counts such as useNum arrive as text.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * 代金券（优惠券）实体类
 */
@TableName("t_accountvouncher")
public class AccountVoucher extends ContentEntity {

	@Column
	public String _id;

	@Column
	public String auth;

	@Column
	public String couponKey;

	@Column
	public String couponNum;

	@Column
	public String ctime;

	@Column
	public String endTime;

	@Column
	public String quota;

	@Column
	public int totalNum;

	@Column
	public String useNum;

	@Column
	public String useRule;

	@Column
	public String status;

	@Column
	public String useTime;

	@Column
	public int type;
	
}
