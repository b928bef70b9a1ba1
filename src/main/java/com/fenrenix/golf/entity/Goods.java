/*
 * Maps one points-store goods row of t_goods on top of ContentEntity; every field is a column,
 * with counts and status as ints, actDate and time as longs, and prices, units and dates as
 * strings.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

/**
 * ClassName: Goods <br/>
 * Function: 积分商品信息 <br/>
 *
 */
@TableName("t_goods")
public class Goods extends ContentEntity {

	@Column
	public String seckillId;
	@Column
	public int sum;
	@Column
	public String icon;
	@Column
	public String goodsName;
	@Column
	public int hsum;
	@Column
	public String goodsId;
	@Column
	public String goodsNum;
	@Column
	public String aPrice;
	@Column
	public String unit;
	@Column
	public String sDate;
	@Column
	public String eDate;
	@Column
	public long actDate;
	@Column
	public int num;

	@Column
	public int status;

	@Column
	public long time;
}
