/*
 * Maps one row of t_dictionary as a type, key and value triple; rows whose type is
 * IMAGE_URL_MAPPING form the image URL mapping group.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * ClassName: Dictionary <br/>
 * Function: 字典表，用于缓存常置配置数据<br/>
 *
 */
@TableName("t_dictionary")
public class Dictionary extends BaseEntity {

	// 图片URL映射类型
	public static final String TYPE_IMAGE_URL_MAPPING = "IMAGE_URL_MAPPING";
	@Column
	public String type;
	@Column
	public String key;
	@Column
	public String value;
}
