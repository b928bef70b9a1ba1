/*
 * Maps to the table t_city_info through the TableName annotation. Each of its four public fields
 * is marked with Column.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

@TableName(value = "t_city_info")
public class CityInfo extends BaseEntity {

    @Column
    public String code;

    @Column
    public String pinyin;

    @Column
    public String name;

    @Column
    public int orderIndex;
}
