/*
 * Maps one row of t_favorite, linking a saved course by its siteId and city.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * ClassName: Favorite <br/>
 * Function: 收藏球场关联关系<br/>
 *
 */
@TableName("t_favorite")
public class Favorite extends BaseEntity {

	@Column
	public String siteId;
	@Column
	public String city;
}
