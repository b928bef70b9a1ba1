/*
 * Maps one row of t_friends_info; every declared field is a column, all strings such as _id,
 * mobile, nick, auth and sortKey, except status.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * ClassName:FriendsInfo <br/>
 * 我的好友集合与列表的 集合
 */
@TableName("t_friends_info")
public class FriendsInfo extends BaseEntity {
	

	@Column
	public String _id;
	
	@Column
	public String reply_info;
    
	@Column
	public String gender;
	
	@Column
	public String remark;
	
	@Column
	public String sortKey;
	
	@Column
	public String icon;
	
	@Column
	public String nick;
	
	@Column
	public String almost;
	
	@Column
	public String message;
	
	@Column
	public String userId;
	
	@Column
	public String mobile;
	
	@Column
	public String auth;
	
	@Column
	public String name;
	
	/**
	 * The only int column here; it reads 0 when never set.
	 */
	@Column
	public int status;
	
	@Column
	public String friends_name;
	
	@Column
	public String birth;
	
	@Column
	public String more;
	
	@Column
	public String first;
	
	
}
