/*
 * Maps one membership card row of t_membership; Xprice and annualFee carry no @Column mark, while
 * the other fields, all strings, do.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * ClassName:MemberShip <br/>
 * 会员卡信息 <br/>
 */
@TableName("t_membership")
public class MemberShip extends ContentEntity {

	@Column
	public String membershipId;

	@Column
	public String name;

	@Column
	public String icon;

	@Column
	public String type;

	@Column
	public String describe;

	@Column
	public String phone;

	public String Xprice;

	// 年费
	public String annualFee;

	@Column
	public String price;

	@Column
	public String validity;

	@Column
	public String own;

	@Column
	public String time;

}
