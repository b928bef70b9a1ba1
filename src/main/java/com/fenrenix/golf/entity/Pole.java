/*
 * Row of the t_pole table for a club listing. Its nine @Column fields map to columns, while
 * Xprice, validity and annualFee have no @Column annotation.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.db.Column;
import com.fenrenix.golf.db.TableName;

@TableName(value = "t_pole")
public class Pole extends ContentEntity {
	
	@Column
	public String poleId;
	
	@Column
	public String type;
	
	@Column
	public String name;
	
	@Column
	public String phone;
	
	@Column
	public String own;
	
	@Column
	public String icon;
	
	@Column
	public String time;
	
	@Column
	public String price;
	
	@Column
	public String describe;
	
	public String Xprice;
	
	public String validity;
	
	public String annualFee;
}
