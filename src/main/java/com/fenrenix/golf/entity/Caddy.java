/*
 * Maps a caddy's profile through @Column fields: site, name, gender, image URL and size, label,
 * phone and collection data.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * 球童实体类
 */
@TableName("t_account")
public class Caddy extends ContentEntity{

	@Column
	public String _id;

	@Column
	public String userId;

	@Column
	public String siteId;

	
	@Column
	public String siteName;

	@Column
	public String name;

	@Column
	public int gender;

	@Column
	public String shortName;

	@Column
	public String city;

	@Column
	public String icon;

	@Column
	public int img_height;

	@Column
	public int img_width;
	
	@Column
	public String img_url;


	@Column
	public String caddyLabel;

	@Column
	public String phone;

	@Column
	public int collect_num;

	@Column
	public int is_collect;

	// 添加时间
	@Column
	public int ctime;
}
