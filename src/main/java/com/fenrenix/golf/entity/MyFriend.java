package com.fenrenix.golf.entity;

/**
 * 我的球友/关注
 */
public class MyFriend extends BaseEntity {

	public String userId;
	/**
	 * 用户签名
	 */
	public String more;
	/**
	 * 用户名称
	 */
	public String name;
	/**
	 * 昵称
	 */
	public String nick;
	/**
	 * 生日
	 */
	public String birth;
	/**
	 * 性别
	 */
	public String gender;
	/**
	 * 结果
	 */
	public String almost;
	/**
	 * 用户头像
	 */
	public String icon;
	/**
	 * 用户手机号
	 */
	public String mobile;
	/**
	 * 关注状态 已关注状态为1，未关注为0
	 */
	public String status;
	public String auth;
	/**
	 * 关注备注姓名
	 */
	public String remark;
	/**
	 * 排序标识
	 */
	public String sortKey;
	/**
	 * 好友名称
	 */
	public String friends_name;
}
