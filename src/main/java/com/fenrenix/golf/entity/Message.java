/*
 * Holds one notification (id, content, read flag, time and title) as string columns of the table
 * named in its @TableName annotation.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * 
 * 未读信息
 * 
 */
@TableName(value = "t_account")
public class Message extends BaseEntity {

	@Column
	public String _id;
	/**
	 * 通知内容
	 */
	@Column
	public String news;
	/**
	 * 是否已读
	 */
	@Column
	public String is_unread;
	/**
	 * 通知时间
	 */
	@Column
	public String time;
	/**
	 * 标题
	 */
	@Column
	public String title;

	public Message() {
	}
}
