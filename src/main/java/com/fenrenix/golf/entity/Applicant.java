/*
 * Maps a row of t_applicant that ties a user and an order (orderId) to insurance details such as
 * the ID number and the policy number; Serializable lets it travel as a serialized object.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

import java.io.Serializable;

/**
 * 投保人
 */
@TableName("t_applicant")
public class Applicant extends ContentEntity implements Serializable {

	@Column
	public String _id;

	@Column
	public String auth;

	@Column
	public String userId;// 用户id

	@Column
	public String username; // 姓名

	@Column
	public int age; // 年龄

	@Column
	public String zjhao; // 有效证件号

	@Column
	public String mobile; // 手机号

	@Column
	public String email; // 电子邮件

	@Column
	public String orderId; // 约单id

	/**
	 * fivemoney, bPrice and tenmoney are plain ints set by whoever fills the row; nothing here
	 * relates them to each other.
	 */
	@Column
	public int fivemoney;

	@Column
	public int bPrice;

	@Column
	public int tenmoney;

	@Column
	public int status; // 状态

	@Column
	public String add_time; // 日期

	@Column
	public String policyno; // 保单号

	@Column
	public String zj_type;
}
